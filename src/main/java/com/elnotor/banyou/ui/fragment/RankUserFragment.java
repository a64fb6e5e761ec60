/*
 * Shows a paged user ranking for one interval value. The top three entries of the first page go
 * into an animated podium header, and every later entry fills a RecyclerView list below it.
 * loadData sends the interval and an offset to getHeroesRank. Its callback appends results to
 * mList, then either builds the header through addHead when the offset is 0 or appends to the
 * adapter's data list, and it switches the load-service state. Pull-to-refresh resets both lists
 * and the offset, while load-more and a scroll listener near the list end request the next offset.
 * Follow buttons in the header call setManager, which sets each button's selected state from the
 * server reply.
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
import com.elnotor.banyou.ui.adapter.RankUserAdapter;
import com.elnotor.banyou.utils.FastClickUtil;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.utils.LiveUtils;
import com.elnotor.banyou.utils.PropertyAnimationUtils;
import com.elnotor.banyou.view.new_view.MyToast;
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
 * Ranking page for a single interval; create it through newInstance so the "interval" argument
 * exists when managerArguments reads it.
 */
public class RankUserFragment extends BaseFragment {

    /**
     * Every item received from the server across all pages, the three header entries included. Its
     * size is the offset for the next load-more, so it must grow on every successful response,
     * even an empty one.
     */
    private List<HeroesRankBean.ListBean> mList;
    private RankUserAdapter rankAdapter;
    /**
     * Interval value sent with every request. It is read from the fragment arguments and is "0"
     * when the key is absent.
     */
    private String interval;
    /**
     * Offset of the request in flight. 0 means a first page (header built, refresh finished, empty
     * state possible); any other value means a load-more that appends rows.
     */
    private int index = 0;
    /**
     * Backing list handed to rankAdapter. It holds only ranks four and up, because the first
     * page's top three are shown in the header instead of as rows.
     */
    private List<HeroesRankBean.ListBean> data;
    /**
     * Kept as a field so the scroll listener can call findLastVisibleItemPosition without casting
     * the RecyclerView's manager.
     */
    private LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected boolean isInitLoadService() {
        return true;
    }

    /**
     * Factory that stores the interval in the arguments bundle, so the value survives fragment
     * re-creation and is read back in managerArguments.
     */
    public static RankUserFragment newInstance(String interval) {
        RankUserFragment fragment = new RankUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("interval", interval);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void managerArguments(Bundle bundle) {
        super.managerArguments(bundle);
        interval = getArguments().getString("interval","0");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps this same list instance. Later code only clears it or adds to it and
        // then calls notifyDataSetChanged, so replacing the field with a new list would leave the
        // adapter showing stale rows.
        data = new ArrayList<>();
        rankAdapter = new RankUserAdapter(data);
        recyclerView.setAdapter(rankAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
        // mList must exist before the first loadData, because onSuccess adds to it
        // unconditionally.
        mList = new ArrayList<>();
        loadData();
    }

    @Override
    protected void initClickListener() {
        super.initClickListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next offset equals the number of items already received, header entries
                // included. For example, a 20-item first page gives offset 20 for the second
                // request.
                index = mList.size();
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both lists are emptied and the adapter notified so old rows disappear at once.
                // index then goes back to 0, which sends the response down the first-page branch
                // and rebuilds the header.
                mList.clear();
                data.clear();
                rankAdapter.notifyDataSetChanged();
                index = 0;
                loadData();

            }
        });


