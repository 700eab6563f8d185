/*
 * Collects a URL, query parameters and headers through chained calls, and build turns them into an
 * OkHttp GET request wrapped in a RequestCall. Both maps keep insertion order, so the query string
 * and the headers follow the order of the calls. A repeated key keeps its first place but takes
 * its last value. url must be set before build.
 */
package tim.com.libnetwork.network.okhttp.get;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import tim.com.libnetwork.network.okhttp.RequestBuilder;
import tim.com.libnetwork.network.okhttp.RequestCall;

/**
 * A GET request: the params go into the query string, UTF-8 encoded.
 */
public class GetBuilder extends RequestBuilder {

    public GetBuilder() {
        params = new LinkedHashMap<>();
        headers = new LinkedHashMap<>();
    }

    @Override
    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public GetBuilder addParams(String key, String value) {
        // A null value becomes empty, so the key is still sent, as key=.
        params.put(key, value == null ? "" : value);
        return this;
    }

    @Override
    public GetBuilder addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    @Override
    public GetBuilder addFile(String key, String fileName, File file) {
        throw new UnsupportedOperationException("GET carries no file");
    }

    @Override
    public RequestCall build() {
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return new RequestCall(builder.build());
    }
}
