// Stand-in for NetEase IM SDK (com.netease.nimlib:basesdk): the result of an asynchronous call.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
