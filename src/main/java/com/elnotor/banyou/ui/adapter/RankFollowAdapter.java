package com.elnotor.banyou.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.entity.response.MasterClickItemResponse;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.utils.LiveUtils;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A row of the rank lists below the top three: place, avatar, name, level, gender, amount and a
 * follow icon (A:masterFollow). A hidden user (is_show not "1") shows the private avatar only.
 * The follow requests live until the page calls onDestroyDisposable.
 */
abstract class RankFollowAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final CompositeDisposable disposables = new CompositeDisposable();

    RankFollowAdapter(List<T> data) {
        super(R.layout.item_rank, data);
    }

    /** Stores the follow state the server answered on the row's item. */
    abstract void setFollow(T item, String isFollow);

    void bindRow(BaseViewHolder helper, T item, int place, String userId, String avatar, String isShow, String nickname,
                 int level, String gender, String amount, String isFollow) {
        boolean shown = "1".equals(isShow);
        helper.setText(R.id.tv_position, String.valueOf(place))
                .setText(R.id.tv_user_name, shown ? nickname : "")
                .setText(R.id.tv_contribution, amount)
                .setGone(R.id.img_level, shown)
                .setImageResource(R.id.img_level, LiveUtils.getLevelRes(level + ""))
                .setGone(R.id.img_sex, "1".equals(gender) || "2".equals(gender))
                .setImageResource(R.id.img_sex, "2".equals(gender) ? R.mipmap.image_gender_woman_age : R.mipmap.image_gender_male_age);
        ImageView head = helper.getView(R.id.img_user_head);
        if (shown) {
            GlideUtil.getInstance().loadRound(mContext, avatar, head);
        } else {
            GlideUtil.getInstance().loadNativeResource(mContext, R.mipmap.private_avatar, head);
        }
        ImageView follow = helper.getView(R.id.img_follow);
        follow.setImageResource("1".equals(isFollow) ? R.mipmap.icon_avatar_list_followed : R.mipmap.icon_avatar_list_att);
        follow.setOnClickListener(v -> follow(v.getContext(), item, userId, follow));
    }

    private void follow(Context context, T item, String userId, ImageView icon) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        AppApiService.getInstance().masterFollow(map, new NetObserver<BaseResponse<MasterClickItemResponse>>(context, false) {
            @Override
            public void disposable(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(BaseResponse<MasterClickItemResponse> response) {
                boolean followed = response.getData().getStatus() == 1;
                setFollow(item, followed ? "1" : "0");
                icon.setImageResource(followed ? R.mipmap.icon_avatar_list_followed : R.mipmap.icon_avatar_list_att);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    public void onDestroyDisposable() {
        disposables.clear();
    }
}
