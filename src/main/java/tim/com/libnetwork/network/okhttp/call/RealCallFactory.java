/*
 * Default JHCallFactory that wraps each given Call in a new RealHCall.
 */
package tim.com.libnetwork.network.okhttp.call;

import okhttp3.Call;

public class RealCallFactory implements JHCallFactory{

  @Override
  public JHCall factory(Call call) {
    return new RealHCall(call);
  }

}
