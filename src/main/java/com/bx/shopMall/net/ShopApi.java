/*
 * Declares the Retrofit service contract that the shop module uses to reach its mall backend. Each
 * method maps to one HTTP POST, and Retrofit.create builds the implementation at runtime, so
 * changes here are made to annotations and signatures only. Callers usually fill a Map of fields.
 * Retrofit encodes it into the body, sends the request when the returned Observable is subscribed,
 * and the configured converter parses the JSON reply into a BaseResponse carrying the declared
 * payload type. Nearly every path is an absolute URL that bypasses the base URL. Some endpoints
 * are reached by several methods with different payload classes.
 */
package com.bx.shopMall.net;

import com.bx.shopMall.bean.AllAreaListBean;
import com.bx.shopMall.bean.BalanceDetailItemBean;
import com.bx.shopMall.bean.BankListBean;
import com.bx.shopMall.bean.BindCodeBean;
import com.bx.shopMall.bean.BrowseListLBean;
import com.bx.shopMall.bean.BuyerShowBean;
import com.bx.shopMall.bean.DistributionConfigBean;
import com.bx.shopMall.bean.EcommerceRecommendShopTypeBean;
import com.bx.shopMall.bean.EcommerecRetornBean;
import com.bx.shopMall.bean.ExplainingGoodsListBean;
import com.bx.shopMall.bean.FullReductionBean;
import com.bx.shopMall.bean.GetMsg;
import com.bx.shopMall.bean.GoodsItemLBean;
import com.bx.shopMall.bean.GoodsListBean;
import com.bx.shopMall.bean.GressTag;
import com.bx.shopMall.bean.HomeBannerBean;
import com.bx.shopMall.bean.HomeCategoryBean;
import com.bx.shopMall.bean.HomeClassifyNavBean;
import com.bx.shopMall.bean.HomeHotGoodsBean;
import com.bx.shopMall.bean.HomeNoticeBean;
import com.bx.shopMall.bean.HomeRecommendBean;
import com.bx.shopMall.bean.HomeRubikBean;
import com.bx.shopMall.bean.HomeSecKillBean;
import com.bx.shopMall.bean.LiveCollectGoodsBean;
import com.bx.shopMall.bean.MyCollectGoodsBean;
import com.bx.shopMall.bean.MyFouncs;
import com.bx.shopMall.bean.MyShopUserInfoBean;
import com.bx.shopMall.bean.OrderCloseBean;
import com.bx.shopMall.bean.PayTypeLBean;
import com.bx.shopMall.bean.PlatformCouponListLBean;
import com.bx.shopMall.bean.ReportTypeModel;
import com.bx.shopMall.bean.SearchInterfaceBean;
import com.bx.shopMall.bean.SearchShopBean;
import com.bx.shopMall.bean.ShippingAddressItemLBean;
import com.bx.shopMall.bean.ShopClassifyBean;
import com.bx.shopMall.bean.ShopCouponListBean;
import com.bx.shopMall.bean.ShopCouponListLBean;
import com.bx.shopMall.bean.ShopInfoBean;
import com.bx.shopMall.bean.ShopItemLBean;
import com.bx.shopMall.bean.ShopLiveBean;
import com.bx.shopMall.bean.ShopLiveListBean;
import com.bx.shopMall.bean.ShopNewGoodsBean;
import com.bx.shopMall.bean.ShoppCarBean;
import com.bx.shopMall.bean.ShoppingCartBean;
import com.bx.shopMall.bean.VIPInfoBean;
import com.bx.shopMall.bean.WithdrawAccountListBean;
import com.bx.shopMall.bean.balanceConfigurationLBean;
import com.bx.shopMall.entity.AddGoodsSortReturnBean;
import com.bx.shopMall.entity.BannerListLBean;
import com.bx.shopMall.entity.CommoditySalesTrendsLBean;
import com.bx.shopMall.entity.ConfirmOrderInformationBean;
import com.bx.shopMall.entity.ConfirmOrderInformationTwoBean;
import com.bx.shopMall.entity.ContinuePayForOrderLBean;
import com.bx.shopMall.entity.EcommerceKeyWordsBean;
import com.bx.shopMall.entity.EcommerceTypeItemBean;
import com.bx.shopMall.entity.GoodsSortBean;
import com.bx.shopMall.entity.HotKeyWordsBean;
import com.bx.shopMall.entity.LiveGoodsDetailLBean;
import com.bx.shopMall.entity.NewSkuGoodsDetailBean;
import com.bx.shopMall.entity.OrderTypeItemLBean;
import com.bx.shopMall.entity.ProductDetailLBean;
import com.bx.shopMall.entity.RecommandGoodsListLBean;
import com.bx.shopMall.entity.RecommendGoodsBean;
import com.bx.shopMall.entity.RecommendedProductCategoriesLBean;
import com.bx.shopMall.entity.RecommendedProductsItemListLBean;
import com.bx.shopMall.entity.ShopRechargeMoneyBean;
import com.bx.shopMall.entity.SuperSearchBean;
import com.bx.shopMall.entity.UploadImgVideoBean;
import com.bx.shopMall.model.EvaluateDetailModel;
import com.bx.shopMall.model.GoodsCouponModel;
import com.bx.shopMall.model.GoodsDetailModel;
import com.bx.shopMall.model.GoodsEvaluateModel;
import com.bx.shopMall.model.GoodsManjianModel;
import com.bx.shopMall.model.HotKeywordModel;
import com.bx.shopMall.model.SkuInfoModel;
import com.star.baselibrary.bean.CustomerInforBean;
import com.star.baselibrary.entity.BaseResponse;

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

