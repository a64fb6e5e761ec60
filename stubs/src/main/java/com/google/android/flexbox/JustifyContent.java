// Stand-in for flexbox-layout (com.google.android.flexbox, support flavour): JustifyContent values.
package com.google.android.flexbox;

public @interface JustifyContent {
    int FLEX_START = 0;
}
