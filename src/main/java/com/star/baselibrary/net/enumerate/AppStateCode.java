package com.star.baselibrary.net.enumerate;

/**
 * The codes of the response envelope. 0 is success; 600 is an empty list (the callers show their
 * empty page); each other code asks the observers for a reaction (toast, dialog, login, bind phone,
 * wallet, real-name check).
 */
public enum AppStateCode {
    APP_SUCCESS_CODE(0),
    APP_NORMAL_ERROR_CODE(1),
    APP_DIALOG_ERROR_CODE(3),
    APP_NO_DATA_CODE(600),
    APP_USER_OFF_LINE_CODE(1002),
    APP_USER_NEED_LOGIN_CODE(1003),
    APP_USER_NEED_BIND_PHONE_CODE(1004),
    APP_USER_NOT_MONEY_CODE(1005),
    APP_USER_NEED_REAL_NAME_AUTH_CODE(1006),
    APP_USER_MESSAGE_LIMIT_CODE(1007),
    APP_USER_FEE_DEDUCTION_ERROR_CODE(1008);

    private final int code;

    AppStateCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The constant of a code; a code this enum does not know counts as a normal error.
     */
    public static AppStateCode valueOf(int code) {
        for (AppStateCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return APP_NORMAL_ERROR_CODE;
    }
}
