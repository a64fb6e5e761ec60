package com.star.baselibrary.net.retrofit;

import com.star.baselibrary.api.Constants;

import retrofit2.Retrofit;

/**
 * The Retrofit client of the shop host, Constants.ShopApi, built like RetrofitFactory's.
 */
public class RetrofitFactoryShop {
    private static volatile Retrofit retrofit;

    public static Retrofit getInstance() {
        if (retrofit == null) {
            synchronized (RetrofitFactoryShop.class) {
                if (retrofit == null) {
                    retrofit = RetrofitFactory.build(Constants.ShopApi);
                }
            }
        }
        return retrofit;
    }
}
