// Stand-in for flexbox-layout (com.google.android.flexbox, support flavour): FlexWrap values.
package com.google.android.flexbox;

public @interface FlexWrap {
    int WRAP = 1;
}
