// Stand-in for MultiTypeFilePicker (com.vincent.filepicker): OnSelectStateListener.
package com.vincent.filepicker.adapter;

public interface OnSelectStateListener<T> {
    void OnSelectStateChanged(boolean state, T file);
}
