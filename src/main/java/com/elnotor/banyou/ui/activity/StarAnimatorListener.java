/*
 * Runs when an earlier join-room animation ends. It pulses the star, then after a fixed delay
 * moves the star and join text off to the right. It then advances the owner's join-room queue and
 * starts the next entry if one remains.
 */
package com.elnotor.banyou.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import com.elnotor.banyou.utils.DimensUtil;

class StarAnimatorListener extends AnimatorListenerAdapter {
    final ShowLiveFragmentBase owner;

    StarAnimatorListener(ShowLiveFragmentBase showLiveFragmentBase) {
        owner = showLiveFragmentBase;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // Each axis goes 0.8, 1.5, 0.5, 0.8 over 1500 ms and repeats forever (-1), so only the
        // cancel calls below stop it.
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("scaleX", (float) 0.8, (float) 1.5,(float) 0.5, (float) 0.8);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleY", (float) 0.8, (float) 1.5,(float) 0.5, (float) 0.8);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(owner.ivStar, holder1, holder2);
        animator.setDuration(1500);
        animator.setRepeatCount(-1);
        animator.start();

        //位移动画
        if(owner.mHandler==null){
            // With no handler nothing could cancel the pulse later, so it stops at once and the
            // queue is left as it is.
            animator.cancel();
            return;
        }
        owner.mHandler.postDelayed(() -> {
            animator.cancel();
            if(owner.tvLiveJoinRoomAnimation==null)return;
            // Twice the screen width places both views off-screen; at 1080 pixels that is x =
            // 2160.
            owner.tvLiveJoinRoomAnimation.setX(DimensUtil.getInsatance().getwidthPixels(owner.mthis) * 2);
            owner.ivStar.setX(DimensUtil.getInsatance().getwidthPixels(owner.mthis) * 2);
            // The finished entry is removed before the size check, so the check counts only
            // entries still waiting.
            owner.mJoinRoomAnimationQueue.remove(0);
            if( owner.mJoinRoomAnimationQueue.size() != 0){
                owner.startJoinRoomAnimation();
            }
        },1500);
    }
}
