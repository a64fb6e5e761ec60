package com.elnotor.banyou.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.dialog.LiveCommon;
import com.elnotor.banyou.entity.ContributionBean;
import com.elnotor.banyou.entity.response.PkParams;
import com.elnotor.banyou.entity.response.bean.BeautyParams;
import com.elnotor.banyou.entity.response.bean.CloseRoomBean;
import com.elnotor.banyou.entity.response.bean.CreateRoomBean;
import com.elnotor.banyou.entity.response.socket.RefreshReplyLinkmicMsg;
import com.elnotor.banyou.event.SingSongEvent;
import com.elnotor.banyou.listener.DialogInterface;
import com.elnotor.banyou.ui.fragment.dialog.DetailConnectVoiceDialog;
import com.elnotor.banyou.ui.fragment.dialog.InputPKDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.PkInviteDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.PkInviteSetDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.ResolutionDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.SelectPKSetDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.SetDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.SongAgainDialog;
import com.elnotor.banyou.ui.live.viewmodel.SendRedPackageViewModel;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.utils.MediaPlayerUtils;
import com.elnotor.banyou.utils.Toasty;
import com.elnotor.banyou.view.BeautyControlView;
import com.elnotor.banyou.view.MoveTXCloudVideoView;
import com.elnotor.banyou.view.RecordLrcView;
import com.elnotor.banyou.view.new_view.LiveGoodsCouponWindowView;
import com.elnotor.banyou.view.new_view.LiveGoodsWindowView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okserver.download.DownloadTask;
import com.star.baselibrary.base.BaseEvent;
import com.star.baselibrary.dialog.MessageDialog;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.IEventBus;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.AppConfig;
import com.star.baselibrary.widget.EffectControlView;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The anchor's live room: it pushes the camera to the room that ReadyStartLiveActivity created (with the
 * sharpness, mirroring and beauty chosen there), runs the room's chat socket through StartLiveActivityHandler,
 * and offers the anchor's tools: the menu (SetDialogFragment), resolution, PK invitations, link mics,
 * karaoke (KSingActivity) and red packets. Closing the room shows the income summary.
 */
public class StartLiveActivity extends ShowLiveActivityBase implements ITXLivePushListener, TXLivePusher.ITXSnapshotListener, IEventBus {

    ImageView ivLiveMeiYan, ivLiveSet, ivPkenter, iv_live_send_msg, mIvShare, imgHiChatIcon, mIvApplyConnectNo, iv_live_shopping;
    LinearLayout layoutHiChatLianMai;
    TextView tvHiChatLianMaiNumber, mTvApplyConnectVoice;
    ViewStub mViewStubLrc;
    BeautyControlView mBeautyControl;
    EffectControlView mEffectControlView;
    View rl_beautycontrol;
    LinearLayoutCompat mLConnectVideo, mLConnectUserInfo;
    LiveGoodsWindowView lvGoodsWindow;
    LiveGoodsCouponWindowView lvGoodsCouponWindow;
    CircleImageView mIvApplyConnect;

    private CreateRoomBean createRoom;
    /** "0" SD, "1" HD, "2" FHD; the same numbers are the pusher's video resolutions. */
    private String sharpness = "1";
    private boolean isMirroring = true;
    private BeautyParams beauty;
    private TXLivePushConfig mLivePushConfig;
    TXLivePusher mLivePusher;
    Handler mHandler;

    PkInviteDialogFragment pkInviteDialogFragment;
    PkInviteSetDialogFragment setPKDialogFragment;
    SelectPKSetDialogFragment setPK_secDialogFragment;
    AlertDialog pkMatchAlertDialog;
    /** Position of the link-mic applicant the anchor invited, -1 when none. */
    int mInvitePosition = -1;
    AnimatorSet mBreathAnimatorSet;
    final List<MoveTXCloudVideoView> mMoveTXCloudVideoViews = new ArrayList<>();
    final List<TXLivePlayer> mTXLivePlayers = new ArrayList<>();
    RefreshReplyLinkmicMsg.RefreshReplyLinkmic.LinkMicData mLinkMicData;
    DetailConnectVoiceDialog mDetailConnectVoiceDialog;

