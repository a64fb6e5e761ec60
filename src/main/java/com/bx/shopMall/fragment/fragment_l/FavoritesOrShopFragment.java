/*
 * Shows one paged list of goods inside a SmartRefreshLayout: either the goods of the shop whose id
 * AppConfig holds under "instance_id" (type "shop"), or the user's collected goods (any other
 * type). The type is read from the arguments in onCreate and then decides which adapter the
 * RecyclerView shows, which loader runs and which page counter moves. Pull-to-refresh sets the
 * counter to 1, load-more reuses it, and each successful answer sets it one past the page it asked
 * for. Tapping a row opens a product screen. The star adds or removes a collection over the
 * network, and the window button passes the row to EditToAddWindowActivity.
 */
package com.bx.shopMall.fragment.fragment_l;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.EditToAddWindowActivity;
import com.bx.shopMall.activity.activity_l.PromotionProductInfoActivity;
import com.bx.shopMall.adapter.adapter_l.MyCollectLAdapter;
import com.bx.shopMall.adapter.adapter_l.MyShopLAdapter;
import com.bx.shopMall.base.BaseFragment;
import com.bx.shopMall.bean.LiveCollectGoodsBean;
import com.bx.shopMall.bean.MyCollectGoodsBean;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;
import com.star.baselibrary.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class FavoritesOrShopFragment extends BaseFragment {

    SmartRefreshLayout slLayout;
    RecyclerView rcDetail;
    LinearLayout llNodata;
    /**
     * Both adapters exist in either mode, but only the one matching type is attached to rcDetail.
     */
    MyCollectLAdapter myCollectLAdapter;
    MyShopLAdapter myShopLAdapter;
    private TextView tvDataType;
    private ImageView imgNodata;
    /**
     * Last tapped row of the shop list; the replies in deleteCollect and addCollectGoods change
     * this object and then redraw the row at the tapped position.
     */
    private LiveCollectGoodsBean.ListBean selectMyShopDetail;

    private String type;
    /**
     * Last tapped row of the collect list; it is also the object sent to EditToAddWindowActivity
     * as GoodsDetail.
     */
    private MyCollectGoodsBean.ListBean selectDetail;
    /**
     * Next page to request for the shop list, as Epage is for the collect list. Each starts at 1
     * and goes back to 1 on refresh and on resume. After a successful answer for page n it becomes
     * n + 1.
     */
    int page = 1;
    int Epage = 1;
    /**
     * Sent as page_size with both list requests.
     */
    private int pageSize=10;

    /**
     * Sent as site_id for the shop list. initData shows the no-data view when this is null and
     * sends nothing when it is empty.
     */
    private String ShopId="";
    /**
     * Stores type in the arguments so that onCreate can read it back. "shop" selects the shop list
     * and any other string selects the collect list.
     */
    public static Fragment newInstance(String type) {
        FavoritesOrShopFragment fragment = new FavoritesOrShopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_favorites_shop;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the fragment to have been made through newInstance, because getArguments() returns
        // null otherwise. Later code calls equals on type, so it must not be null.
        type = getArguments().getString("type");
        // Read only here, so the field keeps this value for the life of the fragment.
        ShopId = AppConfig.getAppConfig().getProperty(getContext(),"instance_id");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        slLayout = mView.findViewById(R.id.sl_layout);
        rcDetail = mView.findViewById(R.id.rc_detail);
        llNodata = mView.findViewById(R.id.ll_nodata);
        imgNodata = mView.findViewById(R.id.img_nodata);
        tvDataType = mView.findViewById(R.id.tv_data_type);

        // Both adapters are built here because initListener sets listeners on each of them,
        // whichever one the RecyclerView shows.
        myShopLAdapter = new MyShopLAdapter();
        myCollectLAdapter = new MyCollectLAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rcDetail.setLayoutManager(manager);
        if (type.equals("shop")){
            rcDetail.setAdapter(myShopLAdapter);
        }else {
            rcDetail.setAdapter(myCollectLAdapter);
        }
    }
    @Override
    protected void initData() {
        super.initData();
        if (type.equals("shop")){
            // With a non-null but empty ShopId, no request is sent and the no-data view is not
            // shown either.
            if (ShopId!=null){
                if (!ShopId.equals("")){
                    getShopGoodsLists();
                }
            }else {
                llNodata.setVisibility(View.VISIBLE);
            }

        }else {
            getCollectLists();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        slLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the counter as the last successful answer left it, so after a failed load
                // the same page is asked for again.
                if (type.equals("shop")){
                    getShopGoodsLists();
                }else {
                    getCollectLists();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (type.equals("shop")){
                    // Resetting first makes the loader ask for page 1, and the answer to that page
                    // replaces the adapter's rows.
                    page=1;
                    getShopGoodsLists();
                }else {
                    Epage=1;
                    getCollectLists();
                }

            }
        });
        myShopLAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectMyShopDetail = myShopLAdapter.getItem(position);
                Intent intent = new Intent(getActivity(),PromotionProductInfoActivity.class);
                // getSku_id is an int for shop rows, while the collect path parses its String id,
                // so both paths put an Integer skuId extra. Integer.valueOf throws
                // NumberFormatException if goods_id is not numeric.
                intent.putExtra("skuId",selectMyShopDetail.getSku_id());
                intent.putExtra("goodsId",Integer.valueOf(selectMyShopDetail.getGoods_id()));
                getActivity().startActivity(intent);
            }
        });
        myCollectLAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectDetail = myCollectLAdapter.getItem(position);
                // Goods of shop type "Z" open the in-app product screen with numeric ids. Any
                // other type goes through an implicit intent found by action name, which passes
                // the goods id as a String under GoodsId and GoodsType "0".
                if (selectDetail.getShop_type().equals("Z")){
                    Intent intent = new Intent(getActivity(),PromotionProductInfoActivity.class);
                    intent.putExtra("skuId",Integer.valueOf(selectDetail.getSku_id()));
                    intent.putExtra("goodsId",Integer.valueOf(selectDetail.getGoods_id()));
                    getActivity().startActivity(intent);
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("GoodsId",selectDetail.getGoods_id());
                    intent.putExtra("GoodsType", "0");//商品类型
                    intent.setAction("com.bingxin.LiveProductDetailActivity_lyg");
                    startActivity(intent);
                }
            }
        });
        myCollectLAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectDetail = myCollectLAdapter.getItem(position);
                // The star on a collected row always removes it, since every row in this list is
                // collected. The window button does nothing when is_inlivewindow is 1.
                switch (view.getId()){
                    case R.id.img_start:
                        deleteCollect(selectDetail.getGoods_id(),selectDetail.getShop_type(),position);
                        break;
                    case R.id.tv_add_window:
                        if (selectDetail.getIs_inlivewindow() == 1){
                            // 已在橱窗中，不做处理
                        }else {
                            Intent intent1 =new Intent(getContext(), EditToAddWindowActivity.class);
                            // The collect bean itself is sent, and activityFrom marks where it
                            // came from; the shop path below sends no activityFrom.
                            intent1.putExtra("GoodsDetail",selectDetail);
                            intent1.putExtra("activityFrom","myCollect");
                            startActivity(intent1);
                        }
                        break;
                }
            }
        });
        myShopLAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectMyShopDetail = myShopLAdapter.getItem(position);
                if (view.getId() == R.id.img_start){//收藏
                    // has_collect 0 means the row is not collected, so the star adds it. Any other
                    // value removes it using shop type "Z", the type this class gives every
                    // shop-list row.
                    if (selectMyShopDetail.getHas_collect() == 0){
                        addCollectGoods(selectMyShopDetail.getGoods_id(),selectMyShopDetail.getSku_id(),selectMyShopDetail.getSite_id(),position);
                    }else {
                        deleteCollect(selectMyShopDetail.getGoods_id(),"Z",position);
                    }
                }else if (view.getId() == R.id.tv_add_window){//添加到橱窗
                    if (selectMyShopDetail.getIs_inlivewindow() == 1){
                        // 已在橱窗中，不做处理
                    }else {
                        // EditToAddWindowActivity takes a MyCollectGoodsBean, so the shop row is
                        // copied into one field by field. sale_num and sku_id become Strings and
                        // shop_type is set to "Z".
                        MyCollectGoodsBean.ListBean bean = new MyCollectGoodsBean.ListBean();

                        bean.setAnchor_make_money(selectMyShopDetail.getAnchor_make_money());
                        bean.setDiscount_price(selectMyShopDetail.getDiscount_price());
                        bean.setGoods_id(selectMyShopDetail.getGoods_id());
                        bean.setIs_inlivewindow(selectMyShopDetail.getIs_inlivewindow());
                        bean.setSale_num(selectMyShopDetail.getSale_num()+"");
                        bean.setSite_id(selectMyShopDetail.getSite_id());
                        bean.setSku_id(selectMyShopDetail.getSku_id()+"");
                        bean.setSku_image(selectMyShopDetail.getSku_image());
                        bean.setSku_name(selectMyShopDetail.getSku_name());
                        bean.setStock(selectMyShopDetail.getStock());
                        bean.setShop_type("Z");
                        Intent intent =new Intent(getContext(), EditToAddWindowActivity.class);
                        intent.putExtra("GoodsDetail",bean);
                        startActivity(intent);
                    }
                }
            }
        });
    }


    /**
     * 取消商品收藏
     * @param goods_id 商品编号
     * @param shop_type 店铺类型，Z-正常店铺
     * @param position 点击列表位置
     */
    private void deleteCollect(String goods_id , String shop_type, int position){
        // Sends goods_id and shop_type. On code 0 the shop list marks the row as not collected
        // (only for type "Z"), while the collect list drops the row. A non-zero code changes
        // nothing and shows no message.
        Map<String,Object> map =new HashMap<>();
        map.put("goods_id",goods_id);
        map.put("shop_type",shop_type);
        AppApiService.getInstance().deleteCollect(map, new NetObserver<BaseResponse<String>>(getContext(),false) {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                if (stringBaseResponse.getCode() == 0 ){
                    ToastUtils.showLong("取消收藏成功！");
                    if (type.equals("shop")){//我的商城
                        if (shop_type.equals("Z")){//正常店铺
                            selectMyShopDetail.setHas_collect(0);
                            myShopLAdapter.notifyItemChanged(position);
                        }
                    }else {
                        // position is the index captured at the tap; the adapter removes that row
                        // and tells the view.
                        myCollectLAdapter.remove(position);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong("取消收藏失败"+msg);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * 添加商品收藏
     * @param goods_id 商品编号
     * @param sku_id 规格编号
     * @param site_id 门店编号
     * @param position 点击列表位置
     */
    private void addCollectGoods(String goods_id , int sku_id, int site_id, int position){
        // Only the shop list calls this, so on success it marks selectMyShopDetail as collected
        // and redraws its row. As with removal, a non-zero code changes nothing.
        Map<String,Object> map =new HashMap<>();
        map.put("goods_id",goods_id);
        map.put("sku_id",sku_id);
        map.put("site_id",site_id);
        AppApiService.getInstance().addCollect(map, new NetObserver<BaseResponse<String>>(getContext(),false) {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                if (stringBaseResponse.getCode() == 0 ){
                    ToastUtils.showLong("添加收藏成功！");
                    selectMyShopDetail.setHas_collect(1);
                    myShopLAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showLong(msg);
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }
    /**
     * 店铺商品列表
     */
    private void getShopGoodsLists(){
        Map<String,Object> map =new HashMap<>();
        // The page asked for: a second load sent before the first answer (resume right after creation) asks the same page
        final int asked = page;
        map.put("page", page);
        map.put("page_size", pageSize);
        map.put("site_id", ShopId);
        // The shop list is fetched through getCollectGoodsLists with site_id, and its answer is a
        // LiveCollectGoodsBean.
        AppApiService.getInstance().getCollectGoodsLists(map, new NetObserver<BaseResponse<LiveCollectGoodsBean>>(getContext(),false) {
            @Override
            public void onSuccess(BaseResponse<LiveCollectGoodsBean> listVoBaseResponse) {
                slLayout.closeHeaderOrFooter();
                Log.e("getCollectLists", "---------->" + listVoBaseResponse);

                // A non-zero code leaves page, rows and visibility as they were; the header or
                // footer has already been closed above.
                if (listVoBaseResponse.getCode() == 0) {
                    myShopLAdapter.addData(listVoBaseResponse.getData().getList());
                    // For page 1, setNewData replaces the rows just appended, so the list then
                    // holds that page alone; later pages stay appended. Example: asked 1 with 10
                    // rows leaves 10 rows and page 2; asked 2 with 4 more rows leaves 14 rows and
                    // page 3.
                    if (asked == 1){
                        myShopLAdapter.setNewData(listVoBaseResponse.getData().getList());
                    }
                    page = asked + 1;
                    slLayout.closeHeaderOrFooter();
                    // Visibility follows the adapter's total row count, not this page, so an empty
                    // later page keeps the list on screen.
                    if (myShopLAdapter.getData().size() == 0){
                        llNodata.setVisibility(View.VISIBLE);
                        rcDetail.setVisibility(View.GONE);
                    }else {
                        llNodata.setVisibility(View.GONE);
                        rcDetail.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On failure page stays as it was, and the views reflect whatever rows are already
                // loaded.
                slLayout.closeHeaderOrFooter();
                if (myShopLAdapter.getData().size() == 0){
                    llNodata.setVisibility(View.VISIBLE);
                    rcDetail.setVisibility(View.GONE);
                }else {
                    llNodata.setVisibility(View.GONE);
                    rcDetail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }
    /**
     * 获取用户收藏的商品列表
     */
    private void getCollectLists() {
        Map<String,Object> map =new HashMap<>();
        // Copy of Epage taken when the request is sent, used the same way as asked in
        // getShopGoodsLists. The collect list sends no site_id.
        final int asked = Epage;
        map.put("page", Epage);
        map.put("page_size", pageSize);

        AppApiService.getInstance().getCollectLists(map, new NetObserver<BaseResponse<MyCollectGoodsBean>>(getActivity(),false) {
            @Override
            public void onSuccess(BaseResponse<MyCollectGoodsBean> listVoBaseResponse) {
                slLayout.closeHeaderOrFooter();
                Log.e("getCollectLists", "---------->" + listVoBaseResponse);

                if (listVoBaseResponse.getCode() == 0) {
                    myCollectLAdapter.addData(listVoBaseResponse.getData().getList());
                    if (asked == 1){
                        myCollectLAdapter.setNewData(listVoBaseResponse.getData().getList());
                        // An empty first page shows the no-data view here, and the size check
                        // below then also hides the list.
                        if (listVoBaseResponse.getData().getList().size() == 0){
                            llNodata.setVisibility(View.VISIBLE);
                        }
                    }

                    // Epage moves one past the page this answer was for, whatever Epage became in
                    // the meantime. Example: asked 3 gives 4.
                    Epage = asked + 1;
                    slLayout.closeHeaderOrFooter();
                    if (myCollectLAdapter.getData().size() == 0){
                        llNodata.setVisibility(View.VISIBLE);
                        rcDetail.setVisibility(View.GONE);
                    }else {
                        llNodata.setVisibility(View.GONE);
                        rcDetail.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                slLayout.closeHeaderOrFooter();
                if (myCollectLAdapter.getData().size() == 0){
                    llNodata.setVisibility(View.VISIBLE);
                    rcDetail.setVisibility(View.GONE);
                }else {
                    llNodata.setVisibility(View.GONE);
                    rcDetail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }



    @Override
    protected boolean isAllowImmersive() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reloads every time the fragment resumes, starting again from the first page.
        page = 1;
        // Both counters are reset, though initData reads only the one that matches type. The
        // page-1 answer then replaces the earlier rows instead of being appended to them.
        Epage = 1;
        initData();
    }
}