        // Trigger loading the next page shortly before the end of the list is reached
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Fires only when, at a scroll-state change, the last visible position is exactly
                // the item count minus 4. For example, with 25 items it fires when position 21 is
                // the last visible one.
                if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 4) {
                    // Skipping autoLoadMore while the layout is already Loading keeps a second
                    // request for the same offset from being started.
                    if (refreshLayout.getState() != RefreshState.Loading) {
                        refreshLayout.autoLoadMore();
                    }
                }
            }
        });

        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is looked up in the adapter's data, which holds ranks four and
                // up; repeated taps inside FastClickUtil's window are then dropped.
                HeroesRankBean.ListBean bean = rankAdapter.getData().get(position);
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // An is_show value of "1" opens that user's HomePageActivity, passing user_id. Any
                // other value shows a toast saying the user is hidden instead.
                if (bean.getIs_show().equals("1")){
                    Intent intent = new Intent(getActivity(), HomePageActivity.class);
                    intent.putExtra("user_id", bean.getUser_id());
                    ActivityUtils.startActivity(intent);
                }else {
                    MyToast.INSTANCE.show(getActivity(),"该用户已隐身！");
                }

            }
        });

    }

    @Override
    protected void loadData() {
        // Request parameters: the fragment's interval and the current index as the offset.
        Map<String, Object> map = new HashMap<>();
        map.put("interval", interval);
        map.put("offset", index);
        AppApiService.getInstance().getHeroesRank(map, new NetObserver<BaseResponse<HeroesRankBean>>(getActivity(),false) {
            @Override
            public void disposable(Disposable disposable) {
                // The subscription is added to the base fragment's composite disposable so it can
                // be disposed along with the fragment.
                addCompositeDisposable(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<HeroesRankBean> response) {
                List<HeroesRankBean.ListBean> list = response.getData().getList();
                // The page is added to mList before any branching. That way the next offset also
                // counts the first page's three header entries and an empty page adds nothing.
                mList.addAll(list);
                if (list.size() > 0) {
                    if (index == 0) {
                        // addHead builds the podium and also moves entries from index 3 onward
                        // into data. The single notifyDataSetChanged below shows them.
                        addHead(list);
                        loadService.showSuccess();
                        // Clearing the no-more-data flag lets load-more work again after a refresh
                        // that follows a page which reached the end.
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishRefresh();
                    } else {
                        // Later pages go straight into the list with no header handling.
                        data.addAll(list);
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    if (index == 0) {
                        // An empty first page shows the empty state. An empty later page instead
                        // marks the end, so the footer stops offering more.
                        loadService.showCallback(EmptyCallback.class);
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }



                // One notify covers every branch, including the rows that addHead placed into
                // data.
                rankAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(int code, String message) {
                // The bound layout is checked for null before use when the error callback arrives.
                // Both refresh and load-more are finished because the callback does not record
                // which kind of request failed.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                // Error code 600 shows DataCallback; every other code shows ErrorCallback. Both
                // paths check that loadService is non-null first.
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



    /**
     * Builds the podium header for the first page. It wires click and follow handlers, gender
     * icons and entry animations per rank, fills avatar, name, level and income, and moves the
     * remaining entries into data.
     */
    private void addHead(List<HeroesRankBean.ListBean> list) {
        // When detached from an activity, no header is built and data stays empty for this page.
        if (getActivity() == null) {
            return;
        }
        // Inflated with no parent; the view only enters the hierarchy when setHeaderView attaches
        // it at the end.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_rank_head, null);
        LinearLayout ll_first = headView.findViewById(R.id.ll_first);
        LinearLayout ll_second = headView.findViewById(R.id.ll_second);
        LinearLayout ll_three = headView.findViewById(R.id.ll_three);
        ImageView headimg_first = headView.findViewById(R.id.av_first);
        TextView text_firstUserName = headView.findViewById(R.id.text_firstUserName);
        ImageView iv_firstLevel = headView.findViewById(R.id.iv_firstLevel);
        ImageView iv_first = headView.findViewById(R.id.iv_first);
        TextView text_firstIncome = headView.findViewById(R.id.text_firstIncome);
        ImageView text_firstFollow = headView.findViewById(R.id.text_firstFollow);
        View show_first = headView.findViewById(R.id.show_first);
        ImageView iv_masaike_first = headView.findViewById(R.id.iv_masaike_first);

        ImageView headimg_second = headView.findViewById(R.id.av_second);
        TextView text_secondUserName = headView.findViewById(R.id.text_secondUserName);
        ImageView iv_secondLevel = headView.findViewById(R.id.iv_secondLevel);
        ImageView iv_second = headView.findViewById(R.id.iv_second);
        TextView text_secondIncome = headView.findViewById(R.id.text_secondIncome);
        ImageView text_secondFollow = headView.findViewById(R.id.text_secondFollow);
        View show_second = headView.findViewById(R.id.show_second);
        ImageView iv_masaike_second = headView.findViewById(R.id.iv_masaike_second);
        ImageView iv_sex_second = headView.findViewById(R.id.iv_sex_second);
        ImageView iv_sex_first = headView.findViewById(R.id.iv_sex_first);
        ImageView iv_sex_three = headView.findViewById(R.id.iv_sex_three);

        ImageView headimg_three = headView.findViewById(R.id.av_three);
        TextView text_threeUserName = headView.findViewById(R.id.text_threeUserName);
        ImageView iv_threeLevel = headView.findViewById(R.id.iv_threeLevel);
        ImageView iv_three = headView.findViewById(R.id.iv_three);
        TextView text_threeIncome = headView.findViewById(R.id.text_threeIncome);
        ImageView text_threeFollow = headView.findViewById(R.id.text_threeFollow);
        View show_third = headView.findViewById(R.id.show_third);
        ImageView iv_masaike_third = headView.findViewById(R.id.iv_masaike_third);

        ImageView iv_second_light = headView.findViewById(R.id.iv_second_light);
        ImageView iv_first_light = headView.findViewById(R.id.iv_first_light);
        ImageView iv_three_light = headView.findViewById(R.id.iv_three_light);


        // The list size picks how many podium slots get listeners and animations. Size 1 fills
        // first place, size 2 fills first and second, and the default covers three or more using
        // indexes 0 to 2. loadData only calls this method with a non-empty list, so case 0 is not
        // reached from there.
        int userSize = list.size();
        switch (userSize) {
            case 0:
                break;
            case 1:
                // Tapping an avatar follows the same rule as tapping a list row: open the profile
                // when is_show is "1", otherwise show the hidden-user toast.
                headimg_first.setOnClickListener(v -> {
                    if (list.get(0).getIs_show().equals("1")){
                        Intent intent = new Intent(getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", list.get(0).getUser_id());
                        ActivityUtils.startActivity(intent);
                    }else {
                        MyToast.INSTANCE.show(getActivity(),"该用户已隐身！");
                    }
                });
                // Each follow button passes its own rank's user_id and itself to setManager, so
                // the reply updates that button only.
                text_firstFollow.setOnClickListener(v -> {
                    setManager(list.get(0).getUser_id(), text_firstFollow);
                });
                // The selected state marks a followed user: true when is_follow is exactly "1",
                // false otherwise, including null.
                text_firstFollow.setSelected(TextUtils.equals("1", list.get(0).getIs_follow()));
                iv_sex_first.setVisibility(View.VISIBLE);
                if (list.size() > 0) {
                    // Gender is mapped in two steps. "1" becomes 0 and gives the male icon. "2"
                    // becomes 1 and gives the woman icon. Null, empty or any other value becomes
                    // "0", then -1, which hides the icon while still setting the male image.
                    String gender = TextUtils.isEmpty(list.get(0).getGender()) ? "0" : list.get(0).getGender();
                    int  mthis_gender;
                    switch (gender) {
                        case "1":
                            mthis_gender = 0;
                            break;
                        case "2":
                            mthis_gender = 1;
                            break;
                        default:
                            mthis_gender = -1;
                            break;
                    }
                    int res_gender;
                    switch (mthis_gender) {
                        case 0:
                            res_gender = R.mipmap.image_gender_male_age;
                            break;
                        case 1:
                            res_gender = R.mipmap.image_gender_woman_age;
                            break;
                        default:
                            res_gender = R.mipmap.image_gender_male_age;
                            iv_sex_first.setVisibility(View.GONE);
                    }
                    iv_sex_first.setImageResource(res_gender);
                }
                // The first-place image slides in first. Only when that animation ends do the
                // first name panel fade in and its light appear. Unused ranks are set INVISIBLE
                // rather than GONE, so the podium keeps their space.
                PropertyAnimationUtils.onTranslationY(iv_first,new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        PropertyAnimationUtils.onAlpha(ll_first);
                        ll_first.setVisibility(View.VISIBLE);
                        iv_first_light.setVisibility(View.VISIBLE);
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
                text_firstFollow.setOnClickListener(v -> {
                    setManager(list.get(0).getUser_id(), text_firstFollow);
                });
                text_firstFollow.setSelected(TextUtils.equals("1", list.get(0).getIs_follow()));
                text_secondFollow.setOnClickListener(v -> {
                    setManager(list.get(1).getUser_id(), text_secondFollow);
                });
                text_secondFollow.setSelected(TextUtils.equals("1", list.get(1).getIs_follow()));
                // setGenderIcon applies the same mapping to first place in a single step.
                setGenderIcon(iv_sex_first, list.get(0).getGender());
                iv_sex_second.setVisibility(View.VISIBLE);
                // In this case the branch always holds, because the switch only reaches here with
                // exactly two entries; the else path is kept for shorter lists.
                if (list.size()>1){
                    String gender = TextUtils.isEmpty(list.get(1).getGender())?"0":list.get(1).getGender();
                    int  mthis_gender ;
                    switch (gender){
                        case "1":
                            mthis_gender = 0;
                            break;
                        case "2":
                            mthis_gender = 1;
                            break;
                        default:
                            mthis_gender = -1;
                            break;
                    }
                    int  res_gender ;
                    switch (mthis_gender){
                        case 0:
                            res_gender = R.mipmap.image_gender_male_age;
                            break;
                        case 1:
                            res_gender = R.mipmap.image_gender_woman_age;
                            break;
                        default:
                            res_gender = R.mipmap.image_gender_male_age;
                            iv_sex_second.setVisibility(View.GONE);
                    }
                    iv_sex_second.setImageResource(res_gender);
                }else {
                    iv_sex_second.setImageResource(R.mipmap.image_gender_male_age);
                }
                headimg_first.setOnClickListener(v -> {
                    if (list.get(0).getIs_show().equals("1")){
                        Intent intent = new Intent(getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", list.get(0).getUser_id());
                        ActivityUtils.startActivity(intent);
                    }else {
                        MyToast.INSTANCE.show(getActivity(),"该用户已隐身！");
                    }
                });
                headimg_second.setOnClickListener(v -> {
                    if (list.get(1).getIs_show().equals("1")){
                        Intent intent = new Intent(getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", list.get(1).getUser_id());
                        ActivityUtils.startActivity(intent);
                    }else {
                        MyToast.INSTANCE.show(getActivity(),"该用户已隐身！");
                    }
                });
                PropertyAnimationUtils.onTranslationY(iv_first,new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        PropertyAnimationUtils.onAlpha(ll_first);
                        // When the first-place slide ends, the first and second panels fade in
                        // together, and their lights appear while the third slot stays invisible.
                        PropertyAnimationUtils.onAlpha(ll_second);
                        ll_first.setVisibility(View.VISIBLE);
                        iv_first_light.setVisibility(View.VISIBLE);
                        ll_second.setVisibility(View.VISIBLE);
                        iv_second_light.setVisibility(View.VISIBLE);
                        ll_three.setVisibility(View.INVISIBLE);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // The second-place slide is posted 200 ms later on ll_first's handler, so the two
                // slides run staggered instead of together.
                ll_first.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PropertyAnimationUtils.onTranslationY(iv_second,new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                iv_second.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }
                },200);


                break;
            // Three or more entries: only indexes 0 to 2 get controls here, and the rest become
            // list rows further down.
            default:

                text_firstFollow.setOnClickListener(v -> {
                    setManager(list.get(0).getUser_id(), text_firstFollow);

                });
                text_firstFollow.setSelected(TextUtils.equals("1", list.get(0).getIs_follow()));
                text_secondFollow.setOnClickListener(v -> {
                    setManager(list.get(1).getUser_id(), text_secondFollow);

                });
                text_secondFollow.setSelected(TextUtils.equals("1", list.get(1).getIs_follow()));

                text_threeFollow.setOnClickListener(v -> {
                    setManager(list.get(2).getUser_id(), text_threeFollow);
                });
                text_threeFollow.setSelected(TextUtils.equals("1", list.get(2).getIs_follow()));
                // First and second place use setGenderIcon; third place uses the inline two-step
                // mapping, which gives the same result.
                setGenderIcon(iv_sex_first, list.get(0).getGender());
                setGenderIcon(iv_sex_second, list.get(1).getGender());
                iv_sex_three.setVisibility(View.VISIBLE);
                if (list.size()>2){
                    String gender = TextUtils.isEmpty(list.get(2).getGender())?"0":list.get(2).getGender();
                    int  mthis_gender ;
                    switch (gender){
                        case "1":
                            mthis_gender = 0;
                            break;
                        case "2":
                            mthis_gender = 1;
                            break;
                        default:
                            mthis_gender = -1;
                            break;
                    }
                    int  res_gender ;
                    switch (mthis_gender){
                        case 0:
                            res_gender = R.mipmap.image_gender_male_age;
                            break;
                        case 1:
                            res_gender = R.mipmap.image_gender_woman_age;
                            break;
                        default:
                            res_gender = R.mipmap.image_gender_male_age;
                            iv_sex_three.setVisibility(View.GONE);
                    }
                    iv_sex_three.setImageResource(res_gender);
                }else {
                    iv_sex_three.setImageResource(R.mipmap.image_gender_male_age);
                }

                headimg_first.setOnClickListener(v -> {
                    if (list.get(0).getIs_show().equals("1")){
                        Intent intent = new Intent(getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", list.get(0).getUser_id());
                        ActivityUtils.startActivity(intent);
                    }else {
                        MyToast.INSTANCE.show(getActivity(),"该用户已隐身！");
                    }
                });
                headimg_second.setOnClickListener(v -> {
                    if (list.get(1).getIs_show().equals("1")){
                        Intent intent = new Intent(getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", list.get(1).getUser_id());
                        ActivityUtils.startActivity(intent);
                    }else {
                        MyToast.INSTANCE.show(getActivity(),"该用户已隐身！");
                    }
                });
                headimg_three.setOnClickListener(v -> {
                    if (list.get(2).getIs_show().equals("1")){
                        Intent intent = new Intent(getActivity(), HomePageActivity.class);
                        intent.putExtra("user_id", list.get(2).getUser_id());
                        ActivityUtils.startActivity(intent);
                    }else {
                        MyToast.INSTANCE.show(getActivity(),"该用户已隐身！");
                    }
                });
                PropertyAnimationUtils.onTranslationY(iv_first,new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        PropertyAnimationUtils.onAlpha(ll_first);
                        PropertyAnimationUtils.onAlpha(ll_second);
                        PropertyAnimationUtils.onAlpha(ll_three);
                        ll_first.setVisibility(View.VISIBLE);
                        iv_first_light.setVisibility(View.VISIBLE);
                        ll_second.setVisibility(View.VISIBLE);
                        iv_second_light.setVisibility(View.VISIBLE);
                        ll_three.setVisibility(View.VISIBLE);
                        iv_three_light.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // Nested delayed posts stagger the slides. Second place starts about 200 ms after
                // the first, and third place about 200 ms after that, roughly 400 ms after the
                // first.
                ll_first.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PropertyAnimationUtils.onTranslationY(iv_second,new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                iv_second_light.setVisibility(View.VISIBLE);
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
                                PropertyAnimationUtils.onTranslationY(iv_three,new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        iv_three_light.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                            }
                        },200);
                    }
                },200);
        }


        // This second pass fills the same slots with data. It is split by size into exactly one,
        // two (the list is never empty here), or three and more.
        if (list.size() == 1) {
            // A visible user gets a round avatar, nickname and level icon, with getLevel turned
            // into a string for getLevelRes. A hidden user gets the mosaic overlay and the
            // private-avatar placeholder, and the name and level keep their layout defaults.
            if(TextUtils.equals(list.get(0).getIs_show(),"1")){
                show_first.setVisibility(View.VISIBLE);
                iv_masaike_first.setVisibility(View.GONE);
                GlideUtil.getInstance().loadRound(getActivity(), list.get(0).getAvatar(), headimg_first);
                text_firstUserName.setText(list.get(0).getNickname());
                iv_firstLevel.setImageResource(LiveUtils.getLevelRes(list.get(0).getLevel()+""));
            }else {
                show_first.setVisibility(View.GONE);
                iv_masaike_first.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().loadNativeResource(mthis,R.mipmap.private_avatar, headimg_first);

            }
            // Income is shown even for hidden users, as APP_BALANCE_UNIT followed by the millet
            // value.
            text_firstIncome.setText(AppConfig.APP_BALANCE_UNIT + list.get(0).getMillet());


        } else if (list.size() < 3) {
            if(TextUtils.equals(list.get(0).getIs_show(),"1")){
                show_first.setVisibility(View.VISIBLE);
                iv_masaike_first.setVisibility(View.GONE);
                GlideUtil.getInstance().loadRound(getActivity(), list.get(0).getAvatar(), headimg_first);
                text_firstUserName.setText(list.get(0).getNickname());
                iv_firstLevel.setImageResource(LiveUtils.getLevelRes(list.get(0).getLevel()+""));
            }else {
                show_first.setVisibility(View.GONE);
                iv_masaike_first.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().loadNativeResource(mthis,R.mipmap.private_avatar, headimg_first);

            }
            text_firstIncome.setText(AppConfig.APP_BALANCE_UNIT + list.get(0).getMillet());

            if(TextUtils.equals(list.get(1).getIs_show(),"1")){
                show_second.setVisibility(View.VISIBLE);
                iv_masaike_second.setVisibility(View.GONE);
                GlideUtil.getInstance().loadRound(getActivity(), list.get(1).getAvatar(), headimg_second);
                text_secondUserName.setText(list.get(1).getNickname());
                iv_secondLevel.setImageResource(LiveUtils.getLevelRes(list.get(1).getLevel()+""));
            }else {
                show_second.setVisibility(View.GONE);
                iv_masaike_second.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().loadNativeResource(mthis,R.mipmap.private_avatar, headimg_second);

            }
            text_secondIncome.setText(AppConfig.APP_BALANCE_UNIT + list.get(1).getMillet());

        } else {
            if(TextUtils.equals(list.get(0).getIs_show(),"1")){
                show_first.setVisibility(View.VISIBLE);
                iv_masaike_first.setVisibility(View.GONE);
                GlideUtil.getInstance().loadRound(getActivity(), list.get(0).getAvatar(), headimg_first);
                text_firstUserName.setText(list.get(0).getNickname());
                iv_firstLevel.setImageResource(LiveUtils.getLevelRes(list.get(0).getLevel()+""));
            }else {
                show_first.setVisibility(View.GONE);
                iv_masaike_first.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().loadNativeResource(mthis,R.mipmap.private_avatar, headimg_first);

            }
            text_firstIncome.setText(AppConfig.APP_BALANCE_UNIT + list.get(0).getMillet());

            if(TextUtils.equals(list.get(1).getIs_show(),"1")){
                show_second.setVisibility(View.VISIBLE);
                iv_masaike_second.setVisibility(View.GONE);
                GlideUtil.getInstance().loadRound(getActivity(), list.get(1).getAvatar(), headimg_second);
                text_secondUserName.setText(list.get(1).getNickname());
                iv_secondLevel.setImageResource(LiveUtils.getLevelRes(list.get(1).getLevel()+""));
            }else {
                show_second.setVisibility(View.GONE);
                iv_masaike_second.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().loadNativeResource(mthis,R.mipmap.private_avatar, headimg_second);

            }
            text_secondIncome.setText(AppConfig.APP_BALANCE_UNIT + list.get(1).getMillet());

            if(TextUtils.equals(list.get(2).getIs_show(),"1")){
                show_third.setVisibility(View.VISIBLE);
                iv_masaike_third.setVisibility(View.GONE);
                GlideUtil.getInstance().loadRound(getActivity(), list.get(2).getAvatar(), headimg_three);
                text_threeUserName.setText(list.get(2).getNickname());
                iv_threeLevel.setImageResource(LiveUtils.getLevelRes(list.get(2).getLevel()+""));
            }else {
                show_third.setVisibility(View.GONE);
                iv_masaike_third.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().loadNativeResource(mthis, R.mipmap.private_avatar,headimg_three);
            }
            text_threeIncome.setText(AppConfig.APP_BALANCE_UNIT + list.get(2).getMillet());

            // Everything after the podium becomes list rows. For example, a 20-item page leaves 17
            // rows, while exactly 3 items gives subList(3, 3), which adds nothing.
            data.addAll(list.subList(3, list.size()));
        }


        // The header is attached through the adapter rather than the RecyclerView, so it scrolls
        // with the rows.
        rankAdapter.setHeaderView(headView);
    }

    /**
     * Shows the woman icon for "2" and the male icon for "1". Any other value, including null,
     * sets the male image but hides the view, since "2".equals and "1".equals return false for
     * null.
     */
    private void setGenderIcon(ImageView iv_sex, String gender) {
        iv_sex.setVisibility(View.VISIBLE);
        if ("2".equals(gender)) {
            iv_sex.setImageResource(R.mipmap.image_gender_woman_age);
        } else {
            iv_sex.setImageResource(R.mipmap.image_gender_male_age);
            if (!"1".equals(gender)) {
                iv_sex.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends a follow request for user_id and sets the tapped button's selected state from the
     * reply. The parameter can be any of the three header follow buttons, not only the first.
     */
    private void setManager(String user_id, ImageView text_firstFollow) {
        // A progress dialog covers the request and is dismissed in both the success and error
        // callbacks, so every outcome closes it.
        showDialog("关注中...",false);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        AppApiService.getInstance().masterFollow(map, new NetObserver<BaseResponse<MasterClickItemResponse>>(getActivity(),false) {
            @Override
            public void disposable(Disposable disposable) {
                // Registered with the fragment's composite disposable, like the ranking request.
                addCompositeDisposable(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<MasterClickItemResponse> response) {
                dismissDialog();
                // The server's status decides the new state: 1 means selected (followed), and any
                // other value clears the selection. On error the button keeps its previous state.
                int status = response.getData().getStatus();
                text_firstFollow.setSelected(status == 1);
            }

            @Override
            public void onError(int code, String message) {
                dismissDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        // rankAdapter is null if initView never ran. Its disposables are released before the base
        // class tears the fragment down.
        if (rankAdapter != null) {
            rankAdapter.onDestroyDisposable();
        }
        super.onDestroy();
    }


}
