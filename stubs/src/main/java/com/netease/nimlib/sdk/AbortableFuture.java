// Stand-in for NetEase IM SDK (com.netease.nimlib:basesdk): a call that can be given up.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
