/*
 * Groups app flags and saved values as function-typed properties, in two kinds. Some read and
 * write device preferences through SharedPreUtil, using a Context and a default from the caller.
 * Others read or write string properties held on the MyApplication instance. Property flags count
 * only "1" as on, except the invite-code check, which counts anything but "0" as on. The object
 * keeps no state of its own, so a save and its read must use the same key.
 */
package com.elnotor.banyou.utils

import android.content.Context
import com.elnotor.banyou.application.MyApplication

object AppStatsUtil {

    /**
     * 保存是否已经申请过主播
     */
    val saveUnionApplicationAnchor = fun (ctx: Context, state: Boolean) {
        //保存状态
        SharedPreUtil.getInsatance().put(ctx, "union_application", state)
    }

    /**
     * 获取是否已经申请过主播
     */
    val getUnionApplicationAnchor = fun (ctx: Context, state: Boolean): Boolean {
        // The state argument is only the fallback when nothing is saved under "union_application";
        // a fresh install passing false gets false.
        return SharedPreUtil.getInsatance().getBoolean(ctx,"union_application",state)
    }

    /**
     * 保存申请主播类型
     */
    val saveApplyAnchorType = fun (ctx: Context, isNativeH5: Boolean) {
       //保存状态
        SharedPreUtil.getInsatance().put(ctx, "app_anchor_type", isNativeH5)
    }

    //获取申请主播类型
    val getApplyAnchorType = fun (): Boolean {
        // The result comes from the "anchor_open_stats" application property; the
        // "app_anchor_type" preference written above is not read here.
        return MyApplication.getInstance().getProperty("anchor_open_stats") == "1"
    }

    /**
     * 保存是否第一次进入app
     */
    val saveFirstJoinApp = fun (activity: Context, s: Boolean) {
        // The package name is the preference key, so there is one first-launch flag per installed
        // app.
        val packageName = activity.packageName
        SharedPreUtil.getInsatance().put(activity, packageName, s);
    }

    /**
     * 获取app是否第一次打开
     */
    val getFirstJoinApp = fun (activity: Context, firstLoaded: Boolean): Boolean {
        // Reads the same package-name key; firstLoaded is returned until saveFirstJoinApp has
        // stored a value.
        return SharedPreUtil.getInsatance().getBoolean(activity, activity.packageName, firstLoaded)
    }

    /**
     * 保存String类型的数据
     * @param mContext
     * @param key
     * @param cellphone
     */
    val saveString = fun (mContext: Context, key: String, cellphone: String?) {
        SharedPreUtil.getInsatance().put(mContext, key, cellphone)
    }

    /**
     * 获取String类型的数据
     * @param mContext
     * @param key
     * @param s
     * @return
     */
    val getValueString = fun (mContext: Context, key: String, s: String): String {
        // The stored value is turned into text with toString before it is returned.
        return SharedPreUtil.getInsatance().get(mContext, key, s).toString()
    }

    /**
     * 是否进行一键登录
     * @return
     */
    val isOpenOneKeyLogin = fun () :Boolean {
        return MyApplication.getInstance().getProperty("one_key_login") == "1"
    }

    /**
     * 关闭一键登录
     */
    val saveCloseOneKeyLogin = fun () {
        // Writing "0" makes isOpenOneKeyLogin return false while the property keeps that value.
        MyApplication.getInstance().setProperty("one_key_login", "0")
    }

    /**
     * 是否填写邀请码
     * @return
     */
    val isOpenInviteCode = fun (): Boolean {
        // Any value except exactly "0" counts as enabled, so an empty string also returns true.
        return MyApplication.getInstance().getProperty("invite_code") != "0"
    }

    /**
     * 获取邀请码
     * @return
     */
    val getInviteCode = fun () = MyApplication.getInstance().getProperty("invite_code")

    /**
     * 保存弹出窗口
     * @param activity
     * @param name_key
     * @param is_first
     */
    val saveFirstWindow = fun (activity: Context, name_key: String, is_first: String) {
        // Stored as a string, so getFirstWindow must read it back with getString under the same
        // key.
        SharedPreUtil.getInsatance().put(activity, name_key, is_first)
    }

    /**
     * 获取弹出窗口
     * @param activity
     * @param name_key
     * @param is_first
     * @return
     */
    val getFirstWindow = fun (activity: Context, name_key: String, is_first: String) =
        SharedPreUtil.getInsatance().getString(activity, name_key, is_first)

    /**
     * 判断分销平台
     * @return
     */
    val getDistributeStats = fun (): Boolean{
        // The "0" default makes an unset property read as disabled; the flag checks below follow
        // the same pattern.
        return MyApplication.getInstance().getProperty("distribute_status", "0") == "1"
    }

    /**
     * 获取分销系统的名字
     * @return
     */
    val getDistributeName = fun () = MyApplication.getInstance().getProperty("distribute_name", "")

    /**
     * 首次充值
     * @return
     */
    val isFirstCharge = fun (): Boolean {
        return MyApplication.getInstance().getProperty("isFirstCharge", "0") == "1";
    }

    /**
     * 抽奖活动是否开启
     * @return
     */
    val isLotteryStatus = fun (): Boolean {
        return MyApplication.getInstance().getProperty("lottery_status", "0") == "1"
    }

    /**
     * 红包大奖活动是否开启
     * @return
     */
    val isRedPacketStatus = fun (): Boolean {
        return MyApplication.getInstance().getProperty("red_packet_status", "0") == "1"
    }

    /**
     * 音响设置活动
     * @return
     */
    val isVoiceSetting = fun (): Boolean {
        return MyApplication.getInstance().getProperty("voice_setting", "0") == "1"
    }

    /**
     * 获取直播房间将要要修改的名称
     * @return
     */
    val getLiveRoomName = fun () = MyApplication.getInstance().getProperty("live_room_name", "")

}
