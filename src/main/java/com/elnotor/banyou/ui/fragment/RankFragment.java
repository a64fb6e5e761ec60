/*
 * Shows a paged ranking fetched by getCharmRank for the interval given at creation, drawing the
 * first three entries of the first page in an animated header and all later entries in a
 * RecyclerView. Each request sends the interval and an offset equal to the number of rows received
 * so far. The first page goes through addHead, and later pages are appended to the adapter's list.
 * Pull-to-refresh clears both lists and resets the offset to zero, while load-more comes from
 * SmartRefreshLayout or from the scroll listener. Header and row clicks open HomePageActivity for
 * entries whose is_show is "1", and header follow buttons toggle through masterFollow via
 * setManager.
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
import com.elnotor.banyou.base.BaseFragment;
import com.elnotor.banyou.callback.DataCallback;
import com.elnotor.banyou.callback.EmptyCallback;
import com.elnotor.banyou.callback.ErrorCallback;
import com.elnotor.banyou.entity.response.MasterClickItemResponse;
import com.elnotor.banyou.entity.response.bean.HeroesRankBean;
import com.elnotor.banyou.ui.activity.HomePageActivity;
import com.elnotor.banyou.ui.adapter.RankAdapter;
import com.elnotor.banyou.utils.FastClickUtil;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.utils.LiveUtils;
import com.elnotor.banyou.utils.PropertyAnimationUtils;
import com.elnotor.banyou.utils.StringUtils;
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

public class RankFragment extends BaseFragment {

    /**
     * Ranking interval sent as the "interval" request parameter; managerArguments reads it from
     * the arguments and uses "0" when it is absent.
     */
    private String interval;
    /**
     * Offset for the next request: 0 for the first page or a refresh, otherwise mList.size() at
     * load-more time. loadData's callbacks compare it with 0 to tell the first page from later
     * ones.
     */
    private int index = 0;
    /**
     * Backing list handed to RankAdapter. It holds only the rows shown below the header, so on the
     * first page it leaves out the three header entries. It is changed in place and followed by
     * notifyDataSetChanged, so it must not be replaced by a new list.
     */
    private List<HeroesRankBean.ListBean> list;
    private RankAdapter rankAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Every row received since the last refresh, header entries included, so its size is the next
     * offset. Example: a first page of 20 rows puts 3 in the header and 17 in list, while this
     * holds all 20, and the next request asks for offset 20.
     */
    private List<HeroesRankBean.ListBean> mList;

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    /**
     * Stores the interval in the arguments bundle under "interval", the same key managerArguments
     * reads back.
     */
    public static RankFragment newInstance(String interval) {
        RankFragment fragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("interval", interval);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void managerArguments(Bundle bundle) {
        super.managerArguments(bundle);
        // Reads from getArguments() rather than the bundle parameter; the default "0" applies when
        // the fragment was created without newInstance.
        interval = getArguments().getString("interval", "0");
    }

    @Override
    protected boolean isInitLoadService() {
        return true;
    }

    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The list and adapter are created once here. Refresh later clears list in place, so the
        // adapter keeps this same backing list. rankAdapter must exist before initClickListener
        // registers its item click listener.
        list = new ArrayList<>();
        rankAdapter = new RankAdapter(list);
        recyclerView.setAdapter(rankAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // mList has to exist before loadData runs, because onSuccess adds every received row to
        // it.
        mList = new ArrayList<>();
        loadData();
    }

    @Override
    protected void initClickListener() {
        super.initClickListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The offset counts every row already received, header rows included. If the
                // previous page failed, nothing was added to mList, so the same offset is
                // requested again.
                index = mList.size();
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both lists and the adapter are cleared before the reload, so old rows disappear
                // at once. Index 0 then routes the response through addHead, which builds a new
                // header.
                mList.clear();
                list.clear();
                rankAdapter.notifyDataSetChanged();
                index = 0;
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more also fires early, when scrolling settles with the last visible
                // position exactly four before the layout manager's item count. Example: with 21
                // items it fires only when position 17 is the last visible one. Because the test
                // uses ==, a settle at any other position does not trigger it here. The Loading
                // check prevents a second request while one is running.
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int itemCount = recyclerView.getLayoutManager().getItemCount();
                if (lastVisibleItem == (itemCount - 4) && refreshLayout.getState() != RefreshState.Loading) {
                    refreshLayout.autoLoadMore();
                }
            }
        });
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row clicks read the adapter's data list, which is the list field without the
                // header entries. A click does nothing when FastClickUtil.isFastClick() returns
                // true.
                HeroesRankBean.ListBean baseRankItemResponse = rankAdapter.getData().get(position);
                if (!FastClickUtil.isFastClick()) {
                    // Only entries whose is_show is "1" open HomePageActivity with their user_id;
                    // any other value shows an info toast instead.
                    if (baseRankItemResponse.getIs_show().equals("1")) {
                        Intent intent = new Intent(getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", baseRankItemResponse.getUser_id());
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
        // The request sends the interval and the current offset. The observer's disposable goes to
        // the fragment's composite container through addCompositeDisposable.
        Map<String, Object> map = new HashMap<>();
        map.put("interval", interval);
        map.put("offset", index);
        AppApiService.getInstance().getCharmRank(map, new NetObserver<BaseResponse<HeroesRankBean>>(getActivity(), false) {
            @Override
            public void disposable(Disposable disposable) {
                addCompositeDisposable(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<HeroesRankBean> baseRankResponse) {
                // Every received row is added to mList first, whether or not it reaches the
                // adapter, so the next offset counts it.
                List<HeroesRankBean.ListBean> mlist = baseRankResponse.getData().getList();
                mList.addAll(mlist);
                if (mlist.size() > 0) {
                    // First page with rows: addHead splits it between the header and list, the
                    // page state switches to success, and the no-more-data flag left by earlier
                    // paging is reset.
                    if (index == 0) {
                        addHead(mlist);
                        loadService.showSuccess();
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishRefresh();
                    } else {
                        // Later pages append all their rows to list, since the header already
                        // holds the first three entries.
                        list.addAll(mlist);
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    // An empty response shows EmptyCallback on the first page; on later pages it
                    // ends paging with no more data.
                    if (index == 0) {
                        loadService.showCallback(EmptyCallback.class);
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Runs on every success, the empty cases included, so the RecyclerView reflects
                // the current contents of list.
                rankAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                // Both finish calls run because the failed request may have come from either a
                // refresh or a load-more. The null check skips them when the refreshLayout field
                // is null.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Code 600 selects DataCallback and any other code selects ErrorCallback. mList
                // and index are left unchanged, so a retry requests the same offset.
                switch (code) {
                    case 600: {
                        if (loadService != null) {
                            loadService.showCallback(DataCallback.class);
                        }
                    }
                    break;
                    default: {
                        if (loadService != null) {
                            loadService.showCallback(ErrorCallback.class);
                        }
                    }
                    break;
                }
            }
        });
    }

    /**
     * Builds the header for the first page from the given rows and hands it to the adapter. The
     * parameter shadows the mList field, so every mList inside means this page's rows only. It
     * needs at least one row: the second switch sends size 0 to its default branch, which reads
     * index 0. loadData only calls this method for a nonempty page.
     */
    private void addHead(List<HeroesRankBean.ListBean> mList) {
        // Returns without a header when the fragment has no activity, since inflating needs a
        // context. In that case rows beyond the third are not added to list either, because that
        // happens further down.
        if (getActivity() == null) {
            return;
        }
        // Inflated without a parent, so the root's layout attributes are not applied at inflation.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_rank_head, null);
        LinearLayout ll_first, ll_second, ll_three;
        ImageView firstIcon, textFirstFollow, secondIcon, textSecondFollow, threeIcon, textThreeFollow, firstSex, secondSex, threeSex;
        ImageView avatarFirst, levelFirst, avatarSecond, levelSecond, avatarThree, levelThree, masaikeFirst, masaikeSecond, masaikeThird;
        View showFirst, showSecond, showThird;
        TextView textFirstUserName, textSecondUserName, textFirstIncome, textSecondIncome, textThreeUserName, textThreeIncome;
        ImageView firstLight, secondLight, thirdLight;
        ll_first = view.findViewById(R.id.ll_first);
        ll_second = view.findViewById(R.id.ll_second);
        ll_three = view.findViewById(R.id.ll_three);
        avatarFirst = view.findViewById(R.id.av_first);
        textFirstUserName = view.findViewById(R.id.text_firstUserName);
        levelFirst = view.findViewById(R.id.iv_firstLevel);
        firstIcon = view.findViewById(R.id.iv_first);
        textFirstIncome = view.findViewById(R.id.text_firstIncome);
        textFirstFollow = view.findViewById(R.id.text_firstFollow);
        showFirst = view.findViewById(R.id.show_first);
        masaikeFirst = view.findViewById(R.id.iv_masaike_first);
        avatarSecond = view.findViewById(R.id.av_second);
        textSecondUserName = view.findViewById(R.id.text_secondUserName);
        levelSecond = view.findViewById(R.id.iv_secondLevel);
        secondIcon = view.findViewById(R.id.iv_second);
        textSecondIncome = view.findViewById(R.id.text_secondIncome);
        textSecondFollow = view.findViewById(R.id.text_secondFollow);
        showSecond = view.findViewById(R.id.show_second);
        masaikeSecond = view.findViewById(R.id.iv_masaike_second);
        secondSex = view.findViewById(R.id.iv_sex_second);
        firstSex = view.findViewById(R.id.iv_sex_first);
        threeSex = view.findViewById(R.id.iv_sex_three);
        secondLight = view.findViewById(R.id.iv_second_light);
        firstLight = view.findViewById(R.id.iv_first_light);
        thirdLight = view.findViewById(R.id.iv_three_light);


        avatarThree = view.findViewById(R.id.av_three);
        textThreeUserName = view.findViewById(R.id.text_threeUserName);
        levelThree = view.findViewById(R.id.iv_threeLevel);
        threeIcon = view.findViewById(R.id.iv_three);
        textThreeIncome = view.findViewById(R.id.text_threeIncome);
        textThreeFollow = view.findViewById(R.id.text_threeFollow);
        showThird = view.findViewById(R.id.show_third);
        masaikeThird = view.findViewById(R.id.iv_masaike_third);


        // The first switch wires clicks, follow states and entry animations for the slots that
        // have data. The second switch fills avatars, names, levels, incomes and gender icons.
        // Unused rows are set INVISIBLE in the animation end handlers, so they keep their space in
        // the layout.
        switch (mList.size()) {
            case 0:
                break;
            case 1:
                // Avatar clicks follow the same is_show rule as list rows: "1" opens
                // HomePageActivity, anything else shows the toast.
                avatarFirst.setOnClickListener(v -> {
                    if (mList.get(0).getIs_show().equals("1")) {
                        Intent intent = new Intent(RankFragment.this.getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", mList.get(0).getUser_id());
                        ActivityUtils.startActivity(intent);
                    } else {
                        Toasty.info(RankFragment.this.getActivity(), "该用户已隐身！").show();
                    }
                });
                textFirstFollow.setOnClickListener(v -> {
                    setManager(mList.get(0).getUser_id(), textFirstFollow);
                });
                // Follow buttons start selected when is_follow is "1"; setManager later sets the
                // selection from the server's answer.
                textFirstFollow.setSelected(mList.get(0).getIs_follow().equals("1"));
                // Only the first icon animates. When that animation ends, the first row fades in
                // and its light appears, while the second and third rows stay INVISIBLE.
                PropertyAnimationUtils.onTranslationY(firstIcon, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        PropertyAnimationUtils.onAlpha(ll_first);
                        ll_first.setVisibility(View.VISIBLE);
                        firstLight.setVisibility(View.VISIBLE);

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
            // Two entries: both follow buttons and both avatars are wired, and the third row is
            // set INVISIBLE when the first animation ends.
            case 2:
                textFirstFollow.setOnClickListener(v -> {
                    setManager(mList.get(0).getUser_id(), textFirstFollow);
                });
                textSecondFollow.setOnClickListener(v -> {
                    setManager(mList.get(1).getUser_id(), textSecondFollow);
                });
                textFirstFollow.setSelected(mList.get(0).getIs_follow().equals("1"));
                // Uses "1".equals, so a null is_follow on the second entry gives an unselected
                // button instead of an exception.
                textSecondFollow.setSelected("1".equals(mList.get(1).getIs_follow()));
                avatarFirst.setOnClickListener(v -> {
                    if (mList.get(0).getIs_show().equals("1")) {
                        Intent intent = new Intent(RankFragment.this.getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", mList.get(0).getUser_id());
                        ActivityUtils.startActivity(intent);
                    } else {
                        Toasty.info(RankFragment.this.getActivity(), "该用户已隐身！").show();
                    }
                });
                avatarSecond.setOnClickListener(v -> {
                    if (mList.get(1).getIs_show().equals("1")) {
                        Intent intent = new Intent(RankFragment.this.getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", mList.get(1).getUser_id());
                        ActivityUtils.startActivity(intent);
                    } else {
                        Toasty.info(RankFragment.this.getActivity(), "该用户已隐身！").show();
                    }
                });

                PropertyAnimationUtils.onTranslationY(firstIcon, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        PropertyAnimationUtils.onAlpha(ll_first);
                        PropertyAnimationUtils.onAlpha(ll_second);
                        ll_first.setVisibility(View.VISIBLE);
                        firstLight.setVisibility(View.VISIBLE);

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

                // Posted on ll_first so that the second icon starts 200 ms after the first one;
                // the second light appears when the second animation ends.
                ll_first.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PropertyAnimationUtils.onTranslationY(secondIcon, new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                secondLight.setVisibility(View.VISIBLE);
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
            default:
                // These are aliases of the same views, used by the nested callbacks below.
                ImageView firstIcon2 = firstIcon;
                ImageView secondIcon1 = secondIcon;
                ImageView threeIcon1 = threeIcon;
                ImageView threeLight = thirdLight;
                ImageView secondLight2 = secondLight;
                textFirstFollow.setOnClickListener(v -> {
                    setManager(mList.get(0).getUser_id(), textFirstFollow);
                });

                textSecondFollow.setOnClickListener(v -> {
                    setManager(mList.get(1).getUser_id(), textSecondFollow);
                });
                textThreeFollow.setOnClickListener(v -> {
                    setManager(mList.get(2).getUser_id(), textThreeFollow);
                });
                textFirstFollow.setSelected(mList.get(0).getIs_follow().equals("1"));
                textSecondFollow.setSelected(mList.get(1).getIs_follow().equals("1"));
                textThreeFollow.setSelected(mList.get(2).getIs_follow().equals("1"));
                avatarFirst.setOnClickListener(v -> {
                    if (mList.get(0).getIs_show().equals("1")) {
                        Intent intent = new Intent(RankFragment.this.getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", mList.get(0).getUser_id());
                        ActivityUtils.startActivity(intent);
                    } else {
                        Toasty.info(RankFragment.this.getActivity(), "该用户已隐身！").show();
                    }
                });
                avatarSecond.setOnClickListener(v -> {
                    if (mList.get(1).getIs_show().equals("1")) {
                        Intent intent = new Intent(RankFragment.this.getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", mList.get(1).getUser_id());
                        ActivityUtils.startActivity(intent);
                    } else {
                        Toasty.info(RankFragment.this.getActivity(), "该用户已隐身！").show();
                    }
                });
                avatarThree.setOnClickListener(v -> {
                    if (mList.get(2).getIs_show().equals("1")) {
                        Intent intent = new Intent(RankFragment.this.getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", mList.get(2).getUser_id());
                        ActivityUtils.startActivity(intent);
                    } else {
                        Toasty.info(RankFragment.this.getActivity(), "该用户已隐身！").show();
                    }
                });

                // When the first icon's animation ends, all three rows fade in and all three
                // lights are shown. The delayed animations below set the second and third lights
                // visible again when they end.
                PropertyAnimationUtils.onTranslationY(firstIcon2, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        PropertyAnimationUtils.onAlpha(ll_first);
                        PropertyAnimationUtils.onAlpha(ll_second);
                        PropertyAnimationUtils.onAlpha(ll_three);
                        ll_first.setVisibility(View.VISIBLE);
                        firstLight.setVisibility(View.VISIBLE);

                        secondLight2.setVisibility(View.VISIBLE);
                        thirdLight.setVisibility(View.VISIBLE);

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


                // Staggered start: the second icon begins 200 ms after the first, and the third
                // begins 200 ms after the second, so about 400 ms after the first.
                ll_first.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PropertyAnimationUtils.onTranslationY(secondIcon1, new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                secondLight2.setVisibility(View.VISIBLE);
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

                                PropertyAnimationUtils.onTranslationY(threeIcon1, new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        threeLight.setVisibility(View.VISIBLE);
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
                    }
                }, 200);
                break;
        }
        // Size 1, 2 and default (three or more) fill one, two or three slots. Only the default
        // branch moves rows from index 3 onward into list.
        switch (mList.size()) {
            case 1:
                // Visible entries (is_show "1") get their avatar, name and level. Other entries
                // hide showFirst, show masaikeFirst and load the private_avatar image, leaving the
                // name and level as the layout defines them.
                if (TextUtils.equals(mList.get(0).getIs_show(), "1")) {
                    showFirst.setVisibility(View.VISIBLE);
                    masaikeFirst.setVisibility(View.GONE);
                    GlideUtil.getInstance().loadRound(getActivity(), mList.get(0).getAvatar(), avatarFirst);
                    textFirstUserName.setText(mList.get(0).getNickname());
                    // getLevel() is turned into a string by concatenation before being passed to
                    // LiveUtils.getLevelRes.
                    levelFirst.setImageResource(LiveUtils.getLevelRes(mList.get(0).getLevel() + ""));
                } else {
                    showFirst.setVisibility(View.GONE);
                    masaikeFirst.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().loadNativeResource(mthis, R.mipmap.private_avatar, avatarFirst);
                }
                // The income text is AppConfig.APP_BALANCE_UNIT followed by getMillet(), and it is
                // set for visible and hidden entries alike.
                textFirstIncome.setText(AppConfig.APP_BALANCE_UNIT + mList.get(0).getMillet());
                firstSex.setVisibility(View.VISIBLE);
                int firstGender;
                // Gender "1" picks the male icon and "2" the woman icon; any other non-empty value
                // hides the icon. An empty gender keeps the icon visible with the male image,
                // unlike the second and third slots below.
                if (!StringUtils.getInsatance().isEmpty(mList.get(0).getGender())) {
                    switch (mList.get(0).getGender()) {
                        case "1":
                            firstGender = R.mipmap.image_gender_male_age;
                            break;
                        case "2":
                            firstGender = R.mipmap.image_gender_woman_age;
                            break;
                        default:
                            firstSex.setVisibility(View.GONE);
                            firstGender = R.mipmap.image_gender_male_age;
                    }
                } else {
                    firstGender = R.mipmap.image_gender_male_age;
                }
                firstSex.setImageResource(firstGender);
                break;
            case 2:
                if (TextUtils.equals(mList.get(0).getIs_show(), "1")) {
                    showFirst.setVisibility(View.VISIBLE);
                    masaikeFirst.setVisibility(View.GONE);
                    GlideUtil.getInstance().loadRound(getActivity(), mList.get(0).getAvatar(), avatarFirst);
                    textFirstUserName.setText(mList.get(0).getNickname());
                    levelFirst.setImageResource(LiveUtils.getLevelRes(mList.get(0).getLevel() + ""));
                } else {
                    showFirst.setVisibility(View.GONE);
                    masaikeFirst.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().loadNativeResource(mthis, R.mipmap.private_avatar, avatarFirst);
                }
                textFirstIncome.setText(AppConfig.APP_BALANCE_UNIT + mList.get(0).getMillet());
                if (TextUtils.equals(mList.get(1).getIs_show(), "1")) {
                    showSecond.setVisibility(View.VISIBLE);
                    masaikeSecond.setVisibility(View.GONE);
                    GlideUtil.getInstance().loadRound(getActivity(), mList.get(1).getAvatar(), avatarSecond);
                    textSecondUserName.setText(mList.get(1).getNickname());
                    levelSecond.setImageResource(LiveUtils.getLevelRes(mList.get(1).getLevel() + ""));
                } else {
                    showSecond.setVisibility(View.GONE);
                    masaikeSecond.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().loadNativeResource(mthis, R.mipmap.private_avatar, avatarSecond);
                }
                textSecondIncome.setText(AppConfig.APP_BALANCE_UNIT + mList.get(1).getMillet());
                secondSex.setVisibility(View.VISIBLE);

                int secondGender;
                String secondGenderValues;
                // An empty or null gender is mapped to "0" before the string switch, so it falls
                // to default and hides the icon. The mapping also keeps null out of the switch,
                // which would throw on it.
                if (TextUtils.isEmpty(mList.get(1).getGender())) {
                    secondGenderValues = "0";
                } else {
                    secondGenderValues = mList.get(1).getGender();
                }
                switch (secondGenderValues) {
                    case "1":
                        secondGender = R.mipmap.image_gender_male_age;
                        break;
                    case "2":
                        secondGender = R.mipmap.image_gender_woman_age;
                        break;
                    default:
                        secondSex.setVisibility(View.GONE);
                        secondGender = R.mipmap.image_gender_male_age;
                        break;
                }
                secondSex.setImageResource(secondGender);
                break;
            default:
                if (TextUtils.equals(mList.get(0).getIs_show(), "1")) {
                    showFirst.setVisibility(View.VISIBLE);
                    masaikeFirst.setVisibility(View.GONE);
                    GlideUtil.getInstance().loadRound(getActivity(), mList.get(0).getAvatar(), avatarFirst);
                    textFirstUserName.setText(mList.get(0).getNickname());
                    levelFirst.setImageResource(LiveUtils.getLevelRes(mList.get(0).getLevel() + ""));
                } else {
                    showFirst.setVisibility(View.GONE);
                    masaikeFirst.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().loadNativeResource(mthis, R.mipmap.private_avatar, avatarFirst);
                }
                textFirstIncome.setText(AppConfig.APP_BALANCE_UNIT + mList.get(0).getMillet());
                if (TextUtils.equals(mList.get(1).getIs_show(), "1")) {
                    showSecond.setVisibility(View.VISIBLE);
                    masaikeSecond.setVisibility(View.GONE);
                    GlideUtil.getInstance().loadRound(getActivity(), mList.get(1).getAvatar(), avatarSecond);
                    textSecondUserName.setText(mList.get(1).getNickname());
                    levelSecond.setImageResource(LiveUtils.getLevelRes(mList.get(1).getLevel() + ""));
                } else {
                    showSecond.setVisibility(View.GONE);
                    masaikeSecond.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().loadNativeResource(mthis, R.mipmap.private_avatar, avatarSecond);
                }
                textSecondIncome.setText(AppConfig.APP_BALANCE_UNIT + mList.get(1).getMillet());
                if (TextUtils.equals(mList.get(2).getIs_show(), "1")) {
                    showThird.setVisibility(View.VISIBLE);
                    masaikeThird.setVisibility(View.GONE);
                    GlideUtil.getInstance().loadRound(getActivity(), mList.get(2).getAvatar(), avatarThree);
                    textThreeUserName.setText(mList.get(2).getNickname());
                    levelThree.setImageResource(LiveUtils.getLevelRes(mList.get(2).getLevel() + ""));
                } else {
                    showThird.setVisibility(View.GONE);
                    masaikeThird.setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().loadNativeResource(mthis, R.mipmap.private_avatar, avatarThree);
                }
                textThreeIncome.setText(AppConfig.APP_BALANCE_UNIT + mList.get(2).getMillet());
                // The top three are shown in the header; the rest go into the list
                list.addAll(mList.subList(3, mList.size()));
                threeSex.setVisibility(View.VISIBLE);
                int threeGender;
                String threeGenderValues;
                // Same mapping as the second slot: an empty gender becomes "0", which hides the
                // third icon.
                if (TextUtils.isEmpty(mList.get(2).getGender())) {
                    threeGenderValues = "0";
                } else {
                    threeGenderValues = mList.get(2).getGender();
                }
                switch (threeGenderValues) {
                    case "1":
                        threeGender = R.mipmap.image_gender_male_age;
                        break;
                    case "2":
                        threeGender = R.mipmap.image_gender_woman_age;
                        break;
                    default:
                        threeSex.setVisibility(View.GONE);
                        threeGender = R.mipmap.image_gender_male_age;
                        break;
                }
                threeSex.setImageResource(threeGender);
                break;
        }
        // Runs on every first-page load, each refresh included, handing the adapter the header
        // just built.
        rankAdapter.setHeaderView(view);


    }

    /**
     * Sends a follow request for userId while a progress dialog is shown. On success the button's
     * selection is set from the returned status, where 1 means selected. On error only the dialog
     * is dismissed and the selection stays as it was.
     */
    private void setManager(String userId, ImageView textFollow) {
        showDialog("关注中...", false);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        AppApiService.getInstance().masterFollow(map, new NetObserver<BaseResponse<MasterClickItemResponse>>(getActivity(), false) {
            @Override
            public void disposable(Disposable disposable) {
                addCompositeDisposable(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<MasterClickItemResponse> response) {
                RankFragment.this.dismissDialog();
                // Uses the server's status instead of flipping the current state, so repeated taps
                // end in whatever the server reports.
                int is_follow = response.getData().getStatus();
                textFollow.setSelected(is_follow == 1);
            }

            @Override
            public void onError(int code, String msg) {
                RankFragment.this.dismissDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The adapter releases its own disposables before BaseFragment's teardown. The null check
        // covers destruction before initView has created the adapter.
        if (rankAdapter != null) {
            rankAdapter.onDestroyDisposable();
        }
        super.onDestroy();
    }
}
