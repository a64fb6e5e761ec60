package com.star.baselibrary.net.config;

import com.star.baselibrary.api.Constants;

/**
 * Hosts that pages are built on.
 */
public enum HostType {
    MAIN_HOST(Constants.ShopApi);

    private final String host;

    HostType(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }
}
