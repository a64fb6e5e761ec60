/*
 * Dispatches socket-driven events for the anchor's live screen by switching on msg.what, and most
 * branches unpack their payload from a ChatBean carried in msg.obj. Every branch reads and writes
 * fields of the owning StartLiveActivity directly: PK state, dialogs, the countdown media player,
 * the link-mic view lists and the red-packet list. The handler and the activity therefore share
 * that state. PK handling depends on order: code 23 stores activeInfo and sets isPkstate,
 * countdown ticks (24) are ignored until then, 25 needs activeInfo to draw results, and 28 reads
 * activeInfo to pick sides. Any code without a branch here is forwarded to activity.onHandle.
 */
package com.elnotor.banyou.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.elnotor.banyou.R;
import com.elnotor.banyou.dialog.DialogHelp;
import com.elnotor.banyou.entity.response.RedPacketInfo;
import com.elnotor.banyou.entity.response.socket.Acing;
import com.elnotor.banyou.entity.response.socket.BeginPk;
import com.elnotor.banyou.entity.response.socket.BuildLinkMicMsg;
import com.elnotor.banyou.entity.response.socket.DenyConnectMsg;
import com.elnotor.banyou.entity.response.socket.FinishLinkMicMsg;
import com.elnotor.banyou.entity.response.socket.Pking;
import com.elnotor.banyou.entity.response.socket.RefreshRedPacketMsg;
import com.elnotor.banyou.entity.response.socket.RefreshReplyLinkmicMsg;
import com.elnotor.banyou.entity.response.socket.SwitchMode;
import com.elnotor.banyou.entity.response.socket.UpdatePkEnergy;
import com.elnotor.banyou.event.InviteEvent;
import com.elnotor.banyou.ui.fragment.dialog.PkInviteDialogFragment;
import com.elnotor.banyou.utils.StringUtils;
import com.elnotor.banyou.utils.TLog;
import com.elnotor.banyou.view.MoveTXCloudVideoView;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.banyou.websocket.ChatBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.star.baselibrary.util.LogUtils;
import com.tencent.rtmp.TXLivePlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handler bound to the activity whose widgets and fields it updates, so messages should be posted
 * to it rather than processed off its thread.
 */
class StartLiveActivityHandler extends Handler {
    /**
     * Strong reference to the owning screen; every branch mutates this object's fields instead of
     * keeping state in the handler.
     */
    final StartLiveActivity activity;

