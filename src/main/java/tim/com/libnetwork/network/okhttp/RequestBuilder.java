/*
 * Abstract fluent builder where subclasses collect url, params and headers through chained
 * setters, and build then turns that collected state into a RequestCall.
 */
package tim.com.libnetwork.network.okhttp;

import java.io.File;
import java.util.Map;

public abstract class RequestBuilder {

  protected String url;
  protected Map<String,String> params;
  protected Map<String, String> headers;

  public abstract RequestBuilder url(String url);
  public abstract RequestBuilder addParams(String key,String value);
  public abstract RequestBuilder addHeader(String key,String value);
  public abstract RequestBuilder addFile(String key,String fileName,File file);
  public  abstract RequestCall build();
}
