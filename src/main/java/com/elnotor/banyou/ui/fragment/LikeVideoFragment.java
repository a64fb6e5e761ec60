package com.elnotor.banyou.ui.fragment;

import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.entity.response.VideoInfo;
import com.star.baselibrary.entity.BaseResponse;

import java.util.List;
import java.util.Map;

/**
 * 用户点赞过的视频列表
 */
public class LikeVideoFragment extends ProductionFragment {

    public static LikeVideoFragment newInstance(int pageSize, String userId, boolean isMine) {
        return withArguments(new LikeVideoFragment(), pageSize, userId);
    }

    @Override
    protected void request(Map<String, Object> map, NetObserver<BaseResponse<List<VideoInfo>>> observer) {
        AppApiService.getInstance().getLikeList(map, observer);
    }
}
