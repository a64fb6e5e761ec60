/*
 * Runs a viewer's live room: initData parses the enterRoom argument into the base-class room,
 * anchor and user fields, fills the header and starts the main stream on the player that
 * initCreateView created. Messages posted to mHandler drive PK countdowns and results, connect-mic
 * dialogs and a queued chat feed. startPK and endPK switch a second player and a split layout on
 * and off, and connect-mic guests each get a small tile with their own player. Paid rooms go
 * through onDealWithRoom, the recharge callbacks, the isPay and isBeLive flags and a per-minute
 * heartbeat runnable. Goods live as JSON in goodsListJson and are mirrored to the host activity,
 * and videoPlayerEnd tears everything down.
 */
package com.elnotor.banyou.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.anim.TCSwipeAnimationController;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BasePopupWindow;
import com.elnotor.banyou.dialog.DialogHelp;
import com.elnotor.banyou.dialog.TurntablePayDialog;
import com.elnotor.banyou.entity.ContributionBean;
import com.elnotor.banyou.entity.response.BuyVipResponse;
import com.elnotor.banyou.entity.response.LiveAppendInfo;
import com.elnotor.banyou.entity.response.bean.EnterRoomBean;
import com.elnotor.banyou.entity.response.socket.ChatMsg;
import com.elnotor.banyou.entity.response.socket.SwitchMode;
import com.elnotor.banyou.event.MassageEvent;
import com.elnotor.banyou.event.startShotFinishScreen;
import com.elnotor.banyou.event.startShotScreen;
import com.elnotor.banyou.listener.DialogListener;
import com.elnotor.banyou.listener.OnDialogDismissResult;
import com.elnotor.banyou.service.FloatWindowService;
import com.elnotor.banyou.service.ShotScreenService;
import com.elnotor.banyou.ui.fragment.dialog.ApplyConnectVoiceDialog;
import com.elnotor.banyou.ui.fragment.dialog.FellowInfoDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.GiftDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.OneLDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.PersonConnectVoiceDialog;
import com.elnotor.banyou.ui.fragment.dialog.PlaySetDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.PmDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.RoundProgressDialog;
import com.elnotor.banyou.ui.fragment.dialog.TenLDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.TurntableDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.VipRechargeDialogFragment;
import com.elnotor.banyou.ui.hichat.HiChatRadioLinkView;
import com.elnotor.banyou.ui.hichat.HiChatSeatView;
import com.elnotor.banyou.ui.hichat.dialog.GameIntroductionDialog;
import com.elnotor.banyou.ui.hichat.dialog.GameType;
import com.elnotor.banyou.ui.live.activity.LiveProductsActivity;
import com.elnotor.banyou.ui.live.entity.Good;
import com.elnotor.banyou.ui.live.entity.LiveGoodsDiscountBean;
import com.elnotor.banyou.ui.live.entity.RoomPackageBean;
import com.elnotor.banyou.ui.live.entity.TurntableDetail;
import com.elnotor.banyou.ui.live.entity.TurntableType;
import com.elnotor.banyou.ui.other.RedPackageView;
import com.elnotor.banyou.ui.other.dialog.FirstChargeDialog;
import com.elnotor.banyou.ui.other.entity.FirstChargeBean;
import com.elnotor.banyou.utils.AppManager;
import com.elnotor.banyou.utils.AppStatsUtil;
import com.elnotor.banyou.utils.DensityUtils;
import com.elnotor.banyou.utils.DimensUtil;
import com.elnotor.banyou.utils.GiftUtil;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.utils.GsonUtils;
import com.elnotor.banyou.utils.LiveUtils;
import com.elnotor.banyou.utils.PermissionsMUtil;
import com.elnotor.banyou.utils.StringUtils;
import com.elnotor.banyou.utils.TLog;
import com.elnotor.banyou.utils.Toasty;
import com.elnotor.banyou.view.MoveTXCloudVideoView;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.banyou.websocket.ChatBean;
import com.elnotor.banyou.widget.LoadUrlImageView;
import com.elnotor.banyou.widget.circularPro.CircularProgressButton;
import com.google.gson.Gson;
import com.garderio.baseandroid.base.BaseAdapter;
import com.shuyu.gsyvideoplayer.listener.OnCallBackResult;
import com.star.baselibrary.base.BaseEvent;
import com.star.baselibrary.base.PrefsHelper;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.AppConfig;
import com.star.baselibrary.util.LogUtils;
import com.star.baselibrary.util.NumberUtils;
import com.star.baselibrary.util.SPUtils;
import com.star.baselibrary.util.SizeUtils;
import com.tencent.liteav.demo.IEventBus;
import com.tencent.liteav.demo.common.utils.DensityUtil;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class VideoPlayerFragment extends ShowLiveFragmentBase implements ITXLivePlayListener, IEventBus {

    /**
     * ButterKnife binding handle, assigned in onCreateView and released as the very last step of
     * onDestroyView, after every bound view has been used for teardown.
     */
    Unbinder unbinder;
    private final String TAG = "Test-1-1-VideoPlayer";
    @BindView(R.id.iv_bgLoading)
    LoadUrlImageView ivBgLoading;
    /**
     * Player for this room's own stream, rendered into videoView. It is created once in
     * initCreateView and reused: setPlaying pauses or resumes it, chargeVip and onDealWithRoom
     * restart it with the last detected mPlayType, and onLiveStop mutes and stops it.
     */
    TXLivePlayer mLivePlayer = null;
    /**
     * Second player that only carries the PK opponent's stream into videoView02. startPK starts it
     * at its end and onLiveStopVideo02 stops it, both from endPK and from videoPlayerEnd.
     */
    private TXLivePlayer mLivePlayer02 = null;
    /**
     * Config for the main player, rebuilt on every non-recorded-video call of the four-argument
     * initVideoPlayer and set to null by videoPlayerEnd.
     */
    private TXLivePlayConfig mPlayConfig;
    /**
     * Charging mode of the room as a string. onDealWithRoom overwrites it from switch-mode pushes:
     * "0" plays freely, "2" asks for a single payByLive, "3" runs heartbeatTask every minute, "4"
     * requires VIP and "5" requires a minimum user level.
     */
    String roomType = "0";//直播类型
    /**
     * Prompt text reused by the retry-or-leave dialogs after a failed or cancelled recharge; it
     * comes from the typeMsg argument and is replaced by each switch-mode content.
     */
    private String roomMsg = "";//房间提示
    /**
     * Set true only when a VIP purchase succeeds in chargeVip. onDownTimer cuts the stream after
     * five seconds while it is still false, and the paid branches of onDealWithRoom, a 1005
     * purchase answer and onLiveEnd reset it to false.
     */
    boolean isPay = false;
    /**
     * True once startPlay has been issued on the main player. chargeVip and the free case of
     * onDealWithRoom check it so they do not start the same stream twice; onDownTimer and
     * onLiveEnd clear it.
     */
    boolean isBeLive = false;
    /**
     * Toggled by startRecordByLive; startRecord clears it again when the player refuses to start,
     * and stopRecord clears it on stop.
     */
    private boolean isRecording = false;//是否正在录制
    /**
     * Raw enterRoom JSON exactly as received in the arguments, kept only when the argument exists.
     */
    private String direct_BroadcastingRoom;//原始直播间数据
    /**
     * Passed with the room JSON to PrefsHelper.save in onWindStatus; stays an empty string when
     * the argument is missing.
     */
    private String roomJump = "";//是否跳转直播间
    /**
     * Parsed room, anchor, user and activity data; getDetail and livingGoods read its room part
     * after initData.
     */
    private EnterRoomBean enterRoom;
    private VipRechargeDialogFragment vipRechargeDialogFragment;
    private TurntablePayDialog turntablePayDialog;
    protected TurntableDialogFragment turntableDialogFragment;
    private OneLDialogFragment oneLDialogFragment;
    private TenLDialogFragment tenLDialogFragment;
    /**
     * Fog-cover data for a rank PK; initData shows the fog countdown only when the fog was placed
     * by a different user than the current one.
     */
    private EnterRoomBean.Smoke_Data smokeData;
    /**
     * Horizontal offset in pixels of the marker on the PK energy bar, computed so the marker's
     * centre sits on the split point between the two sides.
     */
    float currentPosition = 0.0f;//圈所在的位置
    /**
     * Width of idProgressbar01 in pixels, captured once after the first layout pass in fillUi;
     * startPK falls back to screen width minus 24 dp while it is still 0, and onLiveEnd resets it
     * to 0.
     */
    int progresswidth = 0;//显示条的宽
    /**
     * Animator for the 30-second recording ring; created in recordProgress and cancelled by
     * stopRecord if still running.
     */
    ValueAnimator widthAnimation;
    /**
     * Single slot for the current info or confirm dialog. Each new dialog replaces the reference,
     * so onDealWithRoom and the connect-voice error message dismiss the shown one first to avoid
     * two stacked dialogs.
     */
    AlertDialog msgDialog;
    private PmDialogFragment pmDialogFragment;
    private TXVodPlayer mTxVodPlayer;
    private TCSwipeAnimationController mTCSwipeAnimationController;
    private FirstChargeBean firstChargeBean;
    private MediaProjectionManager mediaProjectionManager;
    private PersonConnectVoiceDialog mPersonConnectVoiceDialog;
    /**
     * Sound player released by videoPlayerEnd and endPK; both set it back to null so a later call
     * does not stop or release it a second time.
     */
    MediaPlayer mMediaPlayer;
    /**
     * Pusher for this viewer's own connect-mic stream, created anew by each initLiveTencentPlay;
     * onDestroyView stops it through stopPublishRtmp only when it exists.
     */
    TXLivePusher mLivePusher;
    /**
     * Wall-clock time in milliseconds when the own push started, handed to
     * PersonConnectVoiceDialog as connectTime.
     */
    private long mConnectTime;
    /**
     * Connect-voice state passed to the settings dialog; its connect_voice option does nothing
     * while this is 0 or 1.
     */
    int mConnectVoiceStatus;
    /**
     * Link-mic id handed to personConnectInfo when the settings option opens the own connect
     * panel.
     */
    String mSelfConnectMicId;
    private String avatarUrlRight;
    private String avatarUrlleft;
    private String nameLeft;
    private String nameRight;
    /**
     * True after a type "4" (VIP) switch and false after "2" or "3". It makes the recharge
     * success, error and cancel paths open the VIP dialog instead of calling payByLive.
     */
    private boolean isVipCallback = false;
    /**
     * True while the player reports a recording event or the upload dialog is generating the clip;
     * a tap on record_progress then only shows a wait toast.
     */
    private boolean mVideoGenerate = false;
    /**
     * Seconds until the next follow reminder. showFollowDialog adds secondTime after each
     * schedule, so the waits grow: "30,60" gives a first reminder after 30 s, and after each
     * "continue" the next waits 90 s, then 150 s.
     */
    private long firstTime = 0L;
    /**
     * Increment in seconds added to firstTime after every scheduled reminder; read from the second
     * part of follow_remind.
     */
    private long secondTime = 0L;
    @BindView(R.id.iv_hi_chat_voice)
    ImageView ivHiChatVoice;
    @BindView(R.id.img_prompt_information)
    ImageView imgPromptInformation;
    @BindView(R.id.view_tip_image)
    View viewTipImage;
    @BindView(R.id.layout_hi_chat_lianmai)
    LinearLayout layoutHiChatLianmai;
    @BindView(R.id.iv_hi_chat_more)
    ImageView ivHiChatMore;
    @BindView(R.id.hc_seat_radio_link)
    HiChatRadioLinkView hcSeatRadioLink;
    @BindView(R.id.l_connect_video)
    LinearLayoutCompat mLConnectVideo;
    /**
     * Labels for the left and right PK cards. side01 always holds the own-side label and side02
     * the other-side one, while checkSide holds the own-side label only when this room's anchor is
     * the PK's active side; the video click handlers use it to pick gift index 1 or 2.
     */
    String side01 = "";
    String checkSide = "";
    String side02 = "";
    /**
     * Recording bounds in milliseconds: startRecordTime is reset to 0 on each start and
     * endRecordTime follows onRecordProgress, so their difference is the clip length that
     * isMoreFiveSecond checks.
     */
    private long startRecordTime = 0, endRecordTime = 0;
    @BindView(R.id.img_first_charge)
    ImageView imgFirstCharge;
    @BindView(R.id.img_share)
    ImageView img_share;
    /**
     * "Y" or "N" flag sent to the settings dialog. initGetTurntableType switches it to "N" when no
     * turntable types exist, and nothing in this class sets it back to "Y".
     */
    private String isShowTurntable = "Y";
    /**
     * JSON array of Good objects for this room. An empty string means no goods and hides the goods
     * button; every goods event, the goods request and the discount push rewrite it whole.
     */
    private String goodsListJson = "";
    /**
     * "1" loops the room's pull address as a recorded video through TXVodPlayer and hides the
     * connect-video column; any other value uses the live player.
     */
    private String roomTypeVideo = "0";
    @BindView(R.id.rl_pk_list)
    RelativeLayout rlPkList;
    @BindView(R.id.hc_seat)
    HiChatSeatView hcSeat;
    @BindView(R.id.iv_lianmai)
    ImageView iv_lianmai;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.iv_live_close)
    ImageView ivLiveClose;
    @BindView(R.id.iv_live_more)
    ImageView ivLiveMore;
    @BindView(R.id.iv_live_goods)
    ImageView iv_live_goods;
    @BindView(R.id.rv_red_package)
    RedPackageView rvRedPackage;
    @BindView(R.id.tv_hi_chat_play)
    TextView tvHiChatPlay;

    /**
     * Gift recipient chosen by showGiftDialog during PK. Outside PK these keep whatever an earlier
     * call stored, empty strings at first.
     */
    private String liveUserId = "", liveAvatar = "", liveUserName = "";
    private boolean liveFollow = false;//是否关注了  是则true
    /**
     * When PK info exists but the gift dialog is opened with index 0, this falls back to this
     * room's own id.
     */
    private String roomNewId = "";//PK进入的房间id

    //按时收费房间的心跳，每分钟上报一次
    Runnable heartbeatTask = new Runnable() {
        // Reports one paid minute through payByLive and reposts itself 60000 ms later. The chain
        // keeps running until it is removed or mHandler is cleared and nulled by videoPlayerEnd;
        // the recharge and switch paths remove it before posting so a repost does not start a
        // second billing chain.
        @Override
        public void run() {
            if (wsChatService != null) {
                wsChatService.payByLive(roomId, roomType, getUserID());
            }
            if (mHandler != null) {
                mHandler.postDelayed(this, 60000L);
            }
        }
    };


    /**
     * Registers a callback that fires at the start of each four-argument initVideoPlayer call,
     * before any null check, so it also fires when no playback is started.
     */
    public void setOnCallBackResult(OnCallBackResult onCallBackResult) {
        this.onCallBackResult = onCallBackResult;
    }

    private OnCallBackResult onCallBackResult;
    /**
     * Play type shared by every player start. It is only overwritten when a URL's scheme or suffix
     * is recognised, so an unrecognised URL starts with the last detected type; it begins at 0.
     */
    int mPlayType = 0;
    /**
     * Set from the isHiChat argument; it shows the seat views and game intro button, switches the
     * more button to the HiChat popup and keeps the goods button hidden.
     */
    private boolean isHiChat = false;
    /**
     * Two call-state listeners, one per player, registered in initClickListener and unregistered
     * with LISTEN_NONE in onDestroyView.
     */
    private TXPhoneStateListener TXPhoneListener, TXPhoneListener02;

    /**
     * Builds the fragment with its argument bundle, which needs the enterRoom JSON and may carry
     * roomType, typeMsg, from, roomJump and isHiChat.
     */
    public static VideoPlayerFragment getInstance(Bundle bundle) {
        VideoPlayerFragment tvlf = new VideoPlayerFragment();
        tvlf.setArguments(bundle);
        return tvlf;
    }

    /**
     * Only the isHiChat flag is read here; the remaining arguments are parsed in initData.
     */
    @Override
    protected void managerArguments(Bundle arguments) {
        isHiChat = arguments.getBoolean("isHiChat", false);
    }

    /**
     * When asked to play, a player that reports playing gets resumeLive; any other state,
     * including a null player, goes through initVideoPlayer with publishUrl, which rebuilds the
     * config and starts again. When asked to stop, it pauses only a playing player and leaves a
     * stopped one untouched.
     */
    public void setPlaying(boolean isPlaying) {
        if (isPlaying) {
            if (null != mLivePlayer && mLivePlayer.isPlaying()) {
                mLivePlayer.resumeLive();
            } else {
                initVideoPlayer(mLivePlayer, publishUrl, videoView, isPkstate);
            }
        } else {
            if (null != mLivePlayer && mLivePlayer.isPlaying()) {
                //暂停播放
                mLivePlayer.pause();
            }
        }

    }

    /**
     * The first-charge eligibility request is made only when the app-wide first-charge feature
     * flag returns true.
     */
    @Override
    protected void initView() {
        if ((boolean) AppStatsUtil.INSTANCE.isFirstCharge().invoke()) {
            isGetFirstChargeStats();
        }
        MyApplication.getInstance().isBackGround = true;
    }

    /**
     * Fetches red packets for roomId and shows rvRedPackage only when the returned list has at
     * least one entry. A null response, null data or an empty list hides it, and a network error
     * leaves it as it was.
     */
    public void getRoomRedPackage() {
        Map<String, Object> map = new HashMap<>();
        map.put("room_id", roomId);
        AppApiService.getInstance().getRoomRedPackage(map, new NetObserver<BaseResponse<RoomPackageBean>>(getContext(), false) {
            @Override
            public void disposable(Disposable d) {

            }

            @Override
            public void onSuccess(BaseResponse<RoomPackageBean> response) {
                Log.d("获取房间红包=====", GsonUtils.getInsatance().beanToJson(response));
                if (response != null && response.getData() != null && response.getData().getRedList() != null && response.getData().getRedList().size() > 0) {
                    rvRedPackage.setVisibility(View.VISIBLE);
                    rvRedPackage.updateUI(response.getData());
                } else {
                    rvRedPackage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Asks the server whether the user can still first-charge. The data is re-serialised and
     * parsed as an Integer: 0 shows the first-charge icon, any other number hides it, and
     * getFirstCharge runs afterwards either way. A parse or unboxing failure is caught and skips
     * both the visibility change and that fetch.
     */
    private void isGetFirstChargeStats() {
        AppApiService.getInstance().isFirstCharge(new NetObserver<BaseResponse<Object>>(getContext(), false) {
            @Override
            public void disposable(Disposable d) {

            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                try {
                    String json = GsonUtils.getInsatance().beanToJson(response.getData());
                    Log.e("是否能首充====", json);
                    boolean hasFirstChargeStats = GsonUtils.getInsatance().jsonTobean(json, Integer.class) == 0;
                    imgFirstCharge.setVisibility(hasFirstChargeStats ? View.VISIBLE : View.GONE);
                    getFirstCharge();

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Loads the first-charge offer into firstChargeBean. An empty payload leaves the bean as it
     * was. The offer dialog pops up by itself only once per install, through the
     * firstChargeJoinRoom preference, and only while the icon is visible.
     */
    private void getFirstCharge() {
        AppApiService.getInstance().firstCharge(new NetObserver<BaseResponse<Object>>(getContext(), false) {
            @Override
            public void disposable(Disposable d) {

            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {

                String json = GsonUtils.getInsatance().beanToJson(response.getData());
                if (TextUtils.isEmpty(json)) {

                } else {
                    firstChargeBean = GsonUtils.getInsatance().jsonTobean(json, FirstChargeBean.class);
                    boolean moStatus = SPUtils.getInstance().getBoolean("firstChargeJoinRoom", true);
                    // Visibility is checked again after the 2-second delay, together with the
                    // activity state, so leaving the room meanwhile suppresses the popup and keeps
                    // the once-only preference unset.
                    if (isVisible() && imgFirstCharge != null && imgFirstCharge.getVisibility() == View.VISIBLE && moStatus) {
                        if (isVisible()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isVisible()) {
                                        if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                                            FirstChargeDialog.INSTANCE.context(getActivity()).uiData(firstChargeBean).show();
                                            SPUtils.getInstance().put("firstChargeJoinRoom", false);
                                        }
                                    }
                                }
                            }, 2 * 1000L);
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Prepares handler, players and services before data arrives. A failure inside initHandler is
     * caught and leaves mHandler null; the later posting sites check for null before using it.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initCreateView() {
        super.initCreateView();
        try {
            initHandler();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both players are created only when null, so a repeated call keeps the same instances and
        // the views already bound to them.
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(mthis);
        }
        if (mLivePlayer02 == null) {
            mLivePlayer02 = new TXLivePlayer(mthis);
            mLivePlayer02.setMute(false);

        }

        // Kept for requestCapturePermission, which asks the user for screen-capture consent before
        // a screenshot.
        mediaProjectionManager = (MediaProjectionManager) mthis.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        ivBgLoading.setVisibility(View.VISIBLE);
        // The swipe controller animates viewLiveContent; the touch listeners feed it events only
        // outside PK.
        mTCSwipeAnimationController = new TCSwipeAnimationController(mthis);
        mTCSwipeAnimationController.setAnimationView(viewLiveContent);
        // The screenshot service is started at most once per fragment, guarded by the shared
        // intent field, and stopped in onDestroyView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (shotScreenService == null) {
                shotScreenService = new Intent(mthis, ShotScreenService.class);
                mthis.startService(shotScreenService);
            }
        }
        // HiChat rooms show the game intro button, the seat view and the radio-link view; ordinary
        // rooms hide all three.
        tvHiChatPlay.setVisibility(isHiChat ? View.VISIBLE : View.GONE);
        hcSeat.setVisibility(isHiChat ? View.VISIBLE : View.GONE);
        hcSeatRadioLink.setVisibility(isHiChat ? View.VISIBLE : View.GONE);
    }

    /**
     * Fetches turntable types with no parameters; an empty list flips isShowTurntable to "N". It
     * runs in initData and again before every settings dialog, but the dialog is built right away,
     * so it sees the value left by an earlier response.
     */
    private void initGetTurntableType() {
        AppApiService.getInstance().getTurntableYype(null, new NetObserver<BaseResponse<List<TurntableType>>>(mthis, false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<List<TurntableType>> response) {

                List<TurntableType> teblist = response.getData();
                if (teblist.size() == 0) {
                    isShowTurntable = "N";
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Resets viewing state for an ended broadcast: pay and live flags, the PK marker offset, the
     * measured bar width (so startPK measures a fallback again) and the base isFirstConnect flag.
     * Playback is then torn down and the chat list emptied, with the adapter notified so no stale
     * rows remain.
     */
    public void onLiveEnd() {
        isBeLive = false;
        isPay = false;
        currentPosition = 0.0f;
        progresswidth = 0;
        isFirstConnect = true;

        videoPlayerEnd();
        mChatListAdapter.getData().clear();
        mChatListAdapter.notifyDataSetChanged();
    }

    /**
     * Builds all room state from the enterRoom argument. A missing bundle or unparsable JSON shows
     * an error toast and finishes the activity. Base-class fields are copied before playback
     * starts because initVideoPlayer, fillUi, the PK setup and connectMic read them.
     */
    @Override
    protected void initData() {
        super.initData();
        userType = "Consumer";
        Bundle bundle = getArguments();
        // Written before any parsing, so it is set even when the arguments then turn out to be
        // invalid.
        SPUtils.getInstance().put("isJoinLiveRoom", true);
        if (bundle != null) {
            String data = bundle.getString("enterRoom");
            // The video type is also stored on the parsed bean, so the JSON persisted by
            // onWindStatus and getDetail callers carry it.
            this.roomTypeVideo = bundle.getString("roomType", "0");
            String jsDirtData = bundle.getString("enterRoom");
            if (null != jsDirtData) {
                direct_BroadcastingRoom = bundle.getString("enterRoom");
                Log.e(TAG, "js_json :" + direct_BroadcastingRoom);
            }
            enterRoom = GsonUtils.getInsatance().jsonTobean(data, EnterRoomBean.class);
            if (enterRoom == null) {
                Toasty.info(mthis, "房间信息错误，请重新获取！").show();
                getActivity().finish();
                return;
            }
            enterRoom.setRoomTypeVideo(roomTypeVideo);
            // A missing anchor or a rank of 0 shows the not-ranked text instead of the daily rank.
            if (enterRoom.getAnchor() != null && enterRoom.getAnchor().getRank() != 0) {
                this.tvAnchorRank.setText("日榜第" + enterRoom.getAnchor().getRank() + "位");
            } else {
                this.tvAnchorRank.setText("主播未上榜");
            }

            // Activity goods become the first goodsListJson; getLiveGoodsList replaces it with the
            // full list when its response arrives.
            Good activty_goods = enterRoom.getActivty_goods();
            goodsListJson = GsonUtils.getInsatance().beanToJson(activty_goods);
            // Fresh queue for history chat messages; onCacheChatMsg drains it later, one message
            // at a time.
            msgBeans = new ArrayList<>();
            List<EnterRoomBean.RoomBean.LinkMicData> LinkMicDataList = enterRoom.getRoom().getLink_mic_data();
            LogUtils.wTag("连麦人数", new Gson().toJson(LinkMicDataList));
            anchorInfo = enterRoom.getAnchor();
            roomInfo = enterRoom.getRoom();
            guardInfo = enterRoom.getActivity().getGuard();
            liveInfo = enterRoom.getActivity().getActivity_url();
            userInfo = enterRoom.getUser();
            smokeData = enterRoom.getRoom().getSmoke_data();
            roomType = roomInfo.getType();
            roomMsg = bundle.getString("typeMsg", "");
            from = bundle.getString("from", "");//设置默认值
            roomId = roomInfo.getRoom_id();
            title = roomInfo.getTitle();
            publishUrl = roomInfo.getPull();
            barrageFee = roomInfo.getBarrage();
            coin = userInfo.getAct_balance();
            anchorUid = anchorInfo.getUser_id();
            guardId = guardInfo.getGuard_uid() + "";
            roomJump = bundle.getString("roomJump", "");
            videoPlayerFragment = VideoPlayerFragment.this;
            // Red packets are only fetched when the app-wide red-packet flag is on.
            if (AppStatsUtil.INSTANCE.isRedPacketStatus().invoke()) {
                getRoomRedPackage();
            }
            getLiveGoodsList();
            // History messages from the room payload are wrapped as ChatBeans in their original
            // order, so the replay keeps that order.
            for (ChatMsg chatMsg : enterRoom.getMessage()) {
                ChatBean msgBean = new ChatBean();
                msgBean.setChatMsg(chatMsg);
                msgBeans.add(msgBean);
            }
            Log.e(TAG, "存储的数据: " + " json : " + data + "  | roomJump : " + roomJump);
            // Persists the re-serialised bean rather than the raw argument, so fields set above,
            // such as the video type, are included.
            onWindStatus(GsonUtils.getInsatance().beanToJson(enterRoom));
            //聊天服务地址，在获取房间信息功能获取到，直接保存
            AppConfig.chat_server = roomInfo.getChat_server();
            // Chat server host and port are stored in the global config here, before anything in
            // this method connects to chat.
            AppConfig.chat_server_port = roomInfo.getChat_server_port();

            // Starts the room stream before the UI fill; initVideoPlayer simply returns if the
            // player was not created in initCreateView.
            initVideoPlayer(mLivePlayer, publishUrl, videoView, isPkstate);

            fillUi();
            // The gadget web view is set up only when the room payload carries activity URL info.
            if (liveInfo != null)
                initNiuDanjiWebView(mWevViewNiuDanji, liveInfo.getUrl(), liveInfo.getPosition());
            //判断是否需要显示商品列表
            if (enterRoom.getRoom().getShop_type() == 1 && !isHiChat) {
                // The goods button appears only for shop-enabled rooms outside HiChat; goods
                // events may change it later.
                iv_live_goods.setVisibility(View.VISIBLE);
            } else {
                iv_live_goods.setVisibility(View.GONE);
            }

            //判断是否是PK
            if (roomInfo != null && roomInfo.getIs_pk() == 1 && Integer.parseInt(roomInfo.getPk_time()) > 5) {
                // PK state is restored only when the room reports PK and pk_time parses to more
                // than 5; anything lower shows the normal single-stream layout.
                activeInfo = roomInfo.getPk_data().getActive_info();
                targetInfo = roomInfo.getPk_data().getTarget_info();
                pkenergy = roomInfo.getPk_energy();
                pk_id = roomInfo.getPk_data().getPk_id();
                pk_type = roomInfo.getPk_data().getPk_type();
                if (activeInfo != null && targetInfo != null) {
                    startPK();
                    // Fog placed by another user in a rank PK covers the view and starts its
                    // countdown; the user who placed it sees no fog.
                    if (smokeData != null && !TextUtils.equals(smokeData.getUser_id(), getUserID())) {
                        if (TextUtils.equals(pk_type, "pk_rank")) {
                            llFogShelter.setVisibility(View.VISIBLE);
                            int time = StringUtils.getInsatance().toInt(smokeData.getTime());
                            onFogCountDown(time);
                        }
                    }
                }

                // The left contributor row always shows this room's anchor's supporters and the
                // right row the opponent's: when the anchor is the PK's active side the ranks are
                // used as they are, otherwise the active and target ranks are swapped.
                if (anchorInfo != null && activeInfo != null) {
                    if (roomInfo.getPk_energy() != null && roomInfo.getPk_energy().getTarget_rank() != null) {
                        if (!activeInfo.getUser_id().equals(anchorInfo.getUser_id())) {
                            targetRankList(roomInfo.getPk_energy().getActive_rank());
                        } else {
                            targetRankList(roomInfo.getPk_energy().getTarget_rank());
                        }
                    }
                    if (roomInfo.getPk_energy() != null && roomInfo.getPk_energy().getActive_rank() != null) {
                        if (activeInfo.getUser_id().equals(anchorInfo.getUser_id())) {
                            activeRankList(roomInfo.getPk_energy().getActive_rank());
                        } else {
                            activeRankList(roomInfo.getPk_energy().getTarget_rank());
                        }
                    }
                }

            }

            startLiveStream();
            // Each guest already on the mic when the room was entered gets its own small tile and
            // player, tagged with the guest's link-mic id.
            if (LinkMicDataList != null && LinkMicDataList.size() > 0) {
                for (int i = 0; i < LinkMicDataList.size(); i++) {
                    EnterRoomBean.RoomBean.LinkMicData linkMicData = LinkMicDataList.get(i);
                    if (linkMicData != null) {
                        connectMic(LinkMicDataList.get(i).getUser_pull(), "", linkMicData.getLink_mic_id());
                    }
                }
            }
            // Follow reminders are requested here; getLiveAppendInfo itself skips the request when
            // the anchor is already followed.
            getLiveAppendInfo();
            initGetTurntableType();

            //首次进入直播间时显示提示图
            boolean value = SPUtils.getInstance().getBoolean("first_window_tip", true);
            // The tip image shows only on the first room entry ever, because the preference is
            // written false before the 3-second hide runs.
            if (value) {
                SPUtils.getInstance().put("first_window_tip", false);
                imgPromptInformation.setVisibility(View.VISIBLE);
                viewTipImage.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The hide only runs while the fragment is still visible; a hidden
                        // fragment keeps the tip until its views are gone.
                        if (isVisible()) {
                            if (imgPromptInformation != null && viewTipImage != null) {
                                imgPromptInformation.setVisibility(View.GONE);
                                viewTipImage.setVisibility(View.GONE);
                            }
                        }
                    }
                }, 3 * 1000L);

            }
        } else {
            // A missing argument bundle is treated like bad room JSON.
            Toasty.info(mthis, "房间信息错误，请重新获取！").show();
            getActivity().finish();
        }

    }

    /**
     * 获取直播商品列表
     */
    private void getLiveGoodsList() {
        // Requests the first 100 goods for this room and anchor and replaces goodsListJson with
        // the server list; errors keep the previous JSON. It does not touch the goods button or
        // the explain window itself.
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", 100);
        map.put("room_id", this.roomId);
        map.put("anchor_id", this.anchorUid);
        AppApiService.getInstance().getAllLiveGoods(map, new NetObserver<BaseResponse<LinkedList<Good>>>(getContext(), false) {
            @Override
            public void disposable(Disposable d) {

            }

            @Override
            public void onSuccess(BaseResponse<LinkedList<Good>> response) {
                goodsListJson = GsonUtils.getInsatance().beanToJson(response.getData());
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }


    /**
     * Saves the room JSON through PrefsHelper together with roomJump. The isFirst marker stays
     * "sure" once it was stored as such, otherwise "true" is written; save errors are caught and
     * dropped. An empty JSON string saves nothing.
     */
    private void onWindStatus(String jsonDirt) {
        if (jsonDirt.isEmpty()) {
            return;
        }
        //存储数据
        PrefsHelper prefsHelper = new PrefsHelper(getActivity());
        String isFirst = "true";
        if (prefsHelper.getPreferences().get("isFirst").equals("sure")) {
            isFirst = "sure";
        }
        try {
            prefsHelper.save(jsonDirt, roomJump, true, isFirst);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the left PK contributor row. More than four entries keeps the first three; four or
     * fewer are padded with empty strings up to four, so two entries become two beans plus two
     * blanks. The blanks go into the bean list through a raw cast and are stripped again in
     * showPkRankDataFormation.
     */
    final void activeRankList(List<ContributionBean> active_rank) {
        if (active_rank.size() > 4) {
            List<ContributionBean> contributionBeans = active_rank.subList(0, 3);
            pk_guardAdapter_active.addList(contributionBeans);
        } else {
            int default_color = 4 - active_rank.size();
            for (int i = 0; i < default_color; i++) {
                ((List) active_rank).add("");
            }
            pk_guardAdapter_active.addList(active_rank);
        }
    }

    /**
     * Same sizing as activeRankList, then the list is reversed for the right-hand row: two entries
     * [a, b] become [a, b, "", ""] and then ["", "", b, a]. With more than four entries, the first
     * three are reversed in place inside the caller's list, because subList is a view of it.
     */
    final void targetRankList(List<ContributionBean> target_rank) {
        if (target_rank.size() > 4) {
            List<ContributionBean> contributionBeans = target_rank.subList(0, 3);
            Collections.reverse(contributionBeans);
            pk_guardAdapter_target.addList(contributionBeans);
        } else {
            int default_color = 4 - target_rank.size();
            for (int i = 0; i < default_color; i++) {
                ((List) target_rank).add("");
            }
            Collections.reverse(target_rank);
            pk_guardAdapter_target.addList(target_rank);
        }
    }

    /**
     * Fills the anchor header from anchorInfo, roomInfo and guardInfo. The loading cover uses the
     * anchor's avatar until the first video frame hides it.
     */
    private void fillUi() {
        GlideUtil.getInstance().loadRound(mthis, anchorInfo.getAvatar(), ivLiveHead);
        this.ivBgLoading.setImageLoadUrl(anchorInfo.getAvatar());
        GlideUtil.getInstance().loadRound(mthis, guardInfo.getGuard_avatar(), ivShou);
        this.tvUserId.setText(AppStatsUtil.INSTANCE.getGetLiveRoomName().invoke() + anchorInfo.getUser_id());
        this.tvUserNick.setText(anchorInfo.getNickname());
        // Total income is abbreviated through NumberUtils when it parses as a long; any other
        // value is shown as the raw string.
        try {
            long tatol = Long.parseLong(anchorInfo.getTotal_millet());
            tvTatolGoldNum.setText(NumberUtils.handlerNum(tatol));
        } catch (Exception e) {
            e.printStackTrace();
            tvTatolGoldNum.setText(anchorInfo.getTotal_millet());
        }
        this.tvLiveNum.setText(roomInfo.getAudience() + "人");

        try {
            this.image_level.setImageResource(LiveUtils.getLevelRes(anchorInfo.getLevel() + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The follow button shows only when is_follow is 0; any other value hides it.
        if (anchorInfo.getIs_follow() == 0) {
            tvAttention.setVisibility(View.VISIBLE);
        } else {
            tvAttention.setVisibility(View.GONE);
        }

        // setSelected is what lets a marquee TextView scroll; an empty title leaves the view as
        // laid out.
        if (!title.isEmpty()) {
            tvMarquee.setFocusable(true);
            tvMarquee.setFocusableInTouchMode(true);
            tvMarquee.setSelected(true);
            tvMarquee.setText(title);
        }
        // 布局完成后记录进度条宽度
        ViewTreeObserver viewTreeObserver = idProgressbar01.getViewTreeObserver();
        // Waits for the first layout pass to read the bar's measured width, then removes itself so
        // the width is taken once. A null bar, as after unbinding, skips the read and leaves the
        // listener attached.
        idProgressbar01.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (idProgressbar01 == null) {
                    return;
                }
                progresswidth = idProgressbar01.getMeasuredWidth();
                idProgressbar01.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

    }

    /**
     * Room part of the parsed entry payload; enterRoom is only set after initData parsed it
     * successfully, so callers must come later.
     */
    public EnterRoomBean.RoomBean getDetail() {
        return enterRoom.getRoom();
    }

    /**
     * Wires touch, phone-state and click handlers. Touches on the overlay and on the main video
     * both close the input box and call sendLight on ACTION_DOWN, then go to the swipe controller
     * only outside PK, so swiping between rooms is off during PK.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initClickListener() {
        super.initClickListener();

        viewAll.setOnTouchListener((v, event) -> {
            boolean b = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                changeEditStatus(false, null);
                if (null != wsChatService) {
                    wsChatService.sendLight(roomId, getUserID());
                }
            }
            // b is always false, so the result is just whether the swipe controller consumed the
            // event.
            return b || !isPkstate && mTCSwipeAnimationController.processEvent(event);
        });
        videoView.setOnTouchListener((v, event) -> {
            boolean b = false;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                changeEditStatus(false, null);
                if (null != wsChatService) {
                    wsChatService.sendLight(roomId, getUserID());

                }
            }
            return b || !isPkstate && mTCSwipeAnimationController.processEvent(event);
        });

        // Each player gets its own listener holding it weakly, so an incoming call mutes both
        // streams and the end of the call unmutes both.
        TXPhoneListener = new TXPhoneStateListener(mLivePlayer);
        TXPhoneListener02 = new TXPhoneStateListener(mLivePlayer02);
        TelephonyManager tm = (TelephonyManager) (mthis.getSystemService(Context.TELEPHONY_SERVICE));
        tm.listen(TXPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        tm.listen(TXPhoneListener02, PhoneStateListener.LISTEN_CALL_STATE);


        // Opens the product list for this room and anchor.
        getView().findViewById(R.id.iv_live_goods).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("roomId", roomId);
            bundle.putString("anchorId", anchorUid);
            startActivity(LiveProductsActivity.class, bundle);
        });
        // Tapping either contributor row opens the full PK ranking; the flag says whether the left
        // row was tapped.
        pk_guardAdapter_active.setOnItemClickListener(new BaseAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                showPkRankDataFormation(true);
            }
        });
        pk_guardAdapter_target.setOnItemClickListener(new BaseAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                showPkRankDataFormation(false);
            }
        });

        // In PK, tapping the left video, which always shows this room's anchor, opens the gift
        // dialog for that anchor: checkSide carries the own-side label only when the anchor is the
        // active side, so the index becomes 1 (activeInfo) in that case and 2 (targetInfo)
        // otherwise. One overlay is shown and the other hidden until the dialog closes.
        videoView.setOnClickListener(v -> {
                    if (!isPkstate) return;
                    viewVideo02.setVisibility(View.VISIBLE);
                    viewVideo.setVisibility(View.GONE);
                    showGiftDialog(checkSide.contains("我方") ? 1 : 2);


                }

        );
        // Mirror case for the right video: the opposite index is chosen, so the gift goes to the
        // opponent anchor.
        videoView02.setOnClickListener(v -> {
                    if (!isPkstate) return;
                    viewVideo02.setVisibility(View.GONE);
                    viewVideo.setVisibility(View.VISIBLE);
                    showGiftDialog(checkSide.contains("我方") ? 2 : 1);

                }
        );


        // HiChat rooms open the generic game introduction from the play button.
        tvHiChatPlay.setOnClickListener(v -> GameIntroductionDialog.INSTANCE.setGameType(GameType.OTHER)
                .setContext(getContext()).show());


    }

    /**
     * Builds the two JSON lists for the ranking page from copies of both adapters' data, with the
     * blank placeholder strings removed and the right list reversed back to rank order. The
     * adapters' own lists stay untouched.
     */
    private void showPkRankDataFormation(boolean isActiveUser) {
        List arrayList_target = new ArrayList<>();
        arrayList_target.addAll(pk_guardAdapter_target.getList());
        Iterator iterator_target = arrayList_target.iterator();
        while (iterator_target.hasNext()) {
            if (iterator_target.next() instanceof String) {
                iterator_target.remove();
            }
        }
        Collections.reverse(arrayList_target);
        String json_target = GsonUtils.getInsatance().beanToJson(arrayList_target);
        List list = new ArrayList<>();
        list.addAll(pk_guardAdapter_active.getList());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof String) {
                iterator.remove();
            }
        }
        String json = GsonUtils.getInsatance().beanToJson(list);
        showPkRankDialog(json, json_target, isActiveUser);
    }

    /**
     * 增加连麦的链接,管理所以的播放器集合
     *
     * @param videoUrl
     * @param tXCloudVideoView
     */
    protected void initVideoPlayer(String videoUrl, TXCloudVideoView tXCloudVideoView, String userID) {
        // Starts one extra player for a connect-mic guest in the given view and keeps it in
        // micPlayerList so onLiveStopConnectMic can stop it. Each call makes a new player, so a
        // refresh adds another entry instead of reusing the old one.
        TXLivePlayer connectMicPlayer = new TXLivePlayer(mthis);
        tXCloudVideoView.showLog(false);
        micPlayerList.add(connectMicPlayer);
        TXLivePlayConfig config = new TXLivePlayConfig();
        connectMicPlayer.setMute(false);//关闭静音
        connectMicPlayer.setPlayerView(tXCloudVideoView);
        // Cache adapts between 1 and 5 seconds, with up to 5 reconnects 3 seconds apart and
        // hardware decoding on.
        config.setAutoAdjustCacheTime(true);
        config.setCacheTime(5);
        config.setMaxAutoAdjustCacheTime(5f);
        config.setMinAutoAdjustCacheTime(1f);
        config.setMaxCacheItems(2);
        config.setConnectRetryCount(5);
        config.setConnectRetryInterval(3);
        config.setEnableNearestIP(true);
        config.setMaxAutoAdjustCacheTime(5);
        connectMicPlayer.setConfig(config);
        connectMicPlayer.setPlayListener(this);
        connectMicPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        connectMicPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        connectMicPlayer.enableHardwareDecode(true);

        // Scheme rtmp selects RTMP. For http or https the text after the last dot of the path
        // decides: path /live/a.flv yields "flv" and FLV play, ".m3u8" yields HLS. A path without
        // a dot keeps the whole path, matches neither, and mPlayType stays as it was; an empty URL
        // also keeps it.
        if (!TextUtils.isEmpty(videoUrl)) {
            Uri uri = Uri.parse(videoUrl);
            String scheme = uri.getScheme();
            String path = uri.getPath();
            if (TextUtils.equals(scheme, "rtmp")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
            } else if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
                if (path != null) {
                    path = path.substring(path.lastIndexOf(".") + 1);
                    if (TextUtils.equals(path, "flv")) {
                        mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
                    } else if (TextUtils.equals(path, "m3u8")) {
                        mPlayType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
                    }
                }
                TLog.error("scheme:" + scheme + ",path:" + path);
            }
        }
        connectMicPlayer.startPlay(videoUrl, mPlayType);
    }

    /**
     * 初始化普通播放器
     */
    protected void initVideoPlayer(TXLivePlayer player, String videoUrl, TXCloudVideoView tXCloudVideoView, boolean isPk) {
        // Starts the main or PK stream into a view. With roomTypeVideo "1" it ignores videoUrl and
        // loops the room's pull address through a new TXVodPlayer; otherwise it configures the
        // given live player and starts videoUrl. A missing player or view returns early, after
        // onCallBackResult has already fired.
        if (onCallBackResult != null) {
            onCallBackResult.result();
        }
        if (player == null) return;

        if (tXCloudVideoView == null) {
            return;
        }
        tXCloudVideoView.setLogMargin(12, 12, 110, 60);
        tXCloudVideoView.showLog(false);
        if ("1".equals(roomTypeVideo)) {
            mLConnectVideo.setVisibility(View.GONE);
            tXCloudVideoView.setVisibility(View.VISIBLE);
            mTxVodPlayer = new TXVodPlayer(mthis);
            mTxVodPlayer.setPlayerView(tXCloudVideoView);
            mTxVodPlayer.setMute(false);
            mTxVodPlayer.startPlay(roomInfo.getPull());
            mWevViewNiuDanji.setVisibility(View.VISIBLE);
            mTxVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
                    // Loops the recorded video by resuming when playback reports its end.
                    if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                        txVodPlayer.resume();
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
                }
            });
            mWevViewNiuDanji.setVisibility(View.GONE);
        } else {
            mPlayConfig = new TXLivePlayConfig();
            player.setPlayerView(tXCloudVideoView);
            mPlayConfig.setAutoAdjustCacheTime(true);
            mPlayConfig.setCacheTime(5);
            mPlayConfig.setMaxAutoAdjustCacheTime(5f);
            mPlayConfig.setMinAutoAdjustCacheTime(1f);
            mPlayConfig.setMaxCacheItems(2);
            mPlayConfig.setConnectRetryCount(5);
            mPlayConfig.setConnectRetryInterval(3);
            // Nearest-node selection is enabled only when the room's service platform string
            // equals the one checked here; every other platform keeps it off.
            if (roomInfo.getService_platform().equals("tencent")) {
                mPlayConfig.setEnableNearestIP(true);
            } else {
                mPlayConfig.setEnableNearestIP(false);
            }
            mPlayConfig.setMaxAutoAdjustCacheTime(5);
            player.setConfig(mPlayConfig);
            player.setPlayListener(this);
            player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            player.enableHardwareDecode(true);

            if (!TextUtils.isEmpty(videoUrl)) {
                Uri uri = Uri.parse(videoUrl);
                String scheme = uri.getScheme();
                String path = uri.getPath();
                if (TextUtils.equals(scheme, "rtmp")) {
                    mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
                } else if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
                    if (path != null) {
                        path = path.substring(path.lastIndexOf(".") + 1);
                        if (TextUtils.equals(path, "flv")) {
                            mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
                        } else if (TextUtils.equals(path, "m3u8")) {
                            mPlayType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
                        }
                    }
                    TLog.error("scheme:" + scheme + ",path:" + path);
                }
            }

            // isBeLive is set whatever startPlay returns.
            int time = player.startPlay(videoUrl, mPlayType);
            isBeLive = true;
        }
    }

    /**
     * Per-minute rooms (type "3") start heartbeatTask at once; it then repeats every 60 s until
     * removed.
     */
    @Override
    protected void onTimeFee() {
        super.onTimeFee();
        if (roomType.equals("3")) {
            if (mHandler != null) {
                mHandler.postDelayed(heartbeatTask, 0);
            }
        }

    }

    /**
     * Replays history messages one at a time. Each run takes the head of msgBeans, rebuilds a
     * display bean from its ChatMsg user info, appends it to mListChats and reposts itself after a
     * random delay in 30 to 99 ms, for example Math.random() 0.5 gives 65 ms. isHistoryMsg stays
     * true until the queue runs empty.
     */
    @Override
    protected void onCacheChatMsg() {
        super.onCacheChatMsg();
        if (msgBeans != null && msgBeans.size() > 0) {
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (msgBeans.size() > 0) {
                            isHistoryMsg = true;
                            ChatBean msgBean = msgBeans.get(0);
                            ChatMsg chatMsg = msgBean.getChatMsg();
                            // Beans with a ChatMsg are shown only while the socket service exists,
                            // since their rendered text comes from it; without it the head is
                            // still removed, so that message is skipped. Beans without a ChatMsg
                            // are shown as they are.
                            if (null != chatMsg) {
                                ChatBean msgBeans = new ChatBean();
                                msgBeans.setUserId(StringUtils.getInsatance().toInt(chatMsg.getData().getUser_info().getUser_id()));
                                msgBeans.setChatMsg(chatMsg);
                                msgBeans.setAvatar(chatMsg.getData().getUser_info().getAvatar());
                                msgBeans.setLevel(StringUtils.getInsatance().toInt(chatMsg.getData().getUser_info().getLevel(), 1));
                                msgBeans.setIsVip(StringUtils.getInsatance().toInt(chatMsg.getData().getUser_info().getVip_status(), 0));
                                if (wsChatService != null) {
                                    msgBeans.setSendChatMsg(wsChatService.getDealAfterByMessageAvatar(msgBeans.getChatMsg().getData().getUser_info().getNice_name(), msgBeans.getChatMsg().getData().getUser_info().getLevel(), msgBeans.getChatMsg().getData().getUser_info().getVip_status(), msgBeans.getChatMsg().getData().getUser_info().getControl_status(), msgBeans.getChatMsg().getData().getUser_info().getGuard_status(), msgBeans.getChatMsg().getData().getContent(), msgBeans.getChatMsg().getData().getUser_info().getMedal()));
                                    mListChats.add(msgBeans);
                                    updateChatAdapter();
                                }
                            } else {
                                mListChats.add(msgBean);
                                updateChatAdapter();
                            }
                            msgBeans.remove(0);
                            if (mHandler != null) {
                                mHandler.postDelayed(this, (int) (Math.random() * (100 - 30) + 30));

                            }
                        } else {
                            isHistoryMsg = false;
                            if (mHandler != null) {
                                mHandler.removeCallbacks(this);
                            }
                        }

                    }
                }, 0);
            }
        }
    }

    @OnClick({R.id.bt_send_chat, R.id.img_first_charge, R.id.img_share, R.id.iv_lianmai, R.id.iv_live_close, R.id.iv_live_gift, R.id.iv_live_more, R.id.out_record, R.id.record_progress, R.id.screen_shot, R.id.text_live_chat, R.id.tv_attention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_send_chat:
                // The send button posts a paid barrage when barrage mode is on, otherwise a normal
                // chat line.
                if (mDanMuIsOpen) {
                    this.sendBarrage();
                } else {
                    this.sendChat();
                }
                break;
            case R.id.img_first_charge:
                FirstChargeDialog.INSTANCE.context(getActivity()).uiData(firstChargeBean).show();
                break;
            case R.id.img_share:
                this.onShare();
                break;
            case R.id.iv_lianmai:
                // Connect-mic requests need camera and microphone. Without them it asks with
                // request code 1001, handled in onRequestPermissionsResult, and the request itself
                // is not sent, so the user taps again after granting.
                if (PermissionsMUtil.INSTANCE.isWhetherTherePermission(getContext(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                    if (wsChatService != null) {
                        wsChatService.replyConnectMic(roomId, anchorUid);
                    }

                } else {
                    PermissionsMUtil.INSTANCE.applyPermission(getActivity(), 1001, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
                }
                break;
            case R.id.iv_live_close:
                // Teardown runs before finish, so the room exit is sent and the players stop right
                // away instead of waiting for onDestroyView.
                videoPlayerEnd();
                getActivity().finish();
                break;
            case R.id.iv_live_gift:
                showGiftDialog(0);
                break;
            case R.id.iv_live_more:
                //调用更多设置按钮
                if (isHiChat) {
                    // HiChat rooms show a popup menu; other rooms refresh the turntable flag and
                    // open the settings dialog.
                    showHiChatMoreSet();
                } else {
                    this.initGetTurntableType();
                    this.showSetDialog();
                }
                break;

            // Leaving record mode restores the bottom menu.
            case R.id.out_record:
                record_layout.setVisibility(View.GONE);
                llBottomMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.record_progress:
                // Only answers while a clip is being produced; other taps on the ring do nothing.
                if (mVideoGenerate)
                    Toasty.info(mthis, getString(R.string.app_live_handler_video_waite)).show();
                break;
            case R.id.screen_shot:
                // Screenshots use screen capture, available from Lollipop; the consent result
                // comes back to onActivityResult with request code 18.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    Toasty.info(mthis, getString(R.string.app_live_your_phone_no_support)).show();
                } else {
                    record_layout.setVisibility(View.GONE);
                    llBottomMenu.setVisibility(View.VISIBLE);
                    requestCapturePermission();
                }
                break;
            case R.id.text_live_chat:
                changeEditStatus(true, null);
                break;
            case R.id.tv_attention:

                // Follows this room's anchor with the true flag, unlike the PK-card follow
                // callbacks, which pass false.
                getFollow(anchorInfo.getUser_id(), true);

                break;
            default:
                break;
        }
    }

    /**
     * Only request code 1001 from the connect-mic button is passed to the helper; a non-empty
     * string from it means a permission was refused and shows a toast. The connect request is not
     * retried automatically.
     */
    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsMUtil.INSTANCE.onPermissionsResult(requestCode, grantResults, 1001, permissions, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                if (!TextUtils.isEmpty(s)) {
                    Toasty.info(getContext(), "权限被拒绝").show();
                }
                return null;
            }
        });
    }

    /**
     * Shows the HiChat exit popup anchored to the more button, shifted 15 dp left and 20 dp up,
     * and cancelable by touching outside.
     */
    private void showHiChatMoreSet() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.view_hi_chat_user_out, null);
        BasePopupWindow.Companion.getInstance().setLayoutView(layout).setGravity(Gravity.START | Gravity.TOP)
                .setCancelable(true).setY(-DensityUtils.INSTANCE.dip2px(getContext(), 20))
                .setX(-DensityUtils.INSTANCE.dip2px(getContext(), 15)).setLocationView(ivLiveMore).show();

    }

    /**
     * Opens the gift dialog, or dismisses it when already added. index 0 is a normal gift in this
     * room; 1 and 2 target the PK's active and target anchors. With PK info present, index 0
     * clears the recipient fields and uses this room's id. The instance is reused, so its
     * arguments are replaced before each show.
     */
    private void showGiftDialog(int index) {
        if (null == mGiftDialogFragment) {
            mGiftDialogFragment = new GiftDialogFragment();
        }
        if (mGiftDialogFragment.isAdded()) {
            mGiftDialogFragment.dismiss();
        } else {
            if (activeInfo != null && targetInfo != null) {
                liveAvatar = index == 1 ? activeInfo.getAvatar() : index == 2 ? targetInfo.getAvatar() : "";
                liveUserName = index == 1 ? activeInfo.getNickname() : index == 2 ? targetInfo.getNickname() : "";
                liveUserId = index == 1 ? activeInfo.getUser_id() : index == 2 ? targetInfo.getUser_id() : "";
                liveFollow = index == 1 ? activeInfo.getIs_follow() == 1 : index == 2 && targetInfo.getIs_follow() == 1;
                roomNewId = index == 1 ? activeInfo.getRoom_id() : index == 2 ? targetInfo.getRoom_id() : roomId;
            }

            Bundle bundle = new Bundle();
            bundle.putString("userType", "Consumer");
            bundle.putString("coin", coin);
            bundle.putString("avatar", liveAvatar);
            bundle.putString("userName", liveUserName);
            bundle.putString("userId", liveUserId);
            bundle.putString("roomId", roomNewId);
            bundle.putBoolean("follow", liveFollow);
            bundle.putBoolean("isHiChat", isHiChat);
            bundle.putInt("index", index);
            mGiftDialogFragment.setArguments(bundle);
            mGiftDialogFragment.setListener(new DialogListener() {
                @Override
                public void onComplete(String s) {
                }
            });

            // Closing the dialog hides both PK overlays set by the video clicks.
            mGiftDialogFragment.setDialogDismissResult(new OnDialogDismissResult() {
                @Override
                public void onDismiss() {
                    viewVideo.setVisibility(View.GONE);
                    viewVideo02.setVisibility(View.GONE);
                }
            });
            mGiftDialogFragment.show(getChildFragmentManager(), "GiftListDialogFragment", true);
        }
    }

    /**
     * Attaches recording callbacks to the main player; startRecord calls it after each successful
     * start. Progress milliseconds become endRecordTime, and completion hands the result file to
     * showLoadDialog.
     */
    private void initRecordListener() {
        mLivePlayer.setVideoRecordListener(new TXRecordCommon.ITXVideoRecordListener() {

            @Override
            public void onRecordEvent(int event, Bundle bundle) {
                mVideoGenerate = true;
            }

            @Override
            public void onRecordProgress(long milliSecond) {
                LogUtils.wTag("进度==", milliSecond + "");
                endRecordTime = milliSecond;
            }

            @Override
            public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
                mVideoGenerate = false;
                TLog.error("==================>" + result.videoPath);
                showLoadDialog(result);
            }
        });
    }

    /**
     * Toggles recording. A running recording stops only after more than five seconds; a shorter
     * one shows a toast and keeps recording. Reached through the permissions-dispatcher helper so
     * the phone, storage and audio permissions are granted first.
     */
    @NeedsPermission({Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO})
    void startRecordByLive() {
        if (isRecording) {
            if (isMoreFiveSecond()) {
                isRecording = false;
                stopRecord();
            } else {
                Toasty.info(mthis, getString(R.string.app_live_recording_video_less_five_m)).show();
            }
        } else {
            isRecording = true;
            startRecord();
        }
    }

    /**
     * Asks the system for screen-capture consent; the result arrives in onActivityResult as
     * request code 18. A null projection manager makes the call do nothing.
     */
    public void requestCapturePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toasty.info(mthis, getString(R.string.app_live_your_phone_no_support)).show();
        } else {
            if (null != mediaProjectionManager) {
                startActivityForResult(
                        mediaProjectionManager.createScreenCaptureIntent(), 18);
            }
        }
    }

    /**
     * Network statistics from every player sharing this listener are ignored.
     */
    @Override
    public void onNetStatus(Bundle bundle) {
    }

    //接收到播放事件，来自PLAY_EVT_XXX，这里可通过常量字段判断是哪一种事件
    @Override
    public void onPlayEvent(int eventCode, Bundle bundle) {
        TLog.error("receive event: " + eventCode + ", " + bundle.getString(TXLiveConstants.EVT_MSG));
        // The first video frame from any player sharing this listener, guest players included,
        // hides the loading cover; later frames change nothing.
        if (eventCode == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            if (ivBgLoading != null) {
                ivBgLoading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Toggles the VIP recharge dialog; the same instance is reused with an empty argument bundle.
     */
    protected void showVipDialog() {

        if (null == vipRechargeDialogFragment) {
            vipRechargeDialogFragment = new VipRechargeDialogFragment();
        }
        if (vipRechargeDialogFragment.isAdded()) {
            vipRechargeDialogFragment.dismiss();
        } else {
            Bundle bundle = new Bundle();
            vipRechargeDialogFragment.setArguments(bundle);
            vipRechargeDialogFragment.show(getChildFragmentManager(), "VipRechargeDialogFragment", true);
        }

    }

    /**
     * Creates mHandler with the no-argument Handler constructor, which binds it to the calling
     * thread's looper, so this must run on the main thread for the UI updates in handleMessage.
     * The message codes and most fields used here come from the base class.
     */
    @SuppressLint("HandlerLeak")
    private void initHandler() throws Exception {
        mHandler = new Handler() {
            // Drains msgBeans like onCacheChatMsg, but only while isHistoryMsg is true; when it is
            // false the runnable removes itself and leaves the queue as it is.
            private Runnable chatMsgRunnable = new Runnable() {
                @Override
                public void run() {
                    if (isHistoryMsg) {
                        if (msgBeans.size() > 0) {
                            ChatBean msgBean = msgBeans.get(0);
                            ChatMsg chatMsg = msgBean.getChatMsg();
                            if (null != chatMsg) {
                                ChatBean msgBeans = new ChatBean();
                                msgBeans.setUserId(StringUtils.getInsatance().toInt(chatMsg.getData().getUser_info().getUser_id()));
                                msgBeans.setChatMsg(chatMsg);
                                msgBeans.setAvatar(chatMsg.getData().getUser_info().getAvatar());
                                msgBeans.setLevel(StringUtils.getInsatance().toInt(chatMsg.getData().getUser_info().getLevel(), 1));
                                msgBeans.setIsVip(StringUtils.getInsatance().toInt(chatMsg.getData().getUser_info().getVip_status(), 0));
                                if (wsChatService != null) {
                                    msgBeans.setSendChatMsg(wsChatService.getDealAfterByMessageAvatar(msgBeans.getChatMsg().getData().getUser_info().getNice_name(), msgBeans.getChatMsg().getData().getUser_info().getLevel(), msgBeans.getChatMsg().getData().getUser_info().getVip_status(), msgBeans.getChatMsg().getData().getUser_info().getControl_status(), msgBeans.getChatMsg().getData().getUser_info().getGuard_status(), msgBeans.getChatMsg().getData().getContent(), msgBeans.getChatMsg().getData().getUser_info().getMedal()));
                                    mListChats.add(msgBeans);
                                    updateChatAdapter();
                                }
                            } else {
                                mListChats.add(msgBean);
                                updateChatAdapter();
                            }
                            msgBeans.remove(0);
                            if (mHandler != null) {
                                mHandler.postDelayed(this, (int) (Math.random() * (100 - 30) + 30));

                            }
                        } else {
                            isHistoryMsg = false;
                            if (mHandler != null) {
                                mHandler.removeCallbacks(this);

                            }
                        }

                    } else {
                        if (mHandler != null) {
                            mHandler.removeCallbacks(this);
                        }
                    }

                }
            };

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FROM_VOD:
                        break;
                    case FROM_LIVE_NOT:
                        redailog(FROM_LIVE_NOT);
                        break;
                    case FROM_VOD_NOT_STRAT_PK:
                        Toasty.info(mthis, getString(R.string.app_live_vod_play_stop)).show();
                        break;
                    case DISMISS_GIFT_LIST:
                        if (mGiftDialogFragment != null && mGiftDialogFragment.isAdded()) {
                            mGiftDialogFragment.dismiss();
                        }
                        break;
                    case DISMISS_PERSON_CONNECT_VOICE_DIALOG:
                        if (mPersonConnectVoiceDialog != null && mPersonConnectVoiceDialog.isAdded()) {
                            mPersonConnectVoiceDialog.dismiss();
                        }
                        break;
                    case UPDATE_SINGER_NAME:
                        tvMarquee.setFocusable(true);
                        tvMarquee.setFocusableInTouchMode(true);
                        tvMarquee.requestFocus();
                        tvMarquee.setText(msg.getData().getString("name"));
                        break;
                    // The error variant closes the current message dialog and opens the
                    // accept-or-refuse connect dialog, passing msg.obj as its first argument and
                    // an empty link id.
                    case SHOW_CONNECT_VOICE_DIALOG_EREOR:
                        if (msgDialog != null && msgDialog.isShowing()) {
                            msgDialog.dismiss();
                        }
                        showNewTipDialog(msg.obj.toString(), roomId, "");
                        break;
                    case SHOW_CONNECT_VOICE_DIALOG:
                        // While the connect request dialog is showing, the message dialog is
                        // skipped; return leaves handleMessage without creating it.
                        if (turntablePayDialog != null && turntablePayDialog.isShowing()) {

                            return;
                        }
                        msgDialog = DialogHelp.getMessageDialog(mthis, msg.obj.toString(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create();
                        msgDialog.show();
                        break;
                    case UPDATE_SEND_GOLD_LIST:
                        dismissLotteryDialog();

                        break;
                    case RESET_BUBBLE:
                        mGiftAnimationController.reset();
                        break;
                    case TIME_DEPLETION:
                        removeExitRoomPrompt();
                        break;
                    case FOG_DISMISS:
                        if (llFogShelter != null)
                            llFogShelter.setVisibility(View.GONE);
                        break;
                    case PK_TIME_DISMISS:
                        PklogicalProcessing();
                        break;
                    // PK start hides both avatar cards, cancels a pending end-of-countdown message
                    // and schedules a new one, so only the latest countdown fires; the cards
                    // return 3 seconds later if the view still exists.
                    case PK_START:
                        if (llVideo01.getVisibility() == View.VISIBLE) {
                            llVideo01.setVisibility(View.GONE);
                        }
                        if (llVideo02.getVisibility() == View.VISIBLE) {
                            llVideo02.setVisibility(View.GONE);
                        }
                        this.removeMessages(PK_TIME_DISMISS);

                        rlPkprogressPanel.setVisibility(View.VISIBLE);

                        llVideoplay.setBackgroundResource(R.mipmap.default_pk);

                        // TIME is in seconds, which is why it is multiplied by 1000 for the
                        // delayed message.
                        int timeInt = msg.getData().getInt(RoomMsgBean.TIME);
                        LogUtils.wTag(TAG, "倒计时开始时间", timeInt);
                        tvTimetext.setTextColor(getResources().getColor(R.color.at7));

                        tvTimetext.setText(parseTime(timeInt)[0] + "分" + parseTime(timeInt)[1] + "秒");
                        this.sendEmptyMessageDelayed(PK_TIME_DISMISS, timeInt * 1000);
                        mLottieView.setVisibility(View.GONE);
                        ivVideo01Result.setVisibility(View.GONE);
                        ivVideo02Result.setVisibility(View.GONE);
                        mediaPlayer.start();
                        llVideo01.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (llVideo01 != null) {
                                    llVideo01.setVisibility(View.VISIBLE);
                                    llVideo02.setVisibility(View.VISIBLE);

                                }
                            }
                        }, 3000);

                        break;

                    case DISMISS_PRIVATE_WINDOW:
                        if (mPmDialogFragment != null && mPmDialogFragment.isAdded()) {
                            mPmDialogFragment.dismiss();
                        }
                        break;
                    case UPDATE_BARRAGE_NUMBER:
                        tvDanMuNumber.setText("弹幕（" + LiveUtils.getBarrageNumber(barrageNumber + "") + "）");
                        break;
                    case REFRESHCONNECT_MIC:

                        break;
                    // Closes the personal connect panel when open. HiChat frees the seat whose id
                    // is msg.obj and refreshes the people list; other rooms show the connect-mic
                    // button again.
                    case INVALIDETE_CONNECT_MIC:
                        //判断悬浮窗还在不在,移除服务
                        if (mPersonConnectVoiceDialog != null && mPersonConnectVoiceDialog.isAdded()) {
                            mHandler.sendEmptyMessage(DISMISS_PERSON_CONNECT_VOICE_DIALOG);
                        }

                        if (isHiChat) {
                            hcSeat.stopConnectMic(msg.obj.toString());
                            onUpdatePerson();
                        } else {
                            iv_lianmai.setVisibility(View.VISIBLE);
                        }

                        break;
                    case SHOW_PK_END:
                        // An empty result string means a draw on both sides; a result equal to
                        // this room's id marks the left side as winner, any other id the right
                        // side.
                        if (msg.getData().getString(RoomMsgBean.pKResult).equalsIgnoreCase("")) {
                            ivLeftResult.setVisibility(View.VISIBLE);
                            ivRightResult.setVisibility(View.VISIBLE);
                            ivLeftResult.setImageResource(R.mipmap.draw);
                            ivRightResult.setImageResource(R.mipmap.draw);
                        } else {
                            if (msg.getData().getString(RoomMsgBean.pKResult).equalsIgnoreCase(roomInfo.getRoom_id())) {
                                ivLeftResult.setVisibility(View.VISIBLE);
                                ivLeftResult.setImageResource(R.mipmap.win);
                            } else {
                                ivRightResult.setVisibility(View.VISIBLE);
                                ivRightResult.setImageResource(R.mipmap.win);
                            }
                        }


                        if (mGiftDialogFragment != null && mGiftDialogFragment.isAdded()) {
                            mGiftDialogFragment.dismiss();
                        }
                        this.removeMessages(PK_TIME_DISMISS);
                        getPkCurrencyStart();


                        break;
                    case PK_END:
                        // Cancels pending delayed work keyed by this room's id joined with the PK
                        // id, and by pk_id, before showing the final result, so no late PK
                        // callbacks fire after the end.
                        DelyedNetObserver.INSTANCE.removeMessages(4, new StringBuilder().append(roomInfo.getRoom_id()).append(roomInfo.getPk_data().getPk_id()).toString());
                        DelyedHandlerObserverByPK.INSTANCE.removeMessages(pk_id);
                        DelyedHandlerObserverByOnLinePK.INSTANCE.removeMessages(pk_id);
                        if (msg.getData().getString(RoomMsgBean.pKResult).equalsIgnoreCase("")) {
                            ivLeftResult.setVisibility(View.VISIBLE);
                            ivRightResult.setVisibility(View.VISIBLE);
                            ivLeftResult.setImageResource(R.mipmap.draw);
                            ivRightResult.setImageResource(R.mipmap.draw);
                        } else {
                            if (msg.getData().getString(RoomMsgBean.pKResult).equalsIgnoreCase(roomInfo.getRoom_id())) {
                                ivLeftResult.setVisibility(View.VISIBLE);
                                ivLeftResult.setImageResource(R.mipmap.win);
                            } else {
                                ivRightResult.setVisibility(View.VISIBLE);
                                ivRightResult.setImageResource(R.mipmap.win);
                            }
                        }
                        tvTimetext.setTextColor(getResources().getColor(R.color.at7));
                        tvTimetext.setText("00:00");


                        if (mGiftDialogFragment != null && mGiftDialogFragment.isAdded()) {
                            mGiftDialogFragment.dismiss();
                        }
                        this.removeMessages(PK_TIME_DISMISS);
                        getPkCurrencyEnd();

                        LogUtils.wTag("WS当PK结束时", "PK结束了");
                        //隐藏迷雾遮挡
                        llFogShelter.setVisibility(View.GONE);
                        break;
                    case LIANMAI_AVATAR:
                        // msg.obj is the push address for this viewer's own stream; the mic id
                        // stays empty, so mSelfTag becomes empty as well.
                        initLiveTencentPlay(msg.obj.toString(), "");
                        break;

                    // Appends the message to the shared queue and restarts the drain; removing
                    // before posting keeps at most one pending run.
                    case SEND_CHAT_MSG:
                        ChatBean msgBean = (ChatBean) msg.obj;
                        msgBeans.add(msgBean);
                        if (mHandler != null) {
                            mHandler.removeCallbacks(chatMsgRunnable);

                        }
                        if (mHandler != null) {
                            mHandler.postDelayed(chatMsgRunnable, (int) (Math.random() * (100 - 30) + 30));
                        }

                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 连麦请求弹框
     */
    final void showNewTipDialog(String mAnchorUid, String mRoomId, String link_mic_id) {

        // Shows the connect request dialog. Agree calls allowConnect and refuse calls denyConnect
        // with the same three values, both skipped once the socket service is gone. Each call
        // creates a new dialog and replaces turntablePayDialog, which the
        // SHOW_CONNECT_VOICE_DIALOG branch checks.
        turntablePayDialog = new TurntablePayDialog((AppCompatActivity) getActivity(), getString(R.string.app_live_anchor_you_mike));
        turntablePayDialog.setTextOrButton(true, "#282828", "拒绝", "同意", 16);
        turntablePayDialog.setDialogListener(new TurntablePayDialog.onCustomDialogListener() {
            @Override
            public void onSureListener() {

                if (wsChatService != null) {
                    wsChatService.allowConnect(mAnchorUid, mRoomId, link_mic_id);
                }


            }

            @Override
            public void onCancelListener() {

                if (wsChatService != null) {
                    wsChatService.denyConnect(mAnchorUid, mRoomId, link_mic_id);
                }

            }
        });
        turntablePayDialog.show();


    }

    /**
     * 全局走马灯系统消息
     */
    @Override
    protected void systemMsgMarquee(String msgs) {
        // The marquee is only updated while the fragment is visible; a hidden fragment drops the
        // message.
        if (isVisible()) {
            if (tvMarquee != null) {
                tvMarquee.setFocusable(true);
                tvMarquee.setFocusableInTouchMode(true);
                tvMarquee.setSelected(true);
                tvMarquee.setText(msgs);
            }
        }

    }

    /**
     * 停止推流(麦克风)
     */
    final void stopPublishRtmp() {
        // Stops the own connect-mic push: music, camera preview and screen capture first, then
        // both listeners, then the pusher. mLivePusher must be non-null; onDestroyView checks that
        // before calling.
        mLivePusher.stopBGM();
        mLivePusher.stopCameraPreview(true);
        mLivePusher.stopScreenCapture();
        mLivePusher.setPushListener(null);
        mLivePusher.setVideoProcessListener(null);
        mLivePusher.stopPusher();
    }

    /**
     * Every connect-mic tile added to mLConnectVideo, the guests' and the own one;
     * onLiveStopConnectMic walks this list.
     */
    List<MoveTXCloudVideoView> mMoveTXCloudVideoViews = new ArrayList<>();
    /**
     * Tag of the own tile, the mic id given to initLiveTencentPlay.
     */
    String mSelfTag;
    /**
     * Every guest player started; stopped and cleared in onLiveStopConnectMic.
     */
    private List<TXLivePlayer> micPlayerList = new ArrayList<>();


    /**
     * Adds a guest tile tagged with the link-mic id, loads the avatar into it and starts a player
     * on the guest's pull address. Close and refresh taps act only when getUserId_2 equals the
     * tile's tag.
     */
    final void connectMic(final String mic, String Avatar, String tag) {
        MoveTXCloudVideoView moveTXCloudVideoView = new MoveTXCloudVideoView(mthis);
        moveTXCloudVideoView.setTag(tag);
        moveTXCloudVideoView.setIvCollectSelfVisibility(View.GONE);
        GlideUtil.getInstance().loadRound(mthis, Avatar, moveTXCloudVideoView.getIvUserHeader());
        mLConnectVideo.addView(moveTXCloudVideoView);
        mMoveTXCloudVideoViews.add(moveTXCloudVideoView);
        // Layout params are read after addView because the column assigns them during addView;
        // each tile becomes 166 by 117 dp with a 15 dp top gap.
        LinearLayoutCompat.LayoutParams llParams = (LinearLayoutCompat.LayoutParams) moveTXCloudVideoView.getLayoutParams();
        llParams.height = SizeUtils.dp2px(117F);
        llParams.width = SizeUtils.dp2px(166F);
        llParams.topMargin = SizeUtils.dp2px(15);
        moveTXCloudVideoView.setLayoutParams(llParams);
        initVideoPlayer(mic, moveTXCloudVideoView.getVideoView(), tag);
        moveTXCloudVideoView.setShowTXCloudVideoViewDialog(new MoveTXCloudVideoView.ShowTXCloudVideoViewListener() {
            @Override
            public void showTXCloudVideoViewDialog() {
            }

            @Override
            public void showTXCancelView() {
                if (MyApplication.getInstance().getUserId_2().equals(moveTXCloudVideoView.getTag() + "")) {
                    moveTXCloudVideoView.getVideoView().stop(true);
                    moveTXCloudVideoView.getVideoView().onDestroy();
                    moveTXCloudVideoView.setVisibility(View.GONE);
                    // Close tells the server to drop this mic; refresh starts one more player on
                    // the same address in the same view.
                    wsChatService.sendCloseMic(roomId, tag, getUserID());
                }
            }

            @Override
            public void showTXRefreshVIew() {
                if (MyApplication.getInstance().getUserId_2().equals(moveTXCloudVideoView.getTag() + "")) {
                    initVideoPlayer(mic, moveTXCloudVideoView.getVideoView(), tag);

                }
            }
        });
    }

    /**
     * Publishes this viewer's camera to url for connect-mic: records the start time, adds an own
     * tile tagged with micId, previews the front camera in it and starts the pusher. Push settings
     * are stereo at 48000 Hz, at most 800 kbps at 20 fps, and 4 retries 10 s apart. Close stops
     * the tile and sends sendCloseMic; refresh resumes the pusher.
     */
    void initLiveTencentPlay(String url, String micId) {
        mSelfTag = micId;
        mConnectTime = System.currentTimeMillis();
        mLivePusher = new TXLivePusher(mthis);
        TXLivePushConfig config = new TXLivePushConfig();
        MoveTXCloudVideoView moveTXCloudVideoView = new MoveTXCloudVideoView(mthis);
        moveTXCloudVideoView.setTag(micId);
        moveTXCloudVideoView.setIvCollectSelfVisibility(View.GONE);
        GlideUtil.getInstance().loadRoundDefaultBorder(mthis, MyApplication.getInstance().getAvatar(), moveTXCloudVideoView.getIvUserHeader());
        mLConnectVideo.addView(moveTXCloudVideoView);
        mMoveTXCloudVideoViews.add(moveTXCloudVideoView);
        LinearLayoutCompat.LayoutParams llParams = (LinearLayoutCompat.LayoutParams) moveTXCloudVideoView.getLayoutParams();
        llParams.height = SizeUtils.dp2px(117F);
        llParams.width = SizeUtils.dp2px(166F);
        llParams.topMargin = SizeUtils.dp2px(15);
        moveTXCloudVideoView.setLayoutParams(llParams);
        moveTXCloudVideoView.setShowTXCloudVideoViewDialog(new MoveTXCloudVideoView.ShowTXCloudVideoViewListener() {
            @Override
            public void showTXCloudVideoViewDialog() {
            }

            @Override
            public void showTXCancelView() {
                moveTXCloudVideoView.getVideoView().stop(true);
                moveTXCloudVideoView.getVideoView().onDestroy();
                moveTXCloudVideoView.setVisibility(View.GONE);
                if (wsChatService != null) {
                    wsChatService.sendCloseMic(roomId, micId, getUserID());
                }
            }

            @Override
            public void showTXRefreshVIew() {
                mLivePusher.resumePusher();

            }
        });
        //推流时优先选择最近节点
        config.enableNearestIP(true);

        //开启高分辨率采集模式
        config.enableHighResolutionCaptureMode(true);

        //是否启用回声消除（AEC）
        config.enableAEC(false);

        //是否开启纯音频推流
        config.enablePureAudioPush(false);

        //是否开启屏幕采集自动旋转
        config.enableScreenCaptureAutoRotate(false);

        //硬件编码使用 Main Profile
        config.enableVideoHardEncoderMainProfile(true);

        //设置推流声道数 1-单声道 2-双声道
        config.setAudioChannels(2);

        //设置采集时候的采样率（单位：Hz）
        config.setAudioSampleRate(48000);

        //设置美颜和水印的画面左右镜像
        config.setVideoEncoderXMirror(true);

        //设置重连次数
        config.setConnectRetryCount(4);

        //设置重连间隔（单位：s）
        config.setConnectRetryInterval(10);

        //设置是否启用前置摄像头
        //true 前置摄像头，false 后置摄像头
        config.setFrontCamera(true);

        //设置是否开启手动对焦
        config.setTouchFocus(false);

        //设置是否开启自动调整码率
        config.setAutoAdjustBitrate(false);

        //设置最大码率（kbps）
        config.setMaxVideoBitrate(800);

        //设置视频帧率
        config.setVideoFPS(20);

        //设置硬件加速
        config.setHardwareAcceleration(1);

        config.setPauseImg(200, 5);
        config.setPauseFlag(3);


        mLivePusher.setConfig(config);
        mLivePusher.startCameraPreview(moveTXCloudVideoView.getVideoView());
        mLivePusher.setMirror(true);
        mLivePusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle bundle) {
                //推流事件回调
            }

            @Override
            public void onNetStatus(Bundle bundle) {
                //推流状态通知
            }
        });
        int result = mLivePusher.startPusher(url);


    }


    /**
     * Handles the recharge result for paid rooms (types 2, 3 and 4). Success reopens the VIP
     * dialog after a VIP switch or otherwise retries the room payment; per-minute rooms also
     * restart heartbeatTask, removed first so only one chain runs. Any success hides the
     * first-charge icon and dialog. Error shows a non-cancelable dialog: confirm retries, cancel
     * leaves the room.
     */
    @Override
    protected void onRechargeCallback(String type) {

        switch (type) {
            case "success":
                if (TextUtils.equals("2", roomType) || TextUtils.equals("3", roomType) ||
                        TextUtils.equals("4", roomType)) {
                    if (isVipCallback) {
                        showVipDialog();
                    } else {
                        if (null != wsChatService) {
                            wsChatService.payByLive(roomId, roomType, getUserID());
                        }
                        if (TextUtils.equals("3", roomType)) {
                            if (mHandler != null) {
                                mHandler.removeCallbacks(heartbeatTask);
                                mHandler.postDelayed(heartbeatTask, 0);

                            }
                        }
                    }
                }
                imgFirstCharge.setVisibility(View.GONE);
                dismissFirstChargeDialog();
                break;
            case "error":
                if (TextUtils.equals("2", roomType) || TextUtils.equals("3", roomType) ||
                        TextUtils.equals("4", roomType)) {
                    msgDialog = DialogHelp.getConfirmDialog(mthis, roomMsg, (dialog, which) -> {
                        if (isVipCallback) {
                            showVipDialog();
                        } else {
                            if (null != wsChatService) {
                                wsChatService.payByLive(roomId, roomType, getUserID());
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            videoPlayerEnd();
                            getActivity().finish();
                        }
                    }).setCancelable(false).create();
                    msgDialog.show();
                }
                break;
        }
    }

    /**
     * Shows the same retry-or-leave dialog as a recharge error, but for every room type, not only
     * the paid ones.
     */
    @Override
    protected void onCancelRecharge(String err_msg) {
        super.onCancelRecharge(err_msg);
        msgDialog = DialogHelp.getConfirmDialog(mthis, roomMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isVipCallback) {
                    showVipDialog();
                } else {
                    if (null != wsChatService) {
                        wsChatService.payByLive(roomId, roomType, getUserID());
                    }
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                videoPlayerEnd();
                getActivity().finish();
            }
        }).setCancelable(false).create();
        msgDialog.show();
    }

    @Override
    protected void onVipCallback(String s) {
        super.onVipCallback(s);
        chargeVip(s);
    }

    /**
     * Buys the VIP package vipId. The response is re-serialised to read its code: "0" marks the
     * room paid, starts the stream if it was not live and stores the new VIP status and expiry;
     * "1005" opens the recharge dialog. A JSON failure or a network error also opens the recharge
     * dialog; other codes do nothing.
     */
    private void chargeVip(String vipId) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", vipId);
        AppApiService.getInstance().buyVip(map, new NetObserver<BaseResponse<BuyVipResponse>>(mthis, false) {

            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<BuyVipResponse> response) {
                String json = GsonUtils.getInsatance().beanToJson(response);

                try {
                    JSONObject jsonObject = new JSONObject(json);

                    String code = jsonObject.getString("code");
                    switch (code) {
                        case "0":
                            isPay = true;
                            if (!isBeLive) {
                                mLivePlayer.startPlay(publishUrl, mPlayType);
                                ivBgLoading.setVisibility(View.GONE);
                                isBeLive = true;
                            }
                            BuyVipResponse buyVipResponse = response.getData();
                            String vipStatus = buyVipResponse.getVip_status();
                            String expireStr = buyVipResponse.getVip_expire_str();
                            //更新本地保存的vip状态
                            MyApplication.getInstance().setProperty("vip_status", vipStatus);
                            MyApplication.getInstance().setProperty("vip_expire", expireStr);
                            break;
                        case "1005":
                            isPay = false;
                            showRechargeDialog("1");
                            break;
                        default:

                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showRechargeDialog("1");
                }
            }

            @Override
            public void onError(int code, String err_msg) {
                showRechargeDialog("1");
            }
        });
    }


    /**
     * Applies a room charging switch; only code "0" is acted on. roomType and roomMsg are updated
     * and the open dialog dismissed first. Paid types start onDownTimer, which cuts the stream
     * after 5 s unless isPay is true by then, and show a non-cancelable dialog whose negative
     * button leaves the room.
     */
    final void onDealWithRoom(SwitchMode switchMode) {
        TLog.error("====SwitchMode==>" + switchMode.toString());
        //收费 跳转
        if (switchMode.getCode().equals("0")) {
            roomType = switchMode.getData().getType();
            roomMsg = switchMode.getData().getContent();
            if (msgDialog != null && msgDialog.isShowing()) {
                msgDialog.dismiss();
            }

            switch (switchMode.getData().getType()) {
                // Types 2 and 3 share the prompt. Confirm on "2" pays once and stops the
                // heartbeat; confirm on "3" restarts heartbeatTask, which calls payByLive at once
                // and then every minute.
                case "2":
                case "3":
                    isVipCallback = false;
                    isPay = false;
                    onDownTimer();
                    msgDialog = DialogHelp.getConfirmDialog(mthis, switchMode.getData().getContent(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if ("2".equals(switchMode.getData().getType())) {
                                if (null != wsChatService) {
                                    wsChatService.payByLive(roomId, switchMode.getData().getType(), getUserID());
                                }
                                if (mHandler != null) {
                                    mHandler.removeCallbacks(heartbeatTask);
                                }
                            } else if ("3".equals(switchMode.getData().getType())) {
                                if (mHandler != null) {
                                    mHandler.removeCallbacks(heartbeatTask);
                                    mHandler.postDelayed(heartbeatTask, 0);

                                }
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            videoPlayerEnd();
                            getActivity().finish();
                        }
                    }).setCancelable(false).create();
                    msgDialog.show();

                    break;
                case "5":
                    // Level gate with empty strings counted as 0. Required "10" against own "8"
                    // gives 10 > 8, so the stream stops after 5 s and the only button leaves the
                    // room; an equal or higher level keeps watching without a dialog.
                    String levelStr = switchMode.getData().getType_val();
                    String own_level = AppConfig.getAppConfig().get(mthis, "level");
                    int levelInt = Integer.valueOf(levelStr.isEmpty() ? "0" : levelStr);
                    int ownLevelInt = Integer.valueOf(own_level.isEmpty() ? "0" : own_level);
                    if (levelInt > ownLevelInt) {
                        isPay = false;
                        onDownTimer();
                        msgDialog = DialogHelp.getMessageDialog(mthis, switchMode.getData().getContent(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                videoPlayerEnd();
                                getActivity().finish();
                            }
                        }).setCancelable(false).create();
                        msgDialog.show();
                    }
                    if (mHandler != null) {
                        mHandler.removeCallbacks(heartbeatTask);
                    }
                    break;
                case "4":
                    // VIP rooms prompt only users whose stored vip_status is not "1"; confirm
                    // opens the VIP dialog.
                    isVipCallback = true;
                    String vipStatus = AppConfig.getAppConfig().get(mthis, "vip_status");
                    if (!TextUtils.equals("1", vipStatus)) {
                        isPay = false;
                        onDownTimer();
                        msgDialog = DialogHelp.getConfirmDialog(mthis, switchMode.getData().getContent(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showVipDialog();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                videoPlayerEnd();
                                getActivity().finish();
                            }
                        }).setCancelable(false).create();
                        msgDialog.show();
                    }
                    if (mHandler != null) {
                        mHandler.removeCallbacks(heartbeatTask);
                    }
                    break;
                case "0":
                    // Free room: the stream starts with the last detected play type unless it is
                    // already live.
                    if (!isBeLive) {
                        mLivePlayer.startPlay(publishUrl, mPlayType);
                        ivBgLoading.setVisibility(View.GONE);
                        isBeLive = true;
                    }
                    if (mHandler != null) {
                        mHandler.removeCallbacks(heartbeatTask);
                    }
                    break;
                default:
                    if (mHandler != null) {
                        mHandler.removeCallbacks(heartbeatTask);
                    }
                    break;
            }
        }

    }

    /**
     * One-shot 5-second timer whose ticks do nothing; isPay is read only when it finishes, so
     * paying within the window keeps the stream running.
     */
    private void onDownTimer() {
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (!isPay) {
                    onLiveStop();
                    isBeLive = false;
                }

            }
        }.start();
    }

    /**
     * 当直播间内结束直播后，停止播放并销毁实例
     */
    final void videoPlayerEnd() {
        // Tears the room down and may run several times: socket and handler are nulled after use,
        // so later calls skip them, while the players are stopped again. Clearing the handler
        // cancels heartbeatTask, the chat drains and PK timers. It ends by setting result code
        // 1221 on the host activity.
        if (mGiftDialogFragment != null && mGiftDialogFragment.isAdded()) {
            mGiftDialogFragment.dismiss();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (llShowGiftAnimator != null) {
            llShowGiftAnimator.removeAllViews();//清除礼物总数View
        }
        GiftUtil.getInstance().onGiftClear();
        if (wsChatService != null) {
            wsChatService.exitRoom(roomId, getUserID());
            wsChatService.closeWebSocket();
            wsChatService = null;
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (danMuControl != null) {
            danMuControl.hide();
        }
        if (mLottieView != null) {
            mLottieView.cancelAnimation();
        }

        if (mTxVodPlayer != null) {
            mTxVodPlayer.setMute(true);
            mTxVodPlayer.stopPlay(true);
        }
        onLiveStop();
        onLiveStopVideo02();
        onLiveStopConnectMic();

        mPlayConfig = null;
        getActivity().setResult(1221);


    }

    /**
     * Unregisters both call listeners, clears pending messages and closes an open socket before
     * videoPlayerEnd, then stops the own push, the screenshot service and, for recorded-video
     * rooms, the video view. unbind comes last because every step before it still uses bound
     * views.
     */
    @Override
    public void onDestroyView() {
        if (TXPhoneListener != null) {
            TelephonyManager tm = (TelephonyManager) (mthis.getSystemService(Context.TELEPHONY_SERVICE));
            tm.listen(TXPhoneListener, PhoneStateListener.LISTEN_NONE);
            tm.listen(TXPhoneListener02, PhoneStateListener.LISTEN_NONE);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }


        if (wsChatService != null) {
            if (wsChatService.isOpen()) {
                wsChatService.closeWebSocket();//关闭界面时，关闭WebSocket
            }
        }


        videoPlayerEnd();
        super.onDestroyView();
        if (mLivePusher != null) {
            stopPublishRtmp();
        }
        if (shotScreenService != null) {
            mthis.stopService(shotScreenService);
        }
        if ("1".equals(roomTypeVideo)) {
            if (videoView != null) {
                videoView.onDestroy();
            }
        }

        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Stops playback and leaves the room; finishing the activity is left to the caller.
     */
    public void onBackPressed() {
        videoPlayerEnd();

    }

    /**
     * Destroys the video view of the own tile only, found by mSelfTag, then mutes and stops every
     * guest player and empties the list. The tiles stay in the layout.
     */
    private void onLiveStopConnectMic() {
        if (null != mMoveTXCloudVideoViews) {
            for (int i = 0; i < mMoveTXCloudVideoViews.size(); i++) {
                MoveTXCloudVideoView moveTXCloudVideoView = mMoveTXCloudVideoViews.get(i);
                if (TextUtils.equals((String) moveTXCloudVideoView.getTag(), mSelfTag)) {
                    TXCloudVideoView videoView = moveTXCloudVideoView.getVideoView();
                    if (null != videoView) {
                        moveTXCloudVideoView.getVideoView().stop(true);
                        videoView.onDestroy();
                    }
                }

            }
        }
        for (TXLivePlayer txLivePlayer : micPlayerList) {
            txLivePlayer.setMute(true);
            txLivePlayer.stopPlay(true);
        }
        micPlayerList.clear();

    }


    /**
     * 当直播间内观看结束直播后，停止播放并销毁实例
     */
    final void onLiveStop() {
        // Stops the main stream and shows the loading cover again; onDownTimer also uses it to cut
        // an unpaid viewer.
        if (mLivePlayer != null) {
            mLivePlayer.setMute(true);
            mLivePlayer.stopPlay(true);
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
        if (ivBgLoading != null) {
            ivBgLoading.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 关注或取消关注
     *
     * @param userId
     */
    public void sendFollow(String roomId, String userId, boolean isFollow) {

        // Applies a follow change locally before telling the server: the attention button follows
        // isFollow when userId is the current user, and a matching PK side's is_follow is updated
        // so the next gift dialog carries it. Without a socket only the local state changes.
        if (userId.equals(getUserID())) {
            tvAttention.setVisibility(isFollow ? View.VISIBLE : View.GONE);
        }
        if (targetInfo != null && userId.equals(targetInfo.getUser_id())) {
            targetInfo.setIs_follow(isFollow ? 1 : 0);
        }
        if (activeInfo != null && userId.equals(activeInfo.getUser_id())) {
            activeInfo.setIs_follow(isFollow ? 1 : 0);
        }

        if (null == wsChatService) {
            return;
        }
        wsChatService.sendFollow(roomId, userId);

    }

    /**
     * 发送切换直播间消息
     */
    public void sendTabLiveRoom() {
        // Reports a room switch with the current pk_id and entry source; nothing is sent without a
        // socket.
        if (null == wsChatService) {
            return;
        }
        wsChatService.sendTabLiveRoom(roomId, getUserID(), pk_id, from);
    }

    /**
     * Binds the ButterKnife fields to the view built by the base class; the binder is released at
     * the end of onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View view = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 踢人出房间
     *
     * @param chatBean
     */
    final void onKick(ChatBean chatBean) {
        // Reacts only when the kicked user is the current one: playback and the socket stop at
        // once, then a non-cancelable dialog whose button finishes the activity.
        if (chatBean.getKicking().getData().getUser_id().equals(getUserID())) {
            videoPlayerEnd();
            AlertDialog dialog = DialogHelp.getMessageDialog(mthis, getString(R.string.app_live_dialog_kick_room), (dialog1, which) -> {
                if (null != wsChatService) {
                    wsChatService.exitRoom(roomId, getUserID());
                }
                getActivity().finish();
            }).create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * 开始PK
     */
    final void startPK() {

        // Switches to the PK layout. The left half always shows this room's anchor and the right
        // half the opponent, whose pull address feeds mLivePlayer02 at the end. The energy
        // fraction belongs to the active side, so the bar is mirrored when this anchor is the
        // invited side.
        iv_lianmai.setVisibility(View.GONE);
        isPkstate = true;

        llVideoplay.setBackgroundResource(R.mipmap.default_pk);
        // The host activity's explain, coupon and discount windows are closed because they are not
        // shown during PK.
        if (getActivity() instanceof VideoPlayNewActivity && !getActivity().isFinishing()) {
            ((VideoPlayNewActivity) getActivity()).dismissLiveWindow();
            ((VideoPlayNewActivity) getActivity()).disLiveCoupon();
            ((VideoPlayNewActivity) getActivity()).disLiveDiscount();
        }
        if (anchorInfo.getUser_id().equals(activeInfo.getUser_id())) {
            side01 = "我方\t";
            checkSide = "我方\t";
            side02 = "对方\t";
            avatarUrlleft = activeInfo.getAvatar();
            avatarUrlRight = targetInfo.getAvatar();
            nameLeft = activeInfo.getNickname();
            nameRight = targetInfo.getNickname();
        } else {
            //当前主播是被邀请方
            side01 = "我方\t";
            side02 = "对方\t";
            checkSide = "对方\t";
            avatarUrlleft = targetInfo.getAvatar();
            avatarUrlRight = activeInfo.getAvatar();
            nameLeft = targetInfo.getNickname();
            nameRight = activeInfo.getNickname();
        }
        // The bar width falls back to screen width minus 24 dp when the layout has not been
        // measured yet.
        if (progresswidth == 0) {
            progresswidth = (int) DensityUtils.INSTANCE.getWidthInPx(getContext()) - DensityUtil.dip2px(getContext(), 24);

        }

        // Example with a 1000 px bar, energy 0.3 and a 40 px marker: as active side the progress
        // is 30 and the marker sits at 1000 × 0.3 − 20 = 280; as invited side the progress is 100
        // − 30 = 70 and the marker sits at 1000 × 0.7 − 20 = 680.
        if (pkenergy != null) {
            if (anchorInfo.getUser_id().equals(activeInfo.getUser_id())) {
                tvPkProgressLeftside.setText(pkenergy.getActive_energy());
                tvPkProgressRightside.setText(pkenergy.getTarget_energy());
                idProgressbar01.setProgress((int) (pkenergy.getEnergy() * 100));

                currentPosition = progresswidth * pkenergy.getEnergy() - DensityUtils.INSTANCE.getViewSize(ivProgressicon)[0] / 2;
                ivProgressicon.setTranslationX(currentPosition);

            } else {
                tvPkProgressLeftside.setText(pkenergy.getTarget_energy());
                tvPkProgressRightside.setText(pkenergy.getActive_energy());


                idProgressbar01.setProgress(100 - (int) (pkenergy.getEnergy() * 100));
                currentPosition = progresswidth * (1 - pkenergy.getEnergy()) - DensityUtils.INSTANCE.getViewSize(ivProgressicon)[0] / 2;
                ivProgressicon.setX(currentPosition);
            }
        } else {
            // Without energy data the bar shows an even split with the marker centred and both
            // scores at 0.
            idProgressbar01.setProgress(50);
            ivProgressicon.setTranslationX(progresswidth / 2 - DensityUtils.INSTANCE.getViewSize(ivProgressicon)[0] / 2
            );

            tvPkProgressLeftside.setText("0");
            tvPkProgressRightside.setText("0");
        }


        rlPkprogressPanel.setVisibility(View.VISIBLE);
        rlLiveRoot.setBackground(getResources().getDrawable(R.drawable.at7));


        // Each half is half the screen wide and 1.51 times that tall; a 1080 px screen gives 540
        // by 815 px tiles, and the pair starts at screen height divided by 4.5 from the top.
        int playWidth = mScreenWidth / 2;
        int playerHeight = (int) (playWidth * 1.51);


        RelativeLayout.LayoutParams layoutParams01 = new RelativeLayout.LayoutParams(playWidth, playerHeight);
        RelativeLayout.LayoutParams layoutParams02 = new RelativeLayout.LayoutParams(playWidth, playerHeight);
        RelativeLayout.LayoutParams videoPlayerHeight = new RelativeLayout.LayoutParams(mScreenWidth, playerHeight);


        videoPlayerHeight.setMargins(0, (int) (mScreenHeight / 4.5), 0, 0);
        llVideoplay.setLayoutParams(videoPlayerHeight);

        videoView02.setVisibility(View.VISIBLE);

        if (TextUtils.equals(pk_type, "pk_rank")) {
            ivPkRank.setVisibility(View.VISIBLE);
        }


        // The opponent's pull address is taken from whichever side is not this room's anchor.
        String roomPlayUrl = "";
        //判断哪个是视频播放地址
        if (anchorInfo.getUser_id().equals(activeInfo.getUser_id())) {
            layoutParams01.setMargins(0, 0, 0, 0);
            layoutParams02.setMargins(mScreenWidth / 2, 0, 0, 0);
            viewVideo.setLayoutParams(layoutParams01);
            viewVideo02.setLayoutParams(layoutParams02);
            videoView.setLayoutParams(layoutParams01);
            videoView02.setLayoutParams(layoutParams02);
            roomPlayUrl = targetInfo.getPull_url();
            mAvGift02.setVisibility(View.VISIBLE);
            mAvGift02.uiVisibleLeft(false);
            mAvGift02.isFollow(targetInfo.getIs_follow() == 1);
            // The opponent card shows the opponent's follow state, and its button follows the
            // opponent through getFollow with false.
            mAvGift02.updateUI(targetInfo.getAvatar(), targetInfo.getNickname(), targetInfo.getUser_id(),
                    targetInfo.getIs_follow() == 1, targetInfo.getRoom_id());
            mAvGift02.setCallBack(() -> {
                getFollow(targetInfo.getUser_id(), false);
                return null;
            });

            mAvGift.setVisibility(View.GONE);

        } else {
            //当前主播是被邀请方
            layoutParams01.setMargins(0, 0, 0, 0);
            layoutParams02.setMargins(mScreenWidth / 2, 0, 0, 0);
            viewVideo.setLayoutParams(layoutParams01);
            viewVideo02.setLayoutParams(layoutParams02);
            videoView.setLayoutParams(layoutParams01);
            videoView02.setLayoutParams(layoutParams02);
            roomPlayUrl = activeInfo.getPull_url();
            mAvGift02.uiVisibleLeft(false);
            mAvGift02.isFollow(activeInfo.getIs_follow() == 1);
            mAvGift02.updateUI(activeInfo.getAvatar(), activeInfo.getNickname(), activeInfo.getUser_id(),
                    activeInfo.getIs_follow() == 1, activeInfo.getRoom_id());
            mAvGift02.setCallBack(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    getFollow(activeInfo.getUser_id(), false);
                    return null;
                }
            });
            mAvGift02.setVisibility(View.VISIBLE);
            mAvGift.setVisibility(View.GONE);

        }
        mLottieView.setVisibility(View.VISIBLE);
        rl_arrow.setVisibility(View.VISIBLE);

        mLottieView.setImageAssetsFolder("images/");
        mLottieView.setAnimation("VS.json");
        mLottieView.loop(false);
        mLottieView.playAnimation();
        GlideUtil.getInstance().loadRound(mthis, avatarUrlleft, pkAvatarOther);
        pkNameOther.setText(nameLeft);
        tv_info_left.setText(side01);
        tv_info_right.setText(side02);
        GlideUtil.getInstance().loadRound(mthis, avatarUrlRight, pkAvatarMy);
        pkNameMy.setText(nameRight);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cons_left.getLayoutParams();
        layoutParams.width = playWidth - 60;
        layoutParams.height = DimensUtil.dp2px(mthis, 50);
        cons_left.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) cons_right.getLayoutParams();
        layoutParams1.width = playWidth - 60;
        layoutParams1.height = DimensUtil.dp2px(mthis, 50);
        cons_right.setLayoutParams(layoutParams1);

        // Name cards slide in from off-screen, overshoot by 60 px and settle at 0 within 500 ms,
        // then slide back out over 300 ms once 4600 ms have passed.
        ObjectAnimator mAnimatorL = ObjectAnimator.ofFloat(cons_left, "translationX", -(layoutParams1.width), 60, 0f);
        ObjectAnimator mAnimatorRight = ObjectAnimator.ofFloat(cons_right, "translationX", layoutParams1.width, -60, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(mAnimatorL).with(mAnimatorRight);

        animatorSet.setDuration(500);
        animatorSet.start();
        if (mHandler != null) {
            mHandler.postDelayed(() -> {
                //当结束后 2个人的位置 外移动画

                ObjectAnimator mAnimatorOutLeft = ObjectAnimator.ofFloat(cons_left, "translationX", 0f, -(layoutParams1.width));
                ObjectAnimator mAnimatorOutRight = ObjectAnimator.ofFloat(cons_right, "translationX", 0f, layoutParams1.width);
                AnimatorSet AnimatorSet = new AnimatorSet();
                AnimatorSet.playTogether(mAnimatorOutLeft, mAnimatorOutRight);
                AnimatorSet.setDuration(300);
                AnimatorSet.start();
            }, 4600);
        }
        // The contributor rows become visible only when the VS animation ends.
        mLottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (hlRoomUserTargetList != null) {
                    hlRoomUserTargetList.setVisibility(View.VISIBLE);
                }
                if (hlRoomUserActiveList != null) {
                    hlRoomUserActiveList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        initVideoPlayer(mLivePlayer02, roomPlayUrl, videoView02, true);

    }

    /**
     * Opens the ranking page with both JSON lists and whether the left row was tapped.
     */
    private void showPkRankDialog(String json_active, String json_target, boolean isActiveUser) {
        Bundle bundle = new Bundle();
        bundle.putString("json1", json_active);
        bundle.putString("json2", json_target);
        bundle.putBoolean("isUs", isActiveUser);
        startActivity(PkContributionActivity.class, bundle);

    }

    /**
     * 结束pk
     */
    final void endPK() {
        // Returns to the single-stream layout: clears the PK id, state and energy, resets the bar
        // to 50 with the marker centred, hides all PK panels and results, gives the main video the
        // full screen, collapses videoView02 to 0 by 0 and stops the opponent player.
        iv_lianmai.setVisibility(View.VISIBLE);
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        pk_id = "";
        isPkstate = false;
        pkenergy = null;

        idProgressbar01.setProgress(50);
        ivProgressicon.setTranslationX(progresswidth / 2 -
                ivProgressicon.getWidth() / 2);

        tvTimetext.setTextColor(getResources().getColor(R.color.white));
        ivVideo01Result.setVisibility(View.GONE);
        ivVideo02Result.setVisibility(View.GONE);
        hlRoomUserTargetList.setVisibility(View.GONE);
        hlRoomUserActiveList.setVisibility(View.GONE);
        tvTimetext.setText("");


        RelativeLayout.LayoutParams videoPlayerHeight = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams layoutParams02 = new RelativeLayout.LayoutParams(0, 0);
        RelativeLayout.LayoutParams playerHeight = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        llVideoplay.setLayoutParams(playerHeight);

        videoView.setLayoutParams(videoPlayerHeight);
        videoView02.setLayoutParams(layoutParams02);

        videoView02.setVisibility(View.GONE);
        viewVideo02.setVisibility(View.GONE);
        viewVideo.setVisibility(View.GONE);

        mAvGift02.setVisibility(View.GONE);
        mAvGift.setVisibility(View.GONE);
        llTimepanel.setVisibility(View.GONE);
        rlPkprogressPanel.setVisibility(View.GONE);

        if (TextUtils.equals(pk_type, "pk_rank")) {
            ivPkRank.setVisibility(View.GONE);
        }

        onLiveStopVideo02();


    }

    /**
     * 当PK结束后，停止播放并销毁实例
     */
    private void onLiveStopVideo02() {
        // Mutes and stops the opponent player and destroys its view; endPK and videoPlayerEnd both
        // call it.
        if (mLivePlayer02 != null) {
            mLivePlayer02.setMute(true);
            mLivePlayer02.stopPlay(true);
        }
        if (videoView02 != null) {
            videoView02.onDestroy();
        }
    }


    /**
     * Builds a new settings dialog on each call with the turntable flag, connect-voice state, room
     * type and id, then routes the chosen option to sharing, record mode, private messages, the
     * own connect panel or the turntable; the red-packet option does nothing here.
     */
    protected void showSetDialog() {
        PlaySetDialogFragment playSetDialogFragment = new PlaySetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("isShowTurntable", isShowTurntable);
        bundle.putInt("connectVoice", mConnectVoiceStatus);
        bundle.putString("roomType", roomType);
        bundle.putString("roomId", roomId);
        playSetDialogFragment.setArguments(bundle);
        if (playSetDialogFragment.isAdded()) {
            playSetDialogFragment.dismiss();
        } else {
            playSetDialogFragment.setListener(s -> {
                switch (s) {
                    case "set.tv_share":
                        onShare();
                        break;
                    case "set.tv_record":
                        llBottomMenu.setVisibility(View.INVISIBLE);
                        record_layout.setVisibility(View.VISIBLE);
                        break;
                    case "set.sen_mess":
                        showPmDialog();
                        break;
                    case "set.connect_voice":
                        if (mConnectVoiceStatus == 0 || mConnectVoiceStatus == 1) {
                            return;
                        }
                        personConnectInfo(mSelfConnectMicId);
                        break;
                    case "set.turntable":
                        showTurntableDialog();
                        break;
                    case "set.sendRedPacket":
                        break;
                }
            });
            playSetDialogFragment.show(getChildFragmentManager(), "playSetDialogFragment", true);
        }
    }

    /**
     * Toggles the turntable dialog and binds its result listener on every call, so single and
     * ten-draw results open their reward dialogs.
     */
    protected void showTurntableDialog() {
        if (null == turntableDialogFragment) {
            turntableDialogFragment = new TurntableDialogFragment();
        }
        if (turntableDialogFragment.isAdded()) {
            turntableDialogFragment.dismiss();
        } else {
            Bundle bundle = new Bundle();
            turntableDialogFragment.setArguments(bundle);
            turntableDialogFragment.show(getChildFragmentManager(), "TurntableDialogFragment", true);
        }
        turntableDialogFragment.setDialogListener(new TurntableDialogFragment.showLotteryDialogListener() {
            @Override
            public void showOneDialog(String url, String lotteryName) {
                showOneLDialogFragment(url, lotteryName);
            }

            @Override
            public void showTenDialog(List<TurntableDetail.LotteryGiftBean> gifts) {
                showTenLDialogFragment(gifts);
            }
        });
    }

    //    弹出单抽的奖励
    private void showOneLDialogFragment(String url, String lotteryName) {
        // Reuses one reward dialog: an added one is dismissed, otherwise it receives the prize
        // image and name and is shown.
        if (null == oneLDialogFragment) {
            oneLDialogFragment = new OneLDialogFragment();

            Bundle bundle = new Bundle();
            oneLDialogFragment.setArguments(bundle);

        }
        if (oneLDialogFragment.isAdded()) {
            oneLDialogFragment.dismiss(false);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("name", lotteryName);
            oneLDialogFragment.setArguments(bundle);
            oneLDialogFragment.show(getChildFragmentManager(), "OneLDialogFragment", false);
        }
    }

    /**
     * Same pattern for ten draws; the gift list is passed through a Serializable cast, so the list
     * object itself must be serializable.
     */
    private void showTenLDialogFragment(List<TurntableDetail.LotteryGiftBean> gifts) {
        if (null == tenLDialogFragment) {
            tenLDialogFragment = new TenLDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) gifts);
            tenLDialogFragment.setArguments(bundle);

        }
        if (tenLDialogFragment.isAdded()) {
            tenLDialogFragment.dismiss(false);
        } else {

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) gifts);
            tenLDialogFragment.setArguments(bundle);
            tenLDialogFragment.show(getChildFragmentManager(), "TenLDialogFragment", false);
        }
    }

    /**
     * 发红包
     */
    @Override
    protected void sendRedPacket(Map<String, String> params) {
        // After the base handling, the packet parameters go to the socket for this room; nothing
        // is sent without a socket.
        super.sendRedPacket(params);
        if (wsChatService != null) {
            wsChatService.sendRedPacket(roomId, params);
        }
    }

    /**
     * 连麦中的个人信息弹框
     */
    private void personConnectInfo(String connectMicId) {
        // Opens the personal connect panel with the push start time and mic id; hanging up sends
        // finishConnect for the returned mic id.
        PersonConnectVoiceDialog personConnectVoiceDialog = new PersonConnectVoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("connectTime", mConnectTime);
        bundle.putString("connectMicId", connectMicId);
        bundle.putString("iv_apply_connect", connectMicId);
        personConnectVoiceDialog.setArguments(bundle);
        personConnectVoiceDialog.setOnCallDownConnectListener(micId -> {
            if (null != wsChatService) {
                wsChatService.finishConnect(anchorUid, roomId, micId);
            }

        });
        if (!personConnectVoiceDialog.isAdded() && !personConnectVoiceDialog.isVisible()) {
            personConnectVoiceDialog.show(getChildFragmentManager(), PersonConnectVoiceDialog.class.getSimpleName());
        } else {
            personConnectVoiceDialog.dismiss();
        }
    }

    /**
     * 申请连麦
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO})
    void applyConnectVoice() {
        // Asks the user to confirm a connect request; confirm sends replyConnectMic, as the
        // iv_lianmai button does directly.
        ApplyConnectVoiceDialog applyConnectVoiceDialog = new ApplyConnectVoiceDialog();
        applyConnectVoiceDialog.setConnectListener(() -> {
            if (null != wsChatService) {
                wsChatService.replyConnectMic(roomId, anchorUid);
            }
        });
        if (!applyConnectVoiceDialog.isAdded() && !applyConnectVoiceDialog.isShowing()) {
            applyConnectVoiceDialog.show(getChildFragmentManager(), "voiceDialog", true);
        } else {
            applyConnectVoiceDialog.dismiss();
        }

    }


    /**
     * Starts recording the main stream; a return of 0 means it started. The ring then restarts
     * from 0 for up to 30 s, the screenshot and exit buttons hide and the callbacks are attached.
     * Any other return clears isRecording and shows a toast.
     */
    public void startRecord() {
        if (mLivePlayer.startRecord(1) == 0) {
            startRecordTime = 0;
            record_progress.setProgress(0);
            record_layout.setBackground(getResources().getDrawable(R.color.transparent));
            recordProgress(record_progress);
            screen_shot.setVisibility(View.GONE);
            out_record.setVisibility(View.GONE);
            initRecordListener();
        } else {
            isRecording = false;
            MyToast.INSTANCE.show(mthis, "录屏启动失败");
        }
    }

    /**
     * Stops recording and restores the normal menu; widthAnimation must exist, which holds once a
     * successful startRecord has run.
     */
    public void stopRecord() {
        mLivePlayer.stopRecord();
        isRecording = false;
        if (widthAnimation.isRunning()) {
            widthAnimation.cancel();
        }
        record_progress.setProgress(0);
        record_layout.setVisibility(View.GONE);
        llBottomMenu.setVisibility(View.VISIBLE);
        screen_shot.setVisibility(View.VISIBLE);
        record_layout.setBackgroundColor(getResources().getColor(R.color.black30));
        out_record.setVisibility(View.VISIBLE);
    }

    /**
     * Drives the ring from 1 to 100 over 30000 ms with ease-in-out; at 99 or more it calls
     * stopRecord, so a clip ends after about 30 s.
     */
    private void recordProgress(CircularProgressButton progress_button) {
        widthAnimation = ValueAnimator
                .ofInt(1, 100);
        widthAnimation.setDuration(30000);//动画时长
        widthAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                progress_button.setProgress(currentValue);
                if (currentValue >= 99) {
                    stopRecord();
                }
            }
        });
        //启动
        widthAnimation.start();
    }


    /**
     * True only above 5000 ms, so a clip of exactly five seconds still counts as too short.
     */
    private boolean isMoreFiveSecond() {
        if (endRecordTime - startRecordTime > 5000) {
            return true;
        }
        return false;
    }

    /**
     * A successful recording opens a progress dialog that processes the file with the anchor id
     * and clip length, then shows the record dialog; any other return code shows a failure toast.
     */
    private void showLoadDialog(TXRecordCommon.TXRecordResult txRecordResult) {
        if (txRecordResult.retCode == TXRecordCommon.RECORD_RESULT_OK) {
            RoundProgressDialog roundProgressDialog = new RoundProgressDialog(getActivity());
            roundProgressDialog.show();
            roundProgressDialog.setVideoInfo(anchorUid, 1, endRecordTime, txRecordResult.videoPath);
            roundProgressDialog.setOnDealVideoCommplete(new RoundProgressDialog.OnDealVideoComplete() {
                @Override
                public void onDealVideoComplete() {
                    mVideoGenerate = false;
                    roundProgressDialog.dismiss();
                    showRecordVideoDialog(endRecordTime, txRecordResult.videoPath);
                }

                @Override
                public void onVideoGenerate() {
                    mVideoGenerate = true;
                }
            });
        } else {
            Toasty.info(mthis, "录制视频失败！").show();
        }

    }

    /**
     * Receives the screenshot service's result on the main thread. On success the bitmap stored on
     * the application is shown through GlobalScreenshot, and a null bitmap does nothing; failure
     * shows a retry toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(startShotFinishScreen bean) {
        if (bean.isState()) {
            GlobalScreenshot mGlobalScreenshot = new GlobalScreenshot(mthis);
            Bitmap bitmap = ((MyApplication) getActivity().getApplication()).getmScreenCaptureBitmap();
            if (null != bitmap)
                mGlobalScreenshot.takeScreenshot(bitmap, new GlobalScreenshot.onScreenShotListener() {
                    @Override
                    public void onFinishShot(boolean success) {

                    }

                    @Override
                    public void onStartShot() {

                    }
                }, true, true);
        } else {
            Toasty.info(mthis, "截屏失败，请重试").show();
        }

    }

    /**
     * Every result goes to an open share dialog first. Code 101 turns a granted capture into a
     * screen recording through the base recordService; code 18 hands the capture intent to
     * ShotScreenService and posts startShotScreen, whose outcome returns as startShotFinishScreen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mShareLiveRoomDialog != null) {
            mShareLiveRoomDialog.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 101) {
            Activity activity = getActivity();
            if (activity.RESULT_OK == resultCode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mediaProjection = projectionManager.getMediaProjection(resultCode, data);
                    startRecord();
                    recordService.setMediaProject(mediaProjection);
                    recordService.startRecord();
                } else {
                    Toasty.info(mthis, "录屏失败，该机型不支持录屏").show();
                }
            }
        }
        if (requestCode == 18) {
            Activity activity = getActivity();
            if (activity.RESULT_OK == resultCode) {
                if (null != data) {
                    ShotScreenService.setResultData(data);
                    EventBus.getDefault().post(new startShotScreen());
                }

            }

        }
    }

    /**
     * Skipped when the anchor is already followed. follow_remind holds two comma-separated numbers
     * in seconds, the first delay and the increment; fewer than two parts schedules nothing.
     */
    private void getLiveAppendInfo() {
        if (anchorInfo.getIs_follow() != 0) return;
        Map<String, Object> map = new HashMap<>();
        map.put("room_id", roomId);
        AppApiService.getInstance().getLiveAppendInfo(map, new NetObserver<LiveAppendInfo>(mthis, false) {
            @Override
            public void disposable(Disposable d) {

            }

            @Override
            public void onSuccess(LiveAppendInfo liveAppendInfo) {
                String follow_remind = liveAppendInfo.getData().getFollow_remind();
                String[] strings = follow_remind.split(",");
                if (strings.length > 1) {
                    firstTime = StringUtils.getInsatance().toLong(strings[0]);
                    secondTime = StringUtils.getInsatance().toLong(strings[1]);
                    showFollowDialog();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Posts the reminder after firstTime seconds and then adds secondTime, so each "continue"
     * answer pushes the next one further out. Nothing is scheduled once videoPlayerEnd has nulled
     * mHandler.
     */
    private void showFollowDialog() {
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showFellowInfoDialogFragment();
                }
            }, firstTime * 1000);
            firstTime = firstTime + secondTime;
        }
    }

    /**
     * Whether the fragment is between onResume and onPause; passed to the follow dialog's show and
     * dismiss.
     */
    private boolean isResume = true;
    private FellowInfoDialogFragment infoDialogFragment;

    /**
     * Each resume stops the floating window service.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        Intent i = new Intent(getActivity(), FloatWindowService.class);
        getActivity().stopService(i);

    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * Runs when a reminder fires and rechecks is_follow, so a follow made meanwhile suppresses it.
     * The dialog is built once with the anchor JSON; if it is still added it is dismissed instead,
     * and a "continue" answer schedules the next reminder.
     */
    private void showFellowInfoDialogFragment() {
        Log.e("VideoPlayerActivity", "showFellowInfoDialogFragment: " + anchorInfo.getIs_follow());
        if (anchorInfo.getIs_follow() != 0) {
            return;
        }
        if (null == infoDialogFragment) {
            infoDialogFragment = new FellowInfoDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("anchorInfo", GsonUtils.getInsatance().beanToJson(anchorInfo));
            infoDialogFragment.setArguments(bundle);
        }
        if (infoDialogFragment.isAdded()) {
            infoDialogFragment.dismiss(isResume);
        } else {
            infoDialogFragment.setListener(new DialogListener() {
                @Override
                public void onComplete(String s) {
                    if (s.equals("continue")) {
                        showFollowDialog();
                    }
                }
            });
            infoDialogFragment.show(getChildFragmentManager(), "FellowInfoDialogFragment", isResume);

        }
    }

    /**
     * 显示私信窗口
     */
    @Override
    protected void showPmDialog() {
        // Shows private messages only when the dialog is not added, visible or being removed; its
        // unread count toggles ViewDot.
        if (null == pmDialogFragment) {
            pmDialogFragment = new PmDialogFragment();
        }
        if (!pmDialogFragment.isAdded() && !pmDialogFragment.isVisible() && !pmDialogFragment.isRemoving()) {
            pmDialogFragment.setMsg(count -> {
                if (count == 0) {
                    ViewDot.setVisibility(View.GONE);
                } else {
                    ViewDot.setVisibility(View.VISIBLE);
                }
            });
            pmDialogFragment.show(getChildFragmentManager(), "PmDialogFragment");
        }

    }

    /**
     * 直播间接收到的商品列表通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserGetGoodsList(MassageEvent event) {
        // Keeps goodsListJson in step with goods events and then refreshes the host activity's
        // windows through livingGoods. Every branch rewrites the JSON and sets the goods button
        // from whether it is empty. A Bundle payload for ANCHOR_ADD_GOODS and the cancel-explain
        // branch return before livingGoods.
        String from = event.getMsg();
        switch (from) {
            case "USER_GET_GOODS_LIVING":
                String json = (String) event.getData();
                if (TextUtils.isEmpty(json)) {
                    if (getView() != null)
                        getView().findViewById(R.id.iv_live_goods).setVisibility(View.GONE);

                } else {
                    if (getView() != null)
                        getView().findViewById(R.id.iv_live_goods).setVisibility(View.VISIBLE);
                }
                goodsListJson = json;

                break;
            case "ANCHOR_ADD_GOODS":
                if (event.getData() instanceof Bundle) {
                    return;
                }
                String add_json = (String) event.getData();
                // Added goods are appended after the existing ones; with nothing stored yet, the
                // added JSON is taken as it is.
                if (TextUtils.isEmpty(goodsListJson)) {
                    goodsListJson = add_json;
                } else {
                    List goodsList = GsonUtils.getInsatance().jsonToList(goodsListJson);
                    List s_goods = GsonUtils.getInsatance().jsonToList(add_json);
                    goodsList.addAll(s_goods);

                    goodsListJson = com.star.baselibrary.util.GsonUtils.toJson(goodsList);
                }
                if (TextUtils.isEmpty(goodsListJson)) {
                    if (getView() != null)
                        getView().findViewById(R.id.iv_live_goods).setVisibility(View.GONE);
                } else {
                    if (getView() != null)
                        getView().findViewById(R.id.iv_live_goods).setVisibility(View.VISIBLE);
                }
                break;
            case "ANCHOR_DELETE_GOODS_SUCCESS":
                String json_delete = (String) event.getData();

                if (!TextUtils.isEmpty(goodsListJson)) {
                    List<Good> goodsList = GsonUtils.getInsatance().jsonToList(goodsListJson, Good.class);
                    List<Good> s_goods = GsonUtils.getInsatance().jsonToList(json_delete, Good.class);

                    // Removes every good whose id appears in the deleted list; an emptied list is
                    // stored as an empty string so the button hides.
                    for (Iterator<Good> it = goodsList.iterator(); it.hasNext(); ) {
                        Good product = it.next();
                        for (Good good : s_goods) {
                            if (product.getGoods_id().equals(good.getGoods_id())) {
                                it.remove();
                            }
                        }
                    }
                    if (goodsList.size() == 0) {
                        goodsListJson = "";
                    } else {
                        goodsListJson = com.star.baselibrary.util.GsonUtils.toJson(goodsList);
                    }
                }
                if (TextUtils.isEmpty(goodsListJson)) {
                    if (getView() != null)
                        getView().findViewById(R.id.iv_live_goods).setVisibility(View.GONE);
                } else {
                    if (getView() != null)
                        getView().findViewById(R.id.iv_live_goods).setVisibility(View.VISIBLE);
                }

                break;
            case "ANCHOR_TOP_GOODS_SUCCESS":
                String json_top = (String) event.getData();
                if (!TextUtils.isEmpty(goodsListJson)) {
                    List<Good> goodsList = GsonUtils.getInsatance().jsonToList(goodsListJson, Good.class);
                    List<Good> s_goods = GsonUtils.getInsatance().jsonToList(json_top, Good.class);
                    // Only the first topped id counts: its top_time becomes now and the list is
                    // re-sorted by Good's own ordering.
                    for (Good good : goodsList) {
                        if (good.getGoods_id().equals(s_goods.get(0).getGoods_id())) {
                            good.setTop_time(System.currentTimeMillis());
                            break;
                        }
                    }
                    Collections.sort(goodsList);
                    goodsListJson = com.star.baselibrary.util.GsonUtils.toJson(goodsList);
                }
                if (TextUtils.isEmpty(goodsListJson)) {
                    if (getView() != null)
                        getView().findViewById(R.id.iv_live_goods).setVisibility(View.GONE);
                } else {
                    if (getView() != null)
                        getView().findViewById(R.id.iv_live_goods).setVisibility(View.VISIBLE);
                }
                break;
            case "ANCHOR_EXPLAIN_GOODS_SUCCESS":

                String json_explain = (String) event.getData();
                if (!TextUtils.isEmpty(goodsListJson)) {
                    List<Good> goodsList = GsonUtils.getInsatance().jsonToList(goodsListJson, Good.class);
                    // At most one good is being explained: the matching id gets live_status 1 and
                    // all others 0.
                    for (Good good : goodsList) {
                        //设置讲解状态 live_status： 0-无， 1-讲解中
                        if (good.getGoods_id().equals(json_explain)) {
                            good.setLive_status(1);
                        } else {
                            good.setLive_status(0);
                        }
                    }
                    Collections.sort(goodsList);
                    goodsListJson = com.star.baselibrary.util.GsonUtils.toJson(goodsList);
                }
                if (TextUtils.isEmpty(goodsListJson)) {
                    if (getView() != null)
                        getView().findViewById(R.id.iv_live_goods).setVisibility(View.GONE);
                } else {
                    if (getView() != null)
                        getView().findViewById(R.id.iv_live_goods).setVisibility(View.VISIBLE);
                }
                break;
            case "ANCHOR_CANCEL_EXPLAIN_GOODS_SUCCESS":
                String cancel_json_explain = (String) event.getData();

                if (!TextUtils.isEmpty(goodsListJson)) {
                    List<Good> goodsList = GsonUtils.getInsatance().jsonToList(goodsListJson, Good.class);
                    // Every good is set to 0, whatever its id.
                    for (Good good : goodsList) {
                        //设置讲解状态 live_status： 0-无， 1-讲解中
                        if (good.getGoods_id().equals(cancel_json_explain)) {
                            good.setLive_status(0);
                        } else {
                            good.setLive_status(0);
                        }
                    }
                    Collections.sort(goodsList);
                    goodsListJson = com.star.baselibrary.util.GsonUtils.toJson(goodsList);
                }
                if (TextUtils.isEmpty(goodsListJson)) {
                    if (getView() != null)
                        getView().findViewById(R.id.iv_live_goods).setVisibility(View.GONE);
                    return;
                }
                if (getView() != null)
                    getView().findViewById(R.id.iv_live_goods).setVisibility(View.VISIBLE);


                // After a cancel the explain window is closed directly rather than through
                // livingGoods.
                if (getActivity() instanceof VideoPlayNewActivity) {
                    ((VideoPlayNewActivity) getActivity()).dismissLiveWindow();
                }
                return;
            case "ANCHOR_SELLING_POINT_GOODS_SUCCESS":
                // Selling points arrive as a Bundle with id and content; each good with a matching
                // id gets the new content.
                Bundle bundle = (Bundle) event.getData();
                String id = bundle.getString("id");
                String content = bundle.getString("content");

                if (!TextUtils.isEmpty(goodsListJson)) {
                    List<Good> goodsList = GsonUtils.getInsatance().jsonToList(goodsListJson, Good.class);
                    for (Good good : goodsList) {
                        if (good.getGoods_id().equals(id)) {
                            good.setContent(content);
                        }
                    }
                    goodsListJson = com.star.baselibrary.util.GsonUtils.toJson(goodsList);
                }
                if (TextUtils.isEmpty(goodsListJson)) {
                    if (getView() != null) {
                        getView().findViewById(R.id.iv_live_goods).setVisibility(View.GONE);
                        if (getActivity() instanceof VideoPlayNewActivity) {
                            ((VideoPlayNewActivity) getActivity()).dismissLiveWindow();
                        }
                    }
                } else {
                    if (getView() != null)
                        getView().findViewById(R.id.iv_live_goods).setVisibility(View.VISIBLE);
                }
                break;
            case "GUARD_GIFT":


                // Guard gift: the payload is an int, sent as a string together with the current
                // pk_id.
                int week = (int) event.getData();
                if (wsChatService != null) {
                    wsChatService.sendGift(roomId, getUserID(), week + "", "1", pk_id, "gift");
                }

                break;
        }
        livingGoods();
    }

    /**
     * 讲解中的商品
     */
    private void livingGoods() {

        // Syncs the host activity's explain and discount windows with goodsListJson. In PK, or
        // with no goods, all windows close. The first loop fills stream and room data into each
        // good up to the first with live_status 1, which is shown; each good before it closes the
        // window. The second loop shows the first good with promotion type 1.
        if (isPkstate) {
            if (getActivity() instanceof VideoPlayNewActivity) {
                ((VideoPlayNewActivity) getActivity()).dismissLiveWindow();
                ((VideoPlayNewActivity) getActivity()).disLiveCoupon();
                ((VideoPlayNewActivity) getActivity()).disLiveDiscount();
            }
            return;
        }

        List<Good> data = GsonUtils.getInsatance().jsonToList(goodsListJson, Good.class);
        if (TextUtils.isEmpty(goodsListJson) || data == null) {
            if (getActivity() instanceof VideoPlayNewActivity) {
                ((VideoPlayNewActivity) getActivity()).disLiveDiscount();
                ((VideoPlayNewActivity) getActivity()).dismissLiveWindow();
                ((VideoPlayNewActivity) getActivity()).disLiveCoupon();
            }
            return;
        }

        // Example: for [A (status 0), B (status 1), C], A closes the window, B opens it and the
        // loop stops, so C gets no stream data.
        for (int i = 0; i < data.size(); i++) {
            Good good = data.get(i);
            good.setUrl(publishUrl);
            good.setRoom_id(roomId);
            good.setAnchorId(anchorUid);
            // A missing room in enterRoom leaves the cover URL unset instead of stopping the loop.
            try {
                good.setCover_url(enterRoom.getRoom().getCover_url());
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            if (getActivity() instanceof VideoPlayNewActivity) {
                if (good.getLive_status() == 1) {
                    ((VideoPlayNewActivity) getActivity()).showLiveWindow(good);
                    break;
                } else {
                    ((VideoPlayNewActivity) getActivity()).dismissLiveWindow();
                }
            }
        }
        for (int i = 0; i < data.size(); i++) {
            Good good = data.get(i);
            if (getActivity() instanceof VideoPlayNewActivity) {
                // Goods without an activity are skipped; one with another promotion type closes
                // the discount window, and a later type-1 good can still reopen it.
                if (good.getGoods_activty() != null) {
                    if (good.getGoods_activty().getPromotion_type() == 1) {
                        ((VideoPlayNewActivity) getActivity()).showLiveDiscount(good, anchorUid);
                        break;
                    } else {
                        ((VideoPlayNewActivity) getActivity()).disLiveDiscount();
                    }

                }
            }
        }
    }

    /**
     * 守护礼物赠送
     */
    @Override
    public void guardJump() {
        // Opens the guard gift page for this room's anchor.
        Bundle bundle = new Bundle();
        bundle.putString("user_id", anchorUid);
        startActivity(GuardGiftActivity.class, bundle);
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public boolean isLiveView() {
        return true;
    }


    /**
     * Mutes its player while a call rings or is active and unmutes it when the line is idle again.
     * The player is held weakly so the TelephonyManager registration does not keep it alive; a
     * cleared reference makes the callback do nothing.
     */
    private class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<TXLivePlayer> mPlayer;

        public TXPhoneStateListener(TXLivePlayer player) {
            mPlayer = new WeakReference<>(player);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXLivePlayer player = mPlayer.get();
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:

                    if (player != null) {
                        player.setMute(false);
                    }

                    break;

                // Ringing falls through to off-hook, so both states mute.
                case TelephonyManager.CALL_STATE_RINGING:

                case TelephonyManager.CALL_STATE_OFFHOOK:

                    if (player != null) {
                        player.setMute(true);
                    }

                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Closes the shared first-charge dialog after a successful recharge.
     */
    private void dismissFirstChargeDialog() {
        FirstChargeDialog.INSTANCE.dismiss();
    }

    /**
     * Shows the content field of a lottery push in the marquee, only while the fragment is
     * visible.
     */
    @Override
    protected void pushLiveLottery(String msg_json) {
        if (isVisible()) {
            if (tvMarquee != null) {
                String msg = com.star.baselibrary.util.GsonUtils.getJsonSpecifyKey(msg_json, "content");
                tvMarquee.setText(msg);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatEvent(MessageEvent msg) {

    }

    /**
     * Handles a goods discount push. msg_type 0 is plain text for the marquee. Otherwise the good
     * whose id equals sku_id gets the new discount price, the JSON is rewritten, the windows
     * refresh, and an open product list receives the updated JSON through EventBus. A failure
     * inside the update loop is caught and the JSON is rewritten as it was.
     */
    @Override
    protected void LivePushGoodsDiscount(String json) {
        LiveGoodsDiscountBean liveGoodsDiscountBean = GsonUtils.getInsatance().jsonTobean(json, LiveGoodsDiscountBean.class);
        if (liveGoodsDiscountBean == null) return;
        if (liveGoodsDiscountBean.getContent() == null) return;
        if (liveGoodsDiscountBean.getContent().getMsg_type() == 0) {
            tvMarquee.setFocusable(true);
            tvMarquee.setFocusableInTouchMode(true);
            tvMarquee.setSelected(true);
            tvMarquee.setText(liveGoodsDiscountBean.getContent().getMsg());
            return;
        }
        List<Good> goodsList = GsonUtils.getInsatance().jsonToList(goodsListJson, Good.class);

        if (goodsList != null) {
            try {
                for (int i = 0; i < goodsList.size(); i++) {
                    if ((liveGoodsDiscountBean.getContent().getSku_id() + "").equals(goodsList.get(i).getGoods_id())) {
                        goodsList.get(i).getDetail().setDiscount_price(liveGoodsDiscountBean.getContent().getDiscount_price());
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        goodsListJson = GsonUtils.getInsatance().beanToJson(goodsList);
        livingGoods();

        if (AppManager.getInstance().isActivityTop(LiveProductsActivity.class, getContext())) {
            MassageEvent event = new MassageEvent();
            event.setMsg(event.getUPDATED_LIVE_GOODS_DATA());
            event.setData(goodsListJson);
            EventBus.getDefault().post(event);
        }
    }


    /**
     * The denial, never-ask-again and rationale callbacks are empty, so a refused permission
     * leaves the action undone, and the rationale request is neither continued nor cancelled here.
     */
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO})
    void showDeniedByCamera() {
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO})
    void showNotAskForStartLive() {

    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO})
    void showRationaleForCamera(final PermissionRequest request) {
    }


}
