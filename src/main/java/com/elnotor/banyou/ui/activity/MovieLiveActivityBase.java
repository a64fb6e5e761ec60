package com.elnotor.banyou.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.websocket.ChatBean;
import com.elnotor.banyou.websocket.WsChatService;
import com.elnotor.banyou.widget.MySurfaceView;
import com.elnotor.banyou.widget.wkvideoplayer.view.SuperVideoPlayer;
import com.elnotor.hipraiseanimation.HiPraiseAnimationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * A movie room: the film plays in mSuperVideoPlayer while the room's chat, joins and barrage run beside it over
 * the chat socket. The subclass opens the room and handles its buttons.
 */
public abstract class MovieLiveActivityBase extends BaseActivity {
    RelativeLayout rlLiveRoot; ImageView ivLiveHead; TextView tvUserNick; ImageView tvAttention; TextView tvLiveNum; ImageView ivShou; RecyclerView hlRoomUserList; TextView tvYingpiaoNum; RecyclerView lvLiveRoom; LinearLayout llShowGiftAnimator; HiPraiseAnimationView bubbleView; RelativeLayout viewLiveContent; DanmakuView danmakuView; EditText etLiveChatInput; TextView tvLiveJoinRoomAnimation; Button vtnDanMu; LinearLayout llLiveChatEdit; LinearLayout llBottomMenu; Button btSendChat; MySurfaceView mSurfaceView; ImageView ivLiveChat; ImageView ivLiveShare; ImageView ivLiveGift; ImageView ivLiveZoom; ImageView ivLiveClose; SuperVideoPlayer mSuperVideoPlayer; TextView tvCacheChat; AppCompatImageView ivStar; FrameLayout mFlOne; ConstraintLayout mFlTwo; LinearLayout mLlAnimation; TextView mLiveHonorCar; ImageView mLiveHonorCarAvatar; TextView mTvHonorCarName;

    String roomId = "";
    WsChatService wsChatService;
    boolean mDanMuIsOpen;
    final List<ChatBean> mListChats = new ArrayList<>();
    private BaseQuickAdapter<ChatBean, BaseViewHolder> chatAdapter;

    /** Socket messages of the room: chat lines, joins and the end of the room. */
    final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WsChatService.CHAT_MSG) {
                ChatBean chat = (ChatBean) msg.obj;
                if (chat.getChatMsg() == null) return;
                ChatBean line = new ChatBean();
                line.setChatMsg(chat.getChatMsg());
                line.setSendChatMsg(wsChatService.getDealAfterByMessageAvatar(chat.getChatMsg().getData().getUser_info().getNice_name(),
                        chat.getChatMsg().getData().getUser_info().getLevel(), chat.getChatMsg().getData().getUser_info().getVip_status(),
                        chat.getChatMsg().getData().getUser_info().getControl_status(), chat.getChatMsg().getData().getUser_info().getGuard_status(),
                        chat.getChatMsg().getData().getContent(), chat.getChatMsg().getData().getUser_info().getMedal()));
                addChat(line);
            } else if (msg.what == WsChatService.JOIN_ROOM) {
                JsonObject json = new JsonParser().parse(msg.obj.toString()).getAsJsonObject();
                JsonObject data = json.has("data") ? json.getAsJsonObject("data") : json;
                if (data.has("nice_name")) tvLiveJoinRoomAnimation.setText(data.get("nice_name").getAsString() + " 进入直播间");
                if (data.has("online_num")) tvLiveNum.setText(data.get("online_num").getAsString());
            } else if (msg.what == WsChatService.LIVE_END || msg.what == WsChatService.SUPER_CLOSE) {
                onLiveEnd();
            }
        }
    };

    @Override
    protected void initView() {
        chatAdapter = new BaseQuickAdapter<ChatBean, BaseViewHolder>(android.R.layout.simple_list_item_1, mListChats) {
            @Override
            protected void convert(BaseViewHolder helper, ChatBean item) {
                helper.setText(android.R.id.text1, item.getSendChatMsg());
            }
        };
        lvLiveRoom.setLayoutManager(new LinearLayoutManager(this));
        lvLiveRoom.setAdapter(chatAdapter);
    }

    /** Joins the room's chat at server:port. */
    void connectChat(String server, String port) {
        wsChatService = new WsChatService(mHandler);
        wsChatService.connect(server, port, roomId, getUserID());
    }

    void addChat(ChatBean line) {
        mListChats.add(line);
        chatAdapter.notifyItemInserted(mListChats.size() - 1);
        lvLiveRoom.scrollToPosition(mListChats.size() - 1);
    }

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

    /** Sends the typed line as chat, or as a barrage when the barrage switch is on. */
    void sendChat() {
        String content = etLiveChatInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) return;
        if (wsChatService != null) wsChatService.sendMessage(roomId, getUserID(), content, mDanMuIsOpen);
        etLiveChatInput.setText("");
        changeEditStatus(false);
    }

    void onLiveEnd() {
        mSuperVideoPlayer.stopPlayback();
        finish();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == com.elnotor.banyou.R.id.vtn_danMu) {
            mDanMuIsOpen = !mDanMuIsOpen;
            vtnDanMu.setSelected(mDanMuIsOpen);
            danmakuView.setVisibility(mDanMuIsOpen ? View.VISIBLE : View.GONE);
        } else if (id == com.elnotor.banyou.R.id.iv_live_chat || id == com.elnotor.banyou.R.id.tv_cacheChat) {
            changeEditStatus(true);
        } else if (id == com.elnotor.banyou.R.id.iv_shou) {
            hlRoomUserList.setVisibility(hlRoomUserList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (wsChatService != null) {
            wsChatService.exitRoom(roomId, getUserID());
            wsChatService.closeWebSocket();
        }
        super.onDestroy();
    }
}
