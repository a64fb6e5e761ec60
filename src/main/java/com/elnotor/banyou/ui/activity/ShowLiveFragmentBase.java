package com.elnotor.banyou.ui.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseFragment;
import com.elnotor.banyou.dialog.ShareLiveRoomDialog;
import com.elnotor.banyou.entity.ActivityUrl;
import com.elnotor.banyou.entity.ContributionBean;
import com.elnotor.banyou.entity.Guard;
import com.elnotor.banyou.entity.response.bean.EnterRoomBean;
import com.elnotor.banyou.entity.response.socket.BeginPk;
import com.elnotor.banyou.entity.response.socket.UpdatePkEnergy;
import com.elnotor.banyou.event.MassageEvent;
import com.elnotor.banyou.entity.response.bean.LiveSetBean;
import com.elnotor.banyou.ui.adapter.PkGuardAdapter;
import com.elnotor.banyou.ui.fragment.dialog.GiftDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.PmDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.RoomUsersDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.UserInfoDialogFragment;
import com.elnotor.banyou.ui.set.activity.ContributionRankDialogActivity;
import com.elnotor.banyou.utils.StringUtils;
import com.elnotor.banyou.utils.Toasty;
import com.elnotor.banyou.view.AnchorGiftView;
import com.elnotor.banyou.websocket.ChatBean;
import com.elnotor.banyou.websocket.WsChatService;
import com.elnotor.banyou.widget.MySurfaceView;
import com.elnotor.banyou.widget.circularPro.CircularProgressButton;
import com.elnotor.hipraiseanimation.HiPraiseAnimationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.opensource.svgaplayer.SVGAImageView;
import com.star.baselibrary.base.BaseEvent;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import io.reactivex.disposables.Disposable;
import master.flame.danmaku.controller.IDanmakuView;

/**
 * The audience side of a live room without its player: the views of the room header, chat, PK bar and gift
 * area (bound by ShowLiveFragmentBase_ViewBinding), the room state read from "enterRoom", the chat socket and
 * the room actions (chat, barrage, follow, share, recharge). VideoPlayerFragment adds the player, PK and mics.
 */
public abstract class ShowLiveFragmentBase extends BaseFragment {
    // codes of mHandler (the socket's own codes are WsChatService's)
    static final int FROM_VOD = 101, FROM_LIVE_NOT = 102, FROM_VOD_NOT_STRAT_PK = 103, DISMISS_GIFT_LIST = 104,
            DISMISS_PERSON_CONNECT_VOICE_DIALOG = 105, UPDATE_SINGER_NAME = 106, SHOW_CONNECT_VOICE_DIALOG_EREOR = 107,
            SHOW_CONNECT_VOICE_DIALOG = 108, UPDATE_SEND_GOLD_LIST = 109, RESET_BUBBLE = 110, TIME_DEPLETION = 111,
            FOG_DISMISS = 112, PK_TIME_DISMISS = 113, PK_START = 114, DISMISS_PRIVATE_WINDOW = 115,
            UPDATE_BARRAGE_NUMBER = 116, REFRESHCONNECT_MIC = 117, INVALIDETE_CONNECT_MIC = 118, SHOW_PK_END = 119,
            PK_END = 120, LIANMAI_AVATAR = 121, SEND_CHAT_MSG = 122;

    /** Keys of the Bundle that PK_START / SHOW_PK_END / PK_END messages carry. */
    static class RoomMsgBean {
        static final String TIME = "time", pKResult = "pk_result";
    }

