/*
 * Wraps one private SharedPreferences file, named by SHARED_PREFS_NAME, behind a lazily built
 * singleton and offers typed put and get pairs, a first-run flag and a token. Every write goes
 * through edit().apply(), which updates memory at once and saves to disk in the background. Every
 * accessor checks sharedPreferences for null first; reads then return a default of empty, zero or
 * false, or true for getFirst.
 */
package com.video.aodian.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.video.aodian.base.RootApplication;

public class SharedPrefsHelper {
    private static final String SHARED_PREFS_NAME = "qb";
    private static final String SP_KEY_FIRST = "FIRST";
    private static final String UID = "UID";
    private static final String USER_TOKEN = "USER_TOKEN";
    private static final Gson gson = new Gson();
    private static SharedPrefsHelper instance;
    public SharedPreferences sharedPreferences;


    /**
     * The first call builds the helper, which takes its preferences from
     * RootApplication.getInstance(), so that application object must already exist.
     */
    public synchronized static SharedPrefsHelper getInstance(){
        if (instance == null) {
            instance = new SharedPrefsHelper();
        }
        return instance;
    }

    private SharedPrefsHelper() {
        instance = this;
        sharedPreferences = RootApplication.getInstance().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveFirst() {
        if(sharedPreferences == null)
            return ;
        sharedPreferences.edit().putBoolean(SP_KEY_FIRST, false).apply();
    }

    public boolean getFirst() {
        // Returns true until saveFirst has run once and stored false.
        return sharedPreferences==null?true:sharedPreferences.getBoolean(SP_KEY_FIRST, true);
    }

    public String getToken() {
        return sharedPreferences==null?"":sharedPreferences.getString(USER_TOKEN, "");
    }

    public void saveToken(String tokenKey) {
        if(sharedPreferences == null)
            return ;
        sharedPreferences.edit().putString(USER_TOKEN, tokenKey).apply();
    }

    public void putStringValue(String key ,String value){
        if(sharedPreferences == null)
            return ;
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void putIntValue(String key ,int value){
        if(sharedPreferences == null)
            return ;
        sharedPreferences.edit().putInt(key, value).apply();
    }


    public void putLongValue(String key ,long value){
        if(sharedPreferences == null)
            return ;
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public void putFloatValue(String key ,float value){
        if(sharedPreferences == null)
            return ;
        sharedPreferences.edit().putFloat(key, value).apply();
    }

    public void putBooleanValue(String key ,boolean value){
        if(sharedPreferences == null)
            return ;
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * A key must be read with the type it was written with; SharedPreferences throws
     * ClassCastException on a mismatch, such as getIntValue on a key written by putStringValue.
     */
    public String getStringValue(String key){
        return sharedPreferences==null?"":sharedPreferences.getString(key,"");
    }

    public int getIntValue(String key){
        return sharedPreferences==null?0:sharedPreferences.getInt(key,0);
    }

    public long getLongValue(String key){
        // Returns 0 for a missing key and for a stored 0 alike, so the 0 that the clear methods
        // write reads the same as a key that was never set.
        return sharedPreferences==null?0:sharedPreferences.getLong(key,0);
    }

    public float getFloatValue(String key){
        return  sharedPreferences==null?0:sharedPreferences.getFloat(key,0);
    }

    public boolean getBooleanValue(String key){
        return  sharedPreferences==null?false:sharedPreferences.getBoolean(key,false);
    }

}
