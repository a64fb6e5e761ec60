package com.star.baselibrary.util;

/**
 * Server texts (nicknames, topics) may hold emoji as literal \\uXXXX escapes.
 */
public final class JavaUnicodeUtil {
    private JavaUnicodeUtil() {
    }

    /** Replaces each \\uXXXX escape with its character; null stays null. */
    public static String stringEscapeUnicode(String text) {
        if (text == null || !text.contains("\\u")) return text;
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            if (text.startsWith("\\u", i) && i + 6 <= text.length()) {
                try {
                    sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            sb.append(text.charAt(i++));
        }
        return sb.toString();
    }
}
