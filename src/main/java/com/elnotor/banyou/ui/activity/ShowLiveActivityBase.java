package com.elnotor.banyou.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.widget.MySurfaceView;
import com.elnotor.banyou.widget.circularPro.CircularProgressButton;
import com.elnotor.hipraiseanimation.HiPraiseAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import master.flame.danmaku.controller.IDanmakuView;

/**
 * The older, activity form of a live room's base (ShowLiveFragmentBase is its fragment twin): the views of the room
 * header, chat, PK bar and gift area that ShowLiveActivityBase_ViewBinding binds, and the click those views share.
 */
public abstract class ShowLiveActivityBase extends BaseActivity {
    RelativeLayout rlLiveRoot; TXCloudVideoView videoView; ImageView ivLiveHead; TextView per_num; ImageView ivShou; Button btnDanMu; TextView tvCacheChat; TextView tvUserNick; TextView tvMarquee; TextView tvAttention; LinearLayout llRoomInfo; RecyclerView hlRoomUserList; ImageView icClose; ImageView ivPkRank; LinearLayout llLiveRoomInfo; TextView tvTatolGoldNum; TextView tvLiveNum; RecyclerView lvLiveRoom; LinearLayout llShowGiftAnimator; RelativeLayout relLiveContentNewTitle; HiPraiseAnimationView bubbleView; RelativeLayout viewLiveContent; IDanmakuView danmakuView; EditText etLiveChatInput; TextView tvLiveJoinRoomAnimation; LinearLayout llLiveChatEdit; LinearLayout llFogShelter; View llBottomMenu; Button btSendChat; MySurfaceView mSurfaceView; ImageView image_level; TXCloudVideoView videoView02; RelativeLayout llVideoplay; ImageView ivTimeicon; TextView tvTimetext; LinearLayout llTimepanel; ProgressBar idProgressbar01; TextView tvPkProgressLeftside; TextView tvPkProgressRightside; ImageView ivProgressicon; RelativeLayout rlPkprogressPanel; ImageView ivVideo01Result; ImageView ivVideo02Result; ConstraintLayout cons_left; ConstraintLayout cons_right; RelativeLayout rl_arrow; ImageView pkAvatarMy; TextView pkNameMy; ImageView pkAvatarOther; TextView pkNameOther; TextView tv_info_left; TextView tv_info_right; LottieAnimationView mLottieView; ImageView mCountDownIv; RecyclerView hlRoomUserTargetList; RecyclerView hlRoomUserActiveList; TextView mTvTimer; WebView mWevViewNiuDanji; LinearLayout ll_view_container; RelativeLayout record_layout; CircularProgressButton record_progress; TextView screen_shot; AppCompatImageView ivStar; FrameLayout mFlOne; LinearLayout mLlAnimation; TextView out_record; View ViewDot; ConstraintLayout consDefaultGift; RelativeLayout layoutGold; TextView tvAnchorRank; ImageView ivSun; ImageView ivIcon; FrameLayout flDefaultGift; SVGAImageView animationView; TextView tvUserId;

    /** Clicks of the header, chat and barrage views; the room activity handles them. */
    public abstract void onClick(View v);
}
