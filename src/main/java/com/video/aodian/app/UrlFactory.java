package com.video.aodian.app;

/**
 * Base addresses for the hall server. HALL_IP and the ports below are plain mutable statics, while
 * host and game_host are constants. The system property aodian.host names the server's host.
 */
public class UrlFactory {

    public static String HALL_IP = System.getProperty("aodian.host", "app.videohall.example");

    public static final String host = "http://" + HALL_IP + ":5002/";

    public static final String game_host = "http://" + HALL_IP + ":5211/";

    public static String getHost() {
        return host;
    }

    public static String getGameHost() {
        return game_host;
    }

    public static String getSwitchxUrl() {
        return getHost() + "api/v1/app/16";
    }

    public static int APP_VER = 1;
    public static int HALL_PORT = 5002;
    public static int HALL_GAME_PORT = 5211;

}