/**
 * Every method returns an Observable of BaseResponse and is a POST. All but three are
 * form-encoded: two upload multipart parts, and the no-argument getHotKeywords sends no fields.
 * With a FieldMap, a map of page=1 and page_size=10 becomes the body "page=1&page_size=10", with
 * each value turned to text by toString. A null key or value makes Retrofit reject the request
 * with IllegalArgumentException.
 */
public interface ShopApi {

    ///// home 首页

    /**
     * 首页广告条
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Adv/getList")
    Observable<BaseResponse<List<HomeBannerBean>>> homeBanner(@FieldMap Map<String, Object> paramsMap);

    /**
     * 首页推荐文章滚动数据
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Notice/getLists")
    Observable<BaseResponse<HomeNoticeBean>> homeNotice(@FieldMap Map<String, Object> paramsMap);

    /**
     * 首页分类导航
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Nav/getLists")
    Observable<BaseResponse<HomeClassifyNavBean>> homeClassifyNav(@FieldMap Map<String, Object> paramsMap);

    /**
     * 首页秒杀
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/seckill/api/Seckill/getIndexSeckill")
    Observable<BaseResponse<HomeSecKillBean>> homeSecKill(@FieldMap Map<String, Object> paramsMap);

    /**
     * 首页魔方推荐
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/System/getIndexConfig")
    Observable<BaseResponse<HomeRubikBean>> getHomeRubik(@FieldMap Map<String, Object> paramsMap);


    /**
     * 首页商品分类 - 1
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodscategory/getTree")
    Observable<BaseResponse<List<HomeCategoryBean>>> homeGoodsCategory(@FieldMap Map<String, Object> paramsMap);

    /**
     * 首页商品分类 - 2
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodssku/getGoodsLists")
    Observable<BaseResponse<GoodsListBean>> homeGoodsList(@FieldMap Map<String, Object> paramsMap);


    /**
     * 首页热卖
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Special/getHotList")
    Observable<BaseResponse<HomeHotGoodsBean>> homeHotGoods(@FieldMap Map<String, Object> paramsMap);

    /**
     * 首页精品
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Special/getBestGoodsList")
    Observable<BaseResponse<HomeHotGoodsBean>> homeBestGoods(@FieldMap Map<String, Object> paramsMap);

    /**
     * 商品推荐
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodssku/getRecommandGoodsLists")
    Observable<BaseResponse<HomeRecommendBean>> homeRecommendGoods(@FieldMap Map<String, Object> paramsMap);

    /**
     * Same endpoint as homeRecommendGoods, but it takes fixed named fields instead of a map.
     * Calling it with 1, 0, 5, 2, 20 posts
     * "is_platform_recommand=1&is_recommand=0&site_id=5&page=2&page_size=20". Field names go out
     * exactly as written, including the spelling "recommand", so editing an annotation changes the
     * wire format.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodssku/getRecommandGoodsLists")
    Observable<BaseResponse<HomeRecommendBean>> getRecommendGoods(@Field("is_platform_recommand") int is_platform_recommand, @Field("is_recommand") int is_recommand,
                                                                  @Field("site_id") int site_id, @Field("page") int page, @Field("page_size") int page_size);

    // 分类
    /**
     * 分类 - 获得分类树(产品分类)
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodscategory/getTree")
    Observable<BaseResponse<List<RecommendedProductCategoriesLBean>>> getTree(@FieldMap Map<String, Object> paramsMap);

    /**
     * 分类 - 获得商品列表(产品分类)
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodssku/getGoodsLists")
    Observable<BaseResponse<RecommendedProductsItemListLBean>> getRecommendedProductsItemList(@FieldMap Map<String, Object> paramsMap);

    //********************通用接口********************//

    /**
     * 初始化接口
     */
    @FormUrlEncoded
    @POST("url")
    Observable<BaseResponse<Object>> initApp(@FieldMap Map<String, Object> paramsMap);


    /**
     * 获取商家的热搜词
     */
    @POST("http://shop.mallhost.example/bxapi/Common/getHotKeywords")
    Observable<BaseResponse<HotKeywordModel>> getHotKeywords();

