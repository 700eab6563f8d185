/*
 * Reads and writes a single user ID in SharedPrefsHelper through a lazily created singleton. Its
 * key string is the same one LoginManager uses, so setting or clearing the ID here changes what
 * LoginManager.getUserID returns.
 */
package com.video.aodian.sp;

public class RegisterManager {

    private static final String USER_ID = "login_user_id";

    private static RegisterManager register;
    private RegisterManager() {
    }

    public static synchronized void destory(){

    }
    public static synchronized RegisterManager getInst(){
        if(register == null) {
            register = new RegisterManager();
        }
        return register;
    }

    public synchronized void clear() {
        setUserID(0L);

    }

    public synchronized long getUserID() {
        return SharedPrefsHelper.getInstance().getLongValue(USER_ID);
    }
    public synchronized void setUserID(long userID) {
        SharedPrefsHelper.getInstance().putLongValue(USER_ID,userID);
    }

}
