package com.bx.shopMall.net;

import com.bx.shopMall.bean.BrowseListLBean;
import com.bx.shopMall.bean.DistributionConfigBean;
import com.bx.shopMall.bean.ExplainingGoodsListBean;
import com.bx.shopMall.bean.GoodsListBean;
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
import com.bx.shopMall.bean.PlatformCouponListLBean;
import com.bx.shopMall.bean.ReportTypeModel;
import com.bx.shopMall.bean.ShopClassifyBean;
import com.bx.shopMall.bean.ShopCouponListBean;
import com.bx.shopMall.bean.ShopCouponListLBean;
import com.bx.shopMall.bean.ShopInfoBean;
import com.bx.shopMall.bean.ShopLiveListBean;
import com.bx.shopMall.bean.ShopNewGoodsBean;
import com.bx.shopMall.bean.VIPInfoBean;
import com.bx.shopMall.bean.WithdrawAccountListBean;
import com.bx.shopMall.bean.balanceConfigurationLBean;
import com.bx.shopMall.bean.ShippingAddressItemLBean;
import com.bx.shopMall.bean.ShoppCarBean;
import com.bx.shopMall.bean.EcommerecRetornBean;
import com.bx.shopMall.entity.AddGoodsSortReturnBean;
import com.bx.shopMall.entity.GoodsSortBean;
import com.bx.shopMall.bean.BalanceDetailItemBean;
import com.bx.shopMall.entity.ShopRechargeMoneyBean;
import com.bx.shopMall.bean.BankListBean;
import com.bx.shopMall.bean.BindCodeBean;
import com.bx.shopMall.bean.BuyerShowBean;
import com.bx.shopMall.bean.EcommerceRecommendShopTypeBean;
import com.bx.shopMall.entity.EcommerceTypeItemBean;
import com.bx.shopMall.entity.ConfirmOrderInformationBean;
import com.bx.shopMall.entity.ConfirmOrderInformationTwoBean;
import com.bx.shopMall.entity.ContinuePayForOrderLBean;
import com.bx.shopMall.entity.EcommerceKeyWordsBean;
import com.bx.shopMall.entity.HotKeyWordsBean;
import com.bx.shopMall.entity.NewSkuGoodsDetailBean;
import com.bx.shopMall.entity.OrderTypeItemLBean;
import com.bx.shopMall.entity.SuperSearchBean;
import com.bx.shopMall.entity.UploadImgVideoBean;
import com.bx.shopMall.model.EvaluateDetailModel;
import com.bx.shopMall.model.GoodsCouponModel;
import com.bx.shopMall.model.GoodsDetailModel;
import com.bx.shopMall.model.GoodsEvaluateModel;
import com.bx.shopMall.model.GoodsManjianModel;
import com.bx.shopMall.model.HotKeywordModel;
import com.star.baselibrary.bean.CustomerInforBean;
import com.star.baselibrary.entity.BaseResponse;

import com.star.baselibrary.net.api.BaseApiService;
import com.star.baselibrary.net.retrofit.RetrofitFactoryShop;
import com.star.baselibrary.net.scheduler.NewThreadScheduler;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import okhttp3.RequestBody;

/**
 * The shop screens' entry to ShopApi. A call with an observer sends the request and delivers the
 * answer on the main thread; a call without one returns the Observable for the caller to combine.
 * Map fields go through putParams, which adds the access token.
 */
public class AppApiService extends BaseApiService {
    private final ShopApi shopApi = RetrofitFactoryShop.getInstance().create(ShopApi.class);

    private AppApiService() {
    }