    /**
     * 获取当前环境的热搜词
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Common/getHotKeywords")
    Observable<BaseResponse<HotKeyWordsBean>> getHotKeywords(@FieldMap Map<String, Object> paramsMap);

    /**
     * Loads the available payment options and parses them into PayTypeLBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/System/getPayList")
    Observable<BaseResponse<PayTypeLBean>> getPayList(@FieldMap Map<String, Object> paramsMap);


    /**
     * This is the only method bound to Order/getDetail; the reply is mapped onto
     * ContinuePayForOrderLBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Order/getDetail")
    Observable<BaseResponse<ContinuePayForOrderLBean>> getContinuePayForOrder(@FieldMap Map<String, Object> paramsMap);

    /**
     * Creates an order. The BaseResponse is raw, so this signature leaves the payload type open
     * and no bean mapping is applied to it.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Ordercreate/create")
    Observable<BaseResponse> getSubmitOrder(@FieldMap Map<String, Object> paramsMap);

    /**
     * The reply is parsed into ConfirmOrderInformationTwoBean, the same payload type
     * calSkillOrderData returns from the seckill service.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Ordercreate/calOrderData")
    Observable<BaseResponse<ConfirmOrderInformationTwoBean>> calOrderData(@FieldMap Map<String, Object> paramsMap);

    /**
     * Changes the delivery address through the Order module, not through the Memberaddress actions
     * that manage saved addresses. The payload is a plain String.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Order/editDeliveryAddress")
    Observable<BaseResponse<String>> editDeliveryAddress(@FieldMap Map<String, Object> paramsMap);


    /**
     * Adds a saved address. The reply carries only a String payload, so no address record comes
     * back typed.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Memberaddress/addAdress")
    Observable<BaseResponse<String>> addAdress(@FieldMap Map<String, Object> paramsMap);

    /**
     * Updates a saved address; the record to change is identified by whatever fields the caller
     * puts in the map.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Memberaddress/editAdress")
    Observable<BaseResponse<String>> editAdress(@FieldMap Map<String, Object> paramsMap);

    /**
     * Pages through saved addresses into ShippingAddressItemLBean. Any paging keys come from the
     * caller's map.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Memberaddress/getPageLists")
    Observable<BaseResponse<ShippingAddressItemLBean>> getAddressLists(@FieldMap Map<String, Object> paramsMap);

    /**
     * Marks one saved address as default. setDefaultBankAccount posts to an action with the same
     * name under Memberaccount, so the two methods are not interchangeable.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Memberaddress/setDefault")
    Observable<BaseResponse<String>> setDefault(@FieldMap Map<String, Object> paramsMap);

    /**
     * Deletes a saved address; the outcome is reported as a String payload.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Memberaddress/deleteAdress")
    Observable<BaseResponse<String>> deleteAdress(@FieldMap Map<String, Object> paramsMap);

    /**
     * The only evaluation-list call with named fields. Ints are sent in decimal, and a null
     * access_token or explain_type is left out of the body rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodsevaluate/getEvaluateLists")
    Observable<BaseResponse<GoodsEvaluateModel>> getEvaluateLists(@Field("page") int page, @Field("page_size") int page_size, @Field("goods_id") int goods_id,
                                                                  @Field("site_id") int site_id, @Field("access_token") String access_token, @Field("explain_type") String explain_type);

    /**
     * Loads a single evaluation into EvaluateDetailModel.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodsevaluate/getDetail")
    Observable<BaseResponse<EvaluateDetailModel>> getEvaluateDetail(@FieldMap Map<String, Object> paramsMap);

    /**
     * Asks whether the member follows a shop. The answer arrives as a String payload, so callers
     * interpret text rather than a boolean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Shopmember/isSubscribe")
    Observable<BaseResponse<String>> isFollowShop(@FieldMap Map<String, Object> paramsMap);

    /**
     * Follows a shop through Shopmember/addConcern; cancelFollowShop is the reverse action.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Shopmember/addConcern")
    Observable<BaseResponse<String>> businessFollow(@FieldMap Map<String, Object> paramsMap);

    /**
     * Unfollows a shop through Shopmember/deleteConcern.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Shopmember/deleteConcern")
    Observable<BaseResponse<String>> cancelFollowShop(@FieldMap Map<String, Object> paramsMap);

    /**
     * Identical to cancelFollowShop in URL, encoding and return type, so both methods send the
     * same request for the same map.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Shopmember/deleteConcern")
    Observable<BaseResponse<String>> deleteShopCollect(@FieldMap Map<String, Object> paramsMap);

    /**
     * Posts to the plantinggrass service rather than bxapi, and parses the tag-filtered goods into
     * SearchShopBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/plantinggrass/api/Search/getTagGoodsList")
    Observable<BaseResponse<SearchShopBean>> searchShopList(@FieldMap Map<String, Object> paramsMap);

    /**
     * Queries topics on the same plantinggrass service as searchShopList.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/plantinggrass/api/topic/queryTopic")
    Observable<BaseResponse<SearchInterfaceBean>> searchInterfaceList(@FieldMap Map<String, Object> paramsMap);

    /**
     * Same endpoint as getEvaluateLists, but every field comes from the caller's map and the reply
     * is parsed as BuyerShowBean instead of GoodsEvaluateModel.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodsevaluate/getEvaluateLists")
    Observable<BaseResponse<BuyerShowBean>> shopBuyerShow(@FieldMap Map<String, Object> paramsMap);

    /**
     * Loads a shop's profile into ShopInfoBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Shop/getShopInfo")
    Observable<BaseResponse<ShopInfoBean>> shopInfo(@FieldMap Map<String, Object> paramsMap);

    /**
     * Reads Cart/getCartShopInfo and parses the reply into FullReductionBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Cart/getCartShopInfo")
    Observable<BaseResponse<FullReductionBean>> fullReduction(@FieldMap Map<String, Object> paramsMap);

    /**
     * Fetches the cart as a list of ShoppCarBean; shoppingCartList hits the same URL.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Cart/getCartList")
    Observable<BaseResponse<List<ShoppCarBean>>> getShoppingCartList(@FieldMap Map<String, Object> paramsMap);

    /**
     * Same request target as getShoppingCartList; only the client-side element model,
     * ShoppingCartBean, differs.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Cart/getCartList")
    Observable<BaseResponse<List<ShoppingCartBean>>> shoppingCartList(@FieldMap Map<String, Object> paramsMap);

    /**
     * Empties the cart through Cart/clear.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Cart/clear")
    Observable<BaseResponse<String>> makeNullCart(@FieldMap Map<String, Object> paramsMap);

    /**
     * Returns the cart count as a String payload, so numeric use needs parsing by the caller.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Cart/getCount")
    Observable<BaseResponse<String>> getShopCount(@FieldMap Map<String, Object> paramsMap);

    /**
     * Changes a cart line through Cart/editCart; which line and what value come from the map.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Cart/editCart")
    Observable<BaseResponse<String>> editCartInfo(@FieldMap Map<String, Object> paramsMap);

    /**
     * Removes goods from the cart; the result is a String payload.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Cart/delete")
    Observable<BaseResponse<String>> deleteCartGoods(@FieldMap Map<String, Object> paramsMap);

    /**
     * Requests payment. The payload is typed as Object, so no bean mapping happens here and
     * callers inspect the parsed structure themselves.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Pay/getPay")
    Observable<BaseResponse<Object>> goPay(@FieldMap Map<String, Object> paramsMap);

    /**
     * This is the seckill counterpart of getSubmitOrder, on the seckill service path. Like that
     * method, it leaves the payload raw.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/seckill/api/ordercreate/create")
    Observable<BaseResponse> getSkillSubmitOrder(@FieldMap Map<String, Object> paramsMap);  //秒杀提交订单

    /**
     * Returns ConfirmOrderInformationBean, the same type getWaitPayOrderInfo uses for regular
     * orders.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/seckill/api/Ordercreate/payment")
    Observable<BaseResponse<ConfirmOrderInformationBean>> skillPayment(@FieldMap Map<String, Object> paramsMap);  //秒杀订单结算信息

    /**
     * Returns the same payload type as calOrderData, so both calculation results share one model.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/seckill/api/ordercreate/calculate")
    Observable<BaseResponse<ConfirmOrderInformationTwoBean>> calSkillOrderData(@FieldMap Map<String, Object> paramsMap);  //秒杀订单计算

    /**
     * Returns a list of OrderCloseBean; getOrderrefundReasonList reuses that element type for
     * refund reasons.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Order/getCloseReasonList")
    Observable<BaseResponse<List<OrderCloseBean>>> getOrderCloseList(@FieldMap Map<String, Object> paramsMap);//关闭原因列表

    /**
     * Closes an order through Order/close and reports the result as a String payload.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Order/close")
    Observable<BaseResponse<String>> getOrderClose(@FieldMap Map<String, Object> paramsMap);//关闭

    /**
     * Refund reasons come from the Orderrefund module but are parsed with OrderCloseBean, like
     * close reasons.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Orderrefund/getReasonList")
    Observable<BaseResponse<List<OrderCloseBean>>> getOrderrefundReasonList(@FieldMap Map<String, Object> paramsMap);//退款理由列表

    /**
     * Creates a refund; the payload is left raw.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Orderrefund/createRefundOrder")
    Observable<BaseResponse> createRefundOrder(@FieldMap Map<String, Object> paramsMap);//订单退款

    /**
     * Submits a new evaluation; the payload is left raw.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodsevaluate/addEvaluate")
    Observable<BaseResponse> addEvaluate(@FieldMap Map<String, Object> paramsMap);//添加评价

    /**
     * Appends a follow-up to an existing evaluation; the target comes from the map.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodsevaluate/appendEvaluate")
    Observable<BaseResponse> appendEvaluate(@FieldMap Map<String, Object> paramsMap);//添加追加评价

    /**
     * Shares Goodssku/getGoodsDetail with getGoodsDetail; this variant parses the reply into
     * GoodsDetailModel.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodssku/getGoodsDetail")
    Observable<BaseResponse<GoodsDetailModel>> productDetail(@FieldMap Map<String, Object> paramsMap);

    /**
     * Seckill goods detail from the seckill service, parsed into GoodsDetailModel, the same model
     * productDetail uses.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/seckill/api/seckillgoods/detail")
    Observable<BaseResponse<GoodsDetailModel>> getSkillDetail(@FieldMap Map<String, Object> paramsMap);

    /**
     * Same endpoint as productDetail, with the reply parsed into ProductDetailLBean instead.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodssku/getGoodsDetail")
    Observable<BaseResponse<ProductDetailLBean>> getGoodsDetail(@FieldMap Map<String, Object> paramsMap);

    /**
     * Live-goods detail from the livegoods service, parsed into LiveGoodsDetailLBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/livegoods/api/Goodslivesku/getGoodsDetail")
    Observable<BaseResponse<LiveGoodsDetailLBean>> getGoodsLiveDetail(@FieldMap Map<String, Object> paramsMap);

    /**
     * Reads Goodssku/getGoodsPromotion and parses it into GoodsManjianModel.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodssku/getGoodsPromotion")
    Observable<BaseResponse<GoodsManjianModel>> getGoodsManjian(@FieldMap Map<String, Object> paramsMap);

    /**
     * Pages through available coupons on the coupon service into GoodsCouponModel.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/coupon/api/Coupon/getCouponPageLists")
    Observable<BaseResponse<GoodsCouponModel>> getGoodsCouponList(@FieldMap Map<String, Object> paramsMap);

    /**
     * Overload that sends only coupon_type_id: passing 7 posts "coupon_type_id=7". Its payload is
     * raw, while the map overload returns a String payload.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/coupon/api/Coupon/receiveCoupon")
    Observable<BaseResponse> receiveCoupon(@Field("coupon_type_id") int coupon_type_id);

    /**
     * Same URL as the int overload; Java picks between the two by argument type.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/coupon/api/Coupon/receiveCoupon")
    Observable<BaseResponse<String>> receiveCoupon(@FieldMap Map<String, Object> paramsMap);

    /**
     * Sends only sku_id. For example, 42 posts "sku_id=42", and the reply is parsed into
     * SkuInfoModel.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodssku/getGoodSkuBasicInfo")
    Observable<BaseResponse<SkuInfoModel>> getGoodSkuBasicInfo(@Field("sku_id") int sku_id);

    /**
     * Same endpoint as getGoodSkuBasicInfo, but fields come from a map and the reply is parsed
     * into NewSkuGoodsDetailBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodssku/getGoodSkuBasicInfo")
    Observable<BaseResponse<NewSkuGoodsDetailBean>> getGoodSkuBasicInfoNew(@FieldMap Map<String, Object> paramsMap);

    /**
     * Fetches report categories from the same Evaluatereport module that addReport posts to.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Evaluatereport/getReportTypeList")
    Observable<BaseResponse<List<ReportTypeModel>>> loadReport(@FieldMap Map<String, Object> paramsMap);

    /**
     * Creates a recharge order on the memberrecharge service. createCustomAmountOrder uses a
     * separate bxapi path for custom amounts.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/memberrecharge/api/Ordercreate/create")
    Observable<BaseResponse<String>> createRechargeOrder(@FieldMap Map<String, Object> paramsMap);

    /**
     * Lists recharge options into ShopRechargeMoneyBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/memberrecharge/api/Memberrecharge/getLists")
    Observable<BaseResponse<ShopRechargeMoneyBean>> getRechargeList(@FieldMap Map<String, Object> paramsMap);

    /**
     * 添加举报
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Evaluatereport/addReport")
    Observable<BaseResponse> addReport(@FieldMap Map<String, Object> paramsMap);

    /**
     * 获取地区列表
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Address/getAreaList")
    Observable<BaseResponse<List<AllAreaListBean>>> getAllAreaList(@FieldMap Map<String, Object> paramsMap);

    /**
     * Adds to the cart using a map, with the reply payload typed as Integer.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Cart/add2Cart")
    Observable<BaseResponse<Integer>> addCart(@FieldMap Map<String, Object> paramsMap);

    /**
     * Same URL as addCart, with three named ints and a raw payload. For example, 3, 42 and 2 post
     * "site_id=3&sku_id=42&num=2".
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Cart/add2Cart")
    Observable<BaseResponse> add2Cart(@Field("site_id") int site_id, @Field("sku_id") int sku_id, @Field("num") int num);


    /**
     * Deletes browsing-history entries chosen by the map.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodsbrowse/deleteBrowse")
    Observable<BaseResponse<String>> deleteBrowse(@FieldMap Map<String, Object> paramsMap);

    /**
     * Pages through browsing history into BrowseListLBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodsbrowse/getBrowseList")
    Observable<BaseResponse<BrowseListLBean>> getBrowseList(@FieldMap Map<String, Object> paramsMap);


    /**
     * Same Adv/getList endpoint as homeBanner, with elements parsed as BannerListLBean instead of
     * HomeBannerBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Adv/getList")
    Observable<BaseResponse<List<BannerListLBean>>> getBannerList(@FieldMap Map<String, Object> paramsMap);

    /**
     * Lists bxapi goods collections into GoodsItemLBean. The livegoods collection is read by
     * getCollectLists instead.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodscollect/getCollectLists")
    Observable<BaseResponse<GoodsItemLBean>> getGoodsCollectLists(@FieldMap Map<String, Object> paramsMap);


    /**
     * Identical in URL and return type to getRecommandGoodsLists. Four methods here post to
     * Goodssku/getRecommandGoodsLists.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodssku/getRecommandGoodsLists")
    Observable<BaseResponse<RecommandGoodsListLBean>> getRecommendGoodsList(@FieldMap Map<String, Object> paramsMap);

    /**
     * Checks whether goods are collected; the answer comes back as a String payload.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodscollect/checkCollect")
    Observable<BaseResponse<String>> checkCollect(@FieldMap Map<String, Object> paramsMap);

    /**
     * bxapi Goodscollect/addCollect, the same URL as the field-based addCollect overload.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodscollect/addCollect")
    Observable<BaseResponse<String>> addGoodsCollect(@FieldMap Map<String, Object> paramsMap);

    /**
     * Same URL and signature as getGoodsDetaildeleteCollect.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodscollect/deleteCollect")
    Observable<BaseResponse<String>> deleteGoodsCollect(@FieldMap Map<String, Object> paramsMap);

    /**
     * Requests a binding code and parses the reply into BindCodeBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Memberaccount/sendBindCode")
    Observable<BaseResponse<BindCodeBean>> getSendBindCode(@FieldMap Map<String, Object> paramsMap);

    /**
     * Lists banks as BankListBean elements.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Bank/getLists")
    Observable<BaseResponse<List<BankListBean>>> getBankList(@FieldMap Map<String, Object> paramsMap);

    /**
     * Adds a withdrawal account through Memberaccount/addAccount.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Memberaccount/addAccount")
    Observable<BaseResponse<String>> addBankAccount(@FieldMap Map<String, Object> paramsMap);

    /**
     * Lists withdrawal accounts as WithdrawAccountListBean elements.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Memberaccount/getAccountList")
    Observable<BaseResponse<List<WithdrawAccountListBean>>> getAccountList(@FieldMap Map<String, Object> paramsMap);


    /**
     * Deletes a received coupon on the platformcoupon service; shop coupons go through
     * deleteShopReceivedCoupon.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/platformcoupon/api/Platformcoupon/deleteReceivedCoupon")
    Observable<BaseResponse<String>> deleteReceivedCoupon(@FieldMap Map<String, Object> paramsMap);

    /**
     * Deletes a received shop coupon on the coupon service, a different path from the platform
     * variant.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/coupon/api/Coupon/deleteReceivedCoupon")
    Observable<BaseResponse<String>> deleteShopReceivedCoupon(@FieldMap Map<String, Object> paramsMap);

    /**
     * Removes a withdrawal account; the payload is left raw.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Memberaccount/delAccount")
    Observable<BaseResponse> delAccount(@FieldMap Map<String, Object> paramsMap);

    /**
     * Sets the default withdrawal account under Memberaccount, not under Memberaddress.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi//Memberaccount/setDefault")
    Observable<BaseResponse<String>> setDefaultBankAccount(@FieldMap Map<String, Object> paramsMap);

    /**
     * 订单状态详情2
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Ordercreate/getWaitPayOrderInfo")
    Observable<BaseResponse<ConfirmOrderInformationBean>> getWaitPayOrderInfo(@FieldMap Map<String, Object> paramsMap);

    /**
     * Confirms receipt through Order/takeDelivery and returns a String payload.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Order/takeDelivery")
    Observable<BaseResponse<String>> getTakeDelivery(@FieldMap Map<String, Object> paramsMap);

    /**
     * Deletes an order through Order/delete.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Order/delete")
    Observable<BaseResponse<String>> getOrderDelete(@FieldMap Map<String, Object> paramsMap);

    /**
     * Pages through orders into OrderTypeItemLBean; status and paging filters come from the map.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Order/getLists")
    Observable<BaseResponse<OrderTypeItemLBean>> getOrderList(@FieldMap Map<String, Object> paramsMap);

    /**
     * Memberaccount/getLists returns balance entries, separate from the getAccountList action in
     * the same module.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Memberaccount/getLists")
    Observable<BaseResponse<BalanceDetailItemBean>> getBalanceDetail(@FieldMap Map<String, Object> paramsMap);

    /**
     * bxapi withdrawal. goLiveApply and goFenxiaoApply have the same signature but post to other
     * services, so choosing the method chooses the service.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Memberwithdraw/apply")
    Observable<BaseResponse<String>> goApply(@FieldMap Map<String, Object> paramsMap);  //提现

    /**
     * Withdrawal through the livegoods service.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/livegoods/api/Withdraw/apply")
    Observable<BaseResponse<String>> goLiveApply(@FieldMap Map<String, Object> paramsMap);  //直播提现


    /**
     * Reads bxapi withdrawal settings into balanceConfigurationLBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Memberwithdraw/getConfig")
    Observable<BaseResponse<balanceConfigurationLBean>> balanceConfiguration(@FieldMap Map<String, Object> paramsMap);  //余额配置

    /**
     * Reads the livegoods getCollectListsAll action into MyCollectGoodsBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/livegoods/api/Goodslivecollect/getCollectListsAll")
    Observable<BaseResponse<MyCollectGoodsBean>> getCollectLists(@FieldMap Map<String, Object> paramsMap);  //我的收藏列表


    /**
     * Reads Goodslivesku/getGoodsLists into LiveCollectGoodsBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/livegoods/api/Goodslivesku/getGoodsLists")
    Observable<BaseResponse<LiveCollectGoodsBean>> getCollectGoodsLists(@FieldMap Map<String, Object> paramsMap);  //收藏商品列表

    /**
     * Duplicate of getRecommendGoodsList in URL, encoding and return type.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodssku/getRecommandGoodsLists")
    Observable<BaseResponse<RecommandGoodsListLBean>> getRecommandGoodsLists(@FieldMap Map<String, Object> paramsMap);  //推荐商品列表

    /**
     * The livegoods recommend action, parsed into RecommendGoodsBean rather than the bxapi
     * recommendation beans.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/livegoods/api/Goodslivesku/getRecommandGoodsLists")
    Observable<BaseResponse<RecommendGoodsBean>> getTodayRecommandGoodsLists(@FieldMap Map<String, Object> paramsMap);  //今日推荐商品列表


    /**
     * Removes a livegoods collection entry, unlike deleteGoodsCollect, which targets bxapi.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/livegoods/api/Goodslivecollect/deleteCollect")
    Observable<BaseResponse<String>> deleteCollect(@FieldMap Map<String, Object> paramsMap);  //删除收藏

    /**
     * Likes an evaluation; the payload is left raw.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodsevaluate/addPraise")
    Observable<BaseResponse> addPraise(@FieldMap Map<String, Object> paramsMap);  //增加赞

    /**
     * Reverses addPraise. The URL's action is spelled "canclePraise".
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodsevaluate/canclePraise")
    Observable<BaseResponse> cancelPraise(@FieldMap Map<String, Object> paramsMap);

    /**
     * This map overload posts to the livegoods service. The field overload below posts to bxapi,
     * so the two addCollect methods reach different services.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/livegoods/api/Goodslivecollect/addCollect")
    Observable<BaseResponse<String>> addCollect(@FieldMap Map<String, Object> paramsMap);  //添加收藏

    /**
     * Sends access_token, goods_id and sku_id as named fields to bxapi. A null access_token is
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodscollect/addCollect")
    Observable<BaseResponse> addCollect(@Field("access_token") String access_token, @Field("goods_id") int goods_id, @Field("sku_id") int sku_id);

    /**
     * Pages through received shop coupons into ShopCouponListLBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/coupon/api/Coupon/getUserCouponReceivedLists")
    Observable<BaseResponse<ShopCouponListLBean>> getUserCouponReceivedLists(@FieldMap Map<String, Object> paramsMap);  //店铺优惠券

    /**
     * Pages through received platform coupons on the platformcoupon service.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/platformcoupon/api/Platformcoupon/getUserCouponList")
    Observable<BaseResponse<PlatformCouponListLBean>> getUserplatformReceivedLists(@FieldMap Map<String, Object> paramsMap);  //平台优惠券

    /**
     * bxapi MemberRecharge path, separate from createRechargeOrder on the memberrecharge service.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/MemberRecharge/createRechargeOrder")
    Observable<BaseResponse<String>> createCustomAmountOrder(@FieldMap Map<String, Object> paramsMap);  //自定义充值金额

    /**
     * Pays an order from balance and returns a String payload.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Order/orderPayBalance")
    Observable<BaseResponse<String>> orderPayBalance(@FieldMap Map<String, Object> paramsMap);  //余额支付2


    /**
     * Pages through followed shops into ShopItemLBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Shopmember/getUserSubShopList")
    Observable<BaseResponse<ShopItemLBean>> getUserSubShopList(@FieldMap Map<String, Object> paramsMap); //我关注的店铺


    /**
     * Lists a shop's new goods into ShopNewGoodsBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodssku/goodsNewList")
    Observable<BaseResponse<ShopNewGoodsBean>> shopNewGoods(@FieldMap Map<String, Object> paramsMap);

    /**
     * Returns a shop's goods categories as ShopClassifyBean elements.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Shopgoodscategory/getAllShopGoodsCateList")
    Observable<BaseResponse<List<ShopClassifyBean>>> shopClassify(@FieldMap Map<String, Object> paramsMap);

    /**
     * Lists a shop's coupons from the coupon service; receiving one uses receiveCoupon.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/coupon/api/Coupon/getLists")
    Observable<BaseResponse<List<ShopCouponListBean>>> shopCouponList(@FieldMap Map<String, Object> paramsMap);

    /**
     * Returns DistributionConfigBean from the fenxiao service; getWithdrawConfig returns the same
     * type from livegoods.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/fenxiao/api/config/withdraw")
    Observable<BaseResponse<DistributionConfigBean>> getDistributionConfig(@FieldMap Map<String, Object> paramsMap);  //获取配置

    /**
     * Same payload type as getDistributionConfig, read from the livegoods withdrawal config.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/livegoods/api/Withdraw/getConfig")
    Observable<BaseResponse<DistributionConfigBean>> getWithdrawConfig(@FieldMap Map<String, Object> paramsMap);  //获取配置

    /**
     * Withdrawal on the fenxiao service, paired with getDistributionConfig for its settings.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/fenxiao/api/Withdraw/apply")
    Observable<BaseResponse<String>> goFenxiaoApply(@FieldMap Map<String, Object> paramsMap);  //分销提现

    /**
     * Posts to a host different from the shop endpoints, and parses a list of SuperSearchBean.
     */
    @FormUrlEncoded
    @POST("http://www.mallhost.example/api/taoke.search/superSearch")
    Observable<BaseResponse<List<SuperSearchBean>>> getSuperSearch(@FieldMap Map<String, Object> paramsMap);  //电商超级搜索

