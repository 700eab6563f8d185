/*
 * A Retrofit Call that adds chained setters for a callback Executor and a LifecycleOwner binding.
 */
package tim.com.libnetwork.network.okhttp.call;

import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Executor;

public interface HCall<T> extends retrofit2.Call<T> {
  HCall<T> callbackExecutor(Executor executor);

  HCall<T> bindLifecycle(LifecycleOwner lifecycleProvider);
}