    RelativeLayout rlLiveRoot; TXCloudVideoView videoView; ImageView ivLiveHead; TextView tvUserNick; TextView tvAttention; TextView per_num; LinearLayout llRoomInfo; ImageView ivShou; ImageView image_level; RecyclerView hlRoomUserList; ImageView icClose; ImageView ivPkRank; LinearLayout llLiveRoomInfo; RelativeLayout layoutGold; TextView tvTatolGoldNum; TextView tvMarquee; TextView tvAnchorRank; TextView tvLiveNum; RecyclerView lvLiveRoom; LinearLayout llShowGiftAnimator; RelativeLayout relLiveContentNewTitle; HiPraiseAnimationView bubbleView; RelativeLayout viewLiveContent; IDanmakuView danmakuView; EditText etLiveChatInput; TextView tvLiveJoinRoomAnimation; Button btnDanMu; LinearLayout llLiveChatEdit; LinearLayout llFogShelter; View llBottomMenu; Button btSendChat; MySurfaceView mSurfaceView; TXCloudVideoView videoView02; RelativeLayout llVideoplay; ImageView ivTimeicon; View viewVideo; View viewVideo02; TextView tvTimetext; LinearLayout llTimepanel; ProgressBar idProgressbar01; TextView tvPkProgressLeftside; TextView tvPkProgressRightside; TextView tvUserId; ImageView ivProgressicon; RelativeLayout rlPkprogressPanel; ImageView ivVideo01Result; ImageView ivVideo02Result; ConstraintLayout cons_left; ConstraintLayout cons_right; RelativeLayout rl_arrow; AnchorGiftView mAvGift; AnchorGiftView mAvGift02; ImageView pkAvatarMy; TextView pkNameMy; ImageView pkAvatarOther; TextView pkNameOther; TextView tv_info_left; TextView tv_info_right; LottieAnimationView mLottieView; ImageView mCountDownIv; RecyclerView hlRoomUserTargetList; RecyclerView hlRoomUserActiveList; TextView mTvTimer; TextView tvCacheChat; WebView mWevViewNiuDanji; LinearLayout ll_view_container; RelativeLayout record_layout; CircularProgressButton record_progress; TextView screen_shot; AppCompatImageView ivStar; FrameLayout mFlOne; LinearLayout mLlAnimation; TextView out_record; View ViewDot; ConstraintLayout consDefaultGift; ImageView ivSun; ImageView ivIcon; FrameLayout flDefaultGift; SVGAImageView animationView;
    // the PK result badges and the two PK video panels share the views of the PK bar
    ImageView ivLeftResult, ivRightResult;
    View llVideo01, llVideo02;
    TextView tvDanMuNumber;

    FragmentActivity mthis;
    Handler mHandler;
    WsChatService wsChatService;
    String roomId = "", roomType = "0", title = "", publishUrl = "", from = "", anchorUid = "", userType = "";
    String barrageFee = "", coin = "", guardId = "", pk_id = "", pk_type = "";
    EnterRoomBean.AnchorBean anchorInfo;
    EnterRoomBean.RoomBean roomInfo;
    Guard guardInfo;
    EnterRoomBean.UserBean userInfo;
    ActivityUrl liveInfo;
    BeginPk.PkInfo activeInfo, targetInfo;
    UpdatePkEnergy.PkEnergy pkenergy;
    VideoPlayerFragment videoPlayerFragment;
    boolean isPkstate, isFirstConnect = true, isHistoryMsg, mDanMuIsOpen;
    int barrageNumber, mScreenWidth, mScreenHeight;
    List<ChatBean> msgBeans = new ArrayList<>();
    final List<ChatBean> mListChats = new ArrayList<>();
    ChatListAdapter mChatListAdapter;
    final ArrayList<ContributionBean> guardListBeans_active = new ArrayList<>(), guardListBeans_target = new ArrayList<>();
    PkGuardAdapter pk_guardAdapter_active, pk_guardAdapter_target;
    final List<com.elnotor.banyou.entity.response.socket.BuildLinkMicMsg> mLinkMicMsgs = new ArrayList<>();
    final List<com.elnotor.banyou.entity.response.socket.RefreshRedPacketMsg> mRedPacketInfoList = new ArrayList<>();
    final List<CharSequence> mJoinRoomAnimationQueue = new ArrayList<>();
    GiftDialogFragment mGiftDialogFragment;
    PmDialogFragment mPmDialogFragment;
    ShareLiveRoomDialog mShareLiveRoomDialog;
    private Timer mTimer;
    Intent shotScreenService;
    MediaProjectionManager projectionManager;
    MediaProjection mediaProjection;
    final RecordService recordService = new RecordService();
    MediaPlayer mediaPlayer;
    GiftAnimationController mGiftAnimationController;
    DanMuControl danMuControl;

