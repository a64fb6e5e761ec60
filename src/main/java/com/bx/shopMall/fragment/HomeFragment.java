/*
 * Shows the shop home screen as one two-column RecyclerView whose rows all live in homeData. A
 * pull-to-refresh resets page to 1 and zips seven API requests into one HomeDataBean, which
 * setHomeData flattens into five full-width section rows followed by half-width recommend rows. A
 * load-more appends the next page of recommend rows instead. The adapter, the span lookup and the
 * item decoration all read homeData by position, so the list is changed only on the main thread
 * and followed by notifyDataSetChanged. The banner carousel's auto-loop is switched on and off by
 * lifecycle, user visibility and scroll position.
 */
package com.bx.shopMall.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.HomeAdapter;
import com.bx.shopMall.base.BaseFragment;
import com.bx.shopMall.bean.HomeBannerBean;
import com.bx.shopMall.bean.HomeClassifyNavBean;
import com.bx.shopMall.bean.HomeDataBean;
import com.bx.shopMall.bean.HomeHotGoodsBean;
import com.bx.shopMall.bean.HomeMultiItemEntity;
import com.bx.shopMall.bean.HomeNoticeBean;
import com.bx.shopMall.bean.HomeRecommendBean;
import com.bx.shopMall.bean.HomeRubikBean;
import com.bx.shopMall.bean.HomeSecKillBean;
import com.bx.shopMall.event.MassageEvent;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.util.ShopJumpToActivityUtil;
import com.bx.shopMall.util.UniversalItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function7;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment {

    /**
     * Bound in initView; refreshData, finishRefresh and setHomeData use it, so they must run after
     * initView.
     */
    SmartRefreshLayout smartRl;
    RecyclerView recyclerView;
    /**
     * Shown only by the empty branch in setHomeData; tapping it starts a refresh.
     */
    ImageView noDataIv;
    /**
     * Created once and kept, so a later initView reuses the same adapter and its homeData.
     */
    private HomeAdapter homeAdapter;

    private boolean canInitRecyclerView = true;
    /**
     * Backing list handed to the adapter; span sizes and decorations look up item types here by
     * adapter position, so its order must match what the adapter shows.
     */
    List<HomeMultiItemEntity> homeData = new ArrayList<>();
    private int evenuateCount = 2;
    /**
     * Resolves an app_url string from a magic bar child into a screen to open.
     */
    private ShopJumpToActivityUtil shopJumpToActivityUtil = new ShopJumpToActivityUtil();


    @Override
    protected int initContentView() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View v) {
        super.initView(v);

        smartRl = v.findViewById(R.id.smartRl);
        recyclerView = v.findViewById(R.id.recyclerView);
        noDataIv = v.findViewById(R.id.noDataIv);
        // The adapter wraps homeData itself, so list edits appear only after a notify call.
        if (homeAdapter == null){
            homeAdapter = new HomeAdapter(homeData);
            recyclerView.setAdapter(homeAdapter);
        }
        // When a countdown in the adapter reaches its end, refreshData re-registers the refresh
        // listener and auto-refreshes, reloading every section.
        homeAdapter.setCountdownEndListener(new HomeAdapter.OnCountdownEndListener() {
            @Override
            public void CountdownEnd() {
                refreshData();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        // Out of 2 columns, section rows take both and TYPE_RECOMMEND rows take one, so recommend
        // cards sit two per row; any other type falls through with 0.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize = 0;
                switch (homeData.get(position).getItemType()){
                    case HomeMultiItemEntity.TYPE_BANNER:
                    case HomeMultiItemEntity.TYPE_NOTICE:
                    case HomeMultiItemEntity.TYPE_CLASSIFY_NAV:
                    case HomeMultiItemEntity.TYPE_SEC_KILL:
                    case HomeMultiItemEntity.TYPE_RECOMMEND_TITLE:
                        spanSize = 2;
                        break;
                    case HomeMultiItemEntity.TYPE_RECOMMEND:
                        spanSize = 1;
                        break;
                }
                return spanSize;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        // Gives each row its spacing by type: 10dp under sections, 8dp under recommend cards plus
        // side insets that depend on column.
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                switch (homeData.get(position).getItemType()){
                    case HomeMultiItemEntity.TYPE_BANNER:
                    case HomeMultiItemEntity.TYPE_NOTICE:
                    case HomeMultiItemEntity.TYPE_CLASSIFY_NAV:
                    case HomeMultiItemEntity.TYPE_SEC_KILL:
                    case HomeMultiItemEntity.TYPE_RECOMMEND_TITLE:
                        decoration.bottom = getResources().getDimensionPixelSize(R.dimen.dp10);
                        break;
                    case HomeMultiItemEntity.TYPE_RECOMMEND:
                        decoration.bottom = getResources().getDimensionPixelSize(R.dimen.dp8);
                        // setHomeData always adds five header rows (positions 0 to 4), so the
                        // first recommend card is position 5, odd, in the left column: left 12dp,
                        // right 4dp; position 6 is even, in the right column: left 4dp, right
                        // 12dp; this keeps 12dp at the outer edges and 4dp at the inner ones.
                        if (position % 2 == 0){
                            decoration.left = getResources().getDimensionPixelSize(R.dimen.dp4);
                            decoration.right = getResources().getDimensionPixelSize(R.dimen.dp12);
                        }else{
                            decoration.left = getResources().getDimensionPixelSize(R.dimen.dp12);
                            decoration.right = getResources().getDimensionPixelSize(R.dimen.dp4);
                        }
                        Log.e("addItemDecoration","----->"+position);
                        break;
                }
                return decoration;
            }
        });
        // The banner is row 0, so its carousel stops looping once row 0 is scrolled out and
        // restarts when row 0 is first again and scrolling has stopped.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findFirstVisibleItemPosition() > 0){
                    if (homeAdapter != null && homeAdapter.mViewPager != null){
                        homeAdapter.mViewPager.autoLoop(false);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && homeAdapter != null && homeAdapter.mViewPager != null){
                    homeAdapter.mViewPager.autoLoop(true);
                }

                // Transparent while the banner is the first visible row, gray once scrolled past
                // it.
                if (layoutManager.findFirstVisibleItemPosition() == 0){
                    recyclerView.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                if (layoutManager.findFirstVisibleItemPosition() > 0){
                    recyclerView.setBackgroundColor(getResources().getColor(R.color.gray_f5f9fc));
                }
                Log.e("findFirstVisible","----->"+layoutManager.findFirstVisibleItemPosition());
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Starts the first load: refreshData triggers autoRefresh, which fires onRefresh and then
        // loadAllServiceData.
        refreshData();

        // RxBinding here emits through RxJava 1's rx.Observer; throttleFirst lets only the first
        // tap in each 2-second window start a refresh.
        RxView.clicks(noDataIv).throttleFirst(2,TimeUnit.SECONDS).subscribe(new Observer<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Void aVoid) {
                if (smartRl != null){
                    smartRl.autoRefresh();
                }
            }
        });

        // The four magic bar images map to children 0 to 3 of the clicked row's HomeRubikBean,
        // which setHomeData attaches to the TYPE_SEC_KILL row.
        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                HomeMultiItemEntity homeMultiItemEntity = homeAdapter.getItem(position);
                // A row without rubik data, or a magic bar with fewer children than the tapped
                // image's index, throws here; the catch only prints it, so the tap does nothing.
                try {
                    if (view.getId() == R.id.img_one){
                        shopJumpToActivityUtil.getJumpUrl(getContext(),homeMultiItemEntity.getHomeRubikBean().getMagic_bar().getChild().get(0).getApp_url(),"");
                    }
                    if (view.getId() == R.id.img_two){
                        shopJumpToActivityUtil.getJumpUrl(getContext(),homeMultiItemEntity.getHomeRubikBean().getMagic_bar().getChild().get(1).getApp_url(),"");
                    }
                    if (view.getId() == R.id.img_three){
                        shopJumpToActivityUtil.getJumpUrl(getContext(),homeMultiItemEntity.getHomeRubikBean().getMagic_bar().getChild().get(2).getApp_url(),"");
                    }
                    if (view.getId() == R.id.img_four){
                        shopJumpToActivityUtil.getJumpUrl(getContext(),homeMultiItemEntity.getHomeRubikBean().getMagic_bar().getChild().get(3).getApp_url(),"");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //切换页面会走这里

        if (isVisibleToUser){
            //用户能看到该Fragment
            if (homeAdapter != null && homeAdapter.mViewPager != null){
                // Only acts when the adapter and its carousel exist, since this hint can arrive
                // before initView.
                homeAdapter.mViewPager.autoLoop(true);
            }
        }else{
            //用户不能看到该Fragment
            if (homeAdapter != null && homeAdapter.mViewPager != null){
                homeAdapter.mViewPager.autoLoop(false);
            }
        }
    }


    /**
     * Each call installs a new listener that replaces the previous one, then shows the refresh
     * header and fires onRefresh.
     */
    private void refreshData() {
        smartRl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; loadRecommend's onError steps it back so the same
                // page is asked for again next time.
                page++;
                loadRecommend();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A full refresh restarts paging, so the next load-more asks for page 2.
                page = 1;
                loadAllServiceData();
            }
        });
        smartRl.autoRefresh();

    }


    /**
     * Reloads every section without calling autoRefresh, so no refresh header is shown;
     * finishRefresh still runs when the result arrives.
     */
    public void setRefreshView(){
        page = 1;
        loadAllServiceData();
    }

    /**
     * Appends one page of platform-recommended goods to the end of homeData, after the rows
     * already there.
     */
    private void loadRecommend() {
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("page_size",size);
        map.put("is_platform_recommand",1);
        AppApiService.getInstance().cartRecommendGoods(map,new NetObserver<BaseResponse<HomeRecommendBean>>(getContext(), true) {
            @Override
            public void onSuccess(BaseResponse<HomeRecommendBean> data) {
                if (data != null){
                    if (data.getData() != null){
                        for(HomeRecommendBean.ListBean listBean :data.getData().getList()){
                            HomeMultiItemEntity homeMultiItemEntity = new HomeMultiItemEntity();
                            homeMultiItemEntity.setRecommendListBean(listBean);
                            homeMultiItemEntity.setType(HomeMultiItemEntity.TYPE_RECOMMEND);
                            homeData.add(homeMultiItemEntity);
                        }
                        // Rebinds the whole list, not just the appended range.
                        homeAdapter.notifyDataSetChanged();
                    }
                }
                // Runs whether or not data came back, so the load-more footer never stays open.
                finishRefresh();
            }

            @Override
            public void disposable(Disposable disposable) {

            }

            @Override
            public void onError(int code, String error) {
                // Undo the increment made in onLoadMore; with page 3 failing, page returns to 2
                // and the next load-more asks for 3 again.
                page--;
                finishRefresh();
            }
        });
    }


    /**
     * Builds seven request observables, zips them into one HomeDataBean and swaps homeData's
     * contents for the rebuilt rows.
     */
    private void loadAllServiceData() {


        Map<String,Object> bannerParams = new HashMap<>();
        bannerParams.put("keyword","SHOP_AUTOPLAY");
        Observable<BaseResponse<List<HomeBannerBean>>> bannerRequest = AppApiService.getInstance()
                .homeBanner(bannerParams);

        Map<String,Object> noticeParams = new HashMap<>();
        noticeParams.put("page",page);
        noticeParams.put("page_size",size);
        Observable<BaseResponse<HomeNoticeBean>> noticeRequest = AppApiService.getInstance()
                .homeNotice(noticeParams);

        Map<String,Object> classifyNavParams = new HashMap<>();
        classifyNavParams.put("page",page);
        // The category navigation always asks for up to 30 entries, not the shared page size.
        classifyNavParams.put("page_size",30);
        Observable<BaseResponse<HomeClassifyNavBean>> classifyNavRequest = AppApiService.getInstance()
                .homeClassifyNav(classifyNavParams);

        // Sec kill and rubik requests take no parameters.
        HashMap<String, Object> secKillParams = new HashMap<>();
        Observable<BaseResponse<HomeSecKillBean>> secKillRequest = AppApiService.getInstance()
                .homeSecKill(secKillParams);


        Map<String,Object> hotGoodsParams = new HashMap<>();
        hotGoodsParams.put("page",page);
        hotGoodsParams.put("page_size",size);
        Observable<BaseResponse<HomeHotGoodsBean>> hotGoodsRequest = AppApiService.getInstance()
                .homeHotGoods(hotGoodsParams);

        Map<String,Object> recommendParams = new HashMap<>();
        recommendParams.put("page",page);
        recommendParams.put("page_size",size);
        recommendParams.put("is_platform_recommand",1);
        Observable<BaseResponse<HomeRecommendBean>> recommendRequest = AppApiService.getInstance()
                .homeRecommendGoods(recommendParams);


        HashMap<String, Object> rubikParams = new HashMap<>();
        Observable<BaseResponse<HomeRubikBean>> rubikRequest = AppApiService.getInstance()
                .getHomeRubik(rubikParams);

        // 合并首页各接口的结果，全部返回后再统一刷新列表
        disposable = Observable.zip(bannerRequest, noticeRequest, classifyNavRequest,secKillRequest,hotGoodsRequest, recommendRequest,rubikRequest,
                new Function7<BaseResponse<List<HomeBannerBean>>,
                        BaseResponse<HomeNoticeBean>,
                        BaseResponse<HomeClassifyNavBean>,
                        BaseResponse<HomeSecKillBean>,
                        BaseResponse<HomeHotGoodsBean>,
                        BaseResponse<HomeRecommendBean>,
                        BaseResponse<HomeRubikBean>,
                        HomeDataBean>() {

                    @Override
                    public HomeDataBean apply(BaseResponse<List<HomeBannerBean>> homeBannerBean,
                                        BaseResponse<HomeNoticeBean> homeNoticeBean,
                                        BaseResponse<HomeClassifyNavBean> homeClassifyNavBean,
                                        BaseResponse<HomeSecKillBean> homeSecKillBean,
                                        BaseResponse<HomeHotGoodsBean> homeHotGoodsBean,
                                        BaseResponse<HomeRecommendBean> homeRecommendBean,
                                        BaseResponse<HomeRubikBean> homeRubikBean) throws Exception {



                        // Copies each response's data field as is, so a null data value is passed
                        // on to setHomeData.
                        HomeDataBean homeDataBean = new HomeDataBean();
                        homeDataBean.setHomeBannerBean(homeBannerBean.getData());
                        homeDataBean.setHomeNoticeBean(homeNoticeBean.getData());
                        homeDataBean.setHomeClassifyNavBean(homeClassifyNavBean.getData());
                        homeDataBean.setHomeSecKillBean(homeSecKillBean.getData());
                        homeDataBean.setHomeHotGoodsBean(homeHotGoodsBean.getData());
                        homeDataBean.setHomeRecommendBean(homeRecommendBean.getData());
                        homeDataBean.setHomeRubikBean(homeRubikBean.getData());
                        return homeDataBean;
                    }

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeDataBean>() {
                    @Override
                    public void accept(HomeDataBean homeDataBean) throws Exception {
                        // Clearing only on success means a failed refresh leaves the previous rows
                        // on screen.
                        homeData.clear();
                        setHomeData(homeDataBean);
                        homeAdapter.notifyDataSetChanged();
                        finishRefresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No rows are changed here; the list is redrawn and the refresh header and
                        // footer are closed.
                        homeAdapter.notifyDataSetChanged();
                        finishRefresh();
                    }
                });
    }



    /**
     * The banner carousel loops from onStart or onResume until onPause.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (homeAdapter != null && homeAdapter.mViewPager != null){
            // Only acts when the adapter and its carousel exist.
            homeAdapter.mViewPager.autoLoop(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (homeAdapter != null && homeAdapter.mViewPager != null){
            homeAdapter.mViewPager.autoLoop(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (homeAdapter != null && homeAdapter.mViewPager != null){
            // Stops the carousel while the fragment is paused.
            homeAdapter.mViewPager.autoLoop(false);
        }
    }

    /**
     * Adds rows in a fixed order (banner, notice, category nav, sec kill, recommend title, then
     * one row per recommended item), which the column parity in the decoration relies on.
     */
    private void setHomeData(HomeDataBean homeDataBean){
        HomeMultiItemEntity Banner = new HomeMultiItemEntity();
        Banner.setHomeBannerBeans(homeDataBean.getHomeBannerBean());
        Banner.setType(HomeMultiItemEntity.TYPE_BANNER);
        homeData.add(Banner);

        // With two or more banners, the first one is posted as a sticky event tagged
        // "HomeAdapter", so a subscriber that registers later still receives the latest one.
        if (homeDataBean.getHomeBannerBean().size() > 1){
            HomeBannerBean homeBannerBean = homeDataBean.getHomeBannerBean().get(0);
            MassageEvent massageEvent = new MassageEvent();
            massageEvent.setMsg("HomeAdapter");
            massageEvent.setData(homeBannerBean);
            EventBus.getDefault().postSticky(massageEvent);
        }

        HomeMultiItemEntity Notice = new HomeMultiItemEntity();
        Notice.setHomeNoticeBeans(homeDataBean.getHomeNoticeBean().getList());
        Notice.setType(HomeMultiItemEntity.TYPE_NOTICE);
        homeData.add(Notice);

        HomeMultiItemEntity Classify = new HomeMultiItemEntity();
        Classify.setHomeClassifyList(homeDataBean.getHomeClassifyNavBean().getList());
        Classify.setType(HomeMultiItemEntity.TYPE_CLASSIFY_NAV);
        homeData.add(Classify);


        // This single TYPE_SEC_KILL row carries sec kill, hot goods and rubik data together; the
        // child click handler reads its rubik data.
        HomeMultiItemEntity homeHotGoods = new HomeMultiItemEntity();
        homeHotGoods.setHomeSecKillBeans(homeDataBean.getHomeSecKillBean());
        homeHotGoods.setHomeHotGoodsBean(homeDataBean.getHomeHotGoodsBean());
        homeHotGoods.setHomeRubikBean(homeDataBean.getHomeRubikBean());
        homeHotGoods.setType(HomeMultiItemEntity.TYPE_SEC_KILL);
        homeData.add(homeHotGoods);

        // Carries no data; only its type is set, to mark the title row above the recommend cards.
        HomeMultiItemEntity divider = new HomeMultiItemEntity();
        divider.setType(HomeMultiItemEntity.TYPE_RECOMMEND_TITLE);
        homeData.add(divider);




        // Each recommended item becomes its own half-width row.
        for (HomeRecommendBean.ListBean listBean :homeDataBean.getHomeRecommendBean().getList()){
            HomeMultiItemEntity homeMultiItemEntity = new HomeMultiItemEntity();
            homeMultiItemEntity.setRecommendListBean(listBean);
            homeMultiItemEntity.setType(HomeMultiItemEntity.TYPE_RECOMMEND);
            homeData.add(homeMultiItemEntity);
        }


        if (homeData.size() == 0){
            noDataIv.setVisibility(View.VISIBLE);
            smartRl.setVisibility(View.GONE);
        }else{
            noDataIv.setVisibility(View.GONE);
            smartRl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Closes both the refresh header and the load-more footer, because either can be the one in
     * progress when a result arrives.
     */
    private void finishRefresh(){
        if (smartRl != null){
            smartRl.finishRefresh();
            smartRl.finishLoadMore();
        }
    }
}
