/*
 * Shows a paged ranking of who contributed how much, for a given interval, to an anchor or, when
 * no anchor id is passed, to the logged-in user. newInstance stores interval, flag and anchorUid
 * as arguments, managerArguments reads them back, and initView builds the list and adapter before
 * it makes the first loadData call. Pull-to-refresh resets the offset and both row lists, while
 * load-more advances the offset, and both then call loadData. Each successful response is appended
 * to mList (every row since the last refresh) and to data (the adapter's rows), and it refreshes
 * the current user's summary strip from mList. When the interval is "m", the first three rows of
 * the first page go to a header built by addHead instead of the list body.
 */
package com.elnotor.banyou.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.elnotor.banyou.ui.adapter.AnchorContributionAdapter;
import com.elnotor.banyou.utils.FastClickUtil;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.utils.LiveUtils;
import com.elnotor.banyou.utils.Toasty;
import com.elnotor.banyou.widget.AvatarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.ActivityUtils;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnchorContributionsFragment extends BaseFragment {
    /**
     * Reassigned by every newInstance call, so it holds the most recently created instance;
     * setOnFragmentClickListener returns this field.
     */
    private static AnchorContributionsFragment fragment;

    @BindView(R.id.show_layout)
    RelativeLayout showLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.rl_rank)
    RelativeLayout rlRank;
    @BindView(R.id.ll_contribution_userName)
    LinearLayout llContributionUserName;

    /**
     * Views of the current user's summary strip, which setUserInfo fills after each non-empty
     * page.
     */
    @BindView(2131364140)
    LinearLayout llSex_age;
    @BindView(2131363365)
    ImageView imgSex;
    @BindView(2131364791)
    ImageView ri_head;
    @BindView(2131366410)
    ImageView tvItemUlevel;
    @BindView(2131366531)
    TextView tvNickName;
    @BindView(R.id.tv_contribution_num)
    TextView tvContributionNum;
    @BindView(R.id.tv_contribution_att)
    TextView tvContributionAtt;

    /**
     * Backing list handed to the adapter, so it must only change together with a
     * notifyDataSetChanged call. For interval "m" it leaves out the top three rows of the first
     * page, which addHead shows in the header.
     */
    private List<BeanRankResponse.ListBean> data;
    private AnchorContributionAdapter rankAdapter;
    /**
     * interval is sent unchanged to the server and to the adapter, and the value "m" selects the
     * header layout. anchorUid may be null or empty, and loadData then uses the logged-in user's
     * id.
     */
    private String interval, flag,anchorUid;
    private LinearLayoutManager layoutManager;

    /**
     * Offset sent as "offset" with each request. The value 0 marks a first-page load, and the
     * success and empty branches in loadData depend on that.
     */
    private int index = 0;
    /**
     * Unit suffix appended to every amount in the top-three header, read once in initView.
     */
    private String app_recharge_unit;
    /**
     * Every row received since the last refresh, including header rows. Its size becomes the next
     * offset, and setUserInfo searches it for the current user.
     */
    private List<BeanRankResponse.ListBean> mList;

    private OnFragmentClickListener onFragmentClickListener;

    /**
     * Stores the listener that receives user ids from list rows and header avatars, and returns
     * the static instance for chaining after newInstance.
     */
    public AnchorContributionsFragment setOnFragmentClickListener(OnFragmentClickListener onFragmentClickListener) {
        this.onFragmentClickListener = onFragmentClickListener;
        return fragment;
    }

    /**
     * Packs the three strings into the arguments Bundle, so they come back through
     * managerArguments when the fragment is set up.
     */
    public static AnchorContributionsFragment newInstance(String interval, String flag, String anchorUid) {
        fragment = new AnchorContributionsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("interval", interval);
        bundle.putString("flag", flag);
        bundle.putString("anchorUid", anchorUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * interval falls back to "0" when the key is absent, and flag and anchorUid stay null in that
     * case.
     */
    @Override
    protected void managerArguments(Bundle bundle) {
        super.managerArguments(bundle);
        interval = bundle.getString("interval", "0");
        flag = bundle.getString("flag");
        anchorUid = bundle.getString("anchorUid");

    }


    @Override
    protected boolean isInitLoadService() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_contribution;
    }

    @Override
    protected void initView() {
        // The adapter must exist and wrap data before loadData runs, because onSuccess writes into
        // data and calls rankAdapter.notifyDataSetChanged.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        data = new ArrayList<BeanRankResponse.ListBean>();
        rankAdapter = new AnchorContributionAdapter(data, interval);

        recyclerView.setAdapter(rankAdapter);

        app_recharge_unit = MyApplication.getInstance().getProperty("app_recharge_unit");
        // Created before loadData because onSuccess adds to it and reads its size.
        mList = new ArrayList<>();
        loadData();
        // position indexes data, the list body, so the id sent to the listener is the user id of
        // the tapped row.
        rankAdapter.setOnAdapterClickListener(position -> {
            if (onFragmentClickListener!=null){
                onFragmentClickListener.onClick(data.get(position).getUser_id());
            }
        });
    }

    @Override
    protected void initClickListener() {
        super.initClickListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Continue from the number of rows already received. For example, after 20 rows
                // have arrived, the next request sends offset 20.
                index = mList.size();
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing both lists and resetting index to 0 makes onSuccess take the first-page
                // branch again. The notify call keeps the RecyclerView from holding positions in
                // the emptied list.
                mList.clear();
                data.clear();
                rankAdapter.notifyDataSetChanged();
                index = 0;
                loadData();
            }
        });

        // Starts loading more as soon as scrolling changes state with the last visible row exactly
        // four from the end. For example, with 24 items, a last visible position of 20 triggers
        // it, unless the refresh layout is already in the Loading state.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 4 && refreshLayout.getState() != RefreshState.Loading) {
                    refreshLayout.autoLoadMore();
                }
            }
        });

        // Rows open the user's home page with a "user_id" extra only when is_show is "1";
        // otherwise a toast says the user is hidden. Taps that FastClickUtil reports as too quick
        // are dropped.
        rankAdapter.setOnItemClickListener((adapter, view, position) -> {
            BeanRankResponse.ListBean item = rankAdapter.getData().get(position);
            if (FastClickUtil.isFastClick()) {
                return;
            }
            if (item.getIs_show().equals("1")) {
                Intent intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("user_id", item.getUser_id());
                ActivityUtils.startActivity(intent);
            } else {
                Toasty.info(getActivity(), "该用户已隐身！").show();
            }
        });
    }

    @Override
    protected void loadData() {
        // Builds the request: interval, the current offset, and the anchor's id, or the logged-in
        // user's id when anchorUid is null or empty.
        Map<String, Object> map = new HashMap<>();
        map.put("interval", interval);
        map.put("offset", index);
        map.put("user_id", TextUtils.isEmpty(anchorUid) ? MyApplication.getInstance().getUserId_2() : anchorUid);
        AppApiService.getInstance().getContrRank(map,
                new NetObserver<BaseResponse<BeanRankResponse>>(getActivity(), false) {

                    @Override
                    public void disposable(Disposable d) {
                        // Registers the subscription with the fragment's composite disposable.
                        addCompositeDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<BeanRankResponse> beanRankResponseBaseResponse) {

                        // getData() is dereferenced without a check, while the list inside it may
                        // be null and is handled below.
                        final List<BeanRankResponse.ListBean> list = beanRankResponseBaseResponse.getData().getList();
                        if (list != null) {
                            // Rows go into mList before the branches below, so the next load-more
                            // offset counts them.
                            mList.addAll(list);
                        }
                        if (list != null &&
                                list.size() > 0) {
                            // Scans all of mList, not just this page, so the user's own rank is
                            // found on any page loaded since the last refresh.
                            setUserInfo(mList);

                            // First page. With interval "m", addHead takes the top three into the
                            // header and appends the rest to data; otherwise every row goes
                            // straight into data.
                            if (index == 0) {

                                if (interval.equals("m")) {
                                    addHead(list);
                                } else {
                                    data.addAll(list);
                                }
                                loadService.showSuccess();
                                //设置不满一页还能上拉
                                refreshLayout.setNoMoreData(false);
                                refreshLayout.finishRefresh();
                            } else {
                                data.addAll(list);
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            // An empty first page shows the empty state. An empty later page ends
                            // paging with the no-more-data footer.
                            if (index == 0) {
                                loadService.showCallback(EmptyCallback.class);
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // Runs on every success path, including empty pages, so the list always
                        // matches data.
                        rankAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Both finish calls run because the failed request may have come from
                        // either a refresh or a load-more.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Code 600 selects DataCallback, and every other code selects
                        // ErrorCallback. Both are skipped if loadService is null.
                        switch (code) {
                            case 600:
                                if (loadService != null) {
                                    loadService.showCallback(DataCallback.class);
                                }
                                break;
                            default:
                                if (loadService != null) {
                                    loadService.showCallback(ErrorCallback.class);
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Name, level icon and avatar come from the MyApplication profile. Gender "1" and "2" choose
     * the male or female icon and background, and any other value leaves the layout's defaults.
     * The rank starts as "not on the list" in grey at 12sp with the amount hidden. The first row
     * whose user_id equals the logged-in id then shows its rank at 18sp and its amount. Ranks
     * below 4 are red and the rest are grey.
     */
    private void setUserInfo(List<BeanRankResponse.ListBean> list) {
        tvNickName.setText(MyApplication.getInstance().getUserName());
        tvItemUlevel.setImageResource(LiveUtils.getLevelRes(
                MyApplication.getInstance().getLevel()+""));
        GlideUtil.getInstance().loadRound(getContext(),MyApplication.getInstance().getAvatar(),ri_head);
        if (MyApplication.getInstance().getGender()!=null){
            if (MyApplication.getInstance().getGender().equals("1")){//男
                imgSex.setImageResource(R.mipmap.icon_gender_male_online);
                llSex_age.setBackgroundResource(R.drawable.background_man_r6_5);
            }else if (MyApplication.getInstance().getGender().equals("2")){//女
                imgSex.setImageResource(R.mipmap.icon_gender_female_online);
                llSex_age.setBackgroundResource(R.drawable.background_wuman_r6_5);
            }
        }

        tvContributionNum.setText("未上榜");
        tvContributionNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvContributionNum.setTextColor(Color.parseColor("#8C8C8C"));
        tvContributionAtt.setVisibility(View.GONE);
        for (BeanRankResponse.ListBean bean : list) {
            if (bean.getUser_id().equals(MyApplication.getInstance().getUserId_2())){
                //这个用户
                tvContributionAtt.setVisibility(View.VISIBLE);
                tvContributionNum.setText(bean.getNum()+"");
                tvContributionNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvContributionAtt.setText(bean.getUser_millet());
                // Amounts above 10000 are divided by 10000 and shown with two decimals, "万" and
                // the unit. For example, 123456 gives 12.3456, shown as "12.35万". Exactly 10000 is
                // shown as "10000" followed by the unit.
                if (bean.getMillet()>10000){
                    float f = (float) bean.getMillet()/(float) 10000;
                    DecimalFormat df=new DecimalFormat("0.00");
                    tvContributionAtt.setText(df.format(f)+"万"+MyApplication.getInstance().getProperty("app_recharge_unit"));
                }else {
                    tvContributionAtt.setText(bean.getMillet()+ MyApplication.getInstance().getProperty("app_recharge_unit"));
                }
                if (bean.getNum()<4){
                    tvContributionNum.setTextColor(Color.parseColor("#FF2D52"));
                }else {
                    tvContributionNum.setTextColor(Color.parseColor("#8C8C8C"));
                }
                // Stops at the first matching row, so a duplicate entry later in mList is ignored.
                break;
            }
        }
    }


    /**
     * 设置前三个名次数据
     */
    private void addHead(final List<BeanRankResponse.ListBean> list) {
        // Skips the header when the fragment is detached, and in that case none of these
        // first-page rows reach data.
        if (getActivity() == null) {
            return;
        }
        // Inflated without a parent and handed to the adapter as its header at the end.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_anchor_contribution_head, null);

        LinearLayout firstLayout = view.findViewById(R.id.ll_first);
        LinearLayout twoLayout = view.findViewById(R.id.ll_second);
        LinearLayout threeLayout = view.findViewById(R.id.ll_three);
        AvatarView first1 = view.findViewById(R.id.av_first);
        TextView text_firstUserName = view.findViewById(R.id.text_firstUserName);
        ImageView img_firstLevel = view.findViewById(R.id.iv_firstLevel);
        LinearLayout ll_linear_sex_one = view.findViewById(R.id.ll_sex_age_one);
        TextView tv_one_age = view.findViewById(R.id.iv_age_one);
        ImageView img_sex_one = view.findViewById(R.id.img_sex_one);
        TextView text_first_gold = view.findViewById(R.id.text_first_gold);


        AvatarView second_2 = view.findViewById(R.id.av_second);
        TextView text_secondUserName = view.findViewById(R.id.text_secondUserName);
        ImageView img_secondLevel = view.findViewById(R.id.iv_secondLevel);
        LinearLayout ll_linear_sex_two = view.findViewById(R.id.ll_sex_age_two);
        TextView tv_two_age = view.findViewById(R.id.iv_age_two);
        ImageView img_sex_two = view.findViewById(R.id.img_sex_two);
        TextView text_second_gold = view.findViewById(R.id.text_second_gold);


        AvatarView three_3 = view.findViewById(R.id.av_three);
        TextView text_threeUserName = view.findViewById(R.id.text_threeUserName);
        ImageView img_threeLevel = view.findViewById(R.id.iv_threeLevel);
        LinearLayout ll_linear_sex_three = view.findViewById(R.id.ll_sex_age_three);
        TextView tv_three_age = view.findViewById(R.id.iv_age_three);
        ImageView img_sex_three = view.findViewById(R.id.img_sex_three);
        TextView text_three_gold = view.findViewById(R.id.text_three_gold);


        // Sets the avatar clicks and slot visibility. With one row only slot one shows, with two
        // rows slots one and two show, and with three or more all three show. Unused slots are
        // INVISIBLE, so they keep their space. Each avatar tap sends the row's user id to the
        // listener when is_show is "1" and otherwise shows the hidden-user toast.
        switch (list.size()) {
            case 0:

                break;
            case 1:
                first1.setOnClickListener(v -> {
                    if (list.get(0).getIs_show().equals("1")){
                        if (onFragmentClickListener != null) {
                            onFragmentClickListener.onClick(list.get(0).getUser_id());
                        }
                    }else {
                        Toasty.info(getActivity(), "该用户已隐身！").show();
                    }
                });
                firstLayout.setVisibility(View.VISIBLE);
                twoLayout.setVisibility(View.INVISIBLE);
                threeLayout.setVisibility(View.INVISIBLE);
                break;
            case 2:
                first1.setOnClickListener(v -> {
                    if (list.get(0).getIs_show().equals("1")){
                        if (onFragmentClickListener != null) {
                            onFragmentClickListener.onClick(list.get(0).getUser_id());
                        }
                    }else {
                        Toasty.info(getActivity(), "该用户已隐身！").show();
                    }
                });
                second_2.setOnClickListener(v -> {
                    if (list.get(1).getIs_show().equals("1")){
                        if (onFragmentClickListener != null) {
                            onFragmentClickListener.onClick(list.get(1).getUser_id());
                        }
                    }else {
                        Toasty.info(getActivity(), "该用户已隐身！").show();
                    }
                });
                firstLayout.setVisibility(View.VISIBLE);
                twoLayout.setVisibility(View.VISIBLE);
                threeLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                first1.setOnClickListener(v -> {
                    if (list.get(0).getIs_show().equals("1")){
                        if (onFragmentClickListener != null) {
                            onFragmentClickListener.onClick(list.get(0).getUser_id());
                        }
                    }else {
                        Toasty.info(getActivity(), "该用户已隐身！").show();
                    }
                });
                second_2.setOnClickListener(v -> {
                    if (list.get(1).getIs_show().equals("1")){
                        if (onFragmentClickListener != null) {
                            onFragmentClickListener.onClick(list.get(1).getUser_id());
                        }
                    }else {
                        Toasty.info(getActivity(), "该用户已隐身！").show();
                    }
                });
                three_3.setOnClickListener(v -> {
                    if (list.get(2).getIs_show().equals("1")){
                        if (onFragmentClickListener != null) {
                            onFragmentClickListener.onClick(list.get(2).getUser_id());
                        }
                    }else {
                        Toasty.info(getActivity(), "该用户已隐身！").show();
                    }
                });
                firstLayout.setVisibility(View.VISIBLE);
                twoLayout.setVisibility(View.VISIBLE);
                threeLayout.setVisibility(View.VISIBLE);
                break;
        }

        // Fills the slots in step with the switch above. The list must not be empty: a size of 0
        // would reach the two-slot branch and fail on get(0). onSuccess only calls this with at
        // least one row.
        if (list.size() == 1) {
            GlideUtil.getInstance().loadRound(getActivity(), list.get(0).getAvatar(), first1);
            text_firstUserName.setText(list.get(0).getNickname());
            img_firstLevel.setImageResource(LiveUtils.getLevelRes(list.get(0).getLevel() + ""));
            if (list.get(0).getGender() != null) {
                if (list.get(0).getGender().equals("1")) {//男
                    img_sex_one.setImageResource(R.mipmap.icon_gender_male_online);
                    ll_linear_sex_one.setBackgroundResource(R.drawable.background_man_r6_5);
                } else if (list.get(0).getGender().equals("2")) {//女
                    img_sex_one.setImageResource(R.mipmap.icon_gender_female_online);
                    ll_linear_sex_one.setBackgroundResource(R.drawable.background_wuman_r6_5);
                } else if (list.get(0).getGender().equals("0")) {
                    img_sex_one.setImageResource(R.mipmap.icon_gender_male_online);
                    ll_linear_sex_one.setBackgroundResource(R.drawable.background_man_r6_5);
                }
            }

            // A non-positive amount shows the fixed text "xxxxxx". Above 10000 it is scaled as in
            // setUserInfo. Otherwise the server's user_millet string is shown with the unit, not
            // the numeric millet.
            if (list.get(0).getMillet() <= 0) {
                text_first_gold.setText("xxxxxx");
            } else {
                if (list.get(0).getMillet() > 10000) {
                    float f = (float) list.get(0).getMillet() / (float) 10000;
                    DecimalFormat df = new DecimalFormat("0.00");
                    text_first_gold.setText(df.format(f) + "万" + app_recharge_unit);
                } else {
                    text_first_gold.setText(list.get(0).getUser_millet() + app_recharge_unit);
                }
            }
        } else if (list.size() < 3) {
            GlideUtil.getInstance().loadRound(getActivity(), list.get(0).getAvatar(), first1);
            text_firstUserName.setText(list.get(0).getNickname());
            img_firstLevel.setImageResource(LiveUtils.getLevelRes(list.get(0).getLevel() + ""));
            if (list.get(0).getGender() != null) {
                if (list.get(0).getGender().equals("1")) {//男
                    img_sex_one.setImageResource(R.mipmap.icon_gender_male_online);
                    ll_linear_sex_one.setBackgroundResource(R.drawable.background_man_r6_5);
                } else if (list.get(0).getGender().equals("2")) {//女
                    img_sex_one.setImageResource(R.mipmap.icon_gender_female_online);
                    ll_linear_sex_one.setBackgroundResource(R.drawable.background_wuman_r6_5);
                } else if (list.get(0).getGender().equals("0")) {
                    img_sex_one.setImageResource(R.mipmap.icon_gender_male_online);
                    ll_linear_sex_one.setBackgroundResource(R.drawable.background_man_r6_5);
                }
            }

            if (list.get(0).getMillet() <= 0) {
                text_first_gold.setText("xxxxxx");
            } else {
                if (list.get(0).getMillet() > 10000) {
                    float f = (float) list.get(0).getMillet() / (float) 10000;
                    DecimalFormat df = new DecimalFormat("0.00");
                    text_first_gold.setText(df.format(f) + "万" + app_recharge_unit);
                } else {
                    text_first_gold.setText(list.get(0).getUser_millet() + app_recharge_unit);
                }
            }

            GlideUtil.getInstance().loadRound(getActivity(), list.get(1).getAvatar(), second_2);
            text_secondUserName.setText(list.get(1).getNickname());
            img_secondLevel.setImageResource(LiveUtils.getLevelRes(list.get(1).getLevel() + ""));
            if (list.get(1).getGender() != null) {
                if (list.get(1).getGender().equals("1")) {//男
                    img_sex_two.setImageResource(R.mipmap.icon_gender_male_online);
                    ll_linear_sex_two.setBackgroundResource(R.drawable.background_man_r6_5);
                } else if (list.get(1).getGender().equals("2")) {//女
                    img_sex_two.setImageResource(R.mipmap.icon_gender_female_online);
                    ll_linear_sex_two.setBackgroundResource(R.drawable.background_wuman_r6_5);
                } else if (list.get(1).getGender().equals("0")) {
                    img_sex_two.setImageResource(R.mipmap.icon_gender_male_online);
                    ll_linear_sex_two.setBackgroundResource(R.drawable.background_man_r6_5);
                }
            }
            if (list.get(1).getMillet() <= 0) {
                text_second_gold.setText("xxxxxx");
            } else {
                if (list.get(1).getMillet() > 10000) {
                    float f = (float) list.get(1).getMillet() / (float) 10000;
                    DecimalFormat df = new DecimalFormat("0.00");
                    text_second_gold.setText(df.format(f) + "万" + app_recharge_unit);
                } else {
                    text_second_gold.setText(list.get(1).getUser_millet() + app_recharge_unit);
                }
            }
        } else {

            GlideUtil.getInstance().loadRound(getActivity(), list.get(0).getAvatar(), first1);
            text_firstUserName.setText(list.get(0).getNickname());
            img_firstLevel.setImageResource(LiveUtils.getLevelRes(list.get(0).getLevel() + ""));
            if (list.get(0).getGender() != null) {
                if (list.get(0).getGender().equals("1")) {//男
                    img_sex_one.setImageResource(R.mipmap.icon_gender_male_online);
                    ll_linear_sex_one.setBackgroundResource(R.drawable.background_man_r6_5);
                } else if (list.get(0).getGender().equals("2")) {//女
                    img_sex_one.setImageResource(R.mipmap.icon_gender_female_online);
                    ll_linear_sex_one.setBackgroundResource(R.drawable.background_wuman_r6_5);
                } else if (list.get(0).getGender().equals("0")) {
                    img_sex_one.setImageResource(R.mipmap.icon_gender_male_online);
                    ll_linear_sex_one.setBackgroundResource(R.drawable.background_man_r6_5);
                }
            }

            if (list.get(0).getMillet() <= 0) {
                text_first_gold.setText("xxxxxx");
            } else {
                if (list.get(0).getMillet() > 10000) {
                    float f = (float) list.get(0).getMillet() / (float) 10000;
                    DecimalFormat df = new DecimalFormat("0.00");
                    text_first_gold.setText(df.format(f) + "万" + app_recharge_unit);
                } else {
                    text_first_gold.setText(list.get(0).getUser_millet() + app_recharge_unit);
                }
            }

            GlideUtil.getInstance().loadRound(getActivity(), list.get(1).getAvatar(), second_2);
            text_secondUserName.setText(list.get(1).getNickname());
            img_secondLevel.setImageResource(LiveUtils.getLevelRes(list.get(1).getLevel() + ""));
            if (list.get(1).getGender() != null) {
                if (list.get(1).getGender().equals("1")) {//男
                    img_sex_two.setImageResource(R.mipmap.icon_gender_male_online);
                    ll_linear_sex_two.setBackgroundResource(R.drawable.background_man_r6_5);
                } else if (list.get(1).getGender().equals("2")) {//女
                    img_sex_two.setImageResource(R.mipmap.icon_gender_female_online);
                    ll_linear_sex_two.setBackgroundResource(R.drawable.background_wuman_r6_5);
                } else if (list.get(1).getGender().equals("0")) {
                    img_sex_two.setImageResource(R.mipmap.icon_gender_male_online);
                    ll_linear_sex_two.setBackgroundResource(R.drawable.background_man_r6_5);
                }
            }
            if (list.get(1).getMillet() <= 0) {
                text_second_gold.setText("xxxxxx");
            } else {
                if (list.get(1).getMillet() > 10000) {
                    float f = (float) list.get(1).getMillet() / (float) 10000;
                    DecimalFormat df = new DecimalFormat("0.00");
                    text_second_gold.setText(df.format(f) + "万" + app_recharge_unit);
                } else {
                    text_second_gold.setText(list.get(1).getUser_millet() + app_recharge_unit);
                }
            }

            GlideUtil.getInstance().loadRound(getActivity(), list.get(2).getAvatar(), three_3);
            text_threeUserName.setText(list.get(2).getNickname());
            img_threeLevel.setImageResource(LiveUtils.getLevelRes(list.get(2).getLevel() + ""));
            if (list.get(2).getGender() != null) {
                if (list.get(2).getGender().equals("1")) {//男
                    img_sex_three.setImageResource(R.mipmap.icon_gender_male_online);
                    ll_linear_sex_three.setBackgroundResource(R.drawable.background_man_r6_5);
                } else if (list.get(2).getGender().equals("2")) {//女
                    img_sex_three.setImageResource(R.mipmap.icon_gender_female_online);
                    ll_linear_sex_three.setBackgroundResource(R.drawable.background_wuman_r6_5);
                } else if (list.get(2).getGender().equals("0")) {
                    img_sex_three.setImageResource(R.mipmap.icon_gender_male_online);
                    ll_linear_sex_three.setBackgroundResource(R.drawable.background_man_r6_5);
                }
            }
            if (list.get(2).getMillet() <= 0) {
                text_three_gold.setText("xxxxxx");
            } else {
                if (list.get(2).getMillet() > 10000) {
                    float f = (float) list.get(2).getMillet() / (float) 10000;
                    DecimalFormat df = new DecimalFormat("0.00");
                    text_three_gold.setText(df.format(f) + "万" + app_recharge_unit);
                } else {
                    text_three_gold.setText(list.get(2).getUser_millet() + app_recharge_unit);
                }
            }

            // Rows from the fourth onward become the list body, so rank 4 is the first adapter
            // row. With exactly three rows, the sublist is empty and nothing is added.
            data.addAll(list.subList(3, list.size()));
        }
        // Runs for every first page with interval "m", including each refresh, and each time it
        // passes a newly inflated view.
        rankAdapter.setHeaderView(view);


    }

    /**
     * Shows a non-cancelable "following…" dialog and sends the user id to masterFollow. A status
     * of 1 in the response sets the button text to "followed", and any other status sets it to
     * "follow". The dialog closes on both success and error, and an error leaves the text
     * unchanged.
     */
    private void setManager(String useId, TextView view) {
        showDialog("关注中...", false);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", useId);
        AppApiService.getInstance().masterFollow(map, new NetObserver<BaseResponse<MasterClickItemResponse>>(getActivity(), false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<MasterClickItemResponse> masterClickItemResponseBaseResponse) {
                dismissDialog();
                if (masterClickItemResponseBaseResponse.getData().getStatus() == 1) {
                    //关注成功，改变按钮状态
                    view.setText("已关注");
                } else {
                    view.setText("关注");
                }
            }

            @Override
            public void onError(int code, String msg) {
                dismissDialog();
            }
        });
    }


    /**
     * rankAdapter is still null if initView never ran. Otherwise the adapter releases its own
     * disposables before the base class is destroyed.
     */
    @Override
    public void onDestroy() {
        if (rankAdapter != null) {
            rankAdapter.onDestroyDisposable();
        }
        super.onDestroy();
    }

    /**
     * Receives the user id of a tapped list row or header avatar. List rows call it whether or not
     * the user is hidden, while header avatars call it only when is_show is "1".
     */
    public interface OnFragmentClickListener {
        void onClick(String id);
    }

}
