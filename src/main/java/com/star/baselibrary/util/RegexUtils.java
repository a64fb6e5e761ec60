package com.star.baselibrary.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    private static final Pattern VIDEO = Pattern.compile(
            "(?i).+\\.(mp4|3gp|avi|mov|flv|mkv|wmv|m4v|rmvb|rm|mpg|mpeg|webm|m3u8|ts)([?#].*)?");

    private RegexUtils() {
    }

    /** Whether the URL names a video file by its extension (case ignored, query allowed). */
    public static boolean checkVideUrl(String url) {
        return url != null && VIDEO.matcher(url.trim()).matches();
    }
}
