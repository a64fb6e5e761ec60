/*
 * Routes socket chat messages to the video player activity. handleMessage picks a branch by
 * msg.what, casts msg.obj to ChatBean where a payload is needed, and writes straight into the
 * activity's package-private fields and views. Codes it does not match go to activity.onHandle. PK
 * codes 24 to 27 act only after code 23 has stored a pk_id, so their order on the queue matters.
 * Dialog listeners in this package receive this handler and reach the activity through its
 * activity field.
 */
package com.elnotor.banyou.ui.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.dialog.DialogHelp;
import com.elnotor.banyou.entity.response.RedPacketInfo;
import com.elnotor.banyou.entity.response.socket.Acing;
import com.elnotor.banyou.entity.response.socket.BeginPk;
import com.elnotor.banyou.entity.response.socket.BuildLinkMicMsg;
import com.elnotor.banyou.entity.response.socket.DenyConnectMsg;
import com.elnotor.banyou.entity.response.socket.FinishLinkMicMsg;
import com.elnotor.banyou.entity.response.socket.InviteLinkMicMsg;
import com.elnotor.banyou.entity.response.socket.LivePay;
import com.elnotor.banyou.entity.response.socket.PkResult;
import com.elnotor.banyou.entity.response.socket.Pking;
import com.elnotor.banyou.entity.response.socket.RefreshRedPacketMsg;
import com.elnotor.banyou.entity.response.socket.SwitchMode;
import com.elnotor.banyou.entity.response.socket.UpdatePkEnergy;
import com.elnotor.banyou.ui.fragment.dialog.EndConnectVoiceDialog;
import com.elnotor.banyou.ui.live.activity.LiveProductsActivity;
import com.elnotor.banyou.utils.AppManager;
import com.elnotor.banyou.utils.StringUtils;
import com.elnotor.banyou.utils.TLog;
import com.elnotor.banyou.view.MoveTXCloudVideoView;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.banyou.websocket.ChatBean;
import com.star.baselibrary.dialog.MessageDialog;
import com.star.baselibrary.util.LogUtils;

import java.util.ArrayList;