    /**
     * The action is chosen by the s query parameter fixed in the URL, while the map fields travel
     * in the body. It differs by one letter from getRecommendGoodsList.
     */
    @FormUrlEncoded
    @POST("http://www.mallhost.example/api.php?s=taokegoods.getRecommandGoodsList")
    Observable<BaseResponse<EcommerceTypeItemBean>> getRecommandGoodsList(@FieldMap Map<String, Object> paramsMap);  //电商推荐商品

    /**
     * Lists categories from the second host as EcommerceRecommendShopTypeBean elements.
     */
    @FormUrlEncoded
    @POST("http://www.mallhost.example/api/taoke.cate/getCateList")
    Observable<BaseResponse<List<EcommerceRecommendShopTypeBean>>> getCateList(@FieldMap Map<String, Object> paramsMap);  //电商分类

    /**
     * Same api.php s-parameter style as getRecommandGoodsList, returning EcommerecRetornBean.
     */
    @FormUrlEncoded
    @POST("http://www.mallhost.example/api.php?s=taokegoods.addToWindow")
    Observable<BaseResponse<EcommerecRetornBean>> addToWindow(@FieldMap Map<String, Object> paramsMap);  //添加到橱窗

    /**
     * Hot keywords from the second host, separate from the getHotKeywords overloads on the shop
     * host.
     */
    @FormUrlEncoded
    @POST("http://www.mallhost.example/api/taoke.common/getHotKeywords")
    Observable<BaseResponse<List<EcommerceKeyWordsBean>>> getEcommerceHotKeywords(@FieldMap Map<String, Object> paramsMap);  //电商热门关键字

