/*
 * Delegates to an OkHttp Call. In enqueue, the body is read on OkHttp's thread and the response is
 * rebuilt around an in-memory copy before both outcomes are handed to callbackExecutor. This lets
 * the callback read the body on the executor's thread without doing I/O there. bindLifecycle
 * cancels the call when the owner is destroyed.
 */
package tim.com.libnetwork.network.okhttp.call;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

/**
 * Wraps an OkHttp call: enqueue hands the answer to the callback executor, and a bound
 * lifecycle cancels the call when it is destroyed.
 */
public class RealHCall implements JHCall {

    private final Call call;
    /**
     * By default callbacks run inline on OkHttp's own thread.
     */
    private Executor callbackExecutor = Runnable::run;

    public RealHCall(Call call) {
        this.call = call;
    }

    @Override
    public JHCall callbackExecutor(Executor executor) {
        this.callbackExecutor = executor;
        return this;
    }

    @Override
    public JHCall bindLifecycle(LifecycleOwner lifecycleProvider) {
        lifecycleProvider.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                call.cancel();
            }
        });
        return this;
    }

    @Override
    public Request request() {
        return call.request();
    }

    @Override
    public Response execute() throws IOException {
        return call.execute();
    }

    @Override
    public void enqueue(final Callback responseCallback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                // Failures go through the same executor as responses, so both outcomes arrive on
                // the same thread.
                callbackExecutor.execute(() -> responseCallback.onFailure(c, e));
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) throws IOException {
                // string() reads the whole body and closes the original, so the body is read here,
                // off the executor's thread.
                String body = response.body().string();
                // The copy keeps the original content type, and the rest of the response (status,
                // headers) is carried over unchanged.
                Response read = response.newBuilder()
                        .body(okhttp3.ResponseBody.create(response.body().contentType(), body))
                        .build();
                callbackExecutor.execute(() -> {
                    try {
                        // onResponse may throw an IOException; that is reported to the same
                        // callback as a failure.
                        responseCallback.onResponse(c, read);
                    } catch (IOException e) {
                        responseCallback.onFailure(c, e);
                    }
                });
            }
        });
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }

    @Override
    public JHCall clone() {
        // A clone gets a fresh call and the same executor, but a lifecycle bound to this instance
        // still cancels only the original call.
        return new RealHCall(call.clone()).callbackExecutor(callbackExecutor);
    }
}