class VideoPlayerActivityHandler extends Handler {
    /**
     * Strong reference to the activity; every branch, and every listener built with this handler,
     * reads and changes state through it.
     */
    final VideoPlayerActivity  activity;
    VideoPlayerActivityHandler(VideoPlayerActivity activity){
        this.activity = activity;
    }
    //聊天内容更新
    @SuppressLint("SetTextI18n")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Code 11 closes any open LiveProductsActivity and the current message dialog before
        // ending playback, so the live-end dialog does not open on top of them.
        if (msg.what == 11) {
            AppManager.getInstance().finishActivity(LiveProductsActivity.class);
            if (activity.msgDialog != null&&activity.msgDialog.isShowing()) {
                activity.msgDialog.dismiss();
            }
            activity.videoPlayerEnd();
            activity.showLiveEndDialog(activity.roomId, "Consumer");
        } else if (msg.what == 7) {
            // Code 7 passes its ChatBean unchanged to activity.onKick.
            ChatBean chatBean = (ChatBean) msg.obj;
            //通知关播
            activity.onKick(chatBean);
        } else if (msg.what ==  12) {
            ChatBean chatBean = (ChatBean) msg.obj;
            // Playback stops first. The dialog cannot be cancelled, so its button, through
            // ConsumerDialogListener, is the way on to the live-end dialog.
            activity.videoPlayerEnd();
            DialogHelp.getMessageDialog(activity,
                chatBean.getSuperClose().getData().getMsg(),
                    new ConsumerDialogListener(this))
                    .setCancelable(false).show();
           // 超管-被踢出房间
        } else if (msg.what == 19) {
            ChatBean chatBean = (ChatBean) msg.obj;
            String title = chatBean.getKickRoom().getData().getMsg();
            activity.videoPlayerEnd();
            // A message containing that exact text closes the activity at once. Any other message,
            // including an empty one, is shown in a dialog whose button finishes the activity.
            if (!title.isEmpty() && title.contains("已被封禁")) {
                activity.finish();
            } else {
                activity.ShowCommonDialog(activity, title,
                        new FinishClickListener(this));
            }
          // 超管-切换直播和回放的模式
        } else if (msg.what == 20) {
            ChatBean chatBeans = (ChatBean) msg.obj;
            SwitchMode switchMode = chatBeans.getSwitchMode();
            // Code 20 is handled entirely by activity.onDealWithRoom with the switch-mode payload.
            activity.onDealWithRoom(switchMode);
         // 开播检测
        } else if (msg.what == 21) {
            ChatBean chatBean = (ChatBean) msg.obj;
            LivePay livePay = chatBean.getLivePay();
            // Code 21 branches on the livePay code string. For "0" the room is marked paid, and
            // isBeLive ensures startPlay runs once even if "0" arrives again; the loading
            // background is hidden when play starts.
            if (TextUtils.equals("0", livePay.getCode())) {
                activity.isPay = true;
                if (!activity.isBeLive) {
                    activity.mLivePlayer.startPlay(activity.publishUrl, activity.mPlayType);
                    activity.ivBgLoading.setVisibility(View.GONE);
                    activity.isBeLive = true;
                }
            } else if(TextUtils.equals("1005", livePay.getCode())){
                activity.isPay = false;
                activity.showRechargeDialog("1");
                if (activity.roomType.equals("3")) {
                    if (activity.mHandler != null) {
                        activity.mHandler.removeCallbacks(activity.heartbeatTask);
                    }
                    activity.onLiveStop();
                    activity.isBeLive = false;
                }
            }else if(TextUtils.equals("1008", livePay.getCode())){
                activity.isPay = false;
                DialogHelp.getConfirmDialog(activity, livePay.getMsg()
                        , new PayClickListener(this)
                        , new PayFailClickListener(this))
                        .setCancelable(false).show();
            } else {
                activity.isPay = false;
                MyToast.INSTANCE.show(activity, livePay.getMsg());
            }
          // pk_begin
        } else  if (msg.what == 23) {
            ChatBean chatBean = (ChatBean) msg.obj;
            BeginPk beginPk = chatBean.getBeginPk();
            // Code 23 stores the PK id, type and both sides' info. A non-empty pk_id is what lets
            // codes 24 to 27 act, and isPkstate is set before startPK runs.
            activity.pk_id = beginPk.getData().getPk_id();
            activity.pk_type =beginPk.getData().getPk_type();
            activity.activeInfo = beginPk.getData().getActive_info();
            activity.targetInfo =   beginPk.getData().getTarget_info();
            // The active guard list is emptied and refilled from activeInfo in the server's order.
            if(activity.guardListBeans_active!=null){
                activity.guardListBeans_active.removeAll(activity.guardListBeans_active);
            }
            activity.guardListBeans_active.addAll(activity.activeInfo.getGuard_list());
            // The target guard list is refilled in reverse order, so [a, b, c] becomes [c, b, a].
            // When the target has no guards, guardListBeans_target keeps its earlier contents.
            if(activity.targetInfo.getGuard_list().size()>0){
                ArrayList guardList = new ArrayList<>();
                for (int i = activity.targetInfo.getGuard_list().size()-1; i>=0; i--){
                    guardList.add(activity.targetInfo.getGuard_list().get(i));
                }
                if(activity.guardListBeans_target!=null){
                    activity.guardListBeans_target.removeAll(activity.guardListBeans_target);
                }
                activity.guardListBeans_target.addAll(guardList);

            }
            activity.isPkstate = true;
            activity.startPK();
            // pking PK倒计时
        } else if (msg.what == 24) {
            if (!TextUtils.isEmpty(activity.pk_id)) {
                ChatBean chatBean = (ChatBean) msg.obj;
                Pking pking = chatBean.getPking();
                // The time field must be a numeric string. Integer.parseInt throws
                // NumberFormatException for anything else, and nothing in this branch catches it.
                String timetext = StringUtils.getTime(Integer.parseInt(pking.getData().getTime()));
                activity.tvTimetext.setText(timetext + "");
                activity.ivTimeicon.setVisibility(View.VISIBLE);
                // The time panel appears only while the opponent's user list is visible; the time
                // text and icon update regardless.
                if (activity.hlRoomUserTargetList.getVisibility() == View.VISIBLE) {
                    activity.llTimepanel.setVisibility(View.VISIBLE);
                }
                // At "8" a sound starts. The completion listener restarts it, so it loops until
                // the "0" message stops it or the error listener releases it and clears
                // mMediaPlayer. Matching is on exact strings, so "08" would match none of these
                // checks.
                if (("8").equals(pking.getData().getTime())) {
                    activity.mMediaPlayer = MediaPlayer.create(activity, R.raw.doudou);
                    activity.mMediaPlayer.start();
                    activity.mMediaPlayer.setOnCompletionListener(mp -> {
                        TLog.log("MediaPlayer onCompletion:");
                        if (activity.mMediaPlayer != null) {
                            activity.mMediaPlayer.start();
                        }
                    });
                    activity.mMediaPlayer.setOnErrorListener( (mp, what, extra) -> {
                        TLog.log("MediaPlayer setOnErrorListener:");
                        if (activity.mMediaPlayer != null) {
                            activity.mMediaPlayer.reset();
                            activity.mMediaPlayer.release();
                            activity.mMediaPlayer = null;
                        }
                        return false;
                    });

                }
                // mMediaPlayer is cleared after release because both listeners check it for null;
                // this keeps them from touching a released player.
                if (("0").equals(pking.getData().getTime())) {
                    if (activity.mMediaPlayer != null) {
                        activity.mMediaPlayer.stop();
                        activity.mMediaPlayer.release();
                        activity.mMediaPlayer = null;
                    }
                }
                // At "10" the countdown image is shown and the activity creates its countdown
                // thread.
                if (("10").equals(pking.getData().getTime())) {
                    activity.mCountDownIv.setVisibility(View.VISIBLE);
                    activity.createCountdownThread();
                }
            }
            // PK结果
        } else if (msg.what == 25) {
            if (!TextUtils.isEmpty(activity.pk_id)) {
                ChatBean chatBean = (ChatBean) msg.obj;
                PkResult pkResult = chatBean.getPkResult();
                // win_status "0" puts awb on both result views. "1" gives b26 to the first and
                // toumingtup to the second, and "-1" does the reverse. Any other value leaves the
                // result views as they were.
                if (pkResult.getData().getWin_status().equals("0")) {
                    activity.ivVideo01Result.setImageResource(R.drawable.awb);
                    activity.ivVideo02Result.setImageResource(R.drawable.awb);
                    activity.ivVideo01Result.setVisibility(View.VISIBLE);
                    activity.ivVideo02Result.setVisibility(View.VISIBLE);
                } else if (pkResult.getData().getWin_status().equals("1")) {
                    activity.ivVideo01Result.setImageResource(R.drawable.b26);
                    activity.ivVideo02Result.setImageResource(R.drawable.toumingtup);
                    activity.ivVideo01Result.setVisibility(View.VISIBLE);
                    activity.ivVideo02Result.setVisibility(View.VISIBLE);
                } else if (pkResult.getData().getWin_status().equals("-1")) {
                    activity.ivVideo01Result.setImageResource(R.drawable.toumingtup);
                    activity.ivVideo02Result.setImageResource(R.drawable.b26);
                    activity.ivVideo02Result.setVisibility(View.VISIBLE);
                    activity.ivVideo01Result.setVisibility(View.VISIBLE);
                }
            }
            // acing
        } else if (msg.what == 26) {
            if (!TextUtils.isEmpty(activity.pk_id)) {
                ChatBean chatBean = (ChatBean) msg.obj;
                Acing acing = chatBean.getAcing();
                // The acing text is followed by StringUtils.getTime of the parsed time. The panel
                // switches to main_blue text and hides the clock icon.
                activity.tvTimetext.setText(acing.getData().getText() + StringUtils.getTime(Integer.parseInt(acing.getData().getTime())));
                activity.tvTimetext.setTextColor(activity.getResources().getColor(R.color.main_blue));
                activity.llTimepanel.setVisibility(View.VISIBLE);
                activity.ivTimeicon.setVisibility(View.GONE);
                activity.tvTimetext.setVisibility(View.VISIBLE);
            }
            // PK结束
        } else if (msg.what == 27) {
            if (!TextUtils.isEmpty(activity.pk_id)) {
                // Code 27 ends the PK only if one was begun, so an end message with no PK running
                // is ignored.
                activity.endPK();
            }
            // update_pk_energy 能量更新
        } else if (msg.what == 28) {
            // Code 28 is not gated by pk_id, so energy updates are applied whenever they arrive.
            ChatBean chatBean = (ChatBean) msg.obj;
            UpdatePkEnergy updatePkEnergy = chatBean.getUpdatePkEnergy();
            activity.pkenergy = updatePkEnergy.getData();
            activity.tvPkProgressLeftside.setText(activity.side01 + activity.pkenergy.getActive_energy());
            activity.tvPkProgressRightside.setText(activity.side02 + activity.pkenergy.getTarget_energy());
            // getEnergy is used as a fraction. For example, 0.637 gives progress 63, because the
            // int cast drops the .7 of 63.7.
            activity.idProgressbar01.setProgress((int) (activity.pkenergy.getEnergy() * 100f));
            // The icon is centred on the fill end. With progresswidth 600, energy 0.25 and an icon
            // 40 wide, this is 600 × 0.25 − 20 = 130. The width halving is integer division, so a
            // width of 41 also subtracts 20.
            activity.currentPosition = activity.progresswidth * activity.pkenergy.getEnergy() - activity.ivProgressicon.getWidth() / 2;
            activity.ivProgressicon.setTranslationX(activity.currentPosition);
        } else if (msg.what == 50) {
            ChatBean chatBean = (ChatBean) msg.obj;
            InviteLinkMicMsg inviteLinkMicMsg = chatBean.getLinkMicMsg();
            // Code 50 shows nothing when the invite or its data is missing.
            if (inviteLinkMicMsg == null) {
                return;
            }
            InviteLinkMicMsg.InviteLinkMic data = inviteLinkMicMsg.getData();
            if (data == null) {
                return;
            }
            LogUtils.wTag("邀请成功", data.getContent());
            // The dialog cannot be cancelled, so the user must pick a button.
            // LinkMicDialogListener turns that choice into allowConnect or denyConnect for this
            // invite.
            new MessageDialog.Builder(activity)
                    .setCancel("拒绝")
                    .setCancelColor(0xFF00D4C7)
                    .setCancelable(false)
                    .setConfirm("上麦")
                    .setConfirmColor(0xFF00D4C7)
                    .setMessageSize(16)
                    .setMessageColor("#4A4F4F")
                    .setMessage(data.getContent())
                    .setTitle("")
                    .setListener(new LinkMicDialogListener(this,data)).show();
        } else if (msg.what == 51) {
            ChatBean chatBean = (ChatBean) msg.obj;
            DenyConnectMsg denyConnectMsg = chatBean.getDenyConnectMsg();
            // Code 51 shows the refusal text and resets the link-mic button icon to
            // icon_live_connect_sqlx.
            MyToast.INSTANCE.show(activity, denyConnectMsg.getData().getContent());
            activity.iv_lianmai.setImageResource(R.mipmap.icon_live_connect_sqlx);
        } else if (msg.what == 52) {

            // mConnectVoiceStatus is set to 1 here, to 2 when this user's own link mic is built,
            // and back to 0 when that link mic is finished.
            activity.mConnectVoiceStatus = 1;
        } else if (msg.what == 53) {
            ChatBean chatBean = (ChatBean) msg.obj;
            BuildLinkMicMsg buildLinkMicMsg = chatBean.getBuildLinkMicMsg();
            BuildLinkMicMsg.BuildLinkMic.LinkMicData linkMicData = buildLinkMicMsg.getData()
                    .getLink_mic_data();
            // Every build message is kept in mLinkMicMsgs, whoever it is for.
            activity.mLinkMicMsgs.add(buildLinkMicMsg);
            // When the link mic belongs to the current user, pushing starts with user_push and the
            // id is kept in mSelfConnectMicId. Otherwise the other user's user_pull stream is
            // added with their avatar.
            if (TextUtils.equals(linkMicData.getUser_id(), MyApplication.getInstance().getUserId_2())) {
                activity.initLiveTencentPlay(linkMicData.getUser_push(), linkMicData.getLink_mic_id());
                activity.mConnectVoiceStatus = 2;
                activity.mSelfConnectMicId = linkMicData.getLink_mic_id();
            } else {
                activity.connectMic(linkMicData.getUser_pull(),
                        linkMicData.getAvatar(), linkMicData.getLink_mic_id());
            }
        } else if (msg.what == 54) {
            ChatBean chatBean = (ChatBean) msg.obj;
            FinishLinkMicMsg.FinishLinkMic data = chatBean.getFinishLinkMicMsg().getData();
            try {
                // Views are matched by their tag, which holds a link mic id. The match is removed
                // from mMoveTXCloudVideoViews and from mLConnectVideo at the same index, so both
                // must stay in the same order.
                for (int i = 0; i < activity.mLConnectVideo.getChildCount(); i++) {
                    MoveTXCloudVideoView videoView = (MoveTXCloudVideoView) activity.mMoveTXCloudVideoViews
                            .get(i);
                    String tag = (String) videoView.getTag();
                    if (TextUtils.equals(tag, data.getLink_mic_data().getLink_mic_id())) {
                        videoView.getVideoView().onDestroy();
                        activity.mMoveTXCloudVideoViews.remove(i);
                        activity.mLConnectVideo.removeViewAt(i);
                        // When the finished link mic is this user's own, pushing stops if a pusher
                        // exists, the status returns to 0, and EndConnectVoiceDialog is shown with
                        // the finish data.
                        if (TextUtils.equals(tag, activity.mSelfTag)) {
                            if (activity.mLivePusher != null) {
                                activity.stopPublishRtmp();
                            }
                            activity.mConnectVoiceStatus = 0;
                            // 弹窗提示
                            EndConnectVoiceDialog fragment = new EndConnectVoiceDialog();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("FinishLinkMicMsg", data);
                            fragment.setArguments(bundle);
                            if (!fragment.isAdded() && !fragment.isShowing()) {
                                fragment.show(activity.getSupportFragmentManager(), EndConnectVoiceDialog.class.getSimpleName(), true);
                            } else {
                                fragment.dismiss();
                            }
                        }
                        // The loop stops after the first match because the removal shifted the
                        // later indices.
                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if(msg.what==56){
            ChatBean chatBean = (ChatBean) msg.obj;
            RefreshRedPacketMsg redPacketMsg=chatBean.getRedPacketMsg();
            // Code 56 ignores a ChatBean that has no red packet message.
            if(redPacketMsg!=null){
                RedPacketInfo redPacketInfo=redPacketMsg.getData().getRedPacket_info();
                // A "share" packet already in the list, as judged by RedPacketInfo.equals, only
                // has its share result amount updated in place; a new one is appended. Packets of
                // other types are always appended.
                if(TextUtils.equals(redPacketInfo.getType(),"share")){
                    boolean isShare=false;
                    if(activity.mRedPacketInfoList.size()>0){
                        for (int i = 0; i <activity.mRedPacketInfoList.size() ; i++) {
                            RedPacketInfo item=activity.mRedPacketInfoList.get(i).getData().getRedPacket_info();
                            if(item.equals(redPacketInfo)){
                                item.setShare_result_amount(redPacketInfo.getShare_result_amount());
                                isShare=true;
                                break;
                            }
                        }
                    }
                    if(!isShare){
                        activity.mRedPacketInfoList.add(redPacketMsg);
                    }
                }else{
                    activity.mRedPacketInfoList.add(redPacketMsg);
                }
            }
        } else {
            // Codes not matched above fall through to activity.onHandle.
            activity.onHandle(msg);
        }
    }
}
