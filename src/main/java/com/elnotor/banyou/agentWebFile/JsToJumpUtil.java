package com.elnotor.banyou.agentWebFile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.entity.response.FlowAccountBean;
import com.elnotor.banyou.entity.response.VideoInfo;
import com.elnotor.banyou.push.umeng.UmengLiveActivity;
import com.elnotor.banyou.thr.activity.TakeShortVideoNewActivity;
import com.elnotor.banyou.ui.activity.AgnetWebViewActivity;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MsgAccountNotificationActivity;
import com.elnotor.banyou.ui.activity.MsgAtMeActivity;
import com.elnotor.banyou.ui.activity.MsgCommentActivity;
import com.elnotor.banyou.ui.activity.MsgFollowActivity;
import com.elnotor.banyou.ui.activity.MsgLikeActivity;
import com.elnotor.banyou.ui.activity.MsgNotifyActivity;
import com.elnotor.banyou.ui.activity.MsgRewardActivity;
import com.elnotor.banyou.ui.activity.MyFansActivity;
import com.elnotor.banyou.ui.activity.MyNewWalletActivity;
import com.elnotor.banyou.ui.activity.PromoteInviteActivity;
import com.elnotor.banyou.ui.activity.RankActivity;
import com.elnotor.banyou.ui.activity.TopicDetailActivity;
import com.elnotor.banyou.ui.activity.VideoListScrollActivity;
import com.elnotor.banyou.ui.activity.VipCenterActivity;
import com.elnotor.banyou.ui.activity.WithdrawCashActivity;
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity;
import com.elnotor.banyou.utils.AppInitDataUtil;
import com.elnotor.banyou.utils.AppManager;
import com.elnotor.banyou.utils.OnlyOneClick;
import com.elnotor.banyou.utils.Util;
import com.elnotor.banyou.view.SweetAlertDialog;
import com.elnotor.banyou.view.new_view.MyToast;
import com.bx.shopMall.activity.activity_l.OrderPaymentInformationLActivity;
import com.sobot.chat.SobotApi;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;
import com.tencent.liteav.demo.ugccommon.TCVideoJoinChooseActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能：js跳转路由
 */
public class JsToJumpUtil {

    /**
     * Only the most recent dialog is held. Each showDialog call replaces this reference, so
     * dismiss() closes only the last one shown.
     */
    private SweetAlertDialog sweetAlertDialog;
    /**
     * Held on the singleton, so a value set by one caller is seen by every other until it is set
     * again.
     */
    private int liveRoomType = 0;
    private int liveRoomTypeID = 0;
    public int getLiveRoomType() {
        return liveRoomType;
    }

    public void setLiveRoomType(int liveRoomType) {
        this.liveRoomType = liveRoomType;
    }

    public int getLiveRoomTypeID() {
        return liveRoomTypeID;
    }

