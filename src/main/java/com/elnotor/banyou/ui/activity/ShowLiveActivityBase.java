package com.elnotor.banyou.ui.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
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
import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.ContributionBean;
import com.elnotor.banyou.entity.response.socket.BeginPk;
import com.elnotor.banyou.entity.response.socket.ChatMsg;
import com.elnotor.banyou.entity.response.socket.PkResult;
import com.elnotor.banyou.entity.response.socket.RefreshRedPacketMsg;
import com.elnotor.banyou.entity.response.socket.UpdatePkEnergy;
import com.elnotor.banyou.ui.adapter.PkGuardAdapter;
import com.elnotor.banyou.ui.fragment.dialog.LiveEndAnchorFragmentDialog;
import com.elnotor.banyou.utils.StringUtils;
import com.elnotor.banyou.utils.Toasty;
import com.elnotor.banyou.websocket.ChatBean;
import com.elnotor.banyou.websocket.WsChatService;
import com.elnotor.banyou.widget.MySurfaceView;
import com.elnotor.banyou.widget.circularPro.CircularProgressButton;
import com.elnotor.hipraiseanimation.HiPraiseAnimationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.opensource.svgaplayer.SVGAImageView;
import com.star.baselibrary.util.AppConfig;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.IDanmakuView;

/**
 * The room screen shared by the anchor's activities: the views bound by ShowLiveActivityBase_ViewBinding
 * (header, chat, PK bar, gift area), the chat socket of the room and the room state of a PK. The activity
 * twin of ShowLiveFragmentBase; StartLiveActivity adds the pusher and the anchor's tools.
 */
public abstract class ShowLiveActivityBase extends BaseActivity {
    RelativeLayout rlLiveRoot; TXCloudVideoView videoView; ImageView ivLiveHead; TextView tvUserNick; TextView tvMarquee; TextView tvAttention; TextView per_num; LinearLayout llRoomInfo; ImageView ivShou; RecyclerView hlRoomUserList; ImageView icClose; ImageView ivPkRank; LinearLayout llLiveRoomInfo; TextView tvTatolGoldNum; TextView tvLiveNum; RecyclerView lvLiveRoom; LinearLayout llShowGiftAnimator; RelativeLayout relLiveContentNewTitle; HiPraiseAnimationView bubbleView; RelativeLayout viewLiveContent; IDanmakuView danmakuView; EditText etLiveChatInput; TextView tvLiveJoinRoomAnimation; Button btnDanMu; LinearLayout llLiveChatEdit; LinearLayout llFogShelter; View llBottomMenu; Button btSendChat; MySurfaceView mSurfaceView; ImageView image_level; TXCloudVideoView videoView02; RelativeLayout llVideoplay; ImageView ivTimeicon; TextView tvTimetext; LinearLayout llTimepanel; ProgressBar idProgressbar01; TextView tvPkProgressLeftside; TextView tvPkProgressRightside; ImageView ivProgressicon; RelativeLayout rlPkprogressPanel; ImageView ivVideo01Result; ImageView ivVideo02Result; ConstraintLayout cons_left; ConstraintLayout cons_right; RelativeLayout rl_arrow; ImageView pkAvatarMy; TextView pkNameMy; ImageView pkAvatarOther; TextView pkNameOther; TextView tv_info_left; TextView tv_info_right; LottieAnimationView mLottieView; ImageView mCountDownIv; RecyclerView hlRoomUserTargetList; RecyclerView hlRoomUserActiveList; TextView mTvTimer; TextView tvCacheChat; WebView mWevViewNiuDanji; LinearLayout ll_view_container; RelativeLayout record_layout; CircularProgressButton record_progress; TextView screen_shot; AppCompatImageView ivStar; FrameLayout mFlOne; LinearLayout mLlAnimation; TextView out_record; View ViewDot; ConstraintLayout consDefaultGift; RelativeLayout layoutGold; TextView tvAnchorRank; ImageView ivSun; ImageView ivIcon; FrameLayout flDefaultGift; SVGAImageView animationView; TextView tvUserId;

    String roomId = "", pk_id = "";
    /** Labels of the two sides of the PK energy bar; the local side is always on the left. */
    String side01 = "我方 ", side02 = "对方 ";
    BeginPk.PkInfo activeInfo, targetInfo;
    UpdatePkEnergy.PkEnergy pkenergy;
    PkResult pkResult;
    boolean isPkstate, mDanMuIsOpen;
    int progresswidth;
    float currentPosition;
    MediaPlayer mMediaPlayer;
    WsChatService wsChatService;
    final List<ChatBean> mListChats = new ArrayList<>();
    ShowLiveFragmentBase.ChatListAdapter mChatListAdapter;
    final ArrayList<ContributionBean> guardListBeans_active = new ArrayList<>(), guardListBeans_target = new ArrayList<>();
    PkGuardAdapter pk_guardAdapter_active, pk_guardAdapter_target;
    final List<RefreshRedPacketMsg> mRedPacketInfoList = new ArrayList<>();

