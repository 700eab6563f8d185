/*
 * A lazily created singleton holding the client, which is built on first use with 10-second
 * connect and read timeouts. get() returns a new GetBuilder for each request.
 */
package tim.com.libnetwork.network.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import tim.com.libnetwork.network.okhttp.get.GetBuilder;

/**
 * Holds the one OkHttpClient of the app; get() starts a GET request.
 */
public class WonderfulOkhttpUtils {

    private static WonderfulOkhttpUtils instance;
    private OkHttpClient client;

    /**
     * Synchronized, so that two threads making the first call at once still end up with one
     * instance.
     */
    public static synchronized WonderfulOkhttpUtils getInstance() {
        if (instance == null) {
            instance = new WonderfulOkhttpUtils();
        }
        return instance;
    }

    /**
     * Calling this again replaces the client; calls already created keep the client they were made
     * from.
     */
    public WonderfulOkhttpUtils deafultConfig() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        return this;
    }

    public OkHttpClient getClient() {
        if (client == null) {
            deafultConfig();
        }
        return client;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }
}
