package com.elnotor.banyou.listener;

/** A dialog reports which of its actions was chosen, by name ("set.music", "hd", "delete"...). */
public interface DialogListener {
    void onComplete(String s);
}
