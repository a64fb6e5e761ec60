// Stand-in for Sobot customer service (com.sobot.chat.SobotApi). Its chat server cannot be reached here, so opening
// the chat tells the user that customer service is not available.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;
import com.sobot.chat.core.channel.SobotMsgManager;
import com.sobot.chat.utils.ToastUtil;

public class SobotApi {
    public static void startSobotChat(Context context, Information info) {
        if (context == null || info == null) return;
        ToastUtil.showToast(context, "客服暂不可用");
    }

    /** Signs the user out of customer service. */
    public static void exitSobotChat(Context context) {
        SobotMsgManager.getInstance(context).getZhiChiApi().disconnChannel();
    }
}