    RecordLrcView mRecordLrcView;
    String mMusicLink = "";
    boolean mIsMusicReset, mIsPlaying;
    DownloadTask mDownloadTask;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_start_live;
    }

    @Override
    protected void parseInt(Bundle bundle) {
        if (bundle == null) return;
        createRoom = bundle.getParcelable("createRoom");
        if (createRoom != null) {
            roomId = createRoom.getRoom_id();
            // the room's chat socket, as the viewers' side takes it from the enter-room answer
            AppConfig.chat_server = createRoom.getChat_server();
            AppConfig.chat_server_port = createRoom.getChat_server_port();
        }
        if (bundle.getString("sharpness") != null) sharpness = bundle.getString("sharpness");
        isMirroring = bundle.getInt("isMirroring", 1) == 1;
        beauty = bundle.getParcelable("beauty");
    }

    @Override
    protected void initView() {
        super.initView();
        tvUserId.setText("ID:" + getUserID());
        tvUserNick.setText(MyApplication.getInstance().getUserName());
        GlideUtil.getInstance().loadRound(this, MyApplication.getInstance().getAvatar(), ivLiveHead);
        mHandler = new StartLiveActivityHandler(this);
        startPush();
        startLiveStream(mHandler);
    }

    private void startPush() {
        mLivePushConfig = new TXLivePushConfig();
        mLivePushConfig.setVideoResolution(resolution());
        mLivePushConfig.setVideoEncoderXMirror(isMirroring);
        mLivePusher = new TXLivePusher(this);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setPushListener(this);
        mLivePusher.startCameraPreview(videoView);
        mLivePusher.setMirror(isMirroring);
        if (beauty != null) {
            mLivePusher.setBeautyFilter(0, beauty.mBeautyProgress, beauty.mWhiteProgress, beauty.mRuddyProgress);
        }
        if (mLivePusher.startPusher(createRoom == null ? null : createRoom.getPush()) != 0) {
            Toasty.info(this, getString(R.string.start_live_push_failed)).show();
        }
    }

    private int resolution() {
        try {
            return Integer.parseInt(sharpness);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        if (event == TXLiveConstants.PUSH_EVT_CONNECT_SUCC || event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN) {
            systemMsgMarquee(param.getString(TXLiveConstants.EVT_MSG));
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
    }

    /** The sound-effect button of the lyric panel takes a picture of the push. */
    @Override
    public void onSnapshot(Bitmap bmp) {
        Toasty.info(this, getString(bmp == null ? R.string.anchor_snapshot_failed : R.string.anchor_snapshot_done)).show();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_live_more:
                showSetDialog();
                break;
            case R.id.iv_live_send_msg:
                changeEditStatus(true);
                break;
            case R.id.bt_send_chat:
                sendChat();
                break;
            case R.id.iv_pkenter:
                showPkSetDialog();
                break;
            case R.id.iv_live_beautify:
                rl_beautycontrol.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_beautycontrol:
                rl_beautycontrol.setVisibility(View.GONE);
                break;
            case R.id.l_connect_user_info:
                linkMicApplies();
                break;
            case R.id.iv_music:
                music();
                break;
            case R.id.ic_close:
            case R.id.iv_live_close:
                closeLive();
                break;
            default:
                break;
        }
    }

    /** The link-mic applications the anchor answers (DetailConnectVoiceDialog), with the latest count. */
    private void linkMicApplies() {
        if (mDetailConnectVoiceDialog == null) mDetailConnectVoiceDialog = new DetailConnectVoiceDialog();
        if (!mDetailConnectVoiceDialog.isAdded()) {
            mDetailConnectVoiceDialog.show(getSupportFragmentManager(), DetailConnectVoiceDialog.class.getSimpleName(), true);
        }
        if (mLinkMicData != null) mDetailConnectVoiceDialog.refreshManagerTitle(mLinkMicData);
    }

    /** Karaoke: a song playing is stopped first (asked), then KSingActivity picks one. */
    private void music() {
        if (mIsPlaying) {
            new MessageDialog.Builder(this).setMessage(getString(R.string.anchor_song_switch))
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                            // The BGM is stopped and the lyrics hidden before leaving, so the song does not keep
                            // playing under KSingActivity.
                            mLivePusher.stopBGM();
                            if (mRecordLrcView != null) {
                                mRecordLrcView.setVisibility(View.GONE);
                            }
                            startActivity(new Intent(StartLiveActivity.this, KSingActivity.class));
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            startActivity(new Intent(this, KSingActivity.class));
        }
    }

    /** The room types the ready screen offers (a password aside, which only guards the entry), switched live: the chat socket tells the viewers. */
    private void roomType() {
        String[] names = {"普通", "门票", "计时", "VIP", "等级"}, types = {"0", "2", "3", "4", "5"};
        String[] asks = {null, "入房需要收取的门票费用", "房间每分钟需收取的费用", null, "进入房间所需要的最低等级限制（选取范围：1～80）"};
        new AlertDialog.Builder(this).setItems(names, (d, i) -> {
            if (asks[i] == null) {
                wsChatService.switchMode(roomId, types[i], "", names[i] + "房间");
                return;
            }
            LiveCommon.showInputContentDialog(this, "设置" + names[i] + "房间", types[i], "", "", asks[i], new DialogInterface() {
                @Override
                public void determineDialog(View view, Dialog dialog) {
                    String value = ((EditText) dialog.findViewById(R.id.et_input)).getText().toString().trim();
                    if (TextUtils.isEmpty(value)) return;
                    wsChatService.switchMode(roomId, types[i], value, names[i] + "房间：" + value);
                    dialog.dismiss();
                }

                @Override
                public void cancelDialog(View view, Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }).show();
    }

    /** The anchor's menu; its entries come back by name. */
    private void showSetDialog() {
        SetDialogFragment dialog = new SetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userType", "Anchor");
        bundle.putString("roomId", roomId);
        dialog.setArguments(bundle);
        dialog.setListener(this::onSetItem);
        dialog.show(getSupportFragmentManager(), SetDialogFragment.class.getSimpleName(), true);
    }

    private void onSetItem(String item) {
        switch (item) {
            case "set.resolution":
                ResolutionDialogFragment resolution = new ResolutionDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("sharpness", sharpness);
                resolution.setArguments(bundle);
                resolution.setListener(this::changeResolution);
                resolution.show(getSupportFragmentManager(), ResolutionDialogFragment.class.getSimpleName(), true);
                break;
            case "set.cameraSwitch":
                mLivePusher.switchCamera();
                break;
            case "set.mirroring":
                isMirroring = !isMirroring;
                mLivePusher.setMirror(isMirroring);
                Toasty.info(this, getString(isMirroring ? R.string.anchor_mirror_on : R.string.anchor_mirror_off)).show();
                break;
            case "set.tv_send_msg":
                changeEditStatus(true);
                break;
            case "set.tv_shotscreen":
                mLivePusher.snapshot(this);
                break;
            case "set.music":
                music();
                break;
            case "set.manage":
                gotoActivity(ManageListActivity.class);
                break;
            case "set.connect":
                linkMicApplies();
                break;
            case "set.roomSet":
                roomType();
                break;
            default:
                break;
        }
    }

    /** "sd", "hd" or "fhd" from ResolutionDialogFragment: the push goes on at that resolution. */
    private void changeResolution(String choice) {
        sharpness = "sd".equals(choice) ? "0" : "hd".equals(choice) ? "1" : "2";
        mLivePushConfig.setVideoResolution(resolution());
        mLivePusher.setConfig(mLivePushConfig);
    }

    /** PK with a friend: the form loads the default topic, punishment and time (A:defaultPkOption). */
    private void showPkSetDialog() {
        setPKDialogFragment = new PkInviteSetDialogFragment();
        setPKDialogFragment.setListener(type -> {
            InputPKDialogFragment input = new InputPKDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            input.setArguments(bundle);
            input.show(getSupportFragmentManager(), InputPKDialogFragment.class.getSimpleName(), true);
        });
        setPKDialogFragment.show(getSupportFragmentManager(), PkInviteSetDialogFragment.class.getSimpleName(), true);
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        if (!(event instanceof MessageEvent)) return;
        MessageEvent e = (MessageEvent) event;
        switch (e.flag) {
            case "pkfriend_inputtopic":
            case "pkfriend_inputpunish":
            case "pkfriend_inputtime":
                if (setPKDialogFragment != null) setPKDialogFragment.setReturnContent(e.flag, e.data);
                break;
            case "return_pkfriend_inputtopic":
            case "return_pkfriend_inputpunish":
            case "return_pkfriend_inputtime":
                if (setPKDialogFragment != null) setPKDialogFragment.setReturnContent(e.flag.substring(7), e.data);
                if (setPK_secDialogFragment != null) setPK_secDialogFragment.dismiss();
                break;
            case "pkfriend_selecttopic":
            case "pkfriend_selectpunish":
            case "pkfriend_selecttime":
                showPkSelect(e.flag.replace("select", "input"), (PkParams) e.obj);
                break;
            case "select.pkinviteset_friend":
                sendPkInvite((PkParams) e.obj);
                break;
            case "sendRedPacket":
                sendRedPackage((Map<?, ?>) e.obj);
                break;
            default:
                break;
        }
    }

    /** The choices of a PK field: the server's default (time in minutes). */
    private void showPkSelect(String type, PkParams params) {
        PkParams.UserDefined d = params.getUser_defined();
        String value = type.endsWith("topic") ? d.getPk_topic() : type.endsWith("punish") ? d.getAc_topic()
                : TextUtils.isEmpty(d.getPk_duration()) ? "" : String.valueOf(Integer.parseInt(d.getPk_duration()) / 60);
        setPK_secDialogFragment = new SelectPKSetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putStringArrayList("list", new ArrayList<>(Collections.singletonList(value)));
        setPK_secDialogFragment.setArguments(bundle);
        setPK_secDialogFragment.show(getSupportFragmentManager(), SelectPKSetDialogFragment.class.getSimpleName(), true);
    }

    /** Sends the PK invitation to the room and waits up to ten seconds with a notice. */
    private void sendPkInvite(PkParams params) {
        PkParams.UserDefined d = params.getUser_defined();
        if (wsChatService != null) wsChatService.sendPkInvite(roomId, getUserID(), d.getPk_topic(), d.getAc_topic(), d.getPk_duration());
        pkMatchAlertDialog = new AlertDialog.Builder(this).setMessage(R.string.anchor_pk_waiting).create();
        pkMatchAlertDialog.show();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Dismisses only a showing dialog. Exceptions from dismiss are printed, and the field is
                // not cleared if dismiss throws.
                if (null != pkMatchAlertDialog && pkMatchAlertDialog.isShowing()) {
                    try {
                        pkMatchAlertDialog.dismiss();
                        pkMatchAlertDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 10000);
    }

    /** An anchor asks for a PK (socket "askPk"): the invitation shows with its topic, punishment and time. */
    void showinvitPKDialog(Object askPk) {
        JsonObject ask = new Gson().toJsonTree(askPk).getAsJsonObject();
        JsonObject data = ask.has("data") ? ask.getAsJsonObject("data") : ask;
        Bundle bundle = new Bundle();
        for (String key : new String[]{"avatar", "gender", "nickname", "vip_status", "pk_duration", "pk_topic", "ac_topic", "pk_type"}) {
            bundle.putString(key, data.has(key) && !data.get(key).isJsonNull() ? data.get(key).getAsString() : "");
        }
        bundle.putInt("level", data.has("level") ? data.get("level").getAsInt() : 0);
        if (TextUtils.isEmpty(bundle.getString("pk_duration"))) bundle.putString("pk_duration", "0");
        pkInviteDialogFragment.setArguments(bundle);
        pkInviteDialogFragment.setListener(choice -> {
            boolean agree = "select.pk_btn_agree".equals(choice);
            if (wsChatService != null) wsChatService.replyPk(roomId, getUserID(), agree);
            if (agree) pkInviteDialogFragment.dismiss();
        });
        pkInviteDialogFragment.show(getSupportFragmentManager(), PkInviteDialogFragment.class.getSimpleName(), true);
    }

    /** A PK begins: the two sides' names and faces, the timer and the energy bar show, with a notice. */
    void startAnimationpk(String notice) {
        pkNameMy.setText(activeInfo.getUser_id().equals(getUserID()) ? activeInfo.getNickname() : targetInfo.getNickname());
        pkNameOther.setText(activeInfo.getUser_id().equals(getUserID()) ? targetInfo.getNickname() : activeInfo.getNickname());
        GlideUtil.getInstance().loadRound(this, activeInfo.getUser_id().equals(getUserID()) ? activeInfo.getAvatar() : targetInfo.getAvatar(), pkAvatarMy);
        GlideUtil.getInstance().loadRound(this, activeInfo.getUser_id().equals(getUserID()) ? targetInfo.getAvatar() : activeInfo.getAvatar(), pkAvatarOther);
        llTimepanel.setVisibility(View.VISIBLE);
        rlPkprogressPanel.setVisibility(View.VISIBLE);
        hlRoomUserActiveList.setVisibility(View.VISIBLE);
        hlRoomUserTargetList.setVisibility(View.VISIBLE);
        idProgressbar01.setProgress(50);
        Toasty.info(this, notice).show();
    }

    /** The PK is over: back to the single push. */
    void endPK() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        pk_id = "";
        isPkstate = false;
        pkenergy = null;
        idProgressbar01.setProgress(50);
        ivProgressicon.setTranslationX(progresswidth / 2f - ivProgressicon.getWidth() / 2f);
        tvTimetext.setText("");
        ivVideo01Result.setVisibility(View.GONE);
        ivVideo02Result.setVisibility(View.GONE);
        hlRoomUserTargetList.setVisibility(View.GONE);
        hlRoomUserActiveList.setVisibility(View.GONE);
        llTimepanel.setVisibility(View.GONE);
        rlPkprogressPanel.setVisibility(View.GONE);
    }

    /** At most three contributors of the local side, padded to four slots. */
    void activeRankList(List<ContributionBean> active_rank) {
        pk_guardAdapter_active.addList(slots(active_rank, false));
    }

    /** The opponent's contributors, in the same slots, mirrored. */
    void targetRankList(List<ContributionBean> target_rank) {
        pk_guardAdapter_target.addList(slots(target_rank, true));
    }

    private static List<Object> slots(List<ContributionBean> rank, boolean reversed) {
        List<Object> list = new ArrayList<>(rank.size() > 4 ? rank.subList(0, 3) : rank);
        while (list.size() < 4) list.add("");
        if (reversed) Collections.reverse(list);
        return list;
    }

    /** A viewer's mic joins: its stream plays in a small view tagged with the link-mic id. */
    void connectMic(String pullUrl, String avatar, String linkMicId) {
        MoveTXCloudVideoView view = new MoveTXCloudVideoView(this);
        view.setTag(linkMicId);
        view.setIvCollectSelfVisibility(View.GONE);
        mLConnectVideo.addView(view);
        mMoveTXCloudVideoViews.add(view);
        TXLivePlayer player = new TXLivePlayer(this);
        player.setPlayerView(view.getVideoView());
        player.startPlay(pullUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        mTXLivePlayers.add(player);
    }

    /** The applicants' badge breathes while applications wait. */
    void playAnim(View view) {
        if (mBreathAnimatorSet != null && mBreathAnimatorSet.isStarted()) return;
        ObjectAnimator x = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator y = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f);
        x.setRepeatCount(ValueAnimator.INFINITE);
        y.setRepeatCount(ValueAnimator.INFINITE);
        mBreathAnimatorSet = new AnimatorSet();
        mBreathAnimatorSet.setDuration(1000);
        mBreathAnimatorSet.playTogether(x, y);
        mBreathAnimatorSet.start();
    }

    /** A song picked in KSingActivity: its lyric panel shows and it plays into the push. */
    @Subscribe
    public void onSingSong(SingSongEvent event) {
        mMusicLink = event.getMusic().getLink();
        mIsMusicReset = false;
        if (mRecordLrcView == null) {
            mRecordLrcView = (RecordLrcView) mViewStubLrc.inflate();
            // Handles the lyric view's buttons. Song actions go through a confirmation dialog.
            mRecordLrcView.setLrcControllerListener(new RecordLrcView.LrcControllerListener() {
                @Override
                public void onClickLrcError() {
                    musicLrcReport();
                }

                @Override
                public void onClickSoundEffect() {
                    mLivePusher.snapshot(StartLiveActivity.this);
                }

                @Override
                public void onClickSongAgain() {
                    SongAgainDialog songAgainDialog = new SongAgainDialog();
                    Bundle bundle = new Bundle();
                    // Type 0 and type 1 share SongAgainDialog. Confirming here re-attaches the pusher and
                    // music link to the lyric view.
                    bundle.putInt("type", 0);
                    songAgainDialog.setArguments(bundle);
                    songAgainDialog.setAgainListener((() -> {
                        mRecordLrcView.setTXLivePusher(mLivePusher, mMusicLink);
                        songAgainDialog.dismiss();
                    }));
                    // The fragment is newly created, so isAdded() is false and show always runs.
                    if (songAgainDialog.isAdded()) {
                        songAgainDialog.dismiss();
                    } else {
                        songAgainDialog.show(getSupportFragmentManager(), SongAgainDialog.class.getSimpleName(), true);
                    }
                }

                @Override
                public void onClickSongEnd() {
                    SongAgainDialog songAgainDialog = new SongAgainDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    songAgainDialog.setArguments(bundle);
                    songAgainDialog.setAgainListener(() -> {
                        // Confirming the end releases the player, hides the lyrics, flags mIsMusicReset, stops
                        // the BGM and removes any pending download.
                        MediaPlayerUtils.getInstance().release();
                        if (mRecordLrcView != null) {
                            mRecordLrcView.setVisibility(View.GONE);
                            mRecordLrcView.isPlaying(false);
                        }
                        mIsMusicReset = true;
                        mLivePusher.stopBGM();
                        if (mDownloadTask != null) {
                            mDownloadTask.remove();
                        }
                        songAgainDialog.dismiss();
                    });
                    if (songAgainDialog.isAdded()) {
                        songAgainDialog.dismiss();
                    } else {
                        songAgainDialog.show(getSupportFragmentManager(), SongAgainDialog.class.getSimpleName(), true);
                    }
                }

                @Override
                public void isPlaying(boolean isPlaying) {
                    mIsPlaying = isPlaying;
                }

                @Override
                public void playFinish() {
                    if (mRecordLrcView != null) {
                        mRecordLrcView.setVisibility(View.GONE);
                    }
                }
            });
        }
        mRecordLrcView.setTXLivePusher(mLivePusher, mMusicLink);
    }

    /** Reports wrong lyrics of the song being sung. */
    void musicLrcReport() {
        Map<String, Object> map = new HashMap<>();
        map.put("link", mMusicLink);
        AppApiService.getInstance().getMusicLrcReport(map, new NetObserver<com.star.baselibrary.entity.BaseResponse>(this, false) {
            @Override
            public void disposable(io.reactivex.disposables.Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(com.star.baselibrary.entity.BaseResponse response) {
                Toasty.info(StartLiveActivity.this, getString(R.string.anchor_lrc_reported)).show();
            }

            @Override
            public void onError(int code, String msg) {
                Toasty.info(StartLiveActivity.this, msg).show();
            }
        });
    }

    /** A red packet from LiveRedEnvelopeActivity goes out for this room (A:sendRedPackage). */
    private void sendRedPackage(Map<?, ?> params) {
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> e : params.entrySet()) map.put(String.valueOf(e.getKey()), e.getValue());
        map.put("room_id", roomId);
        SendRedPackageViewModel vm = new SendRedPackageViewModel(getApplication());
        vm.getSendRedPackageLiveData().observe(this, result -> Toasty.info(this,
                getString("success".equals(result) ? R.string.anchor_red_packet_sent : R.string.anchor_red_packet_failed)).show());
        vm.sendPackage(map, this);
    }

    /** Asks before closing; the room is closed on the server, then the income summary shows. */
    private void closeLive() {
        new AlertDialog.Builder(this).setMessage(R.string.anchor_close_ask)
                .setPositiveButton(R.string.anchor_close_yes, (d, w) -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("room_id", roomId);
                    // Result of the close-room request. Success and error both end playback and show the end dialog,
                    // so the anchor leaves even if the request fails.
                    AppApiService.getInstance().getCloseRoom(map, new NetObserver<BaseResponse<List<CloseRoomBean>>>(this, false) {
                        @Override
                        public void disposable(Disposable d) {
                            // Registered with the activity so the request is disposed with it.
                            addCompositeDisposable(d);
                        }

                        @Override
                        public void onSuccess(BaseResponse<List<CloseRoomBean>> baseResponse) {
                            videoPlayerEnd();
                            showLiveEndDialog(roomId, "anchor");
                        }

                        @Override
                        public void onError(int code, String msg) {
                            videoPlayerEnd();
                            showLiveEndDialog(roomId, "anchor");
                        }
                    });
                })
                .setNegativeButton(R.string.anchor_close_no, null).show();
    }

    /** Ends the push, the mics and the socket. */
    void videoPlayerEnd() {
        if (mLivePusher != null) {
            mLivePusher.setPushListener(null);
            mLivePusher.stopBGM();
            mLivePusher.stopCameraPreview(true);
            mLivePusher.stopPusher();
        }
        for (TXLivePlayer player : mTXLivePlayers) player.stopPlay(true);
        mTXLivePlayers.clear();
        if (wsChatService != null) {
            wsChatService.exitRoom(roomId, getUserID());
            wsChatService.closeWebSocket();
            wsChatService = null;
        }
    }

    @Override
    public void onBackPressed() {
        closeLive();
    }

    @Override
    protected void onDestroy() {
        videoPlayerEnd();
        mLivePusher = null;
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        if (mBreathAnimatorSet != null) mBreathAnimatorSet.cancel();
        if (videoView != null) videoView.onDestroy();
        super.onDestroy();
    }
}
