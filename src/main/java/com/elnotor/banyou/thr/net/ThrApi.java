/*
 * Declares the Retrofit endpoints for shop, order, cart, coupon, live-goods and upload requests.
 * Each endpoint is a POST that returns an RxJava Observable of a BaseResponse wrapping the bean
 * the reply is parsed into. Most paths start with the constant api or apiInfo, giving absolute
 * URLs that Retrofit uses in place of its base URL; initApp and grassComment use relative paths
 * that Retrofit resolves against that base. Several server paths are declared by more than one
 * method, so the same reply can be parsed into different beans depending on which method the
 * caller picks. Callers create a Retrofit proxy of this interface, call a method, and subscribe,
 * for example with a NetObserver, whose type bound matches these return types.
 */
package com.elnotor.banyou.thr.net;

import com.bx.shopMall.bean.BuyerShowBean;
import com.bx.shopMall.bean.EcommerceRecommendShopTypeBean;
import com.bx.shopMall.bean.FullReductionBean;
import com.bx.shopMall.bean.GoodsListBean;
import com.bx.shopMall.bean.HomeBannerBean;
import com.bx.shopMall.bean.HomeCategoryBean;
import com.bx.shopMall.bean.HomeClassifyNavBean;
import com.bx.shopMall.bean.HomeHotGoodsBean;
import com.bx.shopMall.bean.HomeNoticeBean;
import com.bx.shopMall.bean.HomeRecommendBean;
import com.bx.shopMall.bean.HomeSecKillBean;
import com.bx.shopMall.bean.LiveCollectGoodsBean;
import com.bx.shopMall.bean.MyCollectGoodsBean;
import com.bx.shopMall.bean.OrderCloseBean;
import com.bx.shopMall.bean.ShopClassifyBean;
import com.bx.shopMall.bean.ShopCouponListBean;
import com.bx.shopMall.bean.ShopInfoBean;
import com.bx.shopMall.bean.ShopNewGoodsBean;
import com.bx.shopMall.entity.AddGoodsSortReturnBean;
import com.bx.shopMall.entity.BannerListLBean;
import com.bx.shopMall.entity.CommoditySalesTrendsLBean;
import com.bx.shopMall.entity.ConfirmOrderInformationBean;
import com.bx.shopMall.entity.ConfirmOrderInformationTwoBean;
import com.bx.shopMall.entity.ContinuePayForOrderLBean;
import com.bx.shopMall.entity.EcommerceTypeItemBean;
import com.bx.shopMall.entity.GoodsSortBean;
import com.bx.shopMall.entity.LiveGoodsDetailLBean;
import com.bx.shopMall.entity.NewSkuGoodsDetailBean;
import com.bx.shopMall.entity.OrderTypeItemLBean;
import com.bx.shopMall.entity.ProductDetailLBean;
import com.bx.shopMall.entity.RecommandGoodsListLBean;
import com.bx.shopMall.entity.RecommendGoodsBean;
import com.bx.shopMall.entity.RecommendedProductCategoriesLBean;
import com.bx.shopMall.entity.RecommendedProductsItemListLBean;
import com.bx.shopMall.entity.SubmitOrderReturnBean;
import com.bx.shopMall.entity.UploadImgVideoBean;
import com.bx.shopMall.model.EvaluateDetailModel;
import com.bx.shopMall.model.GoodsCouponModel;
import com.bx.shopMall.model.GoodsDetailModel;
import com.bx.shopMall.model.GoodsEvaluateModel;
import com.bx.shopMall.model.GoodsManjianModel;
import com.bx.shopMall.model.HotKeywordModel;
import com.bx.shopMall.model.SkuInfoModel;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.entity.ShoppingCartBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface ThrApi {
    String apiInfo = "http://mall.example/";
    String api = "http://mall.example/";

    /**
     * The path is relative, so Retrofit resolves it against the base URL given when the Retrofit
     * instance is built. Every entry of params becomes a form field, and Retrofit rejects a map
     * with a null key or value.
     */
    @FormUrlEncoded
    @POST("url")
    public Observable<BaseResponse> initApp(
            @FieldMap Map<String, Object> params);

    /**
     * Sends the three ints as the form fields site_id, sku_id and num and keeps the raw
     * BaseResponse; addCart further down posts to the same endpoint from a map and reads data as
     * an Integer.
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Cart/add2Cart")
    public Observable<BaseResponse> add2Cart(
            @Field("site_id") int siteId
            , @Field("sku_id") int skuId
            , @Field("num") int num
    );

    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Goodscollect/addCollect")
    public Observable<BaseResponse> addCollect(
            @Field("access_token") String access_token
            , @Field("goods_id") int goodsId
            , @Field("sku_id") int skuId
    );

    /**
     * 店铺关注
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Shopmember/addConcern")
    public Observable<BaseResponse<String>> businessFollow(
            @FieldMap Map<String, Object> map
    );

    /**
     * homeBanner and getBannerList post to the same advert list path and differ only in the bean
     * each list element is parsed into, so the method the caller picks decides the type.
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Adv/getList")
    public Observable<BaseResponse<List<HomeBannerBean>>> homeBanner(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "bxapi/Adv/getList")
    public Observable<BaseResponse<List<BannerListLBean>>> getBannerList(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "bxapi/Notice/getLists")
    public Observable<BaseResponse<HomeNoticeBean>> homeNotice(
            @FieldMap Map<String, Object> params);

    /**
     * Overloaded by the map-based receiveCoupon further down. Both hit the same path and Java
     * picks one by argument types; this one sends only coupon_type_id and leaves the data untyped.
     */
    @FormUrlEncoded
    @POST(api + "coupon/api/Coupon/receiveCoupon")
    public Observable<BaseResponse> receiveCoupon(
            @Field("coupon_type_id") int couponTypeId);

    @FormUrlEncoded
    @POST(api + "bxapi/Cart/getCartShopInfo")
    public Observable<BaseResponse<FullReductionBean>> fullReduction(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "bxapi/Nav/getLists")
    public Observable<BaseResponse<HomeClassifyNavBean>> homeClassifyNav(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "bxapi/Special/getHotList")
    public Observable<BaseResponse<HomeHotGoodsBean>> homeHotGoods(
            @FieldMap Map<String, Object> params);

    /**
     * Same goods list path as getRecommendedProductsItemList, which parses the reply into
     * RecommendedProductsItemListLBean instead of GoodsListBean.
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Goodssku/getGoodsLists")
    public Observable<BaseResponse<GoodsListBean>> homeGoodsList(
            @FieldMap Map<String, Object> params);

    /**
     * The path prefix is seckill/api rather than bxapi; like coupon/api and livegoods/api it is
     * still joined to api, so all these requests go to one host.
     */
    @FormUrlEncoded
    @POST(api + "seckill/api/Seckill/getIndexSeckill")
    public Observable<BaseResponse<HomeSecKillBean>> homeSecKill(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "bxapi/Special/getBestGoodsList")
    public Observable<BaseResponse<HomeHotGoodsBean>> homeBestGoods(
            @FieldMap Map<String, Object> params);

    /**
     * One of four methods on this recommendation path: this one and getRecommendGoods parse into
     * HomeRecommendBean, while getRecommandGoodsLists and getRecommendGoodsList parse into
     * RecommandGoodsListLBean.
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Goodssku/getRecommandGoodsLists")
    public Observable<BaseResponse<HomeRecommendBean>> homeRecommendGoods(
            @FieldMap Map<String, Object> params);

    /**
     * Shares the category tree path with getTree, which parses each element as
     * RecommendedProductCategoriesLBean instead of HomeCategoryBean.
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Goodscategory/getTree")
    public Observable<BaseResponse<List<HomeCategoryBean>>> homeGoodsCategory(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "bxapi/Shop/getShopInfo")
    public Observable<BaseResponse<ShopInfoBean>> shopInfo(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "bxapi/Shopgoodscategory/getAllShopGoodsCateList")
    public Observable<BaseResponse<List<ShopClassifyBean>>> shopClassify(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "bxapi/Goodssku/goodsNewList")
    public Observable<BaseResponse<ShopNewGoodsBean>> shopNewGoods(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "coupon/api/Coupon/getLists")
    public Observable<BaseResponse<List<ShopCouponListBean>>> shopCouponList(
            @FieldMap Map<String, Object> params);

    /**
     * Map-based overload of receiveCoupon: the caller supplies every field itself, including
     * coupon_type_id, and gets the data back as a String.
     */
    @FormUrlEncoded
    @POST(api + "coupon/api/Coupon/receiveCoupon")
    public Observable<BaseResponse<String>> receiveCoupon(
            @FieldMap Map<String, Object> params);

    /**
     * Same evaluation list path as getEvaluateLists, which sends fixed typed fields and parses
     * into GoodsEvaluateModel; this one takes any params and parses into BuyerShowBean.
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Goodsevaluate/getEvaluateLists")
    public Observable<BaseResponse<BuyerShowBean>> shopBuyerShow(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "bxapi/Cart/getCartList")
    public Observable<BaseResponse<List<ShoppingCartBean>>> shoppingCartList(
            @FieldMap Map<String, Object> params);

    /**
     * From here through addGoodsToShopWindow, every livegoods/api call takes a free-form map, so
     * the field names each one needs are set only by the code that fills the map.
     */
    @FormUrlEncoded
    @POST(api + "livegoods/api/Goodslivecollect/getCollectListsAll")
    public Observable<BaseResponse<MyCollectGoodsBean>> getCollectLists(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "livegoods/api/Goodslivecollect/getCateList")
    public Observable<BaseResponse<List<GoodsSortBean>>> getGoodsSortList(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "livegoods/api/Goodslivesku/getGoodsLists")
    public Observable<BaseResponse<LiveCollectGoodsBean>> getCollectGoodsLists(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "livegoods/api/Goodslivesku/getStatList")
    public Observable<BaseResponse<CommoditySalesTrendsLBean>> getStatList(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "livegoods/api/Goodslivecollect/deleteCollect")
    public Observable<BaseResponse<String>> deleteCollect(
            @FieldMap Map<String, Object> params);

    /**
     * Overloads the addCollect declared earlier. That one sends access_token, goods_id and sku_id
     * to bxapi/Goodscollect, while this map version posts to the livegoods collection path and
     * returns data as a String.
     */
    @FormUrlEncoded
    @POST(api + "livegoods/api/Goodslivecollect/addCollect")
    public Observable<BaseResponse<String>> addCollect(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "livegoods/api/Goodslivecollect/addCate")
    public Observable<BaseResponse<String>> addCate(
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "livegoods/api/Goods/addGoodsToShopWindow")
    public Observable<BaseResponse<AddGoodsSortReturnBean>> addGoodsToShopWindow(
            @FieldMap Map<String, Object> params);

    /**
     * Counterpart of businessFollow, which adds the follow through bxapi/Shopmember/addConcern;
     * both read data as a String.
     */
    @FormUrlEncoded
    @POST(api+"bxapi/Shopmember/deleteConcern")
    public Observable<BaseResponse<String>> cancelFollowShop(
            @FieldMap Map<String, Object> params);

    /**
     * Same cart path as add2Cart, but this map version reads data as an Integer.
     */
    @FormUrlEncoded
    @POST(api+"bxapi/Cart/add2Cart")
    public Observable<BaseResponse<Integer>> addCart(
            @FieldMap Map<String, Object> params);

    @POST(api+"bxapi/Common/getHotKeywords")
    public  Observable<BaseResponse<HotKeywordModel>> getHotKeywords();

    @FormUrlEncoded
    @POST(api + "bxapi/Goodssku/getGoodsLists")
    Observable<BaseResponse<RecommendedProductsItemListLBean>> getRecommendedProductsItemList(@FieldMap Map<String, Object> map);

    /**
     * Order actions here (delete, close) return data as a String, while the list calls below parse
     * into beans; all of them take a free-form map.
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Order/delete")
    Observable<BaseResponse<String>> getOrderDelete(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(api + "bxapi/Order/close")
    Observable<BaseResponse<String>> getOrderClose(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(api + "bxapi/Order/getLists")
    Observable<BaseResponse<OrderTypeItemLBean>> getOrderList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(api + "bxapi/Order/getCloseReasonList")
    Observable<BaseResponse<List<OrderCloseBean>>> getOrderCloseList(@FieldMap Map<String, Object> map);

    /**
     * Cart edit and delete both read data as a String, so callers get back only the status and
     * message, not an updated cart; shoppingCartList returns the cart contents.
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Cart/editCart")
    public Observable<BaseResponse<String>> editCartInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "bxapi/Cart/delete")
    public Observable<BaseResponse<String>> deleteCartGoods(@FieldMap Map<String, Object> params);

    /**
     * These api/ paths, like removeBagGood and addToBag, follow a different layout from bxapi but
     * are still joined to api, so they share the same host.
     */
    @FormUrlEncoded
    @POST(api + "api/taoke.cate/getCateList")
    public Observable<BaseResponse<List<EcommerceRecommendShopTypeBean>>>getCateList(@FieldMap Map<String, Object> params);

    /**
     * The s query parameter is fixed in the URL while params go in the form body, so an s entry
     * added to params would be sent a second time in the body.
     */
    @FormUrlEncoded
    @POST(api + "api.php?s=taokegoods.getRecommandGoodsList")
    public Observable<BaseResponse<EcommerceTypeItemBean>>getRecommandGoodsList(@FieldMap Map<String, Object> params);

    /**
     * Sends five fixed fields: explain_type as a String, and the paging values and ids as ints,
     * which Retrofit writes as their decimal text.
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Goodsevaluate/getEvaluateLists")
    Observable<BaseResponse<GoodsEvaluateModel>> getEvaluateLists(@Field("page") int page, @Field("page_size") int page_size, @Field("goods_id") int goods_id, @Field("site_id") int site_id, @Field("explain_type") String explain_type);

    /**
     * Same SKU info path as getGoodSkuBasicInfoNew; this version sends only sku_id and parses into
     * SkuInfoModel, while the map version parses into NewSkuGoodsDetailBean.
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Goodssku/getGoodSkuBasicInfo")
    Observable<BaseResponse<SkuInfoModel>> getGoodSkuBasicInfo(@Field("sku_id") int sku_id);

    @FormUrlEncoded
    @POST(api + "bxapi/Goodssku/getGoodSkuBasicInfo")
    Observable<BaseResponse<NewSkuGoodsDetailBean>> getGoodSkuBasicInfoNew(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(api + "api/taoke.live/removeBagGood")
    public Observable<BaseResponse<String>> removeBagGood(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(api + "api/taoke.live/addToBag")
    public Observable<BaseResponse<String>> addToBag(@FieldMap Map<String, Object> params);

    /**
     * 获取是否关注了商家
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Shopmember/isSubscribe")
    Observable<BaseResponse<String>> isFollowShop(@FieldMap Map<String, Object> params);

    /**
     * 获取商品详情
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Goodssku/getGoodsDetail")
    public Observable<BaseResponse<GoodsDetailModel>> productDetail(@FieldMap Map<String, Object> params);

    /**
     * 获取商品详情
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Goodssku/getGoodsDetail")
    Observable<BaseResponse<ProductDetailLBean>> getGoodsDetail(@FieldMap Map<String, Object> map);

    /**
     * 获取优惠券列表
     */
    @FormUrlEncoded
    @POST(api + "coupon/api/Coupon/getCouponPageLists")
    Observable<BaseResponse<GoodsCouponModel>> getGoodsCouponList(@Field("page") int page, @Field("page_size") int page_size, @Field("site_id") int site_id, @Field("goods_id") int goods_id);

    /**
     * 获取满减详情
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Goodssku/getGoodsPromotion")
    Observable<BaseResponse<GoodsManjianModel>> getGoodsManjian(@Field("goods_id") int goods_id, @Field("site_id") int site_id, @Field("sku_id") int sku_id);

    /**
     * 获取评价详情
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Goodsevaluate/getDetail")
    Observable<BaseResponse<EvaluateDetailModel>> getEvaluateDetail(@Field("evaluate_id") int evaluate_id);

    /**
     * 获取推荐商品
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Goodssku/getRecommandGoodsLists")
    Observable<BaseResponse<HomeRecommendBean>> getRecommendGoods(@Field("is_platform_recommand") int is_platform_recommand, @Field("is_recommand") int is_recommand, @Field("site_id") int site_id, @Field("page") int page, @Field("page_size") int page_size);

    /**
     * getWaitPayOrderInfo and calOrderData both post to the Ordercreate path and parse into the
     * two ConfirmOrderInformation beans; getSubmitOrder below uses the same path group to create
     * the order.
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Ordercreate/getWaitPayOrderInfo")
    Observable<BaseResponse<ConfirmOrderInformationBean>> getWaitPayOrderInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(api + "bxapi/Ordercreate/calOrderData")
    Observable<BaseResponse<ConfirmOrderInformationTwoBean>> calOrderData(@FieldMap Map<String, Object> map);

    /**
     * Reuses the general order detail path, parsing the reply into ContinuePayForOrderLBean.
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Order/getDetail")
    Observable<BaseResponse<ContinuePayForOrderLBean>> getContinuePayForOrder(@FieldMap Map<String, Object> map);
     /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Ordercreate/create")
    Observable<BaseResponse<SubmitOrderReturnBean>> getSubmitOrder(@FieldMap Map<String, Object> map);

    /**
     * Unlike the bxapi recommendation methods, this path sits under livegoods/api/Goodslivesku and
     * the reply is parsed into RecommendGoodsBean.
     */
    @FormUrlEncoded
    @POST(api + "livegoods/api/Goodslivesku/getRecommandGoodsLists")
    Observable<BaseResponse<RecommendGoodsBean>> getTodayRecommandGoodsLists(@FieldMap Map<String, Object> map);

    /**
     * 获取商品分类树
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Goodscategory/getTree")
    Observable<BaseResponse<List<RecommendedProductCategoriesLBean>>> getTree(@FieldMap Map<String, Object> map);

    /**
     * 获取推荐商品列表
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Goodssku/getRecommandGoodsLists")
    Observable<BaseResponse<RecommandGoodsListLBean>> getRecommandGoodsLists(@FieldMap Map<String, Object> map);

    /**
     * 获取推荐商品列表
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Goodssku/getRecommandGoodsLists")
    Observable<BaseResponse<RecommandGoodsListLBean>> getRecommendGoodsList(@FieldMap Map<String, Object> map);

    /**
     * 获取直播间商品详情
     */
    @FormUrlEncoded
    @POST(api + "livegoods/api/Goodslivesku/getGoodsDetail")
    Observable<BaseResponse<LiveGoodsDetailLBean>> getGoodsLiveDetail(@FieldMap Map<String, Object> map);

    /**
     * 发表评论
     */
    @FormUrlEncoded
    @POST("api/friend.Comment/CommentMsg")
    Observable<BaseResponse<Object>> grassComment(@FieldMap Map<String, Object> map);

    /**
     * 上传商品详情评价图片
     */
    @Multipart
    @POST(apiInfo + "bxapi/Upload/evaluateimg")
    public Observable<BaseResponse<UploadImgVideoBean>> evaluateimg(
            @PartMap Map<String, RequestBody> params);

    /**
     * 上传商品详情评价视频
     */
    @Multipart
    @POST(apiInfo + "bxapi/Upload/evaluatevideo")
    public Observable<BaseResponse<UploadImgVideoBean>> evaluatevideo(
            @PartMap Map<String, RequestBody> params);

    /**
     * The data is typed as Object, as with grassComment, so its runtime shape is whatever the
     * converter produces, and the caller has to inspect or cast it.
     */
    @FormUrlEncoded
    @POST(api + "bxapi/Pay/getPay")
    public  Observable<BaseResponse<Object>> goPay(@FieldMap Map<String, Object> params);//调用支付接口
}
