/*
 * Persists the user's ID, nickname, balance, head index, password hash and sign-in day through
 * SharedPrefsHelper under fixed keys, and keeps no fields beyond the singleton. Each getter reads
 * the store afresh, so the values outlive the process. Every method is synchronized on the one
 * instance. clear writes default values back instead of removing keys.
 */
package com.video.aodian.sp;

import com.blankj.utilcode.util.EncryptUtils;
import com.video.aodian.utils.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoginManager {

    private static final String USER_PASS = "login_user_pwd";
    private static final String SESSION_ID = "login_session_id";
    private static final String USER_ID = "login_user_id";
    private static final String USER_MONEY = "login_user_money";
    private static final String NICK_NAME = "login_nick_name";
    private static final String USER_HEAD = "login_user_head";
    private static final String AUTO_LOGIN = "login_auto_login";
    private static final String IS_SIGN_IN = "login_is_sign_in";

    private static LoginManager login;
    private LoginManager() {
    }

    public static synchronized void destory(){

    }
    public static synchronized LoginManager getInst(){
        if(login == null) {
            login = new LoginManager();
        }
        return login;
    }

    /**
     * Because setUserPass hashes its input, the empty string here is stored as its MD5 digest, so
     * getUserPass returns a non-empty string after clear.
     */
    public synchronized void clear() {
        setUserID(0L);
        setNickName("");
        setUserMoney(0);
        setHeadID(0);
        setUserPass("");
        setIsSignIn(false);
    }

    public synchronized String getNickName() {
        return SharedPrefsHelper.getInstance().getStringValue(NICK_NAME);
    }
    public synchronized void setNickName(String sNickName) {
        SharedPrefsHelper.getInstance().putStringValue(NICK_NAME,sNickName);
    }

    public synchronized long getUserID() {
        return SharedPrefsHelper.getInstance().getLongValue(USER_ID);
    }
    public synchronized void setUserID(long userID) {
        SharedPrefsHelper.getInstance().putLongValue(USER_ID,userID);
    }


    public synchronized String getUserMoney() {
        return SharedPrefsHelper.getInstance().getStringValue(USER_MONEY);
    }
    public synchronized void setUserMoney(double userMoney) {
        String d = CommonUtil.FormatDoubleE(userMoney);
        SharedPrefsHelper.getInstance().putStringValue(USER_MONEY,d);
    }

    // 只存密码的MD5，明文密码不落地
    public synchronized void setUserPass(String pass) {
        // What gets stored is the hex string from EncryptUtils, so getUserPass returns that digest
        // and not the password that was typed.
        SharedPrefsHelper.getInstance().putStringValue(USER_PASS,EncryptUtils.encryptMD5ToString(pass));
    }
    public synchronized String getUserPass() {
      return   SharedPrefsHelper.getInstance().getStringValue(USER_PASS);
    }

    /**
     * Returns the stored value unchanged; it is already a digest because setUserPass hashes before
     * writing.
     */
    public synchronized String getUserPass2Md5() {
     return getUserPass();
    }

    public synchronized int getHeadID() {
        return SharedPrefsHelper.getInstance().getIntValue(USER_HEAD);
    }
    public synchronized void setHeadID(int headID) {
        SharedPrefsHelper.getInstance().putIntValue(USER_HEAD,headID);
    }

    // 记下签到的日期：第二天又算未签到
    public synchronized void setIsSignIn(boolean isSignIn) {
        // Passing false stores an empty string, which can never equal a formatted date.
        SharedPrefsHelper.getInstance().putStringValue(IS_SIGN_IN, isSignIn ? today() : "");
    }
    public synchronized Boolean getIsSignIn() {
        // Compares the stored day with the current day in the device's default time zone, so the
        // check turns false after local midnight.
        return today().equals(SharedPrefsHelper.getInstance().getStringValue(IS_SIGN_IN));
    }

    private static String today() {
        // Locale.US keeps the digits ASCII whatever the device language is, so stored and fresh
        // strings compare equal. A new formatter on each call means no instance is shared between
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
