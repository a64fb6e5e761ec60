// Stand-in for GSYRickText (com.shuyu.textutillib): called when "@" or "#" is typed.
package com.shuyu.textutillib.listener;

public interface OnEditTextUtilJumpListener {
    void notifyAt();

    void notifyTopic();
}
