/*
 * Shows a paged contribution ranking: the first three entries of the first page fill an animated
 * header with follow buttons, and later entries fill a RecyclerView below it. managerArguments
 * reads interval and anchorUid, initView wires the adapter to the data list, and initData starts
 * the first request. Each loadData call sends interval, an offset taken from index and a user id,
 * and its callback either builds the header (offset 0) or appends rows. Pull-to-refresh clears
 * both lists and resets index to 0, while load-more sets index to the count of entries received so
 * far. The load callback drives the loadService and refresh-layout states.
 */
package com.elnotor.banyou.ui.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseFragment;
import com.elnotor.banyou.callback.DataCallback;
import com.elnotor.banyou.callback.EmptyCallback;
import com.elnotor.banyou.callback.ErrorCallback;
import com.elnotor.banyou.entity.response.BeanRankResponse;
import com.elnotor.banyou.entity.response.MasterClickItemResponse;
import com.elnotor.banyou.ui.activity.HomePageActivity;
import com.elnotor.banyou.ui.adapter.MilletContributionAdapter;
import com.elnotor.banyou.utils.FastClickUtil;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.utils.LiveUtils;
import com.elnotor.banyou.utils.PropertyAnimationUtils;
import com.elnotor.banyou.utils.Toasty;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.ActivityUtils;
import com.star.baselibrary.util.AppConfig;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Field wiring order matters: data and rankAdapter exist from initView, mList from initData, and
 * both must be in place before the first network callback arrives.
 */
