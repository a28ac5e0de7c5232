/*
 * An OkHttp interceptor that copies the header name-value pairs gathered by Builder onto each
 * outgoing request, then passes it along the chain. The built interceptor shares the Builder's
 * map, so a later addHeaderParams on that Builder still shows in it.
 */
package com.zz.clouddoctor.httpconfig;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common headers (such as the login token) to every request.
 */
public class HttpCommonInterceptor implements Interceptor {
    private final Map<String, String> mHeaderParamsMap;

    private HttpCommonInterceptor(Map<String, String> headerParams) {
        mHeaderParamsMap = headerParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : mHeaderParamsMap.entrySet()) {
            // header replaces any existing value of that name rather than adding a second one.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {
        /**
         * LinkedHashMap keeps insertion order, and adding a key twice keeps the last value.
         */
        private final Map<String, String> headerParams = new LinkedHashMap<>();

        public Builder addHeaderParams(String key, String value) {
            headerParams.put(key, value);
            return this;
        }

        public HttpCommonInterceptor build() {
            return new HttpCommonInterceptor(headerParams);
        }
    }
}
