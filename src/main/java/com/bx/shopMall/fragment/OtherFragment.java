/*
 * Shows one category's goods as a paged two-column grid with pull-to-refresh and load-more. The
 * category arrives as the "categoryBean" argument. Rows in otherDataMultiItemEntities are a
 * sub-category nav row when child_list is non-empty, a tab header added once, goods rows and, on
 * an empty refresh, a no-data row. Refresh, load-more and the nav's sort choice all go through
 * loadTabGoods, using the inherited page, size and isRefresh fields and the stored mOrder and
 * mSort. The span lookup and the item decoration read the same list by adapter position, so they
 * must stay in step with the adapter's rows.
 */
package com.bx.shopMall.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.OtherAdapter;
import com.bx.shopMall.base.BaseFragment;
import com.bx.shopMall.bean.GoodsListBean;
import com.bx.shopMall.bean.HomeCategoryBean;
import com.bx.shopMall.bean.OtherDataMultiItemEntity;
import com.bx.shopMall.interfaces.OnOtherNavListener;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.bx.shopMall.util.UniversalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OtherFragment extends BaseFragment {

    SmartRefreshLayout smartRl;
    RecyclerView recyclerView;
    /**
     * 列表适配器
     **/
    private OtherAdapter otherAdapter;
    /**
     * 适配数据
     **/
    private List<OtherDataMultiItemEntity> otherDataMultiItemEntities = new ArrayList<>();
    /**
     * 数量
     **/
    private int evenuateCount = 2;
    /**
     * 无数据
     **/
    ImageView noDataIv;
    /**
     * 当前分类
     **/
    private HomeCategoryBean categoryBean;
    /**
     * 加载布局
     **/
    private boolean isLoad;

    /**
     * Last sort pair chosen in the nav row, reused by refresh and load-more; empty until a choice
     * is made.
     */
    private String mSort = "";
    private String mOrder = "";

    @Override
    protected int initContentView() {
        return R.layout.fragment_other;
    }

    @Override
    public void initView(View view) {
        smartRl = view.findViewById(R.id.smartRl);
        recyclerView = view.findViewById(R.id.recyclerView);
        noDataIv = view.findViewById(R.id.noDataIv);
        // With no category the page stays empty, because the refresh and load-more handlers check
        // categoryBean before loading.
        categoryBean = (HomeCategoryBean) getArguments().getSerializable("categoryBean");
        smartRl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page and appends its rows; onError steps the page
                // back if the request fails.
                if (categoryBean != null) {
                    page++;
                    isRefresh = false;
                    loadTabGoods(mOrder, mSort);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (categoryBean != null) {
                    // Refresh restarts at page 1 and keeps the stored sort.
                    page = 1;
                    isRefresh = true;
                    loadTabGoods(mOrder, mSort);
                }
            }
        });
        // Starts the first refresh, which runs onRefresh above and loads page 1 with the empty
        // default sort.
        smartRl.autoRefresh();
        // The nav row is added only when the category has sub-categories, and when present it is
        // the first row.
        if (categoryBean != null && categoryBean.getChild_list() != null && categoryBean.getChild_list().size() > 0) {
            OtherDataMultiItemEntity multiItemFouEntity = new OtherDataMultiItemEntity();
            multiItemFouEntity.setHomeCategoryBeans(categoryBean.getChild_list());
            multiItemFouEntity.setType(OtherDataMultiItemEntity.TYPE_NAV);
            otherDataMultiItemEntities.add(multiItemFouEntity);
        }
        otherAdapter = new OtherAdapter(otherDataMultiItemEntities);
        recyclerView.setAdapter(otherAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Nav, tab header and no-data rows span both columns, while each goods row takes
                // one, giving two goods per line.
                int type = otherDataMultiItemEntities.get(position).getItemType();
                switch (type) {
                    case OtherDataMultiItemEntity.TYPE_NAV:
                    case OtherDataMultiItemEntity.TYPE_TAB:
                        return 2;
                    case OtherDataMultiItemEntity.TYPE_RECOMMEND:
                        return 1;
                    case OtherDataMultiItemEntity.TYPE_NODATA:
                        return 2;
                    default:
                        return 0;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                int type = otherDataMultiItemEntities.get(position).getItemType();
                switch (type) {
                    case OtherDataMultiItemEntity.TYPE_RECOMMEND:
                        // Only goods rows get offsets: a dp10 bottom gap plus side margins that
                        // alternate with position.
                        decoration.bottom = getResources().getDimensionPixelSize(R.dimen.dp10);
                        // Example: with evenuateCount 2 the sum 12 is even, so odd is false and
                        // the position alone decides the side; a goods row at position 2 gets dp10
                        // left and dp4 right, one at 3 gets dp4 left and dp10 right.
                        boolean odd = ((evenuateCount + 10) % 2 == 0) ? false : true;
                        if (odd) {
                            position += 1;
                        }
                        if (position % 2 == 0) {
                            decoration.left = getResources().getDimensionPixelSize(R.dimen.dp10);
                            decoration.right = getResources().getDimensionPixelSize(R.dimen.dp4);
                        } else {
                            decoration.left = getResources().getDimensionPixelSize(R.dimen.dp4);
                            decoration.right = getResources().getDimensionPixelSize(R.dimen.dp10);
                        }
                        break;
                    default:
                        break;
                }
                return decoration;
            }
        });
        //导航监听
        otherAdapter.setOnOtherNavListener(new OnOtherNavListener() {
            @Override
            public void otherListener(String order, String sort) {
                // A sort change is stored so later refreshes and load-mores keep it, and it
                // reloads from page 1 as a refresh.
                mOrder = order;
                mSort = sort;
                page = 1;
                isRefresh = true;
                loadTabGoods(order, sort);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 查询商品及列表
     */
    private void loadTabGoods(String order, String sort) {
        // Sends page, page size, the category id and level, and the sort pair; categoryBean is
        // read here without a null check.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("page_size", size);
        //分类
        map.put("category_id", categoryBean.getCategory_id());
        map.put("category_level", categoryBean.getLevel());
        //排序
        map.put("order", order);
        map.put("sort", sort);
        AppApiService.getInstance().homeGoodsList(map, new NetObserver<BaseResponse<GoodsListBean>>(getContext(), false) {
            @Override
            public void onSuccess(BaseResponse<GoodsListBean> response) {
                if (response != null && response.getData() != null) {
                    // On a refresh, rows of item types 3 and 4 are removed before new rows are
                    // added, so page 1 replaces them; on load-more, rows are appended.
                    if (isRefresh) {
                        removeOtherRecommendData();
                    }
                    GoodsListBean goodsListBean = response.getData();
                    if (goodsListBean != null && goodsListBean.getList() != null) {
                        // An empty list on load-more adds nothing and only ends the indicator.
                        if (goodsListBean.getList().size() > 0) {
                            if (!isLoad) {
                                OtherDataMultiItemEntity multiItemFouEntity = new OtherDataMultiItemEntity();
                                multiItemFouEntity.setType(OtherDataMultiItemEntity.TYPE_TAB);
                                otherDataMultiItemEntities.add(multiItemFouEntity);
                                isLoad = true;
                            }
                            for (GoodsListBean.ListBean bean : goodsListBean.getList()) {
                                OtherDataMultiItemEntity multiItemFouEntity = new OtherDataMultiItemEntity();
                                multiItemFouEntity.setGoodsListBean(bean);
                                multiItemFouEntity.setType(OtherDataMultiItemEntity.TYPE_RECOMMEND);
                                otherDataMultiItemEntities.add(multiItemFouEntity);
                            }
                            noDataIv.setVisibility(View.GONE);
                            smartRl.setVisibility(View.VISIBLE);
                        } else {
                            // No goods on a refresh: with no sub-categories the list is hidden and
                            // the no-data image shown. With sub-categories the list stays, with the
                            // type 2 and 4 rows added once.
                            if (isRefresh && categoryBean != null && categoryBean.getChild_list() != null) {
                                if (categoryBean.getChild_list().size() == 0) {
                                    noDataIv.setVisibility(View.VISIBLE);
                                    smartRl.setVisibility(View.GONE);
                                } else {
                                    if (!isLoad) {
                                        OtherDataMultiItemEntity multiItemFouEntity = new OtherDataMultiItemEntity();
                                        multiItemFouEntity.setType(OtherDataMultiItemEntity.TYPE_TAB);
                                        otherDataMultiItemEntities.add(multiItemFouEntity);
                                        isLoad = true;

                                        OtherDataMultiItemEntity multiItemFouEntity1 = new OtherDataMultiItemEntity();
                                        multiItemFouEntity1.setType(OtherDataMultiItemEntity.TYPE_NODATA);
                                        otherDataMultiItemEntities.add(multiItemFouEntity1);
                                    }
                                    noDataIv.setVisibility(View.GONE);
                                    smartRl.setVisibility(View.VISIBLE);
                                    otherAdapter.setEmptyView(getEmptyView());
                                }
                            }
                        }
                    } else {
                        // A missing goods list sets the empty view but keeps the rows already
                        // shown.
                        otherAdapter.setEmptyView(getEmptyView());
                    }
                    // Reached only when the response has data; finishSmartRl below also runs for a
                    // null response.
                    otherAdapter.notifyDataSetChanged();
                }
                finishSmartRl();
            }

            @Override
            public void disposable(Disposable d) {

            }

            @Override
            public void onError(int code, String message) {
                // Rolls back a failed load-more: if page 3 fails, page returns to 2, so the next
                // load-more asks for 3 again; a failed refresh stays at page 1.
                if (!isRefresh && page > 1) {
                    page--;
                }
                finishSmartRl();
            }
        }); //net end
    }

    private View getEmptyView() {
        // Inflated with no parent, so each call makes a new view.
        return LayoutInflater.from(getContext()).inflate(R.layout.view_empty_search, null, false);
    }

    /**
     * 删除原有的推荐数据
     */
    void removeOtherRecommendData() {
        // Drops every row whose item type is 3 or 4 and keeps rows of all other types.
        Iterator<OtherDataMultiItemEntity> iterator = otherDataMultiItemEntities.iterator();
        while (iterator.hasNext()) {
            OtherDataMultiItemEntity entity = iterator.next();
            if (entity.getItemType() == 3) {
                iterator.remove();
                otherDataMultiItemEntities.remove(entity);
            }
            if (entity.getItemType() == 4) {
                iterator.remove();
                otherDataMultiItemEntities.remove(entity);
            }
        }
    }

    /**
     * 刷新完成
     */
    private void finishSmartRl() {
        // Ends both the refresh and the load-more indicator, whichever one was running; the null
        // check covers calls made before initView has set smartRl.
        if (smartRl != null) {
            smartRl.finishRefresh();
            smartRl.finishLoadMore();
        }
    }


}
