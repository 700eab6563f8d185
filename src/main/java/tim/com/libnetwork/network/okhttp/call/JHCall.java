/*
 * An OkHttp Call variant that offers the same chained Executor and LifecycleOwner setters as
 * HCall.
 */
package tim.com.libnetwork.network.okhttp.call;

import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Executor;

import okhttp3.Call;

public interface JHCall extends Call {
  JHCall callbackExecutor(Executor executor);
  JHCall bindLifecycle(LifecycleOwner lifecycleProvider);
}
