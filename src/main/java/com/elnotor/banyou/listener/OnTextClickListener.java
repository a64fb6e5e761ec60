package com.elnotor.banyou.listener;

/** A tap on a highlighted part of a text; click gets the tapped text and passes it to onTextClick. */
public interface OnTextClickListener {
    default void click(String text) {
        onTextClick(text);
    }

    default void onTextClick(String title) {
    }
}
