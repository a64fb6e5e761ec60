package com.star.baselibrary.util.intface;

public interface ObserverListener {
    void observerUpData(int code, String reason, Object data);
}