public class MilletContributionNewFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * interval defaults to "0" when the argument is absent; an empty anchorUid makes loadData fall
     * back to the current user's id.
     */
    private String interval, anchorUid;
    /**
     * data holds only the rows under the header and is the list the adapter displays. mList holds
     * every entry received across all pages, header entries included, so its size is the offset
     * for the next page.
     */
    private List<BeanRankResponse.ListBean> data,mList;
    /**
     * Rows are added by changing data and then calling notifyDataSetChanged on this adapter;
     * addHead also attaches the header view to it.
     */
    private MilletContributionAdapter rankAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Offset sent with the next request; 0 marks a first-page load, which loadData's callback
     * treats as a refresh and routes to addHead.
     */
    private int index = 0;
    private String flag;


    /**
     * Packs the three values into the argument bundle under the same keys that managerArguments
     * reads back.
     */
    public static MilletContributionNewFragment newInstance(String interval, String flag, String anchorUid) {
        MilletContributionNewFragment fragment = new MilletContributionNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("interval", interval);
        bundle.putString("flag", flag);
        bundle.putString("anchorUid", anchorUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void managerArguments(Bundle bundle) {
        super.managerArguments(bundle);
        // The second argument supplies "0" when no interval was passed; flag and anchorUid are
        // null in that case.
        interval = bundle.getString("interval", "0");
        flag = bundle.getString("flag");
        anchorUid=bundle.getString("anchorUid");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void initView() {
        // Kept in a field so the scroll listener can ask for the last visible position.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // This same list object is passed to the adapter, and later steps change it in place
        // rather than replacing it.
        data = new ArrayList<>();
        rankAdapter = new MilletContributionAdapter(data);
        recyclerView.setAdapter(rankAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Created before loadData because onSuccess adds every received entry to mList.
        mList=new ArrayList<>();
        loadData();
    }

    @Override
    protected void initClickListener() {
        super.initClickListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Offset equals the number of entries already fetched. For example, a first page
                // of 10 (3 in the header, 7 rows) makes the next request use offset 10.
                index = mList.size();
                loadData();
            }


            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both lists are emptied and the adapter notified before index drops to 0, so the
                // reply is handled as a first page and rebuilds the header from scratch.
                mList.clear();
                data.clear();
                rankAdapter.notifyDataSetChanged();
                index = 0;
                loadData();
            }
        });

        // Start loading the next page shortly before the end of the list is reached
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The check uses equality, so it fires only when a scroll state change happens
                // while exactly that position is the last one visible. For example, with an item
                // count of 20, position 16 being last visible triggers it.
                if (layoutManager.findLastVisibleItemPosition() == recyclerView.getLayoutManager().getItemCount() - 4) {
                    // Skipped while a load-more is already running, so a second request with the
                    // same offset is not started.
                    if (refreshLayout.getState() != RefreshState.Loading) {
                        refreshLayout.autoLoadMore();
                    }
                }
            }
        });

        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is taken from the adapter's own list, which holds only the entries below
                // the header.
                BeanRankResponse.ListBean listBean = rankAdapter.getData().get(position);
                // Taps that FastClickUtil reports as too quick are ignored. Otherwise the profile
                // opens only when is_show is "1"; any other value shows a toast instead.
                if (!FastClickUtil.isFastClick()) {
                    if (listBean.getIs_show().equals("1")) {
                        Intent intent = new Intent(getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", listBean.getUser_id());
                        ActivityUtils.startActivity(intent);
                    } else {
                        Toasty.info(getActivity(), "该用户已隐身！").show();
                    }

                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Request parameters: interval from the arguments, offset from index, and user_id from
        // anchorUid, or from the application's current user id when anchorUid is empty.
        Map<String, Object> map = new HashMap<>();
        map.put("interval", interval);
        map.put("offset", index);
        map.put("user_id",TextUtils.isEmpty(anchorUid)?MyApplication.getInstance().getUserId_2():anchorUid);
        AppApiService.getInstance().getContrRank(map, new NetObserver<BaseResponse<BeanRankResponse>>(getActivity(), false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<BeanRankResponse> beanRankResponseBaseResponse) {
                // Each page is added to mList before any branching, so a later load-more offset
                // counts empty and header entries alike.
                List<BeanRankResponse.ListBean> beanRankResponseList = beanRankResponseBaseResponse.getData().getList();
                mList.addAll(beanRankResponseList);
                if (beanRankResponseList.size() > 0) {
                    // A non-empty first page builds the header through addHead, which also moves
                    // entries past the third into data. It also switches the load service to
                    // success and re-enables load-more after an earlier no-more-data state.
                    if (index == 0) {
                        addHead(beanRankResponseList);
                        loadService.showSuccess();
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishRefresh();
                    } else {
                        // Later pages go straight into the row list, since the header is only
                        // built from offset 0.
                        data.addAll(beanRankResponseList);
                        refreshLayout.finishLoadMore();
                    }

                } else if (index == 0) {
                    // An empty first page shows the empty-state callback. An empty later page
                    // marks the list as having no more data.
                    loadService.showCallback(EmptyCallback.class);
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Runs on every path, including the empty ones, so the adapter matches data after
                // the header rows are added or the list is cleared.
                rankAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                // Both refresh and load-more are finished because an error can arrive from either
                // kind of request. The views are null-checked before use.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Code 600 selects DataCallback; every other error code selects ErrorCallback.
                if (code == 600) {
                    if (loadService != null) {
                        loadService.showCallback(DataCallback.class);
                    }
                } else {
                    if (loadService != null) {
                        loadService.showCallback(ErrorCallback.class);
                    }
                }
            }
        });
    }

    @Override
    protected boolean isInitLoadService() {
        // Enables the load service that loadData's callbacks switch between the success, empty,
        // data and error states.
        return true;
    }


    // Fills the top-three header; on a full first page the remaining entries go into the list
    private void addHead(List<BeanRankResponse.ListBean> data) {
        // Returns without building anything when the fragment has no activity, since inflation and
        // image loading need one.
        if (getActivity() == null) {
            return;
        }
        // Inflated without a parent. The view is handed to the adapter as its header at the end of
        // this method.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_rank_head, null);
        LinearLayout ll_first, ll_second, ll_three;
        ll_first = headView.findViewById(R.id.ll_first);
        ll_second = headView.findViewById(R.id.ll_second);
        ll_three = headView.findViewById(R.id.ll_three);
        ImageView iv_first, iv_first_level, iv_second, iv_second_level, iv_three, iv_three_level, text_firstFollow, text_secondFollow, text_threeFollow;
        iv_first = headView.findViewById(R.id.av_first);
        TextView text_firstUserName = headView.findViewById(R.id.text_firstUserName);
        TextView text_firstIncome = headView.findViewById(R.id.text_firstIncome);
        iv_first_level = headView.findViewById(R.id.iv_firstLevel);
        iv_second = headView.findViewById(R.id.av_second);
        TextView text_secondUserName = headView.findViewById(R.id.text_secondUserName);
        TextView text_secondIncome = headView.findViewById(R.id.text_secondIncome);
        iv_second_level = headView.findViewById(R.id.iv_secondLevel);
        iv_three = headView.findViewById(R.id.av_three);
        TextView text_threeUserName = headView.findViewById(R.id.text_threeUserName);
        TextView text_threeIncome = headView.findViewById(R.id.text_threeIncome);
        iv_three_level = headView.findViewById(R.id.iv_threeLevel);
        ImageView iv_first_name = headView.findViewById(R.id.iv_first);
        text_firstFollow = headView.findViewById(R.id.text_firstFollow);
        View show_first = headView.findViewById(R.id.show_first);
        ImageView iv_masaike_first = headView.findViewById(R.id.iv_masaike_first);
        ImageView iv_second_name = headView.findViewById(R.id.iv_second);
        text_secondFollow = headView.findViewById(R.id.text_secondFollow);
        View show_second = headView.findViewById(R.id.show_second);
        ImageView iv_masaike_second = headView.findViewById(R.id.iv_masaike_second);
        ImageView iv_three_name = headView.findViewById(R.id.iv_three);
        text_threeFollow = headView.findViewById(R.id.text_threeFollow);
        View show_third = headView.findViewById(R.id.show_third);
        ImageView iv_masaike_third = headView.findViewById(R.id.iv_masaike_third);

        ImageView iv_second_light = headView.findViewById(R.id.iv_second_light);
        ImageView iv_first_light = headView.findViewById(R.id.iv_first_light);
        ImageView iv_three_light = headView.findViewById(R.id.iv_three_light);
        ImageView iv_first_sex, iv_second_sex, iv_three_sex;
        iv_second_sex=headView.findViewById(R.id.iv_sex_second);
        iv_first_sex=headView.findViewById(R.id.iv_sex_first);
        iv_three_sex=headView.findViewById(R.id.iv_sex_three);
        // The parameter data is this page's list and hides the field of the same name. The lambdas
        // below read positions 0 to 2 of the page, while the adapter's rows are reached only
        // through this.data.
        switch (data.size()) {
            // loadData calls addHead only with a non-empty page, so this case does nothing in
            // practice.
            case 0:
                break;
            case 1:
                // Only the first avatar is clickable here. It opens the profile when is_show is
                // "1" and shows a toast otherwise.
                iv_first.setOnClickListener(v -> {
                    if (data.get(0).getIs_show().equals("1")) {
                        Intent intent = new Intent(getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", data.get(0).getUser_id());
                        ActivityUtils.startActivity(intent);
                    } else {
                        Toasty.info(getActivity(), "该用户已隐身！").show();
                    }

                });


                // The follow button calls setManager with this slot's user id. setManager then
                // changes the button's icon according to the server's reply.
                text_firstFollow.setOnClickListener(v -> setManager(data.get(0).getUser_id(), text_firstFollow));

                // is_follow "0" shows the follow icon; any other value, including null, shows the
                // followed icon.
                if (TextUtils.equals(data.get(0).getIs_follow(), "0")) {
                    text_firstFollow.setImageResource(R.mipmap.icon_avatar_list_att);
                } else {
                    text_firstFollow.setImageResource(R.mipmap.icon_avatar_list_followed);
                }
                // The follow button is hidden when the slot holds the current user.
                if (data.get(0).getUser_id().equals(MyApplication.getInstance().getUserId_2())) {
                    text_firstFollow.setVisibility(View.GONE);
                }

                // The first name badge slides first. Only after that animation ends is the first
                // block faded in and made visible, with the second and third blocks and lights
                // left invisible.
                PropertyAnimationUtils.onTranslationY(iv_first_name, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        PropertyAnimationUtils.onAlpha(ll_first);
                        iv_first_light.setVisibility(View.VISIBLE);
                        iv_second_light.setVisibility(View.INVISIBLE);
                        iv_three_light.setVisibility(View.INVISIBLE);
                        ll_first.setVisibility(View.VISIBLE);
                        ll_second.setVisibility(View.INVISIBLE);
                        ll_three.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                break;
            case 2:
                text_firstFollow.setOnClickListener(v -> setManager(data.get(0).getUser_id(), text_firstFollow));
                text_secondFollow.setOnClickListener(v -> setManager(data.get(1).getUser_id(), text_secondFollow));
                if (TextUtils.equals(data.get(0).getIs_follow(), "0")) {
                    text_firstFollow.setImageResource(R.mipmap.icon_avatar_list_att);
                } else {
                    text_firstFollow.setImageResource(R.mipmap.icon_avatar_list_followed);
                }
                if (TextUtils.equals(data.get(1).getIs_follow(), "0")) {
                    text_secondFollow.setImageResource(R.mipmap.icon_avatar_list_att);
                } else {
                    text_secondFollow.setImageResource(R.mipmap.icon_avatar_list_followed);
                }
                if(data.get(0).getUser_id().equals(MyApplication.getInstance().getUserId_2())){
                    text_firstFollow.setVisibility(View.GONE);
                }
                if(data.get(1).getUser_id().equals(MyApplication.getInstance().getUserId_2())){
                    text_secondFollow.setVisibility(View.GONE);
                }

                iv_first.setOnClickListener(v -> {
                    if (data.get(0).getIs_show().equals("1")) {
                        Intent intent = new Intent(getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", data.get(0).getUser_id());
                        ActivityUtils.startActivity(intent);
                    } else {
                        Toasty.info(getActivity(), "该用户已隐身！").show();
                    }

                });
                iv_second.setOnClickListener(v -> {
                    if (data.get(1).getIs_show().equals("1")) {
                        Intent intent = new Intent(getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", data.get(1).getUser_id());
                        ActivityUtils.startActivity(intent);
                    } else {
                        Toasty.info(getActivity(), "该用户已隐身！").show();
                    }

                });

                // The first block and second block fade in when the first badge's slide ends. The
                // second badge's slide starts 200 ms later through postDelayed on ll_first.
                PropertyAnimationUtils.onTranslationY(iv_first_name, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        PropertyAnimationUtils.onAlpha(ll_first);
                        PropertyAnimationUtils.onAlpha(ll_second);
                        iv_first_light.setVisibility(View.VISIBLE);
                        iv_second_light.setVisibility(View.VISIBLE);
                        iv_three_light.setVisibility(View.INVISIBLE);
                        ll_first.setVisibility(View.VISIBLE);
                        ll_second.setVisibility(View.VISIBLE);
                        ll_three.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });


                ll_first.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PropertyAnimationUtils.onTranslationY(iv_second_name, new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                iv_first_light.setVisibility(View.VISIBLE);
                                iv_second_light.setVisibility(View.VISIBLE);
                                iv_three_light.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }
                }, 200);
                break;
            // Reached for three or more entries. Blocks and lights for all three slots appear when
            // the first slide ends.
            default:
                text_firstFollow.setOnClickListener(v -> setManager(data.get(0).getUser_id(), text_firstFollow));
                text_secondFollow.setOnClickListener(v -> setManager(data.get(1).getUser_id(), text_secondFollow));
                text_threeFollow.setOnClickListener(v -> setManager(data.get(2).getUser_id(), text_threeFollow));
                if (TextUtils.equals(data.get(0).getIs_follow(), "0")) {
                    text_firstFollow.setImageResource(R.mipmap.icon_avatar_list_att);
                } else {
                    text_firstFollow.setImageResource(R.mipmap.icon_avatar_list_followed);
                }
                if (TextUtils.equals(data.get(1).getIs_follow(), "0")) {
                    text_secondFollow.setImageResource(R.mipmap.icon_avatar_list_att);
                } else {
                    text_secondFollow.setImageResource(R.mipmap.icon_avatar_list_followed);
                }
                if (TextUtils.equals(data.get(2).getIs_follow(), "0")) {
                    text_threeFollow.setImageResource(R.mipmap.icon_avatar_list_att);
                } else {
                    text_threeFollow.setImageResource(R.mipmap.icon_avatar_list_followed);
                }
                if(data.get(0).getUser_id().equals(MyApplication.getInstance().getUserId_2())){
                    text_firstFollow.setVisibility(View.GONE);
                }
                if(data.get(1).getUser_id().equals(MyApplication.getInstance().getUserId_2())){
                    text_secondFollow.setVisibility(View.GONE);
                }
                if(data.get(2).getUser_id().equals(MyApplication.getInstance().getUserId_2())){
                    text_threeFollow.setVisibility(View.GONE);
                }

                iv_first.setOnClickListener(v -> {
                    if (data.get(0).getIs_show().equals("1")) {
                        Intent intent = new Intent(getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", data.get(0).getUser_id());
                        ActivityUtils.startActivity(intent);
                    } else {
                        Toasty.info(getActivity(), "该用户已隐身！").show();
                    }

                });
                iv_second.setOnClickListener(v -> {
                    if (data.get(1).getIs_show().equals("1")) {
                        Intent intent = new Intent(getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", data.get(1).getUser_id());
                        ActivityUtils.startActivity(intent);
                    } else {
                        Toasty.info(getActivity(), "该用户已隐身！").show();
                    }

                });

                iv_three.setOnClickListener(v -> {
                    if (data.get(2).getIs_show().equals("1")) {
                        Intent intent = new Intent(getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", data.get(2).getUser_id());
                        ActivityUtils.startActivity(intent);
                    } else {
                        Toasty.info(getActivity(), "该用户已隐身！").show();
                    }

                });

                PropertyAnimationUtils.onTranslationY(iv_first_name, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        PropertyAnimationUtils.onAlpha(ll_first);
                        PropertyAnimationUtils.onAlpha(ll_second);
                        PropertyAnimationUtils.onAlpha(ll_three);
                        iv_first_light.setVisibility(View.VISIBLE);
                        iv_second_light.setVisibility(View.VISIBLE);
                        iv_three_light.setVisibility(View.VISIBLE);
                        ll_first.setVisibility(View.VISIBLE);
                        ll_second.setVisibility(View.VISIBLE);
                        ll_three.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                // Staggered slides: the second badge starts after 200 ms, and the third starts 200
                // ms after that (400 ms in total), both without listeners.
                ll_first.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PropertyAnimationUtils.onTranslationY(iv_second_name, null);
                        ll_first.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PropertyAnimationUtils.onTranslationY(iv_three_name, null);
                            }
                        }, 200);
                    }
                }, 200);
                break;
        }
        // Text and images are filled after the switch, by count: one, two, or three or more. This
        // chain repeats the count split above.
        if (data.size() == 1) {
            // A visible user (is_show "1") gets the name block, avatar, nickname and level icon,
            // with the mosaic overlay hidden. Anyone else gets the mosaic overlay and the
            // private_avatar image, and no name.
            if (TextUtils.equals(data.get(0).getIs_show(), "1")) {
                show_first.setVisibility(View.VISIBLE);
                iv_masaike_first.setVisibility(View.GONE);
                GlideUtil.getInstance().loadRound(getActivity(), data.get(0).getAvatar(), iv_first);
                text_firstUserName.setText(data.get(0).getNickname());
                // The level is concatenated to a String before LiveUtils maps it to a drawable.
                iv_first_level.setImageResource(LiveUtils.getLevelRes(data.get(0).getLevel() + ""));
            } else {
                show_first.setVisibility(View.GONE);
                iv_masaike_first.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().loadNativeResource(mthis, R.mipmap.private_avatar, iv_first);
            }
            // Income is shown for hidden and visible users alike, as APP_BALANCE_UNIT followed by
            // the millet value.
            text_firstIncome.setText(AppConfig.APP_BALANCE_UNIT + data.get(0).getMillet());
            iv_first_sex.setVisibility(View.VISIBLE);
            // An empty or null gender becomes "0". "1" then gives the male icon, "2" gives the
            // woman icon, and anything else hides the icon. For example, a gender of "" maps to
            // "0" and the image view is set to GONE.
            String isMain = TextUtils.isEmpty(data.get(0).getGender()) ? "0" : data.get(0).getGender();
            int imgType;
            switch (isMain) {
                case "1":
                    imgType = 0;
                    break;
                case "2":
                    imgType = 1;
                    break;
                default:
                    imgType = -1;
                    iv_first_sex.setVisibility(View.GONE);
                    break;
            }
            // imgType 1 selects the woman icon; 0 and -1 both set the male icon, which stays
            // hidden in the -1 case.
            switch (imgType) {
                case 1:
                    iv_first_sex.setImageResource(R.mipmap.image_gender_woman_age);
                    break;
                default:
                    iv_first_sex.setImageResource(R.mipmap.image_gender_male_age);
                    break;
            }

        } else if (data.size() < 3) {

            if (TextUtils.equals(data.get(0).getIs_show(), "1")) {
                show_first.setVisibility(View.VISIBLE);
                iv_masaike_first.setVisibility(View.GONE);
                GlideUtil.getInstance().loadRound(getActivity(), data.get(0).getAvatar(), iv_first);
                text_firstUserName.setText(data.get(0).getNickname());
                iv_first_level.setImageResource(LiveUtils.getLevelRes(data.get(0).getLevel() + ""));
            } else {
                show_first.setVisibility(View.GONE);
                iv_masaike_first.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().loadNativeResource(mthis, R.mipmap.private_avatar, iv_first);
            }
            text_firstIncome.setText(AppConfig.APP_BALANCE_UNIT + data.get(0).getMillet());
            if (TextUtils.equals(data.get(1).getIs_show(), "1")) {
                show_second.setVisibility(View.VISIBLE);
                iv_masaike_second.setVisibility(View.GONE);
                GlideUtil.getInstance().loadRound(getActivity(), data.get(1).getAvatar(), iv_second);
                text_secondUserName.setText(data.get(1).getNickname());
                iv_second_level.setImageResource(LiveUtils.getLevelRes(data.get(1).getLevel() + ""));
            } else {
                show_second.setVisibility(View.GONE);
                iv_masaike_second.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().loadNativeResource(mthis, R.mipmap.private_avatar, iv_second);
            }
            text_secondIncome.setText(AppConfig.APP_BALANCE_UNIT + data.get(1).getMillet());

            // The first slot uses setSexIcon, which gives the same result as the inline switch
            // used for the second slot.
            setSexIcon(iv_first_sex, data.get(0).getGender());
            iv_second_sex.setVisibility(View.VISIBLE);
            String isMain_second = TextUtils.isEmpty(data.get(1).getGender()) ? "0" : data.get(1).getGender();
            int imgType_second;
            switch (isMain_second) {
                case "1":
                    imgType_second = 0;
                    break;
                case "2":
                    imgType_second = 1;
                    break;
                default:
                    imgType_second = -1;
                    iv_second_sex.setVisibility(View.GONE);
                    break;
            }
            switch (imgType_second) {
                case 1:
                    iv_second_sex.setImageResource(R.mipmap.image_gender_woman_age);
                    break;
                default:
                    iv_second_sex.setImageResource(R.mipmap.image_gender_male_age);
                    break;
            }
        } else {
            if (TextUtils.equals(data.get(0).getIs_show(), "1")) {
                show_first.setVisibility(View.VISIBLE);
                iv_masaike_first.setVisibility(View.GONE);
                GlideUtil.getInstance().loadRound(getActivity(), data.get(0).getAvatar(), iv_first);
                text_firstUserName.setText(data.get(0).getNickname());
                iv_first_level.setImageResource(LiveUtils.getLevelRes(data.get(0).getLevel() + ""));
            } else {
                show_first.setVisibility(View.GONE);
                iv_masaike_first.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().loadNativeResource(mthis, R.mipmap.private_avatar, iv_first);
            }
            text_firstIncome.setText(AppConfig.APP_BALANCE_UNIT + data.get(0).getMillet());
            if (TextUtils.equals(data.get(1).getIs_show(), "1")) {
                show_second.setVisibility(View.VISIBLE);
                iv_masaike_second.setVisibility(View.GONE);
                GlideUtil.getInstance().loadRound(getActivity(), data.get(1).getAvatar(), iv_second);
                text_secondUserName.setText(data.get(1).getNickname());
                iv_second_level.setImageResource(LiveUtils.getLevelRes(data.get(1).getLevel() + ""));
            } else {
                show_second.setVisibility(View.GONE);
                iv_masaike_second.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().loadNativeResource(mthis, R.mipmap.private_avatar, iv_second);
            }
            text_secondIncome.setText(AppConfig.APP_BALANCE_UNIT + data.get(1).getMillet());
            if (TextUtils.equals(data.get(2).getIs_show(), "1")) {
                show_third.setVisibility(View.VISIBLE);
                iv_masaike_third.setVisibility(View.GONE);
                GlideUtil.getInstance().loadRound(getActivity(), data.get(2).getAvatar(), iv_three);
                text_threeUserName.setText(data.get(2).getNickname());
                iv_three_level.setImageResource(LiveUtils.getLevelRes(data.get(2).getLevel() + ""));
            } else {
                show_third.setVisibility(View.GONE);
                iv_masaike_third.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().loadNativeResource(mthis, R.mipmap.private_avatar, iv_three);
            }
            text_threeIncome.setText(AppConfig.APP_BALANCE_UNIT + data.get(2).getMillet());
            // Entries after the top three become list rows, appended to the field list. For
            // example, a page of 10 adds 7 rows; a page of exactly 3 adds none. Pages of one or
            // two entries add no rows.
            this.data.addAll(data.subList(3, data.size()));

            setSexIcon(iv_first_sex, data.get(0).getGender());
            setSexIcon(iv_second_sex, data.get(1).getGender());
            iv_three_sex.setVisibility(View.VISIBLE);
            String isMain = TextUtils.isEmpty(data.get(2).getGender()) ? "0" : data.get(2).getGender();
            int imgType;
            switch (isMain) {
                case "1":
                    imgType = 0;
                    break;
                case "2":
                    imgType = 1;
                    break;
                default:
                    imgType = -1;
                    iv_three_sex.setVisibility(View.GONE);
                    break;
            }
            switch (imgType) {
                case 1:
                    iv_three_sex.setImageResource(R.mipmap.image_gender_woman_age);
                    break;
                default:
                    iv_three_sex.setImageResource(R.mipmap.image_gender_male_age);


            }
        }
        // The header is attached only after every slot is filled.
        rankAdapter.setHeaderView(headView);
    }


    // Same gender rule as the header slots: "1" male, "2" woman, anything else hides the icon.
    private void setSexIcon(ImageView iv, String gender) {
        iv.setVisibility(View.VISIBLE);
        if ("2".equals(gender)) {
            iv.setImageResource(R.mipmap.image_gender_woman_age);
        } else {
            // Values other than "1" and "2" hide the view, but the male image is still set on it,
            // matching the default branch of the inline switches.
            if (!"1".equals(gender)) {
                iv.setVisibility(View.GONE);
            }
            iv.setImageResource(R.mipmap.image_gender_male_age);
        }
    }

    /**
     * Calls masterFollow with only the user id and trusts the reply's status for the button image.
     * The client never sends whether to follow or unfollow.
     */
    private void setManager(String user_id, ImageView textView) {
        // A progress dialog is shown for the request and is dismissed on both success and error.
        showDialog("关注中...", false);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        AppApiService.getInstance().masterFollow(map, new NetObserver<BaseResponse<MasterClickItemResponse>>(getActivity(), false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<MasterClickItemResponse> masterClickItemResponseBaseResponse) {
                dismissDialog();
                // Status 1 shows the followed icon; any other status shows the follow icon.
                if (masterClickItemResponseBaseResponse.getData().getStatus() == 1) {//已关注
                    textView.setImageResource(R.mipmap.icon_avatar_list_followed);
                } else {
                    textView.setImageResource(R.mipmap.icon_avatar_list_att);
                }
            }

            @Override
            public void onError(int code, String message) {
                // On failure only the dialog is dismissed, so the button keeps its previous icon.
                dismissDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The adapter's disposables are released before the base class runs its own destroy steps.
        // The adapter is null-checked because it is only created in initView.
        if (rankAdapter != null) {
            rankAdapter.onDestroyDisposable();
        }
        super.onDestroy();
    }
}
