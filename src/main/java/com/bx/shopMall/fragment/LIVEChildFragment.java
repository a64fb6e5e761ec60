/*
 * Shows the goods list held in the static temporaryDataList as a two-column vertical staggered
 * grid.
 */
package com.bx.shopMall.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.LIVEChildAdapter;
import com.bx.shopMall.base.BaseFragment;
import com.bx.shopMall.bean.ShoppingCartBean;
import com.bx.shopMall.util.StaggeredDividerItemDecoration;

import java.util.List;

public class LIVEChildFragment extends BaseFragment {


    RecyclerView recommendList;
    private Context context;

    /**
     * Static, and handed to the adapter only during initView, so it has to be assigned before this
     * fragment's view is created.
     */
    public static List<ShoppingCartBean> temporaryDataList;
    public static ShoppingCartBean temporaryDataBean;

    private LIVEChildAdapter liveChildAdapter;

    @Override
    protected int initContentView() {
        return R.layout.frag_focus_on_child;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recommendList = mView.findViewById(R.id.frag_focus_on_child_list);
        // The adapter is given the application context rather than the activity.
        context = getActivity().getApplicationContext();
        liveChildAdapter = new LIVEChildAdapter(context);
        getDate();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void getDate() {
      StaggeredGridLayoutManager sgLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置布局管理器
        recommendList.setLayoutManager(sgLayoutManager);

        // getDate is called once per initView, so one divider decoration is added for each view
        // creation.
        recommendList.addItemDecoration(new StaggeredDividerItemDecoration(context,5));
        liveChildAdapter.setNewData(temporaryDataList);
        //设置为瀑布流效果
        recommendList.setAdapter(liveChildAdapter);

    }


}
