/*
 * Declares two constants, BOTTOM and CENTER, with no fields or behavior.
 */
package com.bx.shopMall.enums;

public enum DialogGravity {
    BOTTOM,CENTER
}