    public static AppApiService getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final AppApiService INSTANCE = new AppApiService();
    }

    private static <T> Observable<T> onNewThread(Observable<T> observable) {
        return observable.compose(new NewThreadScheduler<T>());
    }

    private static <T> void subscribe(Observable<T> observable, Observer<? super T> observer) {
        onNewThread(observable).subscribe(observer);
    }

    public void getEvaluateLists(int page, int page_size, int goods_id, String access_token, int site_id, int explain_type,
                                 NetObserver<BaseResponse<GoodsEvaluateModel>> observer) {
        subscribe(shopApi.getEvaluateLists(page, page_size, goods_id, site_id, access_token, String.valueOf(explain_type)), observer);
    }

    public void getRecommendGoods(int is_platform_recommand, int is_recommand, int site_id, int page, int page_size,
                                  NetObserver<BaseResponse<HomeRecommendBean>> observer) {
        subscribe(shopApi.getRecommendGoods(is_platform_recommand, is_recommand, site_id, page, page_size), observer);
    }

    public void addCart(Map<String, Object> map, NetObserver<BaseResponse<Integer>> observer) {
        subscribe(shopApi.addCart(putParams(map)), observer);
    }

    public void addCollect(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.addCollect(putParams(map)), observer);
    }

    public void addGoodsCollect(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.addGoodsCollect(putParams(map)), observer);
    }

    public void getMyFouncs(Map<String, Object> map, NetObserver<BaseResponse<MyFouncs>> observer) {
        subscribe(shopApi.getMyFouncs(putParams(map)), observer);
    }

    public void getMyFouncsTopicList(Map<String, Object> map, NetObserver<BaseResponse<MyFouncs>> observer) {
        subscribe(shopApi.getMyFouncsTopicList(putParams(map)), observer);
    }

    public void addPraise(Map<String, Object> map, NetObserver<BaseResponse> observer) {
        subscribe(shopApi.addPraise(putParams(map)), observer);
    }

    public void addReport(Map<String, Object> map, NetObserver<BaseResponse> observer) {
        subscribe(shopApi.addReport(putParams(map)), observer);
    }

    public void addToBag(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.addToBag(putParams(map)), observer);
    }

    public void appendEvaluate(Map<String, Object> map, NetObserver<BaseResponse> observer) {
        subscribe(shopApi.appendEvaluate(putParams(map)), observer);
    }

    public void balanceConfiguration(Map<String, Object> map, NetObserver<BaseResponse<balanceConfigurationLBean>> observer) {
        subscribe(shopApi.balanceConfiguration(putParams(map)), observer);
    }

    public void businessFollow(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.businessFollow(putParams(map)), observer);
    }

    public void calOrderData(Map<String, Object> map, NetObserver<BaseResponse<ConfirmOrderInformationTwoBean>> observer) {
        subscribe(shopApi.calOrderData(putParams(map)), observer);
    }

    public void calSkillOrderData(Map<String, Object> map, NetObserver<BaseResponse<ConfirmOrderInformationTwoBean>> observer) {
        subscribe(shopApi.calSkillOrderData(putParams(map)), observer);
    }

    public void cancelFollowShop(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.cancelFollowShop(putParams(map)), observer);
    }

    public void cancelPraise(Map<String, Object> map, NetObserver<BaseResponse> observer) {
        subscribe(shopApi.cancelPraise(putParams(map)), observer);
    }

    public void cartRecommendGoods(Map<String, Object> map, NetObserver<BaseResponse<HomeRecommendBean>> observer) {
        subscribe(shopApi.homeRecommendGoods(putParams(map)), observer);
    }

    public void checkCollect(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.checkCollect(putParams(map)), observer);
    }

    public void createRefundOrder(Map<String, Object> map, NetObserver<BaseResponse> observer) {
        subscribe(shopApi.createRefundOrder(putParams(map)), observer);
    }

    public void deleteBrowse(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.deleteBrowse(putParams(map)), observer);
    }

    public void deleteCollect(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.deleteCollect(putParams(map)), observer);
    }

    public void editCartInfo(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.editCartInfo(putParams(map)), observer);
    }

    public void getAccountList(Map<String, Object> map, NetObserver<BaseResponse<List<WithdrawAccountListBean>>> observer) {
        subscribe(shopApi.getAccountList(putParams(map)), observer);
    }

    public void getBrowseList(Map<String, Object> map, NetObserver<BaseResponse<BrowseListLBean>> observer) {
        subscribe(shopApi.getBrowseList(putParams(map)), observer);
    }

    public void getCollectGoodsLists(Map<String, Object> map, NetObserver<BaseResponse<LiveCollectGoodsBean>> observer) {
        subscribe(shopApi.getCollectGoodsLists(putParams(map)), observer);
    }

    public Observable<BaseResponse<LiveCollectGoodsBean>> getCollectGoodsLists(Map<String, Object> map) {
        return onNewThread(shopApi.getCollectGoodsLists(putParams(map)));
    }

    public void getCollectLists(Map<String, Object> map, NetObserver<BaseResponse<MyCollectGoodsBean>> observer) {
        subscribe(shopApi.getCollectLists(putParams(map)), observer);
    }

    public void getContinuePayForOrder(Map<String, Object> map, NetObserver<BaseResponse<ContinuePayForOrderLBean>> observer) {
        subscribe(shopApi.getContinuePayForOrder(putParams(map)), observer);
    }

    public void getDistributionConfig(NetObserver<BaseResponse<DistributionConfigBean>> observer) {
        subscribe(shopApi.getDistributionConfig(putParams(null)), observer);
    }

    public void getEcommerceHotKeywords(Map<String, Object> map, NetObserver<BaseResponse<List<EcommerceKeyWordsBean>>> observer) {
        subscribe(shopApi.getEcommerceHotKeywords(putParams(map)), observer);
    }

    public void getEvaluateDetail(Map<String, Object> map, NetObserver<BaseResponse<EvaluateDetailModel>> observer) {
        subscribe(shopApi.getEvaluateDetail(putParams(map)), observer);
    }

    public void getExplainGoods(Map<String, Object> map, NetObserver<BaseResponse<List<ExplainingGoodsListBean>>> observer) {
        subscribe(shopApi.getExplainGoods(putParams(map)), observer);
    }

    public void getGoodSkuBasicInfoNew(Map<String, Object> map, NetObserver<BaseResponse<NewSkuGoodsDetailBean>> observer) {
        subscribe(shopApi.getGoodSkuBasicInfoNew(putParams(map)), observer);
    }

    public void getGoodsCouponList(Map<String, Object> map, NetObserver<BaseResponse<GoodsCouponModel>> observer) {
        subscribe(shopApi.getGoodsCouponList(putParams(map)), observer);
    }

    public void getGoodsDetaildeleteCollect(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.getGoodsDetaildeleteCollect(putParams(map)), observer);
    }

    public void getGoodsManjian(Map<String, Object> map, NetObserver<BaseResponse<GoodsManjianModel>> observer) {
        subscribe(shopApi.getGoodsManjian(putParams(map)), observer);
    }

    public Observable<BaseResponse<HomeRubikBean>> getHomeRubik(Map<String, Object> map) {
        return onNewThread(shopApi.getHomeRubik(putParams(map)));
    }

    public void getHotKeywords(NetObserver<BaseResponse<HotKeywordModel>> observer) {
        subscribe(shopApi.getHotKeywords(), observer);
    }

    public void getHotKeywords(Map<String, Object> map, NetObserver<BaseResponse<HotKeyWordsBean>> observer) {
        subscribe(shopApi.getHotKeywords(putParams(map)), observer);
    }

    public void getLiveRoomList(Map<String, Object> map, NetObserver<BaseResponse<ShopLiveListBean>> observer) {
        subscribe(shopApi.getLiveRoomList(putParams(map)), observer);
    }

    public void getNextLevelInfo(Map<String, Object> map, NetObserver<BaseResponse<VIPInfoBean>> observer) {
        subscribe(shopApi.getNextLevelInfo(putParams(map)), observer);
    }

    public void getOrderClose(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.getOrderClose(putParams(map)), observer);
    }

    public void getOrderCloseList(Map<String, Object> map, NetObserver<BaseResponse<List<OrderCloseBean>>> observer) {
        subscribe(shopApi.getOrderCloseList(putParams(map)), observer);
    }

    public void getOrderDelete(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.getOrderDelete(putParams(map)), observer);
    }

    public void getOrderList(Map<String, Object> map, NetObserver<BaseResponse<OrderTypeItemLBean>> observer) {
        subscribe(shopApi.getOrderList(putParams(map)), observer);
    }

    public void getOrderrefundReasonList(Map<String, Object> map, NetObserver<BaseResponse<List<OrderCloseBean>>> observer) {
        subscribe(shopApi.getOrderrefundReasonList(putParams(map)), observer);
    }

    public void getShopCount(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.getShopCount(putParams(map)), observer);
    }

    public void getShopUserInfo(Map<String, Object> map, NetObserver<BaseResponse<MyShopUserInfoBean>> observer) {
        subscribe(shopApi.getShopUserInfo(putParams(map)), observer);
    }

    public void getSkillDetail(Map<String, Object> map, NetObserver<BaseResponse<GoodsDetailModel>> observer) {
        subscribe(shopApi.getSkillDetail(putParams(map)), observer);
    }

    public void getSkillSubmitOrder(Map<String, Object> map, NetObserver<BaseResponse> observer) {
        subscribe(shopApi.getSkillSubmitOrder(putParams(map)), observer);
    }

    public void getSubmitOrder(Map<String, Object> map, NetObserver<BaseResponse> observer) {
        subscribe(shopApi.getSubmitOrder(putParams(map)), observer);
    }

    public Observable<BaseResponse<List<SuperSearchBean>>> getSuperSearch(Map<String, Object> map) {
        return onNewThread(shopApi.getSuperSearch(putParams(map)));
    }

    public void getSuperSearch(Map<String, Object> map, NetObserver<BaseResponse<List<SuperSearchBean>>> observer) {
        subscribe(shopApi.getSuperSearch(putParams(map)), observer);
    }

    public void getTakeDelivery(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.getTakeDelivery(putParams(map)), observer);
    }

    public void getUserCouponReceivedLists(Map<String, Object> map, NetObserver<BaseResponse<ShopCouponListLBean>> observer) {
        subscribe(shopApi.getUserCouponReceivedLists(putParams(map)), observer);
    }

    public void getUserplatformReceivedLists(Map<String, Object> map, NetObserver<BaseResponse<PlatformCouponListLBean>> observer) {
        subscribe(shopApi.getUserplatformReceivedLists(putParams(map)), observer);
    }

    public void getWaitPayOrderInfo(Map<String, Object> map, NetObserver<BaseResponse<ConfirmOrderInformationBean>> observer) {
        subscribe(shopApi.getWaitPayOrderInfo(putParams(map)), observer);
    }

    public void getWithdrawConfig(NetObserver<BaseResponse<DistributionConfigBean>> observer) {
        subscribe(shopApi.getWithdrawConfig(putParams(null)), observer);
    }

    public void goApply(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.goApply(putParams(map)), observer);
    }

    public void goFenxiaoApply(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.goFenxiaoApply(putParams(map)), observer);
    }

    public void goLiveApply(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.goLiveApply(putParams(map)), observer);
    }

    public void goPay(Map<String, Object> map, NetObserver<BaseResponse<Object>> observer) {
        subscribe(shopApi.goPay(putParams(map)), observer);
    }

    public Observable<BaseResponse<List<HomeBannerBean>>> homeBanner(Map<String, Object> map) {
        return onNewThread(shopApi.homeBanner(putParams(map)));
    }

    public void homeBanner(Map<String, Object> map, NetObserver<BaseResponse<List<HomeBannerBean>>> observer) {
        subscribe(shopApi.homeBanner(putParams(map)), observer);
    }

    public Observable<BaseResponse<HomeClassifyNavBean>> homeClassifyNav(Map<String, Object> map) {
        return onNewThread(shopApi.homeClassifyNav(putParams(map)));
    }

    public void homeGoodsCategory(Map<String, Object> map, NetObserver<BaseResponse<List<HomeCategoryBean>>> observer) {
        subscribe(shopApi.homeGoodsCategory(putParams(map)), observer);
    }

    public Observable<BaseResponse<GoodsListBean>> homeGoodsList(Map<String, Object> map) {
        return onNewThread(shopApi.homeGoodsList(putParams(map)));
    }

    public void homeGoodsList(Map<String, Object> map, NetObserver<BaseResponse<GoodsListBean>> observer) {
        subscribe(shopApi.homeGoodsList(putParams(map)), observer);
    }

    public Observable<BaseResponse<HomeHotGoodsBean>> homeHotGoods(Map<String, Object> map) {
        return onNewThread(shopApi.homeHotGoods(putParams(map)));
    }

    public Observable<BaseResponse<HomeNoticeBean>> homeNotice(Map<String, Object> map) {
        return onNewThread(shopApi.homeNotice(putParams(map)));
    }

    public Observable<BaseResponse<HomeRecommendBean>> homeRecommendGoods(Map<String, Object> map) {
        return onNewThread(shopApi.homeRecommendGoods(putParams(map)));
    }

    public Observable<BaseResponse<HomeSecKillBean>> homeSecKill(Map<String, Object> map) {
        return onNewThread(shopApi.homeSecKill(putParams(map)));
    }

    public void isFollowShop(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.isFollowShop(putParams(map)), observer);
    }

    public void kefuIndex(Map<String, Object> map, NetObserver<BaseResponse<CustomerInforBean>> observer) {
        subscribe(shopApi.kefuIndex(putParams(map)), observer);
    }

    public void loadReport(Map<String, Object> map, NetObserver<BaseResponse<List<ReportTypeModel>>> observer) {
        subscribe(shopApi.loadReport(putParams(map)), observer);
    }

    public void productDetail(Map<String, Object> map, NetObserver<BaseResponse<GoodsDetailModel>> observer) {
        subscribe(shopApi.productDetail(putParams(map)), observer);
    }

    public void receiveCoupon(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.receiveCoupon(putParams(map)), observer);
    }

    public void removeBagGood(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.removeBagGood(putParams(map)), observer);
    }

    public Observable<BaseResponse<List<ShopClassifyBean>>> shopClassify(Map<String, Object> map) {
        return onNewThread(shopApi.shopClassify(putParams(map)));
    }

    public Observable<BaseResponse<List<ShopCouponListBean>>> shopCouponList(Map<String, Object> map) {
        return onNewThread(shopApi.shopCouponList(putParams(map)));
    }

    public void shopCouponList(Map<String, Object> map, NetObserver<BaseResponse<List<ShopCouponListBean>>> observer) {
        subscribe(shopApi.shopCouponList(putParams(map)), observer);
    }

    public Observable<BaseResponse<ShopInfoBean>> shopInfo(Map<String, Object> map) {
        return onNewThread(shopApi.shopInfo(putParams(map)));
    }

    public void shopInfoNew(Map<String, Object> map, NetObserver<BaseResponse<ShopInfoBean>> observer) {
        subscribe(shopApi.shopInfo(putParams(map)), observer);
    }

    public void shopNewGoods(Map<String, Object> map, NetObserver<BaseResponse<ShopNewGoodsBean>> observer) {
        subscribe(shopApi.shopNewGoods(putParams(map)), observer);
    }

    public void skillPayment(Map<String, Object> map, NetObserver<BaseResponse<ConfirmOrderInformationBean>> observer) {
        subscribe(shopApi.skillPayment(putParams(map)), observer);
    }

    public void deleteReceivedCoupon(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.deleteReceivedCoupon(putParams(map)), observer);
    }

    public void deleteShopReceivedCoupon(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.deleteShopReceivedCoupon(putParams(map)), observer);
    }

    public void getShoppingCartList(Map<String, Object> map, NetObserver<BaseResponse<List<ShoppCarBean>>> observer) {
        subscribe(shopApi.getShoppingCartList(putParams(map)), observer);
    }

    public void deleteCartGoods(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.deleteCartGoods(putParams(map)), observer);
    }

    public void getAddressLists(Map<String, Object> map, NetObserver<BaseResponse<ShippingAddressItemLBean>> observer) {
        subscribe(shopApi.getAddressLists(putParams(map)), observer);
    }

    public void addAdress(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.addAdress(putParams(map)), observer);
    }

    public void editAdress(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.editAdress(putParams(map)), observer);
    }

    public void deleteAdress(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.deleteAdress(putParams(map)), observer);
    }

    public void setDefault(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.setDefault(putParams(map)), observer);
    }

    public void editDeliveryAddress(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.editDeliveryAddress(putParams(map)), observer);
    }

    public void addEvaluate(Map<String, Object> map, NetObserver<BaseResponse> observer) {
        subscribe(shopApi.addEvaluate(putParams(map)), observer);
    }

    public void evaluateimg(Map<String, RequestBody> map, NetObserver<BaseResponse<UploadImgVideoBean>> observer) {
        subscribe(shopApi.evaluateimg(map), observer);
    }

    public void evaluatevideo(Map<String, RequestBody> map, NetObserver<BaseResponse<UploadImgVideoBean>> observer) {
        subscribe(shopApi.evaluatevideo(map), observer);
    }

    public void orderPayBalance(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.orderPayBalance(putParams(map)), observer);
    }

    public void getGoodsSortList(Map<String, Object> map, NetObserver<BaseResponse<List<GoodsSortBean>>> observer) {
        subscribe(shopApi.getGoodsSortList(putParams(map)), observer);
    }

    public void addToWindow(Map<String, Object> map, NetObserver<BaseResponse<EcommerecRetornBean>> observer) {
        subscribe(shopApi.addToWindow(putParams(map)), observer);
    }

    public void addGoodsToShopWindow(Map<String, Object> map, NetObserver<BaseResponse<AddGoodsSortReturnBean>> observer) {
        subscribe(shopApi.addGoodsToShopWindow(putParams(map)), observer);
    }

    public void getBalanceDetail(Map<String, Object> map, NetObserver<BaseResponse<BalanceDetailItemBean>> observer) {
        subscribe(shopApi.getBalanceDetail(putParams(map)), observer);
    }

    public void getRechargeList(Map<String, Object> map, NetObserver<BaseResponse<ShopRechargeMoneyBean>> observer) {
        subscribe(shopApi.getRechargeList(putParams(map)), observer);
    }

    public void createRechargeOrder(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.createRechargeOrder(putParams(map)), observer);
    }

    public void setDefaultBankAccount(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.setDefaultBankAccount(putParams(map)), observer);
    }


    public void getBankList(Map<String, Object> map, NetObserver<BaseResponse<List<BankListBean>>> observer) {
        subscribe(shopApi.getBankList(putParams(map)), observer);
    }

    public void addBankAccount(Map<String, Object> map, NetObserver<BaseResponse<String>> observer) {
        subscribe(shopApi.addBankAccount(putParams(map)), observer);
    }

    public void getSendBindCode(Map<String, Object> map, NetObserver<BaseResponse<BindCodeBean>> observer) {
        subscribe(shopApi.getSendBindCode(putParams(map)), observer);
    }

    public void shopBuyerShow(Map<String, Object> map, NetObserver<BaseResponse<BuyerShowBean>> observer) {
        subscribe(shopApi.shopBuyerShow(putParams(map)), observer);
    }

    public void getRecommandGoodsList(Map<String, Object> map, NetObserver<BaseResponse<EcommerceTypeItemBean>> observer) {
        subscribe(shopApi.getRecommandGoodsList(putParams(map)), observer);
    }

    public void getCateList(Map<String, Object> map, NetObserver<BaseResponse<List<EcommerceRecommendShopTypeBean>>> observer) {
        subscribe(shopApi.getCateList(putParams(map)), observer);
    }
}