    public void setLiveRoomTypeID(int liveRoomTypeID) {
        this.liveRoomTypeID = liveRoomTypeID;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance() call, and the JVM's class
     * initialisation makes that creation happen once even across threads. Every caller shares this
     * one object, so the dialog field and the live-room values are process-wide.
     */
    private static class SingletonHolder {
        private static final JsToJumpUtil instance = new JsToJumpUtil();
    }

    private JsToJumpUtil() {
    }

    public static JsToJumpUtil getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Routes a link from a page or a push. An empty url returns without effect. http/https opens
     * the web view, "bx" is dispatched by path, other schemes do nothing, and a missing scheme
     * shows a toast. For most screens title is forwarded as the "isJumpMainUi" extra.
     */
    public void JsTo(String url, Context context, String title, boolean is_push) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String path = uri.getPath();
        Intent intent = new Intent();
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which is
        // why push callers set is_push. setFlags replaces all flags, so it runs first and later
        // branches only addFlags.
        if (is_push) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (!TextUtils.isEmpty(scheme)) {
            switch (scheme) {
                case "http":
                case "https":
                    intent.setClass(context, AgnetWebViewActivity.class);
                    if (TextUtils.equals("my_task",title)) {
                        intent.putExtra("url", url + (url.contains("?") ? "&" : "?") + "user_id=" + MyApplication.getInstance().getCurrentUserId());
                    } else {
                        intent.putExtra("url", url);
                    }
                    intent.putExtra("title", title);
                    context.startActivity(intent);
                    break;
                case "bx":
                    String user_id, type, position;
                    switch (path) {
                        case "/personal":
                            user_id = uri.getQueryParameter("user_id");
                            position= uri.getQueryParameter("position");
                            // pos stays 0 when "position" is absent or not numeric, because
                            // parseInt throws and the catch swallows it.
                            int pos=0;
                            try {
                                pos=Integer.parseInt(position);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            if (!TextUtils.isEmpty(user_id)) {
                                intent.setClass(context, OtherUserInformationActivity.class);
                                intent.putExtra("user_id", user_id);
                                intent.putExtra("isJumpMainUi", title);
                                intent.putExtra("position", pos);
                                context.startActivity(intent);
                            }
                            break;
                        case "/topic":
                            String topic_id = uri.getQueryParameter("topic_id");
                            if (!TextUtils.isEmpty(topic_id)) {
                                intent.setClass(context, TopicDetailActivity.class);
                                intent.putExtra("topic_id", topic_id);
                                intent.putExtra("isJumpMainUi", title);
                                context.startActivity(intent);
                            }
                            break;
                        case "/post_video":
                            String topic_h5id = uri.getQueryParameter("topic_id");
                            String topics_title = uri.getQueryParameter("title");
                            // This is stored as a brace string with unquoted keys and values, not
                            // as strict JSON. topic_id=7 and title=abc give
                            // "{topic_id:7,title:abc}". A missing parameter is concatenated as the
                            // text "null".
                            AppConfig.getAppConfig().set(context, "the_same_topic", "{topic_id:" + topic_h5id + ",title:" + topics_title + "}");
                            intent.setClass(context, TakeShortVideoNewActivity.class);
                            intent.putExtra("isJumpMainUi", title);
                            context.startActivity(intent);
                            break;
                        case "/recharge":
                            intent.setClass(context, MyNewWalletActivity.class);
                            intent.putExtra("isJumpMainUi", title);
                            context.startActivity(intent);
                            break;
                        case "/inviteFriends":
                            intent.setClass(context, PromoteInviteActivity.class);
                            context.startActivity(intent);
                            break;
                        case "/dayRecharge":
                            intent.setClass(context, MyNewWalletActivity.class);
                            context.startActivity(intent);
                            break;
                        case "/postVideo":
                            intent.setClass(context, TCVideoJoinChooseActivity.class);
                            intent.putExtra("CHOOSE_TYPE", 0);
                            context.startActivity(intent);
                            break;
                        case "/dayShareRoom":
                        case "/dayReward":
                            intent.setClass(context, MainActivity.class);
                            intent.putExtra("isJump", 1);
                            context.startActivity(intent);
                            // The screen that issued the jump is finished after MainActivity
                            // starts, so Back does not return to it.
                            AppManager.getInstance().finishActivity(context.getClass());
                            break;
                        case "/login":
                            intent.setClass(context, LoginActivity.class);
                            context.startActivity(intent);
                            break;
                        case "/vip":
                            intent.setClass(context, VipCenterActivity.class);
                            intent.putExtra("isJumpMainUi", title);
                            context.startActivity(intent);
                            break;
                        case "/order":
                            String order_id = uri.getQueryParameter("order_id");
                            int orderId;
                            try {
                                orderId = Integer.parseInt(order_id);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                break;
                            }
                            intent.setClass(context, OrderPaymentInformationLActivity.class);
                            intent.putExtra("orderId", orderId);
                            context.startActivity(intent);
                            break;
                        case "/enter_room":
                        case "/live_detail":
                            // When the click check returns false the jump is dropped entirely, so
                            // repeated taps do not open the room more than once.
                            if (!OnlyOneClick.getInstant().isClickJump()) {
                                return;
                            }
                            String room_id = uri.getQueryParameter("room_id");
                            String from = uri.getQueryParameter("from");
                            intent.setClass(context, UmengLiveActivity.class);
                            // The full original link is forwarded so the live screen can read any
                            // extra parameters itself.
                            intent.putExtra("roomJump",url);
                            intent.putExtra("room_id", room_id);
                            // The new-task flag is added here whatever is_push says.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("from", from);
                            intent.putExtra("isJumpMainUi", title);
                            context.startActivity(intent);
                            break;
                        case "/commentDynamic":
                        case "/liveDynamic":
                        case "/shareDynamic":
                            intent.setClass(context, MainActivity.class);
                            intent.putExtra("isJump", 0);
                            context.startActivity(intent);
                            AppManager.getInstance().finishActivity(context.getClass());
                            break;
                        case "/charm_rank":
                            intent.setClass(context, RankActivity.class);
                            intent.putExtra("mode", "charm_rank");
                            context.startActivity(intent);
                            break;
                        case "/heroes_rank":
                            intent.setClass(context, RankActivity.class);
                            intent.putExtra("mode", "heroes_rank");
                            context.startActivity(intent);
                            break;
                        case "/follow":
                            Bundle bundle = new Bundle();
                            // The id comes from the stored "user_id" property, not from the link.
                            bundle.putString("user_id", MyApplication.getInstance().getProperty("user_id"));
                            intent.setClass(context, MyFansActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                            AppManager.getInstance().finishActivity(context.getClass());
                            break;
                        case "/oneWithdrawal":
                            // Asynchronous: the withdraw screen opens only after the account
                            // request succeeds. An error opens nothing and shows nothing.
                            getFlowAccount(context,is_push);
                            break;
                        case "/video_detail":
                            // Here "id" is the video id, which reuses the user_id variable.
                            user_id = uri.getQueryParameter("id");
                            getVideoDetailActivity(user_id, context,is_push);
                            break;
                        case "/dynamic":
                            user_id = uri.getQueryParameter("id");
                            intent.setClass(context, DynamicDetailActivity.class);
                            Bundle bundle1 = new Bundle();
                            try {
                                // If "id" is not numeric the bundle stays empty and the detail
                                // screen still opens.
                                bundle1.putInt("id", Integer.parseInt(user_id));
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            intent.putExtras(bundle1);
                            context.startActivity(intent);
                            break;
                        case "/message_list":
                            type = uri.getQueryParameter("type");
                            String catType = uri.getQueryParameter("cat_type");
                            // -1 marks an unrecognised cat_type. These numbers only connect the
                            // two switches below and have no meaning outside this method.
                            int catIndex = -1;
                            switch (catType == null ? "" : catType) {
                                case "like":
                                    catIndex = 1;
                                    break;
                                case "service":
                                    catIndex = 0;
                                    break;
                                case "at":
                                    catIndex = 2;
                                    break;
                                case "comment":
                                    catIndex = 3;
                                    break;
                                case "follow":
                                    catIndex = 4;
                                    break;
                                case "reward":
                                    catIndex = 5;
                                    break;
                                case "system":
                                    catIndex = 6;
                                    break;
                                case "system_shop_push":
                                    catIndex = 7;
                                    break;
                                case "shop_system_push":
                                    catIndex = 8;
                                    break;
                            }
                            switch (catIndex) {
                                case 0:
                                    // Customer service type 1 opens the configured URL in the web
                                    // view. Any other type starts the Sobot chat, which launches
                                    // its own screen.
                                    if (AppInitDataUtil.Companion.getInstant().getCustomerServiceType() == 1) {
                                        intent.setClass(context, AgnetWebViewActivity.class);
                                        intent.putExtra("url",AppInitDataUtil.Companion.getInstant().getCustomerService());
                                        context.startActivity(intent);
                                    } else {
                                        SobotApi.startSobotChat(context, Util.upLoadInfo2Sobot(context));
                                    }
                                    break;
                                case 1:
                                    // An empty type and "like_film" both lead to the like list.
                                    if (TextUtils.isEmpty(type)) {
                                        intent.setClass(context, MsgLikeActivity.class);
                                    } else {
                                        //点赞动态详情
                                        if ("like_film".equals(type)) {
                                            intent.setClass(context, MsgLikeActivity.class);
                                        }
                                    }
                                    break;
                                case 2:
                                    intent.setClass(context, MsgAtMeActivity.class);
                                    break;
                                case 3:
                                    intent.setClass(context, MsgCommentActivity.class);
                                    break;
                                case 4:
                                    intent.setClass(context, MsgFollowActivity.class);
                                    break;
                                case 5:
                                    intent.setClass(context, MsgRewardActivity.class);
                                    break;
                                case 6:
                                    intent.setClass(context, MsgNotifyActivity.class);
                                    break;
                                case 7:
                                    intent.setClass(context, MsgAccountNotificationActivity.class);
                                    // Cases 7 and 8 share one screen and are told apart only by
                                    // the "type" extra.
                                    intent.putExtra("type", "system_shop_push");
                                    break;
                                case 8:
                                    intent.setClass(context, MsgAccountNotificationActivity.class);
                                    intent.putExtra("type", "delivery");
                                    break;
                            }
                            // "service" has already started its screen in case 0, so the shared
                            // start is skipped for it.
                            if (!"service".equals(catType) && intent.getComponent() != null) {
                                intent.putExtra("isJumpMainUi", title);
                                context.startActivity(intent);
                            }
                            break;
                    }
                    break;
                default:
                    break;
            }
        } else {
            MyToast.INSTANCE.show(context, "链接有误!");
        }
    }

    private void getFlowAccount(final Context activity,boolean is_push) {
        AppApiService.getInstance().getFlowAccount(null, new NetObserver<FlowAccountBean>(activity, false) {
            @Override
            public void onSuccess(FlowAccountBean bean) {
                Bundle bundle = new Bundle();
                // The coin amount and rate are passed as separate strings as well as inside the
                // whole account parcel.
                bundle.putString("millet", bean.getData().getCan_millet());
                bundle.putString("cash_rate", bean.getData().getChange_ratio());
                bundle.putParcelable("account",bean.getData());
                Intent intent=new Intent(activity, WithdrawCashActivity.class);
                if (is_push) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                activity.startActivity(intent.putExtras(bundle));
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void disposable(Disposable disposable) {
            }
        });
    }

    public void getVideoDetailActivity(String id, final Context context,boolean is_push) {
        // The wait dialog is shown before the request. It is dismissed on an error or when the
        // response arrives.
        showDialog(context, "请稍后...", true);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        AppApiService.getInstance().getVideoDetailActivity(map, new NetObserver<BaseResponse<VideoInfo>>(context, false) {
            @Override
            public void onSuccess(BaseResponse<VideoInfo> response) {
                JsToJumpUtil.this.dismiss();
                if (response.getData() != null) {
                    // The scroll screen receives a one-item list opened at index 0. "from" 12 and
                    // "isWorks" "Y" are passed through as-is.
                    ArrayList<VideoInfo> list = new ArrayList<>();
                    list.add(response.getData());
                    Intent intent = new Intent(context, VideoListScrollActivity.class);
                    intent.putParcelableArrayListExtra("videoinfolist", list);
                    intent.putExtra("pos", 0);
                    intent.putExtra("from", 12);
                    intent.putExtra("isWorks", "Y");
                    // The flag is applied inside the callback, because this Intent is built after
                    // the response arrives.
                    if (is_push) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            }

            @Override
            public void onError(int code, String msg) {
                JsToJumpUtil.this.dismiss();
                MyToast.INSTANCE.show(context, msg);
            }

            @Override
            public void disposable(Disposable disposable) {
            }
        });
    }

    /**
     * Each call builds a new dialog bound to the given context and overwrites the shared
     * reference.
     */
    public void showDialog(Context context, String msg, boolean cancleable) {
        sweetAlertDialog = new SweetAlertDialog(context);
        sweetAlertDialog.setTitleText(msg);
        sweetAlertDialog.setCancelable(cancleable);
        sweetAlertDialog.show();
    }

    public void dismiss() {
        // The null check covers dismiss() being called before any dialog was shown.
        if (sweetAlertDialog != null)
            sweetAlertDialog.dismiss();
    }
}
