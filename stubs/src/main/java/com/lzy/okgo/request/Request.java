// Stand-in for OkGo 3 (com.lzy.okgo): an HTTP request to be run later.
package com.lzy.okgo.request;

public abstract class Request<T, R extends Request> {
    protected final String url;

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The OkHttp request for this one, asking for the bytes from rangeStart on. */
    public abstract okhttp3.Request generateRequest(long rangeStart);
}