    StartLiveActivityHandler(StartLiveActivity activity) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so this must
        // be constructed on a thread that has one, normally the main thread, or construction
        // throws.
        super();
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String time;
        // Code 11 carries no payload; only codes from 12 onward, excluding 27 and 50, cast msg.obj
        // to ChatBean.
        if (msg.what == 11) {
            activity.videoPlayerEnd();
        } else if (msg.what == 12) {//主播被后台关闭直播
            activity.videoPlayerEnd();
            // The dialog is not cancelable, so the user can leave it only through the button,
            // which always leads to the live-end dialog for this room.
            DialogHelp.getMessageDialog(activity, ((ChatBean) msg.obj).getSuperClose().getData().getMsg(),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.showLiveEndDialog(activity.roomId, "anchor");
                        }
                    }).setCancelable(false).show();
        } else if (msg.what == 20) {//切换横屏显示
            SwitchMode switchMode = ((ChatBean) msg.obj).getSwitchMode();
            TLog.error("====SwitchMode==>" + switchMode.toString());
            MyToast.INSTANCE.show(activity, switchMode.getMsg());
        } else if (msg.what == 22) {//被邀请主播询问态度
            // An instance is created when none exists so the isShowing check has an object to ask;
            // the actual display goes through showinvitPKDialog. A new invite that arrives while
            // one is showing is dropped.
            if (activity.pkInviteDialogFragment == null) {
                activity.pkInviteDialogFragment = new PkInviteDialogFragment();
            }
            if (!activity.pkInviteDialogFragment.isShowing()) {
                activity.showinvitPKDialog(((ChatBean) msg.obj).getAskPk());
            }
        } else if (msg.what == 23) {//匹配PK
            // All three PK setup and invite dialogs are dismissed before the match data is
            // applied, so none stays open over the PK view.
            if (activity.setPK_secDialogFragment != null) {
                activity.setPK_secDialogFragment.dismiss();
            }
            if (activity.setPKDialogFragment != null) {
                activity.setPKDialogFragment.dismiss();
            }
            if (activity.pkInviteDialogFragment != null) {
                activity.pkInviteDialogFragment.dismiss();
            }
            //拿到了匹配后的PK信息
            BeginPk beginPk = ((ChatBean) msg.obj).getBeginPk();
            // These three fields are read later by the countdown, result and energy branches;
            // result (25) and energy (28) compare activeInfo's user id with the local user to
            // decide which side is drawn as "ours".
            activity.pk_id = beginPk.getData().getPk_id();
            activity.activeInfo = beginPk.getData().getActive_info();
            activity.targetInfo = beginPk.getData().getTarget_info();

            if (activity.guardListBeans_active != null) {
                // Clearing before addAll makes the active guard list mirror the new match instead
                // of accumulating entries from earlier PKs.
                activity.guardListBeans_active.removeAll(activity.guardListBeans_active);
            }
            activity.guardListBeans_active.addAll(activity.activeInfo.getGuard_list());
            if (activity.targetInfo.getGuard_list().size() > 0) {
                // 对方守护列表倒序
                List reversedList = new ArrayList<>();
                // Copies the opponent's guard list back to front, e.g. [a, b, c] becomes [c, b,
                // a], before it replaces the target guard list.
                for (int k = activity.targetInfo.getGuard_list().size() - 1; k >= 0; k--) {
                    reversedList.add(activity.targetInfo.getGuard_list().get(k));
                }
                if (activity.guardListBeans_target != null) {
                    activity.guardListBeans_target.removeAll(activity.guardListBeans_target);
                }
                activity.guardListBeans_target.addAll(reversedList);
            }

            // Turning this flag on is what lets code-24 countdown ticks update the timer instead
            // of hiding the panel.
            activity.isPkstate = true;


            activity.startAnimationpk("匹配成功，开始PK");
        } else if (msg.what == 24) {//时间
            // Ticks that arrive outside a PK hide the time panel and stop here, so no timer text
            // or music starts.
            if (!activity.isPkstate) {
                activity.llTimepanel.setVisibility(View.GONE);
                return;
            }

            Pking pking = ((ChatBean) msg.obj).getPking();
            // The server time is a numeric string; a non-numeric value makes parseInt throw out of
            // handleMessage.
            time = StringUtils.getTime(Integer.parseInt(pking.getData().getTime()));

            activity.tvTimetext.setText("" + time);
            activity.ivTimeicon.setVisibility(View.VISIBLE);
            if (activity.ivTimeicon.getVisibility() != View.VISIBLE) {
                activity.ivTimeicon.setVisibility(View.VISIBLE);
            }
            //最后10秒需要特效(动画，音乐)
            if ("10".equals(pking.getData().getTime())) {
                activity.mCountDownIv.setVisibility(View.VISIBLE);
                activity.createCountdownThread();

                activity.mMediaPlayer = MediaPlayer.create(activity, R.raw.doudou);
                activity.mMediaPlayer.start();
                activity.mMediaPlayer.setOnCompletionListener(mp -> {
                    TLog.log("MediaPlayer onCompletion:");
                    activity.mMediaPlayer.start();
                });
                // On a playback error the player is reset, released and the field nulled, so later
                // stop branches see null and skip it.
                activity.mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    TLog.log("MediaPlayer setOnErrorListener:");
                    if (activity.mMediaPlayer != null) {
                        activity.mMediaPlayer.reset();
                        activity.mMediaPlayer.release();
                        activity.mMediaPlayer = null;
                    }
                    return false;
                });
            }
            //最后十秒控制(停止音乐)
            if ("0".equals(pking.getData().getTime())) {
                if (null != activity.mMediaPlayer) {
                    activity.mMediaPlayer.stop();
                    activity.mMediaPlayer.release();
                    activity.mMediaPlayer = null;
                }
            }
        } else if (msg.what == 25) {//结果
            // The result is stored before the activeInfo check, so it is kept even when no match
            // data has arrived, but nothing is drawn in that case.
            activity.pkResult = ((ChatBean) msg.obj).getPkResult();
            if (activity.activeInfo == null) {
                return;
            }
            activity.ivVideo01Result.setVisibility(View.VISIBLE);
            activity.ivVideo02Result.setVisibility(View.VISIBLE);
            // ivVideo01 always shows the local anchor's outcome. With "1" the active side wins: a
            // local active anchor gets victory on 01 and failure on 02, a local target gets the
            // reverse. "-1" mirrors this for the target side. Any other status makes both images
            // visible without changing their picture.
            if (activity.pkResult.getData().getWin_status().equals("0")) {//平局
                activity.ivVideo01Result.setImageResource(R.mipmap.icon_live_pk_draw);
                activity.ivVideo02Result.setImageResource(R.mipmap.icon_live_pk_draw);
            } else if (activity.pkResult.getData().getWin_status().equals("1")) {
                if (activity.getUserID().equals(activity.activeInfo.getUser_id())) {
                    activity.ivVideo01Result.setImageResource(R.mipmap.icon_live_pk_victory);
                    activity.ivVideo02Result.setImageResource(R.mipmap.icon_live_pk_failure);
                } else {
                    activity.ivVideo01Result.setImageResource(R.mipmap.icon_live_pk_failure);
                    activity.ivVideo02Result.setImageResource(R.mipmap.icon_live_pk_victory);
                }
            } else if (activity.pkResult.getData().getWin_status().equals("-1")) {
                if (!activity.getUserID().equals(activity.activeInfo.getUser_id())) {
                    activity.ivVideo01Result.setImageResource(R.mipmap.icon_live_pk_victory);
                    activity.ivVideo02Result.setImageResource(R.mipmap.icon_live_pk_failure);
                } else {
                    activity.ivVideo01Result.setImageResource(R.mipmap.icon_live_pk_failure);
                    activity.ivVideo02Result.setImageResource(R.mipmap.icon_live_pk_victory);
                }
            }
        } else if (msg.what == 26) {//惩罚
            Acing acing = ((ChatBean) msg.obj).getAcing();
            // Punishment reuses the timer text view: the server text is prefixed to the formatted
            // time and coloured blue. The clock icon is hidden because this is no longer the PK
            // countdown.
            time = StringUtils.getTime(Integer.parseInt(acing.getData().getTime()));
            activity.tvTimetext.setText(acing.getData().getText() + time);
            activity.tvTimetext.setTextColor(activity.getResources().getColor(R.color.main_blue));
            activity.ivTimeicon.setVisibility(View.GONE);

            //最后10s特效取消 惩罚的时候
            if (activity.mMediaPlayer != null) {
                activity.mMediaPlayer.stop();
                activity.mMediaPlayer.release();
                activity.mMediaPlayer = null;
            }
        } else if (msg.what == 27) { //结束
            activity.endPK();
        } else if (msg.what == 28) {//PK实时能量
            UpdatePkEnergy updatePkEnergy = ((ChatBean) msg.obj).getUpdatePkEnergy();
            activity.pkenergy = updatePkEnergy.getData();
            if (activity.getUserID().equals(activity.activeInfo.getUser_id())) {
                // Energy is treated as the active side's share from 0 to 1, and the local anchor
                // is always drawn on the left. Example: energy 0.3, progresswidth 600, icon width
                // 40 gives progress 30 and icon offset 600*0.3 - 20 = 160 when the local user is
                // active. For the target side it gives progress 70 and offset 600*0.7 - 20 = 400.
                activity.idProgressbar01.setProgress((int) (activity.pkenergy.getEnergy() * 100));//跟进度条宽度 全部 获取进度图片的 百分比
                // Subtracting half the icon width (integer division, so 41 becomes 20) centres the
                // icon on the boundary between the two bars.
                activity.currentPosition = activity.progresswidth * activity.pkenergy.getEnergy() - activity.ivProgressicon.getWidth() / 2;

                activity.ivProgressicon.setTranslationX(activity.currentPosition);

                activity.tvPkProgressLeftside.setText(activity.side01 + activity.pkenergy.getActive_energy());
                activity.tvPkProgressRightside.setText(activity.side02 + activity.pkenergy.getTarget_energy());


            } else {
                // The cast truncates before subtracting, e.g. energy 0.456 gives 45 and so
                // progress 55 for a target-side anchor.
                activity.idProgressbar01.setProgress(100 - (int) (activity.pkenergy.getEnergy() * 100));//跟进度条宽度 全部  获取进度图片的 百分比

                activity.currentPosition = activity.progresswidth * (1 - activity.pkenergy.getEnergy()) - activity.ivProgressicon.getWidth() / 2;

                activity.ivProgressicon.setTranslationX(activity.currentPosition);


                // Labels are swapped for a target-side anchor so the left label always holds the
                // local anchor's energy and the right label the opponent's.
                activity.tvPkProgressRightside.setText(activity.side02 + activity.pkenergy.getActive_energy());
                activity.tvPkProgressLeftside.setText(activity.side01 + activity.pkenergy.getTarget_energy());
            }

            if (updatePkEnergy.getData() != null) {

                // Rank lists follow the same side swap: activeRankList always gets the local
                // anchor's ranking. A null rank list leaves the current display for that side
                // unchanged.
                if (activity.getUserID().equals(activity.activeInfo.getUser_id())) {
                    if (updatePkEnergy.getData().getTarget_rank() != null) {

                        activity.targetRankList(updatePkEnergy.getData().getTarget_rank());
                    }
                    if (updatePkEnergy.getData().getActive_rank() != null) {

                        activity.activeRankList(updatePkEnergy.getData().getActive_rank());
                    }

                } else {
                    if (updatePkEnergy.getData().getTarget_rank() != null) {

                        activity.activeRankList(updatePkEnergy.getData().getTarget_rank());

                    }
                    if (updatePkEnergy.getData().getActive_rank() != null) {

                        activity.targetRankList(updatePkEnergy.getData().getActive_rank());

                    }

                }

            }
        } else if (msg.what == 50) { //申请连麦，不处理
        } else if (msg.what == 51) { //拒绝连麦
            DenyConnectMsg denyConnectMsg = ((ChatBean) msg.obj).getDenyConnectMsg();
            MyToast.INSTANCE.show(activity, denyConnectMsg.getData().getContent());
        } else if (msg.what == 52) { //允许主播连麦
            // The stored invite position is posted once and then reset to -1, so a later approval
            // does not reuse a stale position.
            EventBus.getDefault().post(new InviteEvent(activity.mInvitePosition));
            activity.mInvitePosition = -1;
        } else if (msg.what == 53) { //开始连麦
            // end() jumps the breathing animation to its final values and cancel() stops it,
            // before the link-mic video is set up.
            if (activity.mBreathAnimatorSet != null && activity.mBreathAnimatorSet.isStarted()) {
                activity.mBreathAnimatorSet.end();
                activity.mBreathAnimatorSet.cancel();
            }
            BuildLinkMicMsg linkMicMsg = ((ChatBean) msg.obj).getBuildLinkMicMsg();
            BuildLinkMicMsg.BuildLinkMic.LinkMicData linkMicData = linkMicMsg.getData().getLink_mic_data();
            activity.connectMic(linkMicData.getUser_pull(), linkMicData.getAvatar(), linkMicData.getLink_mic_id());
        } else if (msg.what == 54) { //结束连麦
            FinishLinkMicMsg finishLinkMicMsg = ((ChatBean) msg.obj).getFinishLinkMicMsg();
            FinishLinkMicMsg.FinishLinkMic finishLinkMic = finishLinkMicMsg.getData();
            LogUtils.wTag("结束连麦", finishLinkMic.getContent());
            Log.e("关闭连麦===", "=========");
            try {
                // mMoveTXCloudVideoViews, mTXLivePlayers and the children of mLConnectVideo are
                // expected to share indices. The first view whose tag equals the ended link_mic_id
                // is destroyed, its player stopped and the same index removed from all three
                // before returning. With no match nothing changes, and any exception, such as an
                // index out of range, is printed and swallowed.
                for (int i = 0; i < activity.mLConnectVideo.getChildCount(); i++) {
                    MoveTXCloudVideoView moveTXCloudVideoView = activity.mMoveTXCloudVideoViews.get(i);
                    //结束播放
                    TXLivePlayer playListenr = activity.mTXLivePlayers.get(i);
                    if (TextUtils.equals((String) moveTXCloudVideoView.getTag(), finishLinkMic.getLink_mic_data().getLink_mic_id())) {
                        moveTXCloudVideoView.getVideoView().onDestroy();
                        playListenr.stopPlay(true);
                        activity.mMoveTXCloudVideoViews.remove(i);
                        activity.mTXLivePlayers.remove(i);
                        activity.mLConnectVideo.removeViewAt(i);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == 55) { //刷新连麦列表
            RefreshReplyLinkmicMsg refreshReplyLinkmicMsg = ((ChatBean) msg.obj).getRefreshReplyLinkmicMsg ();
            RefreshReplyLinkmicMsg.RefreshReplyLinkmic.LinkMicData mLinkMicData = refreshReplyLinkmicMsg.getData ().getLink_mic_data ();
            // The latest link-mic data is kept on the activity so other views can read it outside
            // this handler.
            activity.mLinkMicData = mLinkMicData;
            List<RefreshReplyLinkmicMsg.RefreshReplyLinkmic.LinkMicData.UserAvatar> userAvatarList = mLinkMicData.getData ();
            // With at least one applicant, the label shows the server's reply_total and the image
            // shows the first applicant's avatar, centre-cropped with the launcher icon as a
            // placeholder, and the applicant animation plays. An empty or null list switches to
            // the waiting label and the no-applicant image.
            if (userAvatarList != null && userAvatarList.size () > 0) {
                activity.mTvApplyConnectVoice.setText (mLinkMicData.getReply_total () + "人申请");
                Glide.with (activity).load (userAvatarList.get (0).getAvatar ()).apply (RequestOptions.centerCropTransform ().placeholder (R.mipmap.ic_launcher)).into (activity.mIvApplyConnect);
                activity.mIvApplyConnect.setVisibility (View.VISIBLE);
                activity.mIvApplyConnectNo.setVisibility (View.GONE);
                activity.playAnim (activity.mLConnectUserInfo);
            } else {
                activity.mTvApplyConnectVoice.setText ("等待申请");
                activity.mIvApplyConnectNo.setVisibility (View.VISIBLE);
                activity.mIvApplyConnect.setVisibility (View.GONE);

            }
            // The detail dialog, when one exists, is refreshed in both cases so its title tracks
            // the same data.
            if (activity.mDetailConnectVoiceDialog != null) {
                activity.mDetailConnectVoiceDialog.refreshManagerTitle (mLinkMicData);
            }
        } else if (msg.what == 56) {
            // Code 56 only records red packets in mRedPacketInfoList; nothing is shown from this
            // branch.
            RefreshRedPacketMsg redPacketMsg = ((ChatBean) msg.obj).getRedPacketMsg();
            if (redPacketMsg != null) {
                RedPacketInfo redPacketInfo = redPacketMsg.getData().getRedPacket_info();
                // For "share" packets the list is searched by red_id. Each matching entry gets the
                // new share_result_amount and no copy is added; a packet with an unseen id, or an
                // empty list, appends the message. Packets of any other type are always appended,
                // even when their id is already present.
                if (TextUtils.equals(redPacketInfo.getType(), "share")) {
                    boolean isHave = false;
                    if (activity.mRedPacketInfoList.size() > 0) {
                        LogUtils.wTag("share", activity.mRedPacketInfoList.size() + "");
                        for (int i = 0; i < activity.mRedPacketInfoList.size(); i++) {
                            String redId = activity.mRedPacketInfoList.get(i).getData().getRedPacket_info().getRed_id();
                            LogUtils.wTag("share", redId + "");
                            if (redId.equals(redPacketInfo.getRed_id())) {
                                activity.mRedPacketInfoList.get(i).getData().getRedPacket_info().setShare_result_amount(redPacketInfo.getShare_result_amount());
                                isHave = true;
                            }
                        }
                    }
                    if (!isHave) {
                        activity.mRedPacketInfoList.add(redPacketMsg);
                        LogUtils.wTag("share", "false");
                    }
                } else {
                    activity.mRedPacketInfoList.add(redPacketMsg);
                }
            }
        } else {
            // Codes with no branch here fall through to the activity's own handler, which also
            // receives the original Message unchanged.
            activity.onHandle(msg);
        }
    }
}
