package com.elnotor.banyou.ui.activity;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.widget.MySurfaceView;
import com.elnotor.banyou.widget.wkvideoplayer.view.SuperVideoPlayer;
import com.elnotor.hipraiseanimation.HiPraiseAnimationView;
import com.star.baselibrary.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 影视直播间的公共部分：主播信息、片源播放器、弹幕、聊天区与底部菜单（视图由 MovieLiveActivityBase_ViewBinding 绑定）
 */
public abstract class MovieLiveActivityBase extends BaseActivity {
    SuperVideoPlayer mSuperVideoPlayer;
    RelativeLayout rlLiveRoot;
    RecyclerView lvLiveRoom;
    ImageView ivLiveHead;
    TextView tvUserNick;
    ImageView tvAttention;
    RecyclerView hlRoomUserList;
    TextView tvYingpiaoNum;
    TextView tvLiveNum;
    LinearLayout llShowGiftAnimator;
    HiPraiseAnimationView bubbleView;
    TextView tvLiveJoinRoomAnimation;
    DanmakuView danmakuView;
    Button vtnDanMu;
    EditText etLiveChatInput;
    Button btSendChat;
    LinearLayout llLiveChatEdit;
    ImageView ivLiveChat;
    ImageView ivLiveShare;
    ImageView ivLiveGift;
    ImageView ivLiveZoom;
    ImageView ivLiveClose;
    LinearLayout llBottomMenu;
    RelativeLayout viewLiveContent;
    MySurfaceView mSurfaceView;
    AppCompatImageView ivStar;
    FrameLayout mFlOne;
    ConstraintLayout mFlTwo;
    ImageView mLiveHonorCarAvatar;
    TextView mLiveHonorCar;
    TextView mTvHonorCarName;
    LinearLayout mLlAnimation;
    TextView tvCacheChat;
    ImageView ivShou;

    /** Chat lines shown in lvLiveRoom ("nick：text"). */
    protected final List<String> chatLines = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> chatAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setTextColor(0xFFFFFFFF);
            tv.setPadding(0, 4, 0, 4);
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(chatLines.get(position));
        }

        @Override
        public int getItemCount() {
            return chatLines.size();
        }
    };

    @Override
    protected void initView() {
        super.initView();
        lvLiveRoom.setLayoutManager(new LinearLayoutManager(this));
        lvLiveRoom.setAdapter(chatAdapter);
    }

    protected void addChatLine(String line) {
        chatLines.add(line);
        chatAdapter.notifyItemInserted(chatLines.size() - 1);
        lvLiveRoom.scrollToPosition(chatLines.size() - 1);
    }

    /** Shows the chat input in place of the bottom menu (or hides it again). */
    protected void showChatInput(boolean show) {
        llLiveChatEdit.setVisibility(show ? View.VISIBLE : View.GONE);
        llBottomMenu.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            etLiveChatInput.requestFocus();
            KeyboardUtils.showSoftInput(etLiveChatInput);
        } else {
            KeyboardUtils.hideSoftInput(etLiveChatInput);
        }
    }

    /** The anchor's head opens the anchor's page. */
    protected abstract void openAnchorPage();

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_live_head:
                openAnchorPage();
                break;
            case R.id.vtn_danMu:
                // 弹幕开关
                boolean on = danmakuView.getVisibility() != View.VISIBLE;
                danmakuView.setVisibility(on ? View.VISIBLE : View.GONE);
                vtnDanMu.setSelected(on);
                break;
            case R.id.iv_live_chat:
                showChatInput(true);
                break;
            case R.id.tv_cacheChat:
                // 未发送的草稿：点开继续编辑
                etLiveChatInput.setText(tvCacheChat.getText());
                etLiveChatInput.setSelection(etLiveChatInput.length());
                showChatInput(true);
                break;
            case R.id.iv_shou:
                // 收起/展开聊天区
                boolean shown = lvLiveRoom.getVisibility() == View.VISIBLE;
                lvLiveRoom.setVisibility(shown ? View.GONE : View.VISIBLE);
                ivShou.setRotation(shown ? 180 : 0);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (llLiveChatEdit.getVisibility() == View.VISIBLE) {
            // Leaving the input keeps the typed text as a draft in tvCacheChat.
            String draft = etLiveChatInput.getText().toString();
            tvCacheChat.setText(TextUtils.isEmpty(draft.trim()) ? "" : draft);
            showChatInput(false);
            return;
        }
        super.onBackPressed();
    }
}
