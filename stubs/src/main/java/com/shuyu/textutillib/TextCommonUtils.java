// Stand-in for GSYRickText (com.shuyu.textutillib): TextCommonUtils.
package com.shuyu.textutillib;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class TextCommonUtils {
    /** Emoji are Unicode characters here (see EmojiLayout), which the text draws itself. */
    public static Spannable getEmojiText(Context context, CharSequence text, int size) {
        return new SpannableString(text == null ? "" : text);
    }
}