    /** Gift banners shown in llShowGiftAnimator; reset clears them. */
    static class GiftAnimationController {
        private final LinearLayout container;

        GiftAnimationController(LinearLayout container) {
            this.container = container;
        }

        void reset() {
            if (container != null) container.removeAllViews();
        }
    }

    /** Shows or hides the barrage layer. */
    static class DanMuControl {
        private final View view;

        DanMuControl(IDanmakuView view) {
            this.view = view instanceof View ? (View) view : null;
        }

        void show() {
            if (view != null) view.setVisibility(View.VISIBLE);
        }

        void hide() {
            if (view != null) view.setVisibility(View.GONE);
        }
    }

    /** Records the screen through a MediaProjection into the app's cache as an mp4. */
    static class RecordService {
        private MediaProjection projection;
        private MediaRecorder recorder;
        private VirtualDisplay display;
        String path;

        void setMediaProject(MediaProjection projection) {
            this.projection = projection;
        }

        void startRecord() {
            if (projection == null || recorder != null) return;
            DisplayMetrics dm = android.content.res.Resources.getSystem().getDisplayMetrics();
            path = new File(android.os.Environment.getExternalStorageDirectory(), "live_record_" + System.currentTimeMillis() + ".mp4").getPath();
            recorder = new MediaRecorder();
            try {
                recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setOutputFile(path);
                recorder.setVideoSize(dm.widthPixels, dm.heightPixels);
                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                recorder.prepare();
                display = projection.createVirtualDisplay("live-record", dm.widthPixels, dm.heightPixels, dm.densityDpi,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
                recorder.start();
            } catch (Exception e) {
                stopRecord();
            }
        }

        void stopRecord() {
            try {
                if (recorder != null) recorder.stop();
            } catch (RuntimeException ignored) {
            }
            if (recorder != null) recorder.release();
            if (display != null) display.release();
            recorder = null;
            display = null;
        }
    }

    /** Chat lines of the room, each the styled text WsChatService made of it. */
    static class ChatListAdapter extends BaseQuickAdapter<ChatBean, BaseViewHolder> {
        ChatListAdapter(List<ChatBean> data) {
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChatBean item) {
            helper.setText(android.R.id.text1, item.getSendChatMsg() != null ? item.getSendChatMsg()
                    : item.getChatMsg() != null ? item.getChatMsg().getData().getContent() : "");
            // the lines lie over the video: white
            helper.setTextColor(android.R.id.text1, android.graphics.Color.WHITE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mthis = getActivity();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        ivLeftResult = ivVideo01Result;
        ivRightResult = ivVideo02Result;
        llVideo01 = cons_left;
        llVideo02 = cons_right;
        tvDanMuNumber = btnDanMu;
        projectionManager = (MediaProjectionManager) mthis.getSystemService(android.content.Context.MEDIA_PROJECTION_SERVICE);
        mediaPlayer = MediaPlayer.create(mthis, R.raw.doudou);
        mGiftAnimationController = new GiftAnimationController(llShowGiftAnimator);
        danMuControl = new DanMuControl(danmakuView);
        mChatListAdapter = new ChatListAdapter(mListChats);
        lvLiveRoom.setLayoutManager(new LinearLayoutManager(mthis));
        lvLiveRoom.setAdapter(mChatListAdapter);
        pk_guardAdapter_active = new PkGuardAdapter();
        pk_guardAdapter_target = new PkGuardAdapter();
        hlRoomUserActiveList.setLayoutManager(new LinearLayoutManager(mthis, LinearLayoutManager.HORIZONTAL, false));
        hlRoomUserActiveList.setAdapter(pk_guardAdapter_active);
        hlRoomUserTargetList.setLayoutManager(new LinearLayoutManager(mthis, LinearLayoutManager.HORIZONTAL, false));
        hlRoomUserTargetList.setAdapter(pk_guardAdapter_target);
        // the header's follow button has no click in the bindings: the room follows its anchor from it
        tvAttention.setOnClickListener(this::onClick);
        // nor has the anchor's rank: it opens the anchor's contribution ranks
        tvAnchorRank.setOnClickListener(this::onClick);
        initCreateView();
        super.onViewCreated(view, savedInstanceState);
    }

    /** Creates the players and handlers before initData fills the room. */
    public void initCreateView() {
    }

    public boolean isLiveView() {
        return false;
    }

    /** Connects the chat socket of the room (address from the room data) and starts the room timer. */
    void startLiveStream() {
        if (wsChatService == null) {
            Handler chatHandler = this instanceof VideoPlayerFragment ? new ChatMessageHandler((VideoPlayerFragment) this) : mHandler;
            wsChatService = new WsChatService(chatHandler);
            wsChatService.connect(AppConfig.chat_server, AppConfig.chat_server_port, roomId, getUserID());
        }
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTickTask(this), 0, 1000);
        }
        onCacheChatMsg();
        onTimeFee();
    }