    /**
     * Lists livegoods collection categories as GoodsSortBean elements.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/livegoods/api/Goodslivecollect/getCateList")
    Observable<BaseResponse<List<GoodsSortBean>>> getGoodsSortList(@FieldMap Map<String, Object> paramsMap);  //分类列表


    /**
     * Saves a category on the livegoods collection service and returns a String payload.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/livegoods/api/Goodslivecollect/addCate")
    Observable<BaseResponse<String>> addCate(@FieldMap Map<String, Object> paramsMap);  //保存分类

    /**
     * Adds goods to the bag through the second host's taoke.live module.
     */
    @FormUrlEncoded
    @POST("http://www.mallhost.example/api/taoke.live/addToBag")
    Observable<BaseResponse<String>> addToBag(@FieldMap Map<String, Object> paramsMap);  //加入购物袋

    /**
     * Removes a bag item through the same taoke.live module as addToBag.
     */
    @FormUrlEncoded
    @POST("http://www.mallhost.example/api/taoke.live/removeBagGood")
    Observable<BaseResponse<String>> removeBagGood(@FieldMap Map<String, Object> paramsMap);  //移除购物袋商品

    /**
     * bxapi Goodscollect/deleteCollect, the same URL and signature as deleteGoodsCollect.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Goodscollect/deleteCollect")
    Observable<BaseResponse<String>> getGoodsDetaildeleteCollect(@FieldMap Map<String, Object> paramsMap);  //取消收藏

    /**
     * Pages through live rooms into ShopLiveListBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/livegoods/api/LivesRoom/getLiveRoomList")
    Observable<BaseResponse<ShopLiveListBean>> getLiveRoomList(@FieldMap Map<String, Object> paramsMap);

    /**
     * Lists the goods being explained in a live room as ExplainingGoodsListBean elements.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/livegoods/api/LivesRoom/getExplainGoods")
    Observable<BaseResponse<List<ExplainingGoodsListBean>>> getExplainGoods(@FieldMap Map<String, Object> paramsMap);

    /**
     * Lists live categories as ShopLiveBean elements.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/livegoods/api/livesRoom/getLiveCatgory")
    Observable<BaseResponse<List<ShopLiveBean>>> getShoppLiveCatgory(@FieldMap Map<String, Object> paramsMap);

    /**
     * Loads member details from Member/detail into MyShopUserInfoBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Member/detail")
    Observable<BaseResponse<MyShopUserInfoBean>> getShopUserInfo(@FieldMap Map<String, Object> paramsMap);

    /**
     * Reads next-level information into VIPInfoBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Memberlevel/getNextLevelInfo")
    Observable<BaseResponse<VIPInfoBean>> getNextLevelInfo(@FieldMap Map<String, Object> paramsMap);

    /**
     * Adds goods to a shop window on livegoods, unlike addToWindow, which posts to the second
     * host.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/livegoods/api/Goods/addGoodsToShopWindow")
    Observable<BaseResponse<AddGoodsSortReturnBean>> addGoodsToShopWindow(@FieldMap Map<String, Object> paramsMap);

    /**
     * Reads sales statistics into CommoditySalesTrendsLBean.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/livegoods/api/Goodslivesku/getStatList")
    Observable<BaseResponse<CommoditySalesTrendsLBean>> getStatList(@FieldMap Map<String, Object> paramsMap);


    /**
     * Reads plantinggrass data into MyFouncs; getMyFouncsTopicList uses the same type for another
     * action.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/plantinggrass/api/grass/getMyFouncs")
    Observable<BaseResponse<MyFouncs>> getMyFouncs(@FieldMap Map<String, Object> paramsMap);


    /**
     * Topic list on the plantinggrass service, parsed with the same MyFouncs model as getMyFouncs.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/plantinggrass/api/topic/topicgoList")
    Observable<BaseResponse<MyFouncs>> getMyFouncsTopicList(@FieldMap Map<String, Object> paramsMap);


    /**
     * Reads plantinggrass messages into GetMsg.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/plantinggrass/api/grass/getMsg")
    Observable<BaseResponse<GetMsg>> getFouncsMsg(@FieldMap Map<String, Object> paramsMap);

    /**
     * Reads grass tags into GressTag.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/plantinggrass/api/grass/getGressTag")
    Observable<BaseResponse<GressTag>> getGressTag(@FieldMap Map<String, Object> paramsMap);

    /**
     * Loads service contact details into CustomerInforBean from the base library.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/bxapi/Kefu/index")
    Observable<BaseResponse<CustomerInforBean>> kefuIndex(@FieldMap Map<String, Object> paramsMap);

    /**
     * Multipart upload: each map entry becomes a form-data part named by its key, with bytes and
     * media type taken from its RequestBody unchanged.
     */
    @Multipart
    @POST("http://shop.mallhost.example/bxapi/Upload/evaluateimg")
    Observable<BaseResponse<UploadImgVideoBean>> evaluateimg(@PartMap Map<String, RequestBody> paramsMap);  //上传图片

    /**
     * Same multipart handling as evaluateimg, sent to the video upload path.
     */
    @Multipart
    @POST("http://shop.mallhost.example/bxapi/Upload/evaluatevideo")
    Observable<BaseResponse<UploadImgVideoBean>> evaluatevideo(@PartMap Map<String, RequestBody> paramsMap);  //上传视频

    /**
     * Posts to the plantinggrass msg_live action; the payload is left raw.
     */
    @FormUrlEncoded
    @POST("http://shop.mallhost.example/plantinggrass/api/grass/msg_live")
    Observable<BaseResponse> onClickLike(@FieldMap Map<String, Object> paramsMap);

}
