/*
 * Lets the user pick one circle from a paged three-column grid and hands the pick back to the
 * calling screen. The grid shows either the browse list from myCircle or the results of
 * searchCircle for the search box text, and both fill one shared adapter. Each mode has its own
 * page counter. A request clears the adapter when its counter is 1 and advances the counter only
 * when the page came back non-empty. Tapping a cell records the circle's id and name, and the
 * title bar's right image then returns them with result code 1001 and finishes.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.ui.dynamic.adapter.SelectCircleAdapter;
import com.elnotor.banyou.ui.live.entity.MyCircleBean;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.banyou.view.new_view.NotDataView;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.elnotor.banyou.view.new_view.TitleBarClickListener;
import com.garderio.baseandroid.base.BaseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sobot.chat.utils.ToastUtil;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SelectCircleActivity extends BaseActivity {

    @BindView(R.id.rl_my_circle)
    RecyclerView rl_my_circle;
    @BindView(R.id.tb_bar)
    TitleBar tbBar;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;

    @BindView(R.id.search_cancel)
    ImageView searchCancel;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tx_my_circle)
    TextView txMyCircle;
    /**
     * Next browse page to request. It is reset to 1 before a fresh browse so that onSuccess
     * replaces the adapter contents instead of appending to them.
     */
    private int page_index = 1;
    /**
     * Next search page to request. It works like page_index but is reset separately, so browsing
     * and searching keep separate positions.
     */
    private int pageIndexSearch = 1;
    /**
     * Both requests ask for 21 items per page, which fills seven rows of the three-column grid.
     */
    private int page_size = 21;
    SelectCircleAdapter selectCircleAdapter;
    /**
     * Id of the last tapped circle, sent back as the "circleId" extra. It keeps the int default of
     * 0 until a cell is tapped.
     */
    private int circleId;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private String circleName;
    @BindView(R.id.view_not_data)
    NotDataView viewNotData;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_select_circle;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        selectCircleAdapter = new SelectCircleAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rl_my_circle.setLayoutManager(gridLayoutManager);
        rl_my_circle.setAdapter(selectCircleAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();

        selectCircleAdapter.setOnItemClickListener(new BaseAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes whatever list the adapter holds now, which is either browse
                // results or search results.
                circleId = selectCircleAdapter.getListT(position).getCircle_id();
                circleName = selectCircleAdapter.getListT(position).getCircle_name();
                // Every cell is rebound rather than only the tapped one, so any cell that depends
                // on the old selected id is refreshed as well.
                selectCircleAdapter.setSelectId(circleId);
                selectCircleAdapter.notifyDataSetChanged();
                tbBar.setRightImage(R.mipmap.nav_icon_determine);

            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box returns to browse mode. Browsing restarts at page 1, so a
                // successful load replaces the search results in the grid.
                if (s.length() == 0) {
                    searchCancel.setVisibility(View.GONE);
                    page_index = 1;
                    loadData();
                }
                // Each edit that leaves text restarts the search at page 1 with the full current
                // text, so every keystroke sends its own request.
                if (s.length() > 0) {
                    pageIndexSearch = 1;
                    searchCircle(s.toString());
                    searchCancel.setVisibility(View.VISIBLE);


                }
            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more continues the search list while the search box holds text, otherwise
                // the browse list through page_index.
                if (editSearch.getText().length() > 0) {
                    searchCircle(editSearch.getText().toString());
                } else {
                    loadData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always reloads browse page 1, even while the search box holds
                // text.
                page_index = 1;
                loadData();

            }
        });
        tbBar.setClickListener(new TitleBarClickListener() {
            @Override
            public void rightImageClick() {
                super.rightImageClick();
                // The result carries both the id and the name, under code 1001; otherwise a toast
                // is shown and the screen stays open.
                if (circleId >= 0 || !TextUtils.isEmpty(circleName)) {
                    Intent intent = new Intent();
                    intent.putExtra("circleId", circleId);
                    intent.putExtra("circleName", circleName);
                    setResult(1001, intent);
                    finish();
                } else {
                    ToastUtil.showToast(SelectCircleActivity.this, "未选择圈子！");
                }


            }
        });
        viewNotData.setClickListener(new NotDataView.OnNotDataClickListener() {
            @Override
            public void click() {
                // The empty-state view retries in the current mode. autoRefresh goes through
                // onRefresh for browsing, while a search restarts at page 1.
                if(editSearch.getText().length()==0){

                    refreshLayout.autoRefresh();

                }else {
                    pageIndexSearch = 1;
                    searchCircle( editSearch.getText().toString());

                }

            }
        });


    }

    @Override
    protected void initData() {
        super.initData();

        // The first browse page is loaded once at startup; page_index is still 1 at this point.
        loadData();


    }

    @Override
    protected void loadData() {
        super.loadData();
        Map<String, Object> map = new HashMap<String, Object>();
        // The request carries the stored access token, a fixed circle_type of "2", the current
        // browse page and the page size.
        map.put("access_token", AppConfig.getAppConfig().getToken(getBaseContext()));
        map.put("circle_type", "2");
        map.put("page_index", page_index);
        map.put("page_size", page_size);
        AppApiService.getInstance().myCircle(map, new NetObserver<BaseResponse<MyCircleBean>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<MyCircleBean> response) {
                // Page 1 replaces the list and later pages append to it. For example, after two
                // full pages of 21 items page_index is 3; if page 3 comes back empty the counter
                // stays at 3, so the next load-more asks for page 3 again.
                if (page_index == 1) {
                    selectCircleAdapter.clear();

                }
                selectCircleAdapter.addAllList(response.getData().getData());
                if (response.getData().getData().size() > 0) {
                    page_index++;
                }
                // Passes the accumulated list, not just this page, together with the grid to the
                // empty-state view under the NOT_DATA kind.
                viewNotData.getRefreshLayout().invoke(NotDataView.DataEnum.NOT_DATA, selectCircleAdapter.getList(),rl_my_circle);
                // Ends whichever indicator is running, so this one call serves both a refresh and
                // a load-more.
                refreshLayout.closeHeaderOrFooter();
            }

            @Override
            public void disposable(Disposable d) {

            }

            @Override
            public void onError(int code, String msg) {
                // Failures show the message and stop the indicator but leave the counter alone, so
                // a retry requests the same page.
                MyToast.INSTANCE.show(SelectCircleActivity.this, msg);
                refreshLayout.closeHeaderOrFooter();
            }
        });
    }

    /**
     * Works like loadData with an added key_words field. It pages with pageIndexSearch and calls
     * the search endpoint.
     */
    private void searchCircle(String key_words) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("access_token", AppConfig.getAppConfig().getToken(getBaseContext()));
        map.put("circle_type", "2");
        map.put("page_index", pageIndexSearch);
        map.put("page_size", page_size);
        map.put("key_words", key_words);
        AppApiService.getInstance().searchCircle(map, new NetObserver<BaseResponse<MyCircleBean>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<MyCircleBean> response) {
                // Uses the same clear-on-first-page and advance-only-when-non-empty rules as
                // loadData, applied to pageIndexSearch.
                if (pageIndexSearch == 1) {
                    selectCircleAdapter.clear();

                }
                selectCircleAdapter.addAllList(response.getData().getData());
                if (response.getData().getData().size() > 0) {
                    pageIndexSearch++;
                }
                // The empty state is judged from the adapter's combined list, so an empty later
                // page does not hide results already shown.
                viewNotData.getRefreshLayout().invoke(NotDataView.DataEnum.NOT_DATA, selectCircleAdapter.getList(),rl_my_circle);
                refreshLayout.closeHeaderOrFooter();
            }

            @Override
            public void disposable(Disposable d) {

            }

            @Override
            public void onError(int code, String msg) {
                MyToast.INSTANCE.show(SelectCircleActivity.this, msg);
                refreshLayout.closeHeaderOrFooter();
            }
        });
    }


    /**
     * Seven views route here, but only the cancel icon has a case; clicks on the other views fall
     * through the switch and do nothing.
     */
    @OnClick({R.id.tb_bar,R.id.img_search, R.id.edit_search, R.id.search_cancel, R.id.rl_search, R.id.tx_my_circle, R.id.view_not_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                // Setting empty text fires afterTextChanged, which also hides this icon and
                // reloads browse page 1.
                editSearch.setText("");
                searchCancel.setVisibility(View.GONE);
                break;

        }
    }
}