    /** Socket messages that ChatMessageHandler does not handle itself: chat, gifts, joins, lights, notices. */
    void onHandle(Message msg) throws Exception {
        switch (msg.what) {
            case WsChatService.CHAT_MSG:
                ChatBean chat = (ChatBean) msg.obj;
                if (chat.getChatMsg() != null && mHandler != null) {
                    // the subclass's queue shows its lines while isHistoryMsg is set and clears it once drained
                    isHistoryMsg = true;
                    mHandler.obtainMessage(SEND_CHAT_MSG, chat).sendToTarget();
                }
                break;
            case WsChatService.JOIN_ROOM:
                JsonObject join = data(msg);
                mJoinRoomAnimationQueue.add(str(join, "nice_name") + " 进入直播间");
                if (mJoinRoomAnimationQueue.size() == 1) startJoinRoomAnimation();
                tvLiveNum.setText(str(join, "online_num"));
                break;
            case WsChatService.GIFT:
                JsonObject gift = data(msg);
                tvTatolGoldNum.setText(str(gift, "total_gold"));
                systemMsgMarquee(str(gift, "nice_name") + " 送出 " + str(gift, "gift_name"));
                break;
            case WsChatService.LIGHT:
                bubbleView.setVisibility(View.VISIBLE);
                break;
            case WsChatService.SYSTEM_MSG:
                systemMsgMarquee(str(data(msg), "msg"));
                break;
            default:
                break;
        }
    }

    private static JsonObject data(Message msg) {
        JsonObject json = new JsonParser().parse(msg.obj.toString()).getAsJsonObject();
        return json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : json;
    }

    private static String str(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    /** Shows the next queued "X entered" line: the star pops in and StarAnimatorListener moves on. */
    void startJoinRoomAnimation() {
        if (mJoinRoomAnimationQueue.isEmpty() || tvLiveJoinRoomAnimation == null) return;
        tvLiveJoinRoomAnimation.setText(mJoinRoomAnimationQueue.get(0));
        tvLiveJoinRoomAnimation.setX(0);
        ivStar.setX(0);
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivStar, "alpha", 0f, 1f);
        animator.setDuration(300);
        animator.addListener(new StarAnimatorListener(this));
        animator.start();
    }

    /** Seconds as "mm:ss". */
    String getStringTime(int seconds) {
        return StringUtils.getTime(seconds);
    }

    /** Seconds split into minutes and seconds. */
    int[] parseTime(int seconds) {
        return new int[]{seconds / 60, seconds % 60};
    }

    void updateChatAdapter() {
        if (mChatListAdapter == null) return;
        mChatListAdapter.notifyDataSetChanged();
        lvLiveRoom.scrollToPosition(mListChats.size() - 1);
    }

    /** Opens (with the keyboard) or closes the chat input; text, when given, is put into it. */
    void changeEditStatus(boolean edit, String text) {
        if (llLiveChatEdit == null) return;
        llLiveChatEdit.setVisibility(edit ? View.VISIBLE : View.GONE);
        llBottomMenu.setVisibility(edit ? View.GONE : View.VISIBLE);
        if (text != null) etLiveChatInput.setText(text);
        InputMethodManager imm = (InputMethodManager) mthis.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (edit) {
            etLiveChatInput.requestFocus();
            imm.showSoftInput(etLiveChatInput, 0);
        } else {
            imm.hideSoftInputFromWindow(etLiveChatInput.getWindowToken(), 0);
        }
    }

