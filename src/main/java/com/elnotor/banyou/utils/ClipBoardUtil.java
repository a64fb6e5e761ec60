package com.elnotor.banyou.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipBoardUtil {
    public static void copy(String text, Context context) {
        manager(context).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The text on the clipboard, "" when there is none. */
    public static String paste(Context context) {
        ClipboardManager cm = manager(context);
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return "";
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    public static void clear(Context context) {
        manager(context).setPrimaryClip(ClipData.newPlainText("", ""));
    }

    private static ClipboardManager manager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
