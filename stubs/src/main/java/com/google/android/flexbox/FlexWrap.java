// Stand-in for flexbox-layout (com.google.android.flexbox, support flavour): FlexWrap values.
package com.google.android.flexbox;

public @interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
