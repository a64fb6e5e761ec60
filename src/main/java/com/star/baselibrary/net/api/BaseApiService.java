package com.star.baselibrary.net.api;

import com.star.baselibrary.api.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the API wrappers: builds the form fields every request sends.
 */
public class BaseApiService {

    /**
     * Copies the caller's fields (null means none, null values are left out, since a form field
     * cannot carry null) and adds the stored access token unless the caller set one.
     */
    protected Map<String, Object> putParams(Map<String, Object> map) {
        Map<String, Object> params = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (entry.getValue() != null) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
        }
        if (!params.containsKey("access_token")) {
            params.put("access_token", Constants.getToken());
        }
        return params;
    }
}