    void sendChat() {
        String content = etLiveChatInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) return;
        if (wsChatService != null) wsChatService.sendMessage(roomId, getUserID(), content, false);
        etLiveChatInput.setText("");
        changeEditStatus(false, null);
    }

    /** A barrage costs barrageFee; it goes out like a chat line and is counted on the barrage button. */
    void sendBarrage() {
        String content = etLiveChatInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) return;
        if (wsChatService != null) wsChatService.sendMessage(roomId, getUserID(), content, true);
        barrageNumber++;
        if (mHandler != null) mHandler.sendEmptyMessage(UPDATE_BARRAGE_NUMBER);
        etLiveChatInput.setText("");
        changeEditStatus(false, null);
    }

    /** Follows (anchor: the header button hides) or unfollows a user, then tells the room. */
    void getFollow(String userId, boolean isAnchor) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        AppApiService.getInstance().getFollow(map, new NetObserver<BaseResponse<LiveSetBean>>(mthis, false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<LiveSetBean> response) {
                boolean followed = response.getData() != null && response.getData().getStatus() == 1;
                if (isAnchor && tvAttention != null) tvAttention.setVisibility(followed ? View.GONE : View.VISIBLE);
                sendFollow(roomId, userId, followed);
            }

            @Override
            public void onError(int code, String msg) {
                Toasty.info(mthis, msg).show();
            }
        });
    }

    public void sendFollow(String roomId, String userId, boolean isFollow) {
        if (isFollow && wsChatService != null) wsChatService.sendFollow(roomId, userId);
    }

    /** Fetches the room's share card; ShareResultObserver opens the share dialog with it. */
    void onShare() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "live");
        map.put("target_id", roomId);
        AppApiService.getInstance().getShareParams(map, new ShareResultObserver(this, mthis, false));
    }

    void onLiveShare() {
        if (mShareLiveRoomDialog != null && mShareLiveRoomDialog.isAdded()) mShareLiveRoomDialog.dismiss();
    }

    /** Closes the room: a viewer ("Consumer") gets the live-end notice on the main screen (LIVE_END), the anchor a toast. */
    void showLiveEndDialog(String roomId, String userType) {
        if ("Consumer".equals(userType)) {
            MassageEvent<Bundle> event = new MassageEvent<>();
            Bundle room = new Bundle();
            room.putString("roomId", roomId);
            event.setMsg("LIVE_END");
            event.setData(room);
            EventBus.getDefault().post(event);
        } else {
            Toasty.info(mthis, getString(R.string.app_live_end)).show();
        }
        if (isAdded()) getActivity().finish();
    }

    /** Not enough coins: offers the wallet; type "1" is the paid-room charge. */
    void showRechargeDialog(String type) {
        com.elnotor.banyou.dialog.DialogHelp.getConfirmDialog(mthis, getString(R.string.app_live_recharge_tip),
                (d, w) -> openWallet(), (d, w) -> onCancelRecharge("")).setCancelable(false).show();
    }

    /** The wallet, where the viewer recharges. */
    void openWallet() {
        startActivity(new android.content.Intent().setClassName(mthis, "com.elnotor.banyou.ui.activity.MyNewWalletActivity"));
    }

    /** A recharge's result: "success" or "error". */
    protected void onRechargeCallback(String type) {
    }

    protected void onCancelRecharge(String err_msg) {
    }

    protected void onVipCallback(String s) {
    }

    protected void showVipDialog() {
    }

    protected void showPmDialog() {
    }

    public void guardJump() {
    }

    protected void sendRedPacket(Map<String, String> params) {
    }

    /** Room notices run in the marquee line. */
    protected void systemMsgMarquee(String msgs) {
        tvMarquee.setText(msgs);
        tvMarquee.setSelected(true);
    }

    /** Feeds the room history into the chat list once, at the pace of mHandler. */
    protected void onCacheChatMsg() {
    }

    /** Paid rooms: charging runs by the heartbeat of the subclass. */
    protected void onTimeFee() {
    }

    protected void pushLiveLottery(String msg_json) {
    }

    protected void LivePushGoodsDiscount(String json) {
    }

    /** Fog of a ranked PK: hidden after the given seconds. */
    void onFogCountDown(int seconds) {
        if (mHandler != null) mHandler.sendEmptyMessageDelayed(FOG_DISMISS, seconds * 1000L);
    }

    void removeExitRoomPrompt() {
        if (mHandler != null) mHandler.removeMessages(TIME_DEPLETION);
    }

    void dismissLotteryDialog() {
        if (mGiftDialogFragment != null && mGiftDialogFragment.isAdded()) mGiftDialogFragment.dismiss();
    }

    /** The PK time is over: the timer panel closes until the result arrives. */
    void PklogicalProcessing() {
        llTimepanel.setVisibility(View.GONE);
    }

    void getPkCurrencyStart() {
        rlPkprogressPanel.setVisibility(View.VISIBLE);
    }

    void getPkCurrencyEnd() {
        rlPkprogressPanel.setVisibility(View.GONE);
        isPkstate = false;
    }

    /** The last ten PK seconds: the count-down image shows and hides after ten seconds. */
    void createCountdownThread() {
        mCountDownIv.setVisibility(View.VISIBLE);
        mCountDownIv.postDelayed(() -> {
            if (mCountDownIv != null) mCountDownIv.setVisibility(View.GONE);
        }, 10000);
    }

    void onUpdatePerson() {
    }

    void redailog(int code) {
        Toasty.info(mthis, getString(R.string.app_live_vod_play_stop)).show();
    }

    @SuppressLint("SetJavaScriptEnabled")
    void initNiuDanjiWebView(WebView webView, String url, String position) {
        if (TextUtils.isEmpty(url)) return;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    void showRecordVideoDialog(long duration, String videoPath) {
        Toasty.info(mthis, videoPath).show();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.vtn_danMu) {
            mDanMuIsOpen = !mDanMuIsOpen;
            btnDanMu.setSelected(mDanMuIsOpen);
        } else if (id == R.id.fl_send_msg || id == R.id.tv_cacheChat) {
            changeEditStatus(true, null);
        } else if (id == R.id.click_view) {
            changeEditStatus(false, null);
        } else if (id == R.id.tv_attention) {
            getFollow(anchorUid, true);
        } else if (id == R.id.iv_shou) {
            // the header's guard icon (the guard's avatar) opens the guard gifts of the anchor
            guardJump();
        } else if (id == R.id.iv_live_head) {
            showUserInfo(anchorUid);
        } else if (id == R.id.per_num) {
            // the online count opens the room's viewers and the anchor's contributors
            RoomUsersDialogFragment users = RoomUsersDialogFragment.newInstance(roomId, anchorUid);
            users.setListener(this::mention);
            users.show(getChildFragmentManager(), "roomUsers");
        } else if (id == R.id.tv_anchor_rank) {
            startActivity(new Intent(mthis, ContributionRankDialogActivity.class).putExtra("userId", anchorUid));
        }
    }

    /** The card of a user of the room; its "@" opens the chat input with the user's name. */
    void showUserInfo(String userId) {
        UserInfoDialogFragment card = UserInfoDialogFragment.newInstance(userId, roomId);
        card.setListener(this::mention);
        card.show(getChildFragmentManager(), "userInfo");
    }

    void mention(String text) {
        changeEditStatus(true, text);
    }

    public void onMessageEvent(BaseEvent event) {
    }

    /**
     * The VIP dialog's choice: "vipRecharge" buys the chosen tier, "vipCancel" leaves the VIP room's prompt;
     * the first-charge offer's "fromGift" goes to the wallet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(MessageEvent event) {
        if ("vipRecharge".equals(event.flag)) onVipCallback(event.data);
        else if ("vipCancel".equals(event.flag)) onCancelRecharge("");
        else if ("fromGift".equals(event.flag)) {
            // the first-charge offer's buy: the charge is made in the wallet
            com.elnotor.banyou.ui.other.dialog.FirstChargeDialog.INSTANCE.dismiss();
            openWallet();
        }
    }

    @Override
    public void onDestroy() {
        if (mTimer != null) mTimer.cancel();
        recordService.stopRecord();
        if (mediaPlayer != null) mediaPlayer.release();
        mTimer = null;
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
