// Stand-in for flexbox-layout (com.google.android.flexbox, support flavour): FlexDirection values.
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
