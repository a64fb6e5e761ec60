// Stand-in for OkGo 3 (com.lzy.okgo): a GET request.
package com.lzy.okgo.request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request generateRequest(long rangeStart) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).get();
        if (rangeStart > 0) builder.header("Range", "bytes=" + rangeStart + "-");
        return builder.build();
    }
}
