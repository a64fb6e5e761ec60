/*
 * Shows a horizontal, paged list of recently active users for one live room and lets the host
 * invite one of them to connect. initView sets up the adapter over the shared mConnectVoices list
 * and the refresh/load-more listener. loadData resets the page to 1, and initData reads the room
 * id from the arguments before requesting. Every fetch goes through initDatas, which asks
 * getLiveActiveUser for page mP and then replaces the list (page 1), appends to it, or switches
 * the load-state view to empty or error. Item clicks either open the user's jump path or post a
 * ConnectVoiceEvent through EventBus.
 */
package com.elnotor.banyou.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseFragment;
import com.elnotor.banyou.callback.EmptyCallback;
import com.elnotor.banyou.callback.ErrorCallback;
import com.elnotor.banyou.entity.response.ActivityConnectVoice;
import com.elnotor.banyou.event.ConnectVoiceEvent;
import com.elnotor.banyou.ui.adapter.RecentlyActiveAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.util.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 最近活跃用户列表
 */
public class RecentlyActiveFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Read from the arguments on each initData call and sent as room_id with every page request.
     */
    private String roomId;
    private FragmentActivity mActivity;
    private List<ActivityConnectVoice.ActivityConnect> mConnectVoices;
    private RecentlyActiveAdapter mRecentlyActiveAdapter;

    /**
     * 1-based number of the page being requested. onLoadMore raises it before fetching, and
     * onError lowers it again when a later page fails.
     */
    private int mP = 1;

    /**
     * The only place the roomId argument is stored, so the fragment should be created through this
     * method; initData reads the same key back.
     */
    public static RecentlyActiveFragment newInstance(String roomId) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        RecentlyActiveFragment fragment = new RecentlyActiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recently_active;
    }

    @Override
    protected boolean isInitLoadService() {
        return true;
    }

    @Override
    protected void initView() {
        mActivity = getActivity();
        mConnectVoices = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecentlyActiveAdapter = new RecentlyActiveAdapter(mConnectVoices);
        mRecyclerView.setAdapter(mRecentlyActiveAdapter);
        // position indexes mConnectVoices directly, which works because the adapter was built over
        // that same list object.
        mRecentlyActiveAdapter.setOnItemChildClickListener((adapter, view, position)->{
           switch (view.getId()){
               case R.id.iv_header:
                   if(mConnectVoices != null && mConnectVoices.size() >0){
                       ActivityConnectVoice.ActivityConnect connect = mConnectVoices.get(position);
                       if(connect != null){
                           String path = connect.getJump();
                           JsToJumpUtil.getInstance().JsTo(path,mActivity,"",false);
                       }
                   }
                    break;
               // Posts the row's user id together with its position, so a subscriber can act on
               // the user and find the row again in this list.
               case R.id.tv_invite_connect:
                   ActivityConnectVoice.ActivityConnect connect = mConnectVoices.get(position);
                   connect.getInvite_connect();
                   EventBus.getDefault().post(new ConnectVoiceEvent(connect.getUser_id(),position));
                    break;
           }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more raises the page before the request; if that request fails, onError
                // restores the previous value.
                mP++;
                initDatas();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mP = 1;
                initDatas();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Resetting to 1 makes the first load behave like a refresh: the list is cleared and
        // replaced when the response arrives.
        mP = 1;
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        roomId = arguments.getString("roomId");
        initDatas();
    }

    private void initDatas(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("room_id",roomId);
        // The page is copied into a final local because the callbacks run later, when mP may
        // already have changed through another refresh or load-more. All branching below uses the
        // page this request asked for.
        final int page = mP;
        map.put("p",page);
        AppApiService.getInstance().getLiveActiveUser(map, new NetObserver<ActivityConnectVoice>(mActivity,false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(ActivityConnectVoice voice) {
                LogUtils.wTag("活跃用户0",new Gson().toJson(voice));
                List<ActivityConnectVoice.ActivityConnect> data = voice.getData();
                // A null data list is treated as a failure and routed to onError, so the error
                // view is shown and the page rolls back.
                if(data != null){
                    if(data.size() == 0){
                        // An empty first page shows the empty view. An empty later page only tells
                        // the refresh layout there is nothing more to load, and the rows already
                        // shown stay.
                        if(page == 1){
                            if(loadService != null){
                                loadService.showCallback(EmptyCallback.class);
                            }
                            if(mRefreshLayout != null){
                                mRefreshLayout.finishRefresh();
                            }
                        }else{
                            if(mRefreshLayout != null){
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }else{
                        if(page == 1){
                            // The list is cleared only once a non-empty first page has arrived, so
                            // a failed or empty refresh leaves the old rows in the adapter.
                            mConnectVoices.clear();
                            if(mRefreshLayout != null){
                                mRefreshLayout.finishRefresh();
                            }
                        }else{
                            if(mRefreshLayout != null){
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        mConnectVoices.addAll(data);
                        mRecentlyActiveAdapter.notifyDataSetChanged();
                        if(loadService != null){
                            loadService.showSuccess();
                        }
                    }
                }else{
                    onError(0, null);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(loadService != null){
                    loadService.showCallback(ErrorCallback.class);
                }
                if(mRefreshLayout != null){
                    if(page == 1){
                        mRefreshLayout.finishRefresh();
                    }else{
                        mRefreshLayout.finishLoadMore();
                    }
                }
                // Example: mP is 3 when a load-more fails, so it goes back to 2 and the next
                // load-more asks for page 3 again. If mP no longer equals the failed page, for
                // instance because a refresh already set it to 1, it is left alone.
                if(page > 1 && mP == page){
                    mP = page - 1;
                }
            }
        });
    }


}