    @Override
    protected void initView() {
        mChatListAdapter = new ShowLiveFragmentBase.ChatListAdapter(mListChats);
        lvLiveRoom.setLayoutManager(new LinearLayoutManager(this));
        lvLiveRoom.setAdapter(mChatListAdapter);
        pk_guardAdapter_active = new PkGuardAdapter();
        pk_guardAdapter_target = new PkGuardAdapter();
        hlRoomUserActiveList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        hlRoomUserActiveList.setAdapter(pk_guardAdapter_active);
        hlRoomUserTargetList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        hlRoomUserTargetList.setAdapter(pk_guardAdapter_target);
        progresswidth = getResources().getDisplayMetrics().widthPixels;
    }

    /** Connects the room's chat socket; its messages go to handler. */
    void startLiveStream(Handler handler) {
        if (wsChatService != null) return;
        wsChatService = new WsChatService(handler);
        wsChatService.connect(AppConfig.chat_server, AppConfig.chat_server_port, roomId, getUserID());
    }

    /** Socket messages the room handler leaves to the screen: chat lines, joins, gifts, lights, notices. */
    void onHandle(Message msg) {
        switch (msg.what) {
            case WsChatService.CHAT_MSG:
                ChatBean chat = (ChatBean) msg.obj;
                if (chat.getChatMsg() == null || wsChatService == null) return;
                ChatMsg.Data.UserInfo u = chat.getChatMsg().getData().getUser_info();
                chat.setSendChatMsg(wsChatService.getDealAfterByMessageAvatar(u.getNice_name(), u.getLevel(), u.getVip_status(),
                        u.getControl_status(), u.getGuard_status(), chat.getChatMsg().getData().getContent(), u.getMedal()));
                mListChats.add(chat);
                mChatListAdapter.notifyDataSetChanged();
                lvLiveRoom.scrollToPosition(mListChats.size() - 1);
                break;
            case WsChatService.JOIN_ROOM:
                JsonObject join = data(msg);
                tvLiveJoinRoomAnimation.setText(str(join, "nice_name") + " 进入直播间");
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

    protected void systemMsgMarquee(String msgs) {
        tvMarquee.setText(msgs);
        tvMarquee.setSelected(true);
    }

    /** The last ten PK seconds: the count-down image shows and hides after ten seconds. */
    void createCountdownThread() {
        mCountDownIv.setVisibility(View.VISIBLE);
        mCountDownIv.postDelayed(() -> {
            if (mCountDownIv != null) mCountDownIv.setVisibility(View.GONE);
        }, 10000);
    }

    /** Seconds as "mm:ss". */
    String getStringTime(int seconds) {
        return StringUtils.getTime(seconds);
    }

    /** The room is over: the anchor gets the income summary (which closes the screen), a viewer a notice. */
    void showLiveEndDialog(String roomId, String userType) {
        if (isFinishing()) return;
        if ("anchor".equals(userType)) {
            LiveEndAnchorFragmentDialog dialog = new LiveEndAnchorFragmentDialog();
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("roomId", roomId);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), LiveEndAnchorFragmentDialog.class.getSimpleName(), true);
        } else {
            Toasty.info(this, getString(R.string.app_live_end)).show();
            finish();
        }
    }

    /** Opens (with the keyboard) or closes the chat input. */
    void changeEditStatus(boolean edit) {
        llLiveChatEdit.setVisibility(edit ? View.VISIBLE : View.GONE);
        llBottomMenu.setVisibility(edit ? View.GONE : View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (edit) {
            etLiveChatInput.requestFocus();
            imm.showSoftInput(etLiveChatInput, 0);
        } else {
            imm.hideSoftInputFromWindow(etLiveChatInput.getWindowToken(), 0);
        }
    }

    /** Sends the typed line (as a barrage when the barrage switch is on) to the room. */
    void sendChat() {
        String content = etLiveChatInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) return;
        if (wsChatService != null) wsChatService.sendMessage(roomId, getUserID(), content, mDanMuIsOpen);
        etLiveChatInput.setText("");
        changeEditStatus(false);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.vtn_danMu) {
            mDanMuIsOpen = !mDanMuIsOpen;
            btnDanMu.setSelected(mDanMuIsOpen);
        } else if (id == R.id.fl_send_msg || id == R.id.tv_cacheChat) {
            changeEditStatus(true);
        } else if (id == R.id.iv_shou) {
            llRoomInfo.setVisibility(llRoomInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        if (wsChatService != null) {
            wsChatService.closeWebSocket();
            wsChatService = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }
}
