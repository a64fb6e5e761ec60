/*
 * Turns socket chat events into changes on a video player fragment: each message's what code picks
 * one branch, and most branches cast obj to a ChatBean, read one payload from it and set the
 * fragment's fields, views and dialogs directly. The PK branches share state: code 23 stores
 * pk_id, both sides' info and the guard lists, and codes 24 to 27 return early while pk_id is
 * empty. The link-mic branches move mConnectVoiceStatus through 0, 1 and 2, and code 54 expects
 * mMoveTXCloudVideoViews to line up by index with the child views of mLConnectVideo. Codes with no
 * branch here go to the fragment's onHandle.
 */
package com.elnotor.banyou.ui.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import com.elnotor.banyou.utils.Toasty;
import com.elnotor.banyou.view.MoveTXCloudVideoView;
import com.elnotor.banyou.websocket.ChatBean;
import com.star.baselibrary.util.LogUtils;

import java.util.ArrayList;

/**
 * Runs on the looper of the thread that creates it, so the fragment's views are changed from that
 * thread; the dialog listeners built below reach the fragment back through the final fragment
 * field.
 */
class ChatMessageHandler extends Handler {
    final VideoPlayerFragment fragment;

    ChatMessageHandler(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // The product list activity is closed and any open message dialog dismissed before
        // playback stops, so neither covers the live-end dialog shown for roomId.
        if (message.what == 11) {
            AppManager.getInstance().finishActivity(LiveProductsActivity.class);
            if (fragment.msgDialog != null && fragment.msgDialog.isShowing()) {
                fragment.msgDialog.dismiss();
            }
            fragment.videoPlayerEnd();
            fragment.showLiveEndDialog(fragment.roomId, "Consumer");
        } else if (message.what == 7) {
            ChatBean chatBean = (ChatBean) message.obj;
            fragment.onKick(chatBean);
        } else if (message.what == 12) {
            ChatBean chatBean = (ChatBean) message.obj;
            fragment.videoPlayerEnd();
            // The dialog cannot be cancelled, so the viewer leaves only through its button, whose
            // LiveEndClickListener opens the same live-end dialog that code 11 shows.
            DialogHelp.getMessageDialog(fragment.mthis, chatBean.getSuperClose().getData().getMsg(), new
                    LiveEndClickListener(this)).setCancelable(false).show();
        } else if (message.what == 19) {
            ChatBean chatBean = (ChatBean) message.obj;
            String msg = chatBean.getKickRoom().getData().getMsg();
            fragment.videoPlayerEnd();
            // Playback always stops, but the host activity is finished only when the kick message
            // is non-empty and contains the fixed phrase checked here; any other text leaves the
            // viewer in the fragment with the player stopped.
            if (!msg.isEmpty() && msg.contains("已被封禁")) {
                fragment.getActivity().finish();
            }
        } else if (message.what == 20) {
            ChatBean chatBean = (ChatBean) message.obj;
            SwitchMode switchMode = chatBean.getSwitchMode();
            fragment.onDealWithRoom(switchMode);
        } else if (message.what == 21) {
            ChatBean chatBean = (ChatBean) message.obj;
            LivePay livePay = chatBean.getLivePay();
            // The reply code picks the outcome: "0" marks the room paid and starts playback,
            // "1005" opens the recharge dialog, "1008" asks for confirmation, and any other code
            // only shows the reply's message; isPay ends up false in every case but "0".
            if (TextUtils.equals("0", livePay.getCode())) {
                fragment.isPay = true;
                // isBeLive keeps a repeated "0" reply from restarting the player; it is set only
                // after startPlay is called and the loading background hidden.
                if (!fragment.isBeLive) {
                    fragment.mLivePlayer.startPlay(fragment.publishUrl, fragment.mPlayType);
                    fragment.ivBgLoading.setVisibility(View.GONE);
                    fragment.isBeLive = true;
                }
            } else if (TextUtils.equals("1005", livePay.getCode())) {
                fragment.isPay = false;
                fragment.showRechargeDialog("1");
                // For room type "3" an unpaid reply also removes the heartbeat callback from
                // mHandler and stops the live stream, clearing isBeLive so that a later "0" reply
                // starts playback again.
                if (fragment.roomType.equals("3")) {
                    if (fragment.mHandler != null) {
                        fragment.mHandler.removeCallbacks(fragment.heartbeatTask);
                    }
                    fragment.onLiveStop();
                    fragment.isBeLive = false;
                }
            } else if (TextUtils.equals("1008", livePay.getCode())) {
                fragment.isPay = false;
                // The confirm dialog cannot be cancelled: LivePayClickListener sends a pay request
                // over the chat service, and ExitClickListener stops playback and finishes the
                // activity.
                DialogHelp.getConfirmDialog(fragment.mthis, livePay.getMsg(), new LivePayClickListener(this), new ExitClickListener(this)).setCancelable(false).show();
            } else {
                fragment.isPay = false;
                Toasty.info(fragment.mthis, livePay.getMsg()).show();
            }
        } else if (message.what == 23) {
            ChatBean chatBean = (ChatBean) message.obj;
            BeginPk beginPk = chatBean.getBeginPk();
            fragment.pk_id = beginPk.getData().getPk_id();
            fragment.pk_type = beginPk.getData().getPk_type();
            fragment.activeInfo = beginPk.getData().getActive_info();
            fragment.targetInfo = beginPk.getData().getTarget_info();
            if (fragment.guardListBeans_active != null) {
                // The active guard list is emptied and refilled from the new PK info, so entries
                // from an earlier PK do not carry over.
                fragment.guardListBeans_active.removeAll(fragment.guardListBeans_active);
            }
            fragment.guardListBeans_active.addAll(fragment.activeInfo.getGuard_list());
            // The target list is replaced only when the new target has guards; an empty list
            // leaves the previous entries in place.
            if (fragment.targetInfo.getGuard_list().size() > 0) {
                // target guard list is shown in reverse order
                ArrayList targetReList = new ArrayList<>();
                // Walking from the last index down copies, for example, [A, B, C] as [C, B, A].
                for (int i = fragment.targetInfo.getGuard_list().size() - 1; i >= 0; i--) {
                    targetReList.add(fragment.targetInfo.getGuard_list().get(i));
                }
                if (fragment.guardListBeans_target != null) {
                    fragment.guardListBeans_target.removeAll(fragment.guardListBeans_target);
                }
                fragment.guardListBeans_target.addAll(targetReList);
            }
            fragment.isPkstate = true;
            fragment.startPK();

        } else if (message.what == 24) {
            // Timer ticks that arrive before code 23 has stored a pk_id are dropped; codes 25 to
            // 27 use the same guard.
            if (TextUtils.isEmpty(fragment.pk_id)) {
                return;
            }
            ChatBean chatBean = (ChatBean) message.obj;
            Pking pking = chatBean.getPking();
            // The time field must be an integer string, since Integer.parseInt throws otherwise;
            // it is formatted before the view check, and nothing is shown while tvTimetext is not
            // bound.
            String time = StringUtils.getTime(Integer.parseInt(pking.getData().getTime()));
            if (fragment.tvTimetext == null) {
                return;
            }
            fragment.tvTimetext.setText("" + time);
            fragment.ivTimeicon.setVisibility(View.VISIBLE);
            // The time panel is revealed only while the target's user list is visible.
            if (fragment.hlRoomUserTargetList.getVisibility() == View.VISIBLE) {
                fragment.llTimepanel.setVisibility(View.VISIBLE);
            }
            // At time "8" a sound starts and the completion listener restarts it, so it loops
            // until the "0" tick stops and releases the player. On a playback error the listener
            // resets, releases and clears mMediaPlayer and returns true, which marks the error
            // handled so no completion callback restarts it.
            if ("8".equals(pking.getData().getTime())) {
                fragment.mMediaPlayer = MediaPlayer.create(fragment.mthis, R.raw.doudou);
                fragment.mMediaPlayer.start();
                fragment.mMediaPlayer.setOnCompletionListener(mp -> {
                    TLog.log("MediaPlayer onCompletion:");
                    fragment.mMediaPlayer.start();
                });
                fragment.mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    TLog.log("MediaPlayer setOnErrorListener:");
                    if (fragment.mMediaPlayer != null) {
                        fragment.mMediaPlayer.reset();
                        fragment.mMediaPlayer.release();
                        fragment.mMediaPlayer = null;
                    }
                    return true;
                });
            }
            // The "0" tick ends the loop started at "8"; if no player exists, because none was
            // started or the error listener already released it, the method returns here.
            if ("0".equals(pking.getData().getTime())) {
                if (fragment.mMediaPlayer == null) {
                    return;
                }
                fragment.mMediaPlayer.stop();
                fragment.mMediaPlayer.release();
                fragment.mMediaPlayer = null;
            }
            // At time "10" the countdown image is shown and the fragment's countdown thread
            // started.
            if ("10".equals(pking.getData().getTime())) {
                fragment.mCountDownIv.setVisibility(View.VISIBLE);
                fragment.createCountdownThread();
            }

        } else if (message.what == 25) {
            if (TextUtils.isEmpty(fragment.pk_id)) {
                return;
            }
            ChatBean chatBean = (ChatBean) message.obj;
            PkResult pkResult = chatBean.getPkResult();
            // The result images need activeInfo from code 23 to tell which side is the anchor's,
            // so a result arriving without it is ignored.
            if (fragment.activeInfo == null) {
                return;
            }
            fragment.ivVideo01Result.setVisibility(View.VISIBLE);
            fragment.ivVideo02Result.setVisibility(View.VISIBLE);
            // ivVideo01Result shows this room's anchor and ivVideo02Result the opponent. For
            // example, with win_status "1" and the anchor being the active side the anchor gets
            // the victory image, while with "-1" the same anchor gets the failure image. Other
            // status values leave both views visible with whatever image they held.
            if (pkResult.getData().getWin_status().equals("0")) {
//                0-平局
                fragment.ivVideo01Result.setImageResource(R.mipmap.icon_live_pk_draw);
                fragment.ivVideo02Result.setImageResource(R.mipmap.icon_live_pk_draw);
            } else if (pkResult.getData().getWin_status().equals("1")) {
//                1-获胜者为发起方
                if (fragment.anchorInfo.getUser_id().equals(fragment.activeInfo.getUser_id())) {
                    fragment.ivVideo01Result.setImageResource(R.mipmap.icon_live_pk_victory);
                    fragment.ivVideo02Result.setImageResource(R.mipmap.icon_live_pk_failure);
                } else {
                    fragment.ivVideo01Result.setImageResource(R.mipmap.icon_live_pk_failure);
                    fragment.ivVideo02Result.setImageResource(R.mipmap.icon_live_pk_victory);
                }
            } else if (pkResult.getData().getWin_status().equals("-1")) {
//                -1-获胜者为挑战方
                if (!fragment.anchorInfo.getUser_id().equals(fragment.activeInfo.getUser_id())) {
                    fragment.ivVideo01Result.setImageResource(R.mipmap.icon_live_pk_victory);
                    fragment.ivVideo02Result.setImageResource(R.mipmap.icon_live_pk_failure);
                } else {
                    fragment.ivVideo01Result.setImageResource(R.mipmap.icon_live_pk_failure);
                    fragment.ivVideo02Result.setImageResource(R.mipmap.icon_live_pk_victory);
                }
            }

        } else if (message.what == 26) {
            if (TextUtils.isEmpty(fragment.pk_id)) {
                return;
            }
            ChatBean chatBean = (ChatBean) message.obj;
            Acing acing = chatBean.getAcing();
            // The label joins the reply's text with its formatted time in main blue with the clock
            // icon hidden, and the panel is shown whether or not the target list is visible,
            // unlike code 24.
            fragment.tvTimetext.setText(acing.getData().getText() + StringUtils.getTime(Integer.parseInt(acing.getData().getTime())));
            fragment.tvTimetext.setTextColor(fragment.getResources().getColor(R.color.main_blue));
            fragment.ivTimeicon.setVisibility(View.GONE);
            fragment.tvTimetext.setVisibility(View.VISIBLE);
            fragment.llTimepanel.setVisibility(View.VISIBLE);

        } else if (message.what == 27) {
//                pk结束
            if (TextUtils.isEmpty(fragment.pk_id)) {
                return;
            }
            fragment.endPK();

        } else if (message.what == 28) {
            ChatBean chatBean = (ChatBean) message.obj;
            UpdatePkEnergy updatePkEnergy = chatBean.getUpdatePkEnergy();
            fragment.pkenergy = updatePkEnergy.getData();
            // pkenergy is assigned before the null check, so a reply without data clears the
            // fragment's stored energy and then stops.
            if (fragment.pkenergy == null) {
                return;
            }
            if (fragment.anchorInfo.getUser_id().equals(fragment.activeInfo.getUser_id())) {
                // The energy is the active side's share as a fraction. For example, with energy
                // 0.3, progresswidth 600 and an icon 40 pixels wide, the bar is set to 30 and the
                // icon moved to 600 × 0.3 − 20 = 160, centring it on the split point; the active
                // side's total goes on the left label.
                fragment.idProgressbar01.setProgress((int) (fragment.pkenergy.getEnergy() * 100));
                fragment.currentPosition = fragment.progresswidth * fragment.pkenergy.getEnergy() - fragment.ivProgressicon.getWidth() / 2;
                fragment.ivProgressicon.setTranslationX(fragment.currentPosition);
                fragment.tvPkProgressLeftside.setText(fragment.side01 + fragment.pkenergy.getActive_energy());
                fragment.tvPkProgressRightside.setText(fragment.side02 + fragment.pkenergy.getTarget_energy());
            } else {
                // When this room's anchor is the target, the bar is mirrored so the anchor stays
                // on the left: energy 0.3 gives progress 70 and, with the same sizes, a position
                // of 600 × 0.7 − 20 = 400, and the two energy totals swap labels.
                fragment.idProgressbar01.setProgress(100 - (int) (fragment.pkenergy.getEnergy() * 100));
                fragment.currentPosition = fragment.progresswidth * (1 - fragment.pkenergy.getEnergy()) - fragment.ivProgressicon.getWidth() / 2;
                fragment.ivProgressicon.setTranslationX(fragment.currentPosition);
                fragment.tvPkProgressRightside.setText(fragment.side02 + fragment.pkenergy.getActive_energy());
                fragment.tvPkProgressLeftside.setText(fragment.side01 + fragment.pkenergy.getTarget_energy());
            }
            if (updatePkEnergy.getData() != null) {
                // Rank lists follow the same swap: in both cases activeRankList receives the ranks
                // of this anchor's side and targetRankList the opponent's, and a null rank list
                // leaves its list untouched.
                if (fragment.anchorInfo.getUser_id().equals(fragment.activeInfo.getUser_id())) {
                    if (updatePkEnergy.getData().getTarget_rank() != null) {
                        fragment.targetRankList(updatePkEnergy.getData().getTarget_rank());
                    }
                    if (updatePkEnergy.getData().getActive_rank() != null) {
                        fragment.activeRankList(updatePkEnergy.getData().getActive_rank());

                    }
                } else {
                    if (updatePkEnergy.getData().getTarget_rank() != null) {
                        fragment.activeRankList(updatePkEnergy.getData().getTarget_rank());
                    }
                    if (updatePkEnergy.getData().getActive_rank() != null) {
                        fragment.targetRankList(updatePkEnergy.getData().getActive_rank());
                    }
                }
            }

            //邀请连麦
        } else if (message.what == 50) {

            ChatBean chatBean = (ChatBean) message.obj;
            InviteLinkMicMsg msg = chatBean.getLinkMicMsg();
            // An invite without a message or without data is ignored; otherwise the fragment shows
            // its prompt for this anchor and room with the invite's link_mic_id.
            if (msg == null) {
                return;
            }
            InviteLinkMicMsg.InviteLinkMic linkMic = msg.getData();
            if (linkMic == null) {
                return;
            }
            LogUtils.wTag("邀请成功", linkMic.getContent());
            fragment.showNewTipDialog(fragment.anchorUid, fragment.roomId, linkMic.getLink_mic_data().getLink_mic_id());

            //拒绝连麦
        } else if (message.what == 51) {
            ChatBean chatBean = (ChatBean) message.obj;
            DenyConnectMsg denyConnectMsg = chatBean.getDenyConnectMsg();
            Toasty.info(fragment.mthis, denyConnectMsg.getData().getContent()).show();
            //同意连麦
        } else if (message.what == 52) {
            // Status 1 marks an accepted request; code 53 raises it to 2 when the link is this
            // user's, and code 54 returns it to 0.
            fragment.mConnectVoiceStatus = 1;
            //连麦成功
        } else if (message.what == 53) {
            ChatBean chatBean = (ChatBean) message.obj;
            BuildLinkMicMsg buildLinkMicMsg = chatBean.getBuildLinkMicMsg();
            BuildLinkMicMsg.BuildLinkMic.LinkMicData linkMicData = buildLinkMicMsg.getData().getLink_mic_data();
            // Every build message is kept in mLinkMicMsgs, whichever user it is for.
            fragment.mLinkMicMsgs.add(buildLinkMicMsg);
            // When the link is for the logged-in user, the fragment starts pushing to the
            // user_push address and keeps the link id as its own; any other user's link adds a
            // view that pulls user_pull with that user's avatar.
            if (TextUtils.equals(linkMicData.getUser_id(), MyApplication.getInstance().getUserId_2())) {
                fragment.initLiveTencentPlay(linkMicData.getUser_push(), linkMicData.getLink_mic_id());
                fragment.mConnectVoiceStatus = 2;
                fragment.mSelfConnectMicId = linkMicData.getLink_mic_id();
            } else {
                fragment.connectMic(linkMicData.getUser_pull(), linkMicData.getAvatar(), linkMicData.getLink_mic_id());
            }
            //关闭连麦
        } else if (message.what == 54) {
            Log.e("关闭连麦===", "=========");
            ChatBean chatBean = (ChatBean) message.obj;
            FinishLinkMicMsg finishLinkMicMsg = chatBean.getFinishLinkMicMsg();
            FinishLinkMicMsg.FinishLinkMic finishLinkMic = finishLinkMicMsg.getData();
            try {
                // Views are matched by tag against the finished link_mic_id; index i must point to
                // the same link in mMoveTXCloudVideoViews and in mLConnectVideo, because both are
                // removed at that index. The loop breaks right after a removal, so the shifted
                // indexes are never used. Any exception inside is printed and the rest of the
                // branch skipped.
                for (int i = 0; i < fragment.mLConnectVideo.getChildCount(); i++) {
                    MoveTXCloudVideoView moveTXCloudVideoView = fragment.mMoveTXCloudVideoViews.get(i);
                    String tag = (String) moveTXCloudVideoView.getTag();
                    if (TextUtils.equals(tag, finishLinkMic.getLink_mic_data().getLink_mic_id())) {
                        moveTXCloudVideoView.getVideoView().stop(true);
                        moveTXCloudVideoView.getVideoView().onDestroy();
                        fragment.mMoveTXCloudVideoViews.remove(i);
                        fragment.mLConnectVideo.removeViewAt(i);
                        // Only the removal of this user's own view, tagged with mSelfTag, stops
                        // publishing, resets the status to 0 and opens the end dialog carrying the
                        // finish data.
                        if (TextUtils.equals(tag, fragment.mSelfTag)) {
                            if (fragment.mLivePusher != null) {
                                fragment.stopPublishRtmp();
                            }
                            fragment.mConnectVoiceStatus = 0;
//                            已经连麦成功，并且结束连麦 util客户端显示结束连麦的界面
                            EndConnectVoiceDialog dialog = new EndConnectVoiceDialog();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("FinishLinkMicMsg", finishLinkMic);
                            dialog.setArguments(bundle);
                            if (!dialog.isAdded() && !dialog.isShowing()) {
                                dialog.show(fragment.getChildFragmentManager(), EndConnectVoiceDialog.class.getSimpleName(), true);
                            } else {
                                dialog.dismiss();
                            }
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (message.what == 56) {
            ChatBean chatBean = (ChatBean) message.obj;
            RefreshRedPacketMsg redPacketMsg = chatBean.getRedPacketMsg();
            if (redPacketMsg != null) {
                RedPacketInfo info = redPacketMsg.getData().getRedPacket_info();
                // Share-type packets are matched against the stored list with
                // RedPacketInfo.equals: a match only copies the new share_result_amount onto the
                // stored entry, and no match appends the message. Packets of any other type are
                // appended every time, duplicates included.
                if (TextUtils.equals(info.getType(), "share")) {
                    boolean isExit = false;
                    if (fragment.mRedPacketInfoList.size() > 0) {
                        for (int i = 0; i < fragment.mRedPacketInfoList.size(); i++) {
                            RedPacketInfo redPacketInfo = fragment.mRedPacketInfoList.get(i).getData().getRedPacket_info();
                            if (redPacketInfo.equals(info)) {
                                redPacketInfo.setShare_result_amount(info.getShare_result_amount());
                                isExit = true;
                                break;
                            }
                        }
                    }
                    if (!isExit) {
                        fragment.mRedPacketInfoList.add(redPacketMsg);
                    }
                } else {
                    fragment.mRedPacketInfoList.add(redPacketMsg);
                }
                // the room's packet view shows the packets the room has now
                fragment.getRoomRedPackage();
            }
        } else {
            // Codes without a branch above are passed to the fragment, and any exception it throws
            // is printed and dropped.
            try {
                fragment.onHandle(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
