package tim.com.libnetwork.network.okhttp;

import com.google.gson.Gson;

import okhttp3.Request;
import tim.com.libnetwork.utils.WonderfulLogUtils;

/**
 * Receives the text of an answer, or the error, on the main thread.
 */
public class StringCallBack {

    protected Gson gson = new Gson();

    public void onError(Request request, Exception e) {
        WonderfulLogUtils.logi("StringCallBack", request.url() + " " + e);
    }

    public void onResponse(String response) {
    }
}
