/*
 * Sends the request through the app's shared client, wrapped by RealCallFactory with an executor
 * that posts to the main thread. The callback's onResponse receives the body text of a 2xx answer.
 * Network failures and other status codes both go to onError.
 */
package tim.com.libnetwork.network.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import tim.com.libnetwork.network.okhttp.call.RealCallFactory;

/**
 * Runs a built request; the answer reaches the StringCallBack on the main thread.
 */
public class RequestCall {

    /**
     * A single main-looper handler is shared by all calls; mainHandler::post serves as the
     * Executor.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final StringCallBack callBack) {
        Call call = WonderfulOkhttpUtils.getInstance().getClient().newCall(request);
        new RealCallFactory().factory(call)
                .callbackExecutor(mainHandler::post)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        callBack.onError(request, e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A body can be read as a string only once, so it is read a single time
                        // here before the status is checked.
                        String body = response.body().string();
                        if (response.isSuccessful()) {
                            callBack.onResponse(body);
                        } else {
                            // A non-2xx answer, such as 404, reaches onError as an IOException
                            // with the text "HTTP 404", and its body is dropped.
                            callBack.onError(request, new IOException("HTTP " + response.code()));
                        }
                    }
                });
    }
}
