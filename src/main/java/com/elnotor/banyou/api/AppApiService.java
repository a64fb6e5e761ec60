/*
 * Wraps the endpoints of the Api interface in one-call methods, so callers never handle Retrofit
 * or Rx types directly. In the usual flow, the caller's parameter map goes through putParams, the
 * Api method builds the request stream, compose applies a NewThreadScheduler, and subscribe
 * attaches the caller's observer. A single lazily created instance holds two Api proxies built by
 * separate factories. Nearly all methods use the first proxy; getMemberaccount, getMywallet,
 * getRecommandGoodsLists and getBanners use the second. Outcomes reach the caller only through the
 * NetObserver, LiveNetObserver or LoginNetObserver it passes in, except download, which hands back
 * a bare Retrofit Call.
 */
package com.elnotor.banyou.api;

import com.elnotor.banyou.entity.BeautyBean;
import com.elnotor.banyou.entity.FindFriendBean;
import com.elnotor.banyou.entity.FollowUserBean;
import com.elnotor.banyou.entity.GuardBean;
import com.elnotor.banyou.entity.MainGrassLiveBean;
import com.elnotor.banyou.entity.NewAnchorAddGoodsBean;
import com.elnotor.banyou.entity.ShopGrassBean;
import com.elnotor.banyou.entity.response.AccountListBean;
import com.elnotor.banyou.entity.response.ActivityConnectVoice;
import com.elnotor.banyou.entity.response.AddAccountBean;
import com.elnotor.banyou.entity.response.AddComment;
import com.elnotor.banyou.entity.response.AliPayResponse;
import com.elnotor.banyou.entity.response.AllSearchResponse;
import com.elnotor.banyou.entity.response.AnchorImpressionBean;
import com.elnotor.banyou.entity.response.AppUpdateBean;
import com.elnotor.banyou.entity.response.ApplyConnectVoice;
import com.elnotor.banyou.entity.response.AuthorInfo;
import com.elnotor.banyou.entity.response.BeanCommentResponse;
import com.elnotor.banyou.entity.response.BeanIncomeResponse;
import com.elnotor.banyou.entity.response.BeanRankResponse;
import com.elnotor.banyou.entity.response.BindPhoneResponse;
import com.elnotor.banyou.entity.response.BindThirdResponse;
import com.elnotor.banyou.entity.response.BuyRecordResponse;
import com.elnotor.banyou.entity.response.BuyVipResponse;
import com.elnotor.banyou.entity.response.CashAccountResponse;
import com.elnotor.banyou.entity.response.CashRecodResponse;
import com.elnotor.banyou.entity.response.CashResponse;
import com.elnotor.banyou.entity.response.CategoryListBean;
import com.elnotor.banyou.entity.response.ChangeState;
import com.elnotor.banyou.entity.response.ChooseMusicBannerResponse;
import com.elnotor.banyou.entity.response.CityChooseResponse;
import com.elnotor.banyou.entity.response.CommandListBean;
import com.elnotor.banyou.entity.response.CommandMenuBean;
import com.elnotor.banyou.entity.response.CommentListResponse;
import com.elnotor.banyou.entity.response.ConsumerDetails;
import com.elnotor.banyou.entity.response.ContactFindFriendResponse;
import com.elnotor.banyou.entity.response.CountryListResponse;
import com.elnotor.banyou.entity.response.FansResponse;
import com.elnotor.banyou.entity.response.FlowAccountBean;
import com.elnotor.banyou.entity.response.FollowDynamicsInfo;
import com.elnotor.banyou.entity.response.FollowResponse;
import com.elnotor.banyou.entity.response.GiftResourcesBean;
import com.elnotor.banyou.entity.response.GoodLikeResponse;
import com.elnotor.banyou.entity.response.HonorableCarBean;
import com.elnotor.banyou.entity.response.HotLiveBannerResponse;
import com.elnotor.banyou.entity.response.HotLiveListInfo;
import com.elnotor.banyou.entity.response.HotSearchHotRankListResponse;
import com.elnotor.banyou.entity.response.HotSearchUserRankListResponse;
import com.elnotor.banyou.entity.response.InitAppResponse;
import com.elnotor.banyou.entity.response.InviteFriendListResponse;
import com.elnotor.banyou.entity.response.InviteFriendResponse;
import com.elnotor.banyou.entity.response.LiveAppendInfo;
import com.elnotor.banyou.entity.response.LiveNewLeadResponse;
import com.elnotor.banyou.entity.response.MasterClickItemResponse;
import com.elnotor.banyou.entity.response.MessageResponse;
import com.elnotor.banyou.entity.response.MilletFlowLogInfo;
import com.elnotor.banyou.entity.response.MusicMoreResponse;
import com.elnotor.banyou.entity.response.MusicRespone;
import com.elnotor.banyou.entity.response.MyBeanResponse;
import com.elnotor.banyou.entity.response.MyCodeResponse;
import com.elnotor.banyou.entity.response.MyFollowResponse;
import com.elnotor.banyou.entity.response.MyHonorableCarResponse;
import com.elnotor.banyou.entity.response.MyHonorableResponse;
import com.elnotor.banyou.entity.response.NavTreeResponse;
import com.elnotor.banyou.entity.response.NewGiftDialogResponse;
import com.elnotor.banyou.entity.response.NewlywedsNoticesResponse;
import com.elnotor.banyou.entity.response.NotifyResponse;
import com.elnotor.banyou.entity.response.OnlineUserBean;
import com.elnotor.banyou.entity.response.PaymentOrderNoResponse;
import com.elnotor.banyou.entity.response.PkParams;
import com.elnotor.banyou.entity.response.QcludSign;
import com.elnotor.banyou.entity.response.QiniuTokenInfo;
import com.elnotor.banyou.entity.response.QrCodeSloganResponse;
import com.elnotor.banyou.entity.response.RecentlyNoticeDetailResponse;
import com.elnotor.banyou.entity.response.RecentlyNoticeResponse;
import com.elnotor.banyou.entity.response.RechargeResponse;
import com.elnotor.banyou.entity.response.RecommendListResponse;
import com.elnotor.banyou.entity.response.RecommendMusicResponse;
import com.elnotor.banyou.entity.response.RedPacketDetailBean;
import com.elnotor.banyou.entity.response.RedPacketRecordBean;
import com.elnotor.banyou.entity.response.RedPacketStatisticBean;
import com.elnotor.banyou.entity.response.RefreshTokenBean;
import com.elnotor.banyou.entity.response.ReportList;
import com.elnotor.banyou.entity.response.RewardMineBean;
import com.elnotor.banyou.entity.response.RewardRankResponse;
import com.elnotor.banyou.entity.response.RewardResponse;
import com.elnotor.banyou.entity.response.SealRtokenResponse;
import com.elnotor.banyou.entity.response.SearchHomeResponse;
import com.elnotor.banyou.entity.response.SearchUser;
import com.elnotor.banyou.entity.response.SendRedPacketBean;
import com.elnotor.banyou.entity.response.ShareListResponse;
import com.elnotor.banyou.entity.response.ShareResponse;
import com.elnotor.banyou.entity.response.ShoppingGuideBean;
import com.elnotor.banyou.entity.response.SloganResponse;
import com.elnotor.banyou.entity.response.TreasuerGift;
import com.elnotor.banyou.entity.response.UnreadTotalBean;
import com.elnotor.banyou.entity.response.User;
import com.elnotor.banyou.entity.response.UserAlbumBean;
import com.elnotor.banyou.entity.response.UserSearchResponse;
import com.elnotor.banyou.entity.response.VideoComment;
import com.elnotor.banyou.entity.response.VideoInfo;
import com.elnotor.banyou.entity.response.VideoLocation;
import com.elnotor.banyou.entity.response.VipCenterResponse;
import com.elnotor.banyou.entity.response.WitchdrawCashResponse;
import com.elnotor.banyou.entity.response.WxPayResponse;
import com.elnotor.banyou.entity.response.bean.AccountNotificationBean;
import com.elnotor.banyou.entity.response.bean.AckLive;
import com.elnotor.banyou.entity.response.bean.BlacklistBean;
import com.elnotor.banyou.entity.response.bean.ClientLiveIncomeBean;
import com.elnotor.banyou.entity.response.bean.CloseRoomBean;
import com.elnotor.banyou.entity.response.bean.CollectionBean;
import com.elnotor.banyou.entity.response.bean.CreateRoomBean;
import com.elnotor.banyou.entity.response.bean.EnterRoomBean;
import com.elnotor.banyou.entity.response.bean.FriendBean;
import com.elnotor.banyou.entity.response.bean.FriendsBean;
import com.elnotor.banyou.entity.response.bean.GiftVideoBean;
import com.elnotor.banyou.entity.response.bean.GuardListBean;
import com.elnotor.banyou.entity.response.bean.HeroesRankBean;
import com.elnotor.banyou.entity.response.bean.HotLiveListBean;
import com.elnotor.banyou.entity.response.bean.InterestindexBean;
import com.elnotor.banyou.entity.response.bean.JoinAgainAck;
import com.elnotor.banyou.entity.response.bean.LiveChannelBean;
import com.elnotor.banyou.entity.response.bean.LiveGiftBean;
import com.elnotor.banyou.entity.response.bean.LiveHotPkBean;
import com.elnotor.banyou.entity.response.bean.LiveIncomeBean;
import com.elnotor.banyou.entity.response.bean.LiveSetBean;
import com.elnotor.banyou.entity.response.bean.LiveUserPopBeanV2;
import com.elnotor.banyou.entity.response.bean.ManageListBean;
import com.elnotor.banyou.entity.response.bean.NextRenickTimeBean;
import com.elnotor.banyou.entity.response.bean.OnlineAudienceBean;
import com.elnotor.banyou.entity.response.bean.OnlineUpgrade;
import com.elnotor.banyou.entity.response.bean.SendResultBean;
import com.elnotor.banyou.entity.response.bean.TopicBean;
import com.elnotor.banyou.entity.response.bean.TopicByVideoBean;
import com.elnotor.banyou.entity.response.bean.TopicCollectBean;
import com.elnotor.banyou.entity.response.bean.UserDynamicBean;
import com.elnotor.banyou.entity.response.bean.VerifyRoomBean;
import com.elnotor.banyou.thr.entity.CheckAddgoodsTagPower;
import com.elnotor.banyou.thr.entity.FollowBean;
import com.elnotor.banyou.thr.entity.GrassLiveBean;
import com.elnotor.banyou.thr.entity.GrassMessage;
import com.elnotor.banyou.thr.entity.HotKeywordsBean;
import com.elnotor.banyou.thr.entity.MsgDetail;
import com.elnotor.banyou.thr.entity.UploadImgVideoBean;
import com.elnotor.banyou.ui.dynamic.entity.CommentBean;
import com.elnotor.banyou.ui.dynamic.entity.CommentData;
import com.elnotor.banyou.ui.dynamic.entity.ConfessionBean;
import com.elnotor.banyou.ui.dynamic.entity.Data;
import com.elnotor.banyou.ui.dynamic.entity.DynamicBean;
import com.elnotor.banyou.ui.dynamic.entity.DynamicSortBean;
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail;
import com.elnotor.banyou.ui.dynamic.entity.TopicCircleBean;
import com.elnotor.banyou.ui.live.entity.AddGoodsLinkBean;
import com.elnotor.banyou.ui.live.entity.AddTopicBean;
import com.elnotor.banyou.ui.live.entity.AnchorApplicationBean;
import com.elnotor.banyou.ui.live.entity.AnchorGoodsDetailBean;
import com.elnotor.banyou.ui.live.entity.AnchorSetBean;
import com.elnotor.banyou.ui.live.entity.ApplyAnchorBean;
import com.elnotor.banyou.ui.live.entity.ApplyStoreBean;
import com.elnotor.banyou.ui.live.entity.CircleInfoBean;
import com.elnotor.banyou.ui.live.entity.ConfessionMessageListBean;
import com.elnotor.banyou.ui.live.entity.ConfessionWallItemBean;
import com.elnotor.banyou.ui.live.entity.CreateTopicBean;
import com.elnotor.banyou.ui.live.entity.DrawsNumBean;
import com.elnotor.banyou.ui.live.entity.Good;
import com.elnotor.banyou.ui.live.entity.GoodsDetailBean;
import com.elnotor.banyou.ui.live.entity.GoodsIdBean;
import com.elnotor.banyou.ui.live.entity.GoodsProductSpecificationBean;
import com.elnotor.banyou.ui.live.entity.GoodsShopWindowBean;
import com.elnotor.banyou.ui.live.entity.GoodsStoreBean;
import com.elnotor.banyou.ui.live.entity.LiveNearbyBean;
import com.elnotor.banyou.ui.live.entity.LiveShareBean;
import com.elnotor.banyou.ui.live.entity.LiveStoreSortBean;
import com.elnotor.banyou.ui.live.entity.LivingGoodsBean;
import com.elnotor.banyou.ui.live.entity.LotteryLogBean;
import com.elnotor.banyou.ui.live.entity.MemberBean;
import com.elnotor.banyou.ui.live.entity.MemberManagementBean;
import com.elnotor.banyou.ui.live.entity.MyCircleBean;
import com.elnotor.banyou.ui.live.entity.MyFocuseBean;
import com.elnotor.banyou.ui.live.entity.MyShopUserInfoBean;
import com.elnotor.banyou.ui.live.entity.MywalletBean;
import com.elnotor.banyou.ui.live.entity.OrderNumBean;
import com.elnotor.banyou.ui.live.entity.PayOrderDataBean;
import com.elnotor.banyou.ui.live.entity.ProfessClassfyBean;
import com.elnotor.banyou.ui.live.entity.ProfessClassfyListBean;
import com.elnotor.banyou.ui.live.entity.RecentContactsBean;
import com.elnotor.banyou.ui.live.entity.RecommandGoodsListLBean;
import com.elnotor.banyou.ui.live.entity.RepoetTypeBean;
import com.elnotor.banyou.ui.live.entity.RoomPackageBean;
import com.elnotor.banyou.ui.live.entity.SearchFriendBean;
import com.elnotor.banyou.ui.live.entity.SearchTopicBean;
import com.elnotor.banyou.ui.live.entity.ShopHomeBannerBean;
import com.elnotor.banyou.ui.live.entity.ShopWindowSortBean;
import com.elnotor.banyou.ui.live.entity.TurntableDetail;
import com.elnotor.banyou.ui.live.entity.TurntableType;
import com.elnotor.banyou.ui.live.entity.UnionIdBean;
import com.elnotor.banyou.ui.live.entity.WindowConfigurationBean;
import com.elnotor.banyou.ui.login.entity.InvitationUserBean;
import com.elnotor.banyou.ui.login.entity.LoginBean;
import com.elnotor.banyou.ui.other.entity.SettlementBean;
import com.elnotor.banyou.ui.other.entity.SettlementLogBean;
import com.elnotor.banyou.ui.set.entity.GiftBean;
import com.elnotor.banyou.ui.set.entity.LiveRoomBean;
import com.elnotor.banyou.ui.set.entity.MyGiftRankBean;
import com.elnotor.banyou.ui.set.entity.RankBean;
import com.elnotor.banyou.ui.set.entity.UserTagBean;
import com.bx.shopMall.bean.BindCodeBean;
import com.bx.shopMall.bean.PayTypeLBean;
import com.bx.shopMall.model.GoodsCouponModel;
import com.faceunity.entity.ResourceListResponse;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.entity.RedPacketList;
import com.star.baselibrary.entity.SearchShopBean;
import com.star.baselibrary.net.api.BaseApiService;
import com.star.baselibrary.net.retrofit.RetrofitFactory;
import com.star.baselibrary.net.retrofit.RetrofitFactoryShop;
import com.star.baselibrary.net.scheduler.NewThreadScheduler;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

/**
 * Extends BaseApiService, which is where the unqualified putParams calls resolve. The only state
 * is the two proxies, so a call's behaviour depends only on the Api method it targets, the map it
 * sends and the observer it notifies. No result is cached or stored between calls.
 */
public class AppApiService extends BaseApiService {
    /**
     * Proxy built by RetrofitFactory and used by every method except the four that go through
     * shopapi. It is assigned once in the constructor and nowhere else in this class, so all of
     * these requests share whatever client setup that factory holds.
     */
    private Api api;
    /**
     * A second proxy of the same Api interface, built by RetrofitFactoryShop. Because both fields
     * expose the same method set, moving a call between them means changing only the receiver, not
     * the Api method. Only getMemberaccount, getMywallet, getRecommandGoodsLists and getBanners
     * use it.
     */
    private Api shopapi;

    /**
     * Private, so the holder's INSTANCE is the only object ever built. Both proxies are created
     * eagerly here, so the first getInstance call pays the cost of both factories even if the
     * caller only needs one.
     */
    private AppApiService() {
        api = RetrofitFactory.getInstance().create(Api.class);
        shopapi = RetrofitFactoryShop.getInstance().create(Api.class);
    }

    /**
     * The JVM initializes APIServiceHolder on its first active use, which happens on this line.
     * Construction is therefore deferred until the first call and runs exactly once, even if
     * several threads arrive together, and every later caller gets the same object.
     */
    public static AppApiService getInstance() {
        return APIServiceHolder.INSTANCE;
    }

    /**
     * Nested class that exists only to hold INSTANCE. Loading or linking AppApiService itself does
     * not run the constructor; only touching this holder does.
     */
    private static class APIServiceHolder {
        private static final AppApiService INSTANCE = new AppApiService();
    }

    /**
     * The template most methods follow. The map is passed through putParams and sent to the
     * matching Api method. The NewThreadScheduler transformer is composed onto the resulting
     * stream, and the observer is subscribed last. A Retrofit-backed stream makes no request until
     * that subscribe, so nothing goes out if the caller never reaches this line.
     */
    public void initApp(Map<String, Object> map, NetObserver<BaseResponse<InitAppResponse>> netObserver) {
        // compose must sit between the Api call and subscribe, because a transformer only affects
        // a stream that is subscribed after it is applied. Putting the observer first would leave
        // the request running without the scheduler wrapping.
        api.initApp(putParams(map)).compose(new NewThreadScheduler<BaseResponse<InitAppResponse>>()).
                subscribe(netObserver);
    }

    /**
     * Takes no map from the caller. The observer is typed to InitAppResponse.AlertDetail, a nested
     * type, not the full InitAppResponse that initApp delivers, so the two calls cannot share an
     * observer.
     */
    public void getprivate(NetObserver<BaseResponse<InitAppResponse.AlertDetail>> netObserver) {
        // This empty map goes to api.getprivate directly, without putParams, so the request
        // carries only the contents of this map, which is nothing. Every map-based call from here
        // down uses putParams instead.
        HashMap<String, Object> map = new HashMap<>();

        api.getprivate(map).compose(new NewThreadScheduler<BaseResponse<InitAppResponse.AlertDetail>>()).
                subscribe(netObserver);
    }

    /**
     * Uses the raw BaseResponse type, so the observer sees no typed payload and can only read what
     * BaseResponse itself exposes. comment_delete and deleteComment look alike by name but target
     * different Api methods with different result types.
     */
    public void deleteComments(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.deleteComments(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    /**
     * Takes a LoginNetObserver, not a NetObserver. accountLogin and quickLogin use the same
     * observer type, while oneKeyLoginApp and regsiter later take a plain NetObserver for the same
     * BaseResponse<User> result.
     */
    public void otherLogin(Map<String, Object> map, LoginNetObserver<BaseResponse<User>> netObserver) {
        api.otherLogin(putParams(map)).compose(new NewThreadScheduler<BaseResponse<User>>()).
                subscribe(netObserver);
    }

    /**
     * BaseResponse<User> is also the result of bindPhone, saveInfo, switchStatus, regsiter,
     * getNewHomeInfo and checkFenxiaoConditon. Handling of that payload can therefore be shared
     * across them, as far as the observer classes allow.
     */
    public void getUserInfo(Map<String, Object> map, NetObserver<BaseResponse<User>> netObserver) {
        api.getUserInfo(putParams(map)).compose(new NewThreadScheduler<BaseResponse<User>>()).
                subscribe(netObserver);
    }

    /**
     * Returns BindPhoneResponse. sendShopSmsCode below returns the same type and also goes through
     * api, so the two differ only in which Api method they invoke.
     */
    public void sendSmsCode(Map<String, Object> map, NetObserver<BaseResponse<BindPhoneResponse>> netObserver) {
        api.sendSmsCode(putParams(map)).compose(new NewThreadScheduler<BaseResponse<BindPhoneResponse>>()).
                subscribe(netObserver);
    }

    /**
     * Despite the Shop in its name, this uses the api proxy, not shopapi; only the four methods
     * near the end of the class use shopapi.
     */
    public void sendShopSmsCode(Map<String, Object> map, NetObserver<BaseResponse<BindPhoneResponse>> netObserver) {
        api.sendShopSmsCode(putParams(map))
                .compose(new NewThreadScheduler<BaseResponse<BindPhoneResponse>>())
                .subscribe(netObserver);
    }

    public void bindPhone(Map<String, Object> map, NetObserver<BaseResponse<User>> netObserver) {
        api.bindPhone(putParams(map)).compose(new NewThreadScheduler<BaseResponse<User>>()).
                subscribe(netObserver);
    }

    /**
     * Raw BaseResponse, so the observer learns only success or failure. This method keeps no
     * session state, so any local clean-up after logging out has to happen in the caller's
     * observer.
     */
    public void logout(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.logout(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).
                subscribe(netObserver);
    }

    /**
     * Raw BaseResponse with no payload. Like every void method here, it returns as soon as the
     * subscription is made, so the caller cannot rely on the server having recorded anything when
     * the method returns.
     */
    public void watch(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.watch(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).
                subscribe(netObserver);
    }

    /**
     * The payload type GoodsCouponModel comes from the com.bx.shopMall package, yet the request
     * still goes through api rather than shopapi.
     */
    public void getLiveCoupon(Map<String, Object> map, NetObserver<BaseResponse<GoodsCouponModel>> netObserver) {
        api.getLiveCoupon(putParams(map)).compose(new NewThreadScheduler<BaseResponse<GoodsCouponModel>>()).
                subscribe(netObserver);
    }

    /**
     * BaseResponse<Object> leaves the payload untyped. The observer must cast or inspect it at
     * runtime, and a wrong cast fails there rather than at compile time.
     */
    public void getCoupons(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.getCoupons(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).
                subscribe(netObserver);
    }

    /**
     * Accepts only a LiveNetObserver. Unlike getVerifyRoom, getEnterRoom and livepaa, there is no
     * NetObserver overload of this call, so a plain NetObserver does not compile here.
     */
    public void createRoom(Map<String, Object> map, LiveNetObserver<BaseResponse<CreateRoomBean>> netObserver) {
        api.createRoom(putParams(map)).compose(new NewThreadScheduler<BaseResponse<CreateRoomBean>>()).
                subscribe(netObserver);
    }

    /**
     * Returns QiniuTokenInfo. Nothing here stores the token, so each upload flow that needs one
     * must call this and read the value from its own observer.
     */
    public void getQiniuToken(Map<String, Object> map, NetObserver<BaseResponse<QiniuTokenInfo>> netObserver) {
        api.getQiniuToken(putParams(map)).compose(new NewThreadScheduler<BaseResponse<QiniuTokenInfo>>()).
                subscribe(netObserver);
    }

    public void vipCenter(Map<String, Object> map, NetObserver<BaseResponse<VipCenterResponse>> netObserver) {
        api.vipCenter(putParams(map)).compose(new NewThreadScheduler<BaseResponse<VipCenterResponse>>()).
                subscribe(netObserver);
    }

    public void getQcludSign(Map<String, Object> map, NetObserver<BaseResponse<QcludSign>> netObserver) {
        api.getQcludSign(putParams(map)).compose(new NewThreadScheduler<BaseResponse<QcludSign>>()).
                subscribe(netObserver);
    }

    /**
     * The payload is a List of CityChooseResponse. No filtering happens here, so an empty list
     * reaches the observer unchanged and the caller must handle a tree with no entries.
     */
    public void getRegionTree(Map<String, Object> map, NetObserver<BaseResponse<List<CityChooseResponse>>> netObserver) {
        api.getRegionTree(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<CityChooseResponse>>>()).
                subscribe(netObserver);
    }

    /**
     * Result is BaseResponse<User>. If local user data should be refreshed from it, that happens
     * in the observer, not in this method.
     */
    public void saveInfo(Map<String, Object> map, NetObserver<BaseResponse<User>> netObserver) {
        api.saveInfo(putParams(map)).compose(new NewThreadScheduler<BaseResponse<User>>()).
                subscribe(netObserver);
    }

    /**
     * Returns BuyVipResponse. Payment itself is not started here; any follow-up request has to be
     * issued from the observer once this result arrives.
     */
    public void buyVip(Map<String, Object> map, NetObserver<BaseResponse<BuyVipResponse>> netObserver) {
        api.buyVip(putParams(map)).compose(new NewThreadScheduler<BaseResponse<BuyVipResponse>>()).
                subscribe(netObserver);
    }

    /**
     * Paired with unifiedorderWx: the flow is the same, but the payload is AliPayResponse instead
     * of WxPayResponse. Each needs an observer typed to its own response, and one observer cannot
     * serve both.
     */
    public void unifiedorderAli(Map<String, Object> map, NetObserver<BaseResponse<AliPayResponse>> netObserver) {
        api.unifiedorderAli(putParams(map)).compose(new NewThreadScheduler<BaseResponse<AliPayResponse>>()).
                subscribe(netObserver);
    }

    /**
     * Payload is WxPayResponse. The map is sent exactly as putParams leaves it; no
     * payment-specific field is added here.
     */
    public void unifiedorderWx(Map<String, Object> map, NetObserver<BaseResponse<WxPayResponse>> netObserver) {
        api.unifiedorderWx(putParams(map)).compose(new NewThreadScheduler<BaseResponse<WxPayResponse>>()).
                subscribe(netObserver);
    }

    /**
     * Raw BaseResponse, so the observer gets only the status. Any identifier of the published item
     * has to come from elsewhere if the caller needs it.
     */
    public void publishFilm(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.publishFilm(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).
                subscribe(netObserver);
    }

    /**
     * userPublishFilm and getUserVideo both yield BaseResponse<List<VideoInfo>> but call different
     * Api methods, so they can share list-handling code while still hitting separate endpoints.
     */
    public void userPublishFilm(Map<String, Object> map, NetObserver<BaseResponse<List<VideoInfo>>> netObserver) {
        api.userPublishFilm(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoInfo>>>()).
                subscribe(netObserver);
    }

    public void getUserVideo(Map<String, Object> map, NetObserver<BaseResponse<List<VideoInfo>>> netObserver) {
        api.getUserVideo(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoInfo>>>()).
                subscribe(netObserver);
    }

    /**
     * Returns MasterClickItemResponse, which no other method here produces.
     */
    public void masterFollow(Map<String, Object> map, NetObserver<BaseResponse<MasterClickItemResponse>> netObserver) {
        api.masterFollow(putParams(map)).compose(new NewThreadScheduler<BaseResponse<MasterClickItemResponse>>()).
                subscribe(netObserver);
    }

    /**
     * Raw BaseResponse. Removing the item from any local list is left to the caller once the
     * observer reports success.
     */
    public void delownFile(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.delownFile(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).
                subscribe(netObserver);
    }


    /**
     * One of many calls whose payload is List<VideoInfo>. Paging values, if any, travel in the
     * map, since the method adds none of its own.
     */
    public void getLikeList(Map<String, Object> map, NetObserver<BaseResponse<List<VideoInfo>>> netObserver) {
        api.getLikeList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoInfo>>>()).
                subscribe(netObserver);
    }

    /**
     * Top-level comments come from this call. subCommentList and getSubCommentList also return
     * List<VideoComment>, but they call separate Api methods.
     */
    public void getCommentList(Map<String, Object> map, NetObserver<BaseResponse<List<VideoComment>>> netObserver) {
        api.getCommentList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoComment>>>()).
                subscribe(netObserver);
    }


    /**
     * openYouthModel, closeYouthModel and checkYouthModel all deliver BaseResponse<Object>, so the
     * observer has to read the untyped payload to tell outcomes apart. None of the three caches a
     * state in this class.
     */
    public void openYouthModel(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.openYouthModel(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).
                subscribe(netObserver);
    }

    public void closeYouthModel(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.closeYouthModel(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).
                subscribe(netObserver);
    }

    public void checkYouthModel(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.checkYouthModel(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).
                subscribe(netObserver);
    }

    /**
     * Same result type as getCommentList and getSubCommentList. The caller chooses which endpoint
     * to hit by which method it calls, not by a flag in the map.
     */
    public void subCommentList(Map<String, Object> map, NetObserver<BaseResponse<List<VideoComment>>> netObserver) {
        api.subCommentList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoComment>>>()).
                subscribe(netObserver);
    }

    /**
     * Returns AddComment, a different type from the ChangeState that zanComment and comment_delete
     * return.
     */
    public void submitComment(Map<String, Object> map, NetObserver<BaseResponse<AddComment>> netObserver) {
        api.submitComment(putParams(map)).compose(new NewThreadScheduler<BaseResponse<AddComment>>()).
                subscribe(netObserver);
    }

    /**
     * Returns GoodLikeResponse. submitcollect and zanComment below return ChangeState instead, so
     * their observers are not interchangeable with this one.
     */
    public void support(Map<String, Object> map, NetObserver<BaseResponse<GoodLikeResponse>> netObserver) {
        api.support(putParams(map)).compose(new NewThreadScheduler<BaseResponse<GoodLikeResponse>>()).
                subscribe(netObserver);
    }

    /**
     * ChangeState is shared by submitcollect, zanComment, comment_delete, anchorStar and
     * submitdislike, so a single handler type can process all five.
     */
    public void submitcollect(Map<String, Object> map, NetObserver<BaseResponse<ChangeState>> netObserver) {
        api.submitcollect(putParams(map)).compose(new NewThreadScheduler<BaseResponse<ChangeState>>()).
                subscribe(netObserver);
    }

    public void zanComment(Map<String, Object> map, NetObserver<BaseResponse<ChangeState>> netObserver) {
        api.zanComment(putParams(map)).compose(new NewThreadScheduler<BaseResponse<ChangeState>>()).
                subscribe(netObserver);
    }

    /**
     * Returns AckLive. getJoinAgainAck below returns JoinAgainAck; the two are separate requests
     * with separate result types.
     */
    public void getAckLive(Map<String, Object> map, NetObserver<BaseResponse<AckLive>> netObserver) {
        api.getAckLive(putParams(map)).compose(new NewThreadScheduler<BaseResponse<AckLive>>()).
                subscribe(netObserver);
    }

    public void getUserDynamic(Map<String, Object> map, NetObserver<BaseResponse<UserDynamicBean>> netObserver) {
        api.getUserDynamic(putParams(map)).compose(new NewThreadScheduler<BaseResponse<UserDynamicBean>>()).
                subscribe(netObserver);
    }

    /**
     * A status-reporting call whose payload is untyped. As with every method here, a failure
     * reaches only the observer and is never thrown to the caller.
     */
    public void networkStatusLog(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.networkStatusLog(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).
                subscribe(netObserver);
    }

    public void getJoinAgainAck(Map<String, Object> map, NetObserver<BaseResponse<JoinAgainAck>> netObserver) {
        api.getJoinAgainAck(putParams(map)).compose(new NewThreadScheduler<BaseResponse<JoinAgainAck>>()).
                subscribe(netObserver);
    }

    /**
     * The payload is a List of CloseRoomBean, not a single bean, so the observer must handle zero
     * or more entries.
     */
    public void getCloseRoom(Map<String, Object> map, NetObserver<BaseResponse<List<CloseRoomBean>>> netObserver) {
        api.getCloseRoom(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<CloseRoomBean>>>()).
                subscribe(netObserver);
    }

    /**
     * getHotLiveList and getFollowLiveList require an observer typed exactly to
     * BaseResponse<List<HotLiveListBean>>. getNearLiveList and liveList accept any observer typed
     * to a supertype of it.
     */
    public void getHotLiveList(Map<String, Object> map, NetObserver<BaseResponse<List<HotLiveListBean>>> netObserver) {
        api.getHotLiveList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<HotLiveListBean>>>()).
                subscribe(netObserver);
    }

    public void getFollowLiveList(Map<String, Object> map, NetObserver<BaseResponse<List<HotLiveListBean>>> netObserver) {
        api.getFollowLiveList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<HotLiveListBean>>>()).
                subscribe(netObserver);
    }


    /**
     * The ? super bound lets the caller pass an observer typed to any supertype of
     * BaseResponse<List<HotLiveListBean>>. One such observer can then be reused across several
     * list calls, while the stream itself stays typed to List<HotLiveListBean>.
     */
    public void getNearLiveList(Map<String, Object> map, NetObserver<? super BaseResponse<List<HotLiveListBean>>> netObserver) {
        api.getNearLiveList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<HotLiveListBean>>>()).
                subscribe(netObserver);
    }


    /**
     * Returns LiveIncomeBean. clientLiveIncome below returns ClientLiveIncomeBean from a different
     * endpoint.
     */
    public void getLiveIncome(Map<String, Object> map, NetObserver<BaseResponse<LiveIncomeBean>> netObserver) {
        api.getLiveIncome(putParams(map)).compose(new NewThreadScheduler<BaseResponse<LiveIncomeBean>>()).
                subscribe(netObserver);
    }


    public void clientLiveIncome(Map<String, Object> map, NetObserver<BaseResponse<ClientLiveIncomeBean>> netObserver) {
        api.clientLiveIncome(putParams(map)).compose(new NewThreadScheduler<BaseResponse<ClientLiveIncomeBean>>()).
                subscribe(netObserver);
    }

    /**
     * Uses the same wildcard bound as getNearLiveList, so the same broadly typed observer works
     * for both.
     */
    public void liveList(Map<String, Object> map, NetObserver<? super BaseResponse<List<HotLiveListBean>>> netObserver) {
        api.liveList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<HotLiveListBean>>>()).
                subscribe(netObserver);
    }


    /**
     * manageSwitch, kicking, shutUp and getFollow all deliver LiveSetBean. If one observer is
     * shared among them, the caller must keep track of which request it is answering.
     */
    public void manageSwitch(Map<String, Object> map, NetObserver<BaseResponse<LiveSetBean>> netObserver) {
        api.manageSwitch(putParams(map)).compose(new NewThreadScheduler<BaseResponse<LiveSetBean>>()).
                subscribe(netObserver);
    }

    public void kicking(Map<String, Object> map, NetObserver<BaseResponse<LiveSetBean>> netObserver) {
        api.kicking(putParams(map)).compose(new NewThreadScheduler<BaseResponse<LiveSetBean>>()).
                subscribe(netObserver);
    }

    public void shutUp(Map<String, Object> map, NetObserver<BaseResponse<LiveSetBean>> netObserver) {
        api.shutUp(putParams(map)).compose(new NewThreadScheduler<BaseResponse<LiveSetBean>>()).
                subscribe(netObserver);
    }

    public void getFollow(Map<String, Object> map, NetObserver<BaseResponse<LiveSetBean>> netObserver) {
        api.getFollow(putParams(map)).compose(new NewThreadScheduler<BaseResponse<LiveSetBean>>()).
                subscribe(netObserver);
    }

    /**
     * Returns FollowUserBean, unlike getFollow just above, which shares the LiveSetBean result of
     * the room-management calls.
     */
    public void getFollowUser(Map<String, Object> map, NetObserver<BaseResponse<FollowUserBean>> netObserver) {
        api.getFollowUser(putParams(map)).compose(new NewThreadScheduler<BaseResponse<FollowUserBean>>()).
                subscribe(netObserver);
    }

    /**
     * Returns FriendsBean. getFriendsList and myFriends later return List<FansResponse> and
     * MyFocuseBean from their own endpoints.
     */
    public void getFriends(Map<String, Object> map, NetObserver<BaseResponse<FriendsBean>> netObserver) {
        api.getFriends(putParams(map)).compose(new NewThreadScheduler<BaseResponse<FriendsBean>>()).
                subscribe(netObserver);
    }

    public void downFilm(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.downFilm(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).
                subscribe(netObserver);
    }

    /**
     * The first of two overloads that send the same request. Java picks the overload from the
     * observer's static type, so passing a LiveNetObserver always selects the version below.
     */
    public void getVerifyRoom(Map<String, Object> map, NetObserver<BaseResponse<VerifyRoomBean>> netObserver) {
        api.getVerifyRoom(putParams(map)).compose(new NewThreadScheduler<BaseResponse<VerifyRoomBean>>()).
                subscribe(netObserver);
    }

    /**
     * Identical request to the overload above; only the observer type differs. Any change to the
     * request should be made in both, or the two paths will drift apart.
     */
    public void getVerifyRoom(Map<String, Object> map, LiveNetObserver<BaseResponse<VerifyRoomBean>> netObserver) {
        api.getVerifyRoom(putParams(map)).compose(new NewThreadScheduler<BaseResponse<VerifyRoomBean>>()).
                subscribe(netObserver);
    }


    /**
     * Same overload pattern as getVerifyRoom: a NetObserver argument lands here and a
     * LiveNetObserver lands in the next method. Both call api.getEnterRoom with the same
     * transformed map.
     */
    public void getEnterRoom(Map<String, Object> map, NetObserver<BaseResponse<EnterRoomBean>> netObserver) {
        api.getEnterRoom(putParams(map)).compose(new NewThreadScheduler<BaseResponse<EnterRoomBean>>()).
                subscribe(netObserver);
    }

    /**
     * Mirrors the NetObserver overload above; keep the two in step when editing.
     */
    public void getEnterRoom(Map<String, Object> map, LiveNetObserver<BaseResponse<EnterRoomBean>> netObserver) {
        api.getEnterRoom(putParams(map)).compose(new NewThreadScheduler<BaseResponse<EnterRoomBean>>()).
                subscribe(netObserver);
    }


    /**
     * onlineAudience returns a List of OnlineAudienceBean, while onlineInRoomUser later returns a
     * single OnlineUserBean from a separate endpoint.
     */
    public void onlineAudience(Map<String, Object> map, NetObserver<BaseResponse<List<OnlineAudienceBean>>> netObserver) {
        api.onlineAudience(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<OnlineAudienceBean>>>()).
                subscribe(netObserver);
    }

    public void manageList(Map<String, Object> map, NetObserver<BaseResponse<List<ManageListBean>>> netObserver) {
        api.manageList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<ManageListBean>>>()).
                subscribe(netObserver);
    }

    /**
     * guardList yields a List of GuardListBean, and guardGiftList below yields a single GuardBean
     * from the entity package, not the response.bean package.
     */
    public void guardList(Map<String, Object> map, NetObserver<BaseResponse<List<GuardListBean>>> netObserver) {
        api.guardList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<GuardListBean>>>()).
                subscribe(netObserver);
    }

    public void guardGiftList(Map<String, Object> map, NetObserver<BaseResponse<GuardBean>> netObserver) {
        api.guardGiftList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<GuardBean>>()).
                subscribe(netObserver);
    }

    public void liveChannel(Map<String, Object> map, NetObserver<BaseResponse<List<LiveChannelBean>>> netObserver) {
        api.liveChannel(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<LiveChannelBean>>>()).
                subscribe(netObserver);
    }

    /**
     * Result type is LiveUserPopBeanV2; no other method here uses that type.
     */
    public void liveUserPop(Map<String, Object> map, NetObserver<BaseResponse<LiveUserPopBeanV2>> netObserver) {
        api.liveUserPop(putParams(map)).compose(new NewThreadScheduler<BaseResponse<LiveUserPopBeanV2>>()).
                subscribe(netObserver);
    }

    /**
     * Raw BaseResponse, so the observer sees only the status of the purchase.
     */
    public void buyFilm(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.buyFilm(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).
                subscribe(netObserver);
    }

    /**
     * Returns MyBeanResponse. rechargeCreate below is a separate request, and this class never
     * chains the two.
     */
    public void rechargeIndex(Map<String, Object> map, NetObserver<BaseResponse<MyBeanResponse>> netObserver) {
        api.rechargeIndex(putParams(map)).compose(new NewThreadScheduler<BaseResponse<MyBeanResponse>>()).
                subscribe(netObserver);
    }

    /**
     * Returns PaymentOrderNoResponse. If another request needs this result, the caller must start
     * it from this observer, since nothing here sequences calls.
     */
    public void rechargeCreate(Map<String, Object> map, NetObserver<BaseResponse<PaymentOrderNoResponse>> netObserver) {
        api.rechargeCreate(putParams(map)).compose(new NewThreadScheduler<BaseResponse<PaymentOrderNoResponse>>()).
                subscribe(netObserver);
    }

    /**
     * getLiveGift and getUserPackage both yield List<LiveGiftBean>, so the same list handling can
     * serve both sources.
     */
    public void getLiveGift(Map<String, Object> map, NetObserver<BaseResponse<List<LiveGiftBean>>> netObserver) {
        api.getLiveGift(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<LiveGiftBean>>>()).
                subscribe(netObserver);
    }

    /**
     * Takes a LoginNetObserver, like otherLogin and quickLogin; passing a plain NetObserver does
     * not compile.
     */
    public void accountLogin(Map<String, Object> map, LoginNetObserver<BaseResponse<User>> netObserver) {
        api.accountLogin(putParams(map)).compose(new NewThreadScheduler<BaseResponse<User>>()).
                subscribe(netObserver);
    }

    /**
     * Untyped payload. The open-or-shut choice must be carried in the map, since the method itself
     * adds no flag.
     */
    public void anchorOpenOrShutDownLianMai(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.anchorOpenOrShutDownLianMai(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).
                subscribe(netObserver);
    }

    /**
     * The third LoginNetObserver call, with the same result type as accountLogin and otherLogin.
     */
    public void quickLogin(Map<String, Object> map, LoginNetObserver<BaseResponse<User>> netObserver) {
        api.quickLogin(putParams(map)).compose(new NewThreadScheduler<BaseResponse<User>>()).
                subscribe(netObserver);
    }

    /**
     * reportList returns a List of ReportList. getReportClissfiy later returns
     * List<RepoetTypeBean> from another endpoint, so the two observers are not interchangeable.
     */
    public void reportList(Map<String, Object> map, NetObserver<BaseResponse<List<ReportList>>> netObserver) {
        api.reportList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<ReportList>>>()).
                subscribe(netObserver);
    }

    /**
     * Has no map parameter and hands putParams null rather than an empty map, so putParams must
     * accept null for this call to work. The same pattern appears in commissionData,
     * windowConfigurationSet and the other parameterless methods.
     */
    public void getShopPlantGrassReportList(NetObserver<BaseResponse<List<ShopGrassBean>>> netObserver) {
        api.getShopPlantGrassReportList(putParams(null)).compose(new NewThreadScheduler<BaseResponse<List<ShopGrassBean>>>()).
                subscribe(netObserver);
    }

    /**
     * Untyped result. It is the submitting counterpart to getShopPlantGrassReportList above,
     * though the two are independent requests.
     */
    public void shopPlantGrassReport(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.shopPlantGrassReport(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).
                subscribe(netObserver);
    }

    /**
     * Raw BaseResponse. The later newReport call returns BaseResponse<Object> from a different
     * endpoint.
     */
    public void report(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.report(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).
                subscribe(netObserver);
    }

    public void comment_delete(Map<String, Object> map, NetObserver<BaseResponse<ChangeState>> netObserver) {
        api.comment_delete(putParams(map)).compose(new NewThreadScheduler<BaseResponse<ChangeState>>()).
                subscribe(netObserver);
    }

    /**
     * Returns a List of BuyRecordResponse. An empty list reaches the observer as it is.
     */
    public void buyRecord(Map<String, Object> map, NetObserver<BaseResponse<List<BuyRecordResponse>>> netObserver) {
        api.buyRecord(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<BuyRecordResponse>>>()).
                subscribe(netObserver);
    }

    /**
     * The blank line inside the body has no effect; the call has the same shape as its neighbours.
     */
    public void channelLists(Map<String, Object> map, NetObserver<BaseResponse<List<VideoInfo>>> netObserver) {

        api.channelLists(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoInfo>>>()).
                subscribe(netObserver);
    }

    /**
     * ownListTopic, ownListVideo, ownListMusic and ownListLocation each return their own list
     * type, so every tab needs an observer typed to its own payload.
     */
    public void ownListTopic(Map<String, Object> map, NetObserver<BaseResponse<List<TopicCollectBean>>> netObserver) {
        api.ownListTopic(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<TopicCollectBean>>>()).
                subscribe(netObserver);
    }

    public void ownListVideo(Map<String, Object> map, NetObserver<BaseResponse<List<VideoInfo>>> netObserver) {
        api.ownListVideo(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoInfo>>>()).
                subscribe(netObserver);
    }


    /**
     * Raw BaseResponse. Clearing any locally shown collection is left to the observer.
     */
    public void cleanCollection(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.cleanCollection(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).
                subscribe(netObserver);
    }

    /**
     * msgHomePage returns a List of MessageResponse, while msgGetList, msgFollowGetList and
     * getSystemList return other list types from their own endpoints.
     */
    public void msgHomePage(Map<String, Object> map, NetObserver<BaseResponse<List<MessageResponse>>> netObserver) {
        api.msgHomePage(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<MessageResponse>>>()).
                subscribe(netObserver);
    }

    /**
     * updatePhone and changePwd both return a raw BaseResponse, so the observer can only act on
     * the status.
     */
    public void updatePhone(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.updatePhone(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).
                subscribe(netObserver);
    }

    public void changePwd(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.changePwd(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).
                subscribe(netObserver);
    }

    /**
     * Payload is List<CommentListResponse>. It is distinct from the VideoComment lists returned by
     * the comment calls above.
     */
    public void msgGetList(Map<String, Object> map, NetObserver<BaseResponse<List<CommentListResponse>>> netObserver) {
        api.msgGetList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<CommentListResponse>>>()).
                subscribe(netObserver);
    }

    public void msgFollowGetList(Map<String, Object> map, NetObserver<BaseResponse<List<FollowResponse>>> netObserver) {
        api.msgFollowGetList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<FollowResponse>>>()).
                subscribe(netObserver);
    }

    public void getSystemList(Map<String, Object> map, NetObserver<BaseResponse<List<NotifyResponse>>> netObserver) {
        api.getSystemList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<NotifyResponse>>>()).
                subscribe(netObserver);
    }


    /**
     * Returns a List of AccountNotificationBean. getSystemList above returns NotifyResponse
     * entries from a separate endpoint.
     */
    public void getAccountNotificationList(Map<String, Object> map, NetObserver<BaseResponse<List<AccountNotificationBean>>> netObserver) {
        api.getAccountNotificationList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<AccountNotificationBean>>>()).
                subscribe(netObserver);
    }


    /**
     * getRewardMineList returns a typed list, while getRewardReplyMsg below leaves its payload
     * untyped.
     */
    public void getRewardMineList(Map<String, Object> map, NetObserver<BaseResponse<List<RewardMineBean>>> netObserver) {
        api.getRewardMineList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<RewardMineBean>>>()).
                subscribe(netObserver);
    }

    public void getRewardReplyMsg(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.getRewardReplyMsg(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).
                subscribe(netObserver);
    }


    /**
     * fansList returns List<FansResponse>. getFriendsList and messageFollowList later return that
     * same element type.
     */
    public void fansList(Map<String, Object> map, NetObserver<BaseResponse<List<FansResponse>>> netObserver) {
        api.fansList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<FansResponse>>>()).
                subscribe(netObserver);
    }

    /**
     * The observer receives the nested MyFollowResponse.ListBean elements directly. currentFollow
     * below delivers the whole MyFollowResponse, so the two cannot share an observer.
     */
    public void followList(Map<String, Object> map, NetObserver<BaseResponse<List<MyFollowResponse.ListBean>>> netObserver) {
        api.followList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<MyFollowResponse.ListBean>>>()).
                subscribe(netObserver);
    }

    public void currentFollow(Map<String, Object> map, NetObserver<BaseResponse<MyFollowResponse>> netObserver) {
        api.currentFollow(putParams(map)).compose(new NewThreadScheduler<BaseResponse<MyFollowResponse>>()).
                subscribe(netObserver);
    }

    /**
     * Returns BeanRankResponse, which no other method here produces.
     */
    public void getContrRank(Map<String, Object> map, NetObserver<BaseResponse<BeanRankResponse>> netObserver) {
        api.getContrRank(putParams(map)).compose(new NewThreadScheduler<BaseResponse<BeanRankResponse>>()).
                subscribe(netObserver);
    }

    /**
     * milletIndex returns BeanIncomeResponse. milletLogs and settlementMilletLogs return per-entry
     * lists of different element types.
     */
    public void milletIndex(Map<String, Object> map, NetObserver<BaseResponse<BeanIncomeResponse>> netObserver) {
        api.milletIndex(putParams(map)).compose(new NewThreadScheduler<BaseResponse<BeanIncomeResponse>>()).
                subscribe(netObserver);
    }

    public void milletLogs(Map<String, Object> map, NetObserver<BaseResponse<List<BeanCommentResponse>>> netObserver) {
        api.milletLogs(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<BeanCommentResponse>>>()).
                subscribe(netObserver);
    }

    /**
     * Same role as milletLogs, but its element type is SettlementLogBean, so list adapters built
     * for BeanCommentResponse do not fit here.
     */
    public void settlementMilletLogs(Map<String, Object> map, NetObserver<BaseResponse<List<SettlementLogBean>>> netObserver) {
        api.settlementMilletLogs(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<SettlementLogBean>>>()).
                subscribe(netObserver);
    }

    /**
     * Returns a List of CashRecodResponse.
     */
    public void getCashLogs(Map<String, Object> map, NetObserver<BaseResponse<List<CashRecodResponse>>> netObserver) {
        api.getCashLogs(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<CashRecodResponse>>>()).
                subscribe(netObserver);
    }


    /**
     * Returns InviteFriendResponse. getList later returns List<InviteFriendListResponse> from
     * another endpoint.
     */
    public void inviteGenerate(Map<String, Object> map, NetObserver<BaseResponse<InviteFriendResponse>> netObserver) {
        api.inviteGenerate(putParams(map)).compose(new NewThreadScheduler<BaseResponse<InviteFriendResponse>>()).
                subscribe(netObserver);
    }

    /**
     * getShareParams, getGrassShareParams and getLiveShareParams return ShareResponse,
     * ShareListResponse and LiveShareBean respectively, so each share path needs its own observer
     * type.
     */
    public void getShareParams(Map<String, Object> map, NetObserver<BaseResponse<ShareResponse>> netObserver) {
        api.getShareParams(putParams(map)).compose(new NewThreadScheduler<BaseResponse<ShareResponse>>()).
                subscribe(netObserver);
    }

    public void getGrassShareParams(Map<String, Object> map, NetObserver<BaseResponse<ShareListResponse>> netObserver) {
        api.getGrassShareParams(putParams(map)).compose(new NewThreadScheduler<BaseResponse<ShareListResponse>>()).
                subscribe(netObserver);
    }


    public void getLiveShareParams(Map<String, Object> map, NetObserver<BaseResponse<LiveShareBean>> netObserver) {
        api.getLiveShareParams(putParams(map)).compose(new NewThreadScheduler<BaseResponse<LiveShareBean>>()).
                subscribe(netObserver);
    }

    /**
     * The public name differs from the Api method it calls, which is api.musicLrcReport. Searching
     * the Api interface for getMusicLrcReport will not find it.
     */
    public void getMusicLrcReport(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.musicLrcReport(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).
                subscribe(netObserver);
    }

    /**
     * The observer receives AnchorImpressionBean with no BaseResponse wrapper, so any envelope
     * fields the server sends must be modelled by that bean itself.
     */
    public void impression(Map<String, Object> map, NetObserver<AnchorImpressionBean> netObserver) {
        api.impression(putParams(map)).compose(new NewThreadScheduler<AnchorImpressionBean>()).
                subscribe(netObserver);
    }

    /**
     * Raw BaseResponse. It is the saving side of impression, but this class never calls the two in
     * sequence.
     */
    public void saveImpression(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.saveImpression(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).
                subscribe(netObserver);
    }

    /**
     * getHomeInfo delivers AuthorInfo, while getNewHomeInfo below delivers User. They are separate
     * endpoints with incompatible result types.
     */
    public void getHomeInfo(Map<String, Object> map, NetObserver<BaseResponse<AuthorInfo>> netObserver) {
        api.getHomeInfo(putParams(map)).compose(new NewThreadScheduler<BaseResponse<AuthorInfo>>()).
                subscribe(netObserver);
    }

    public void getNewHomeInfo(Map<String, Object> map, NetObserver<BaseResponse<User>> netObserver) {
        api.getNewHomeInfo(putParams(map)).compose(new NewThreadScheduler<BaseResponse<User>>()).
                subscribe(netObserver);
    }

    /**
     * topicByVideo returns a single TopicByVideoBean, while topicByVideoPages returns the video
     * list. A caller that wants both makes two calls.
     */
    public void topicByVideo(Map<String, Object> map, NetObserver<BaseResponse<TopicByVideoBean>> netObserver) {
        api.topicByVideo(putParams(map)).compose(new NewThreadScheduler<BaseResponse<TopicByVideoBean>>()).
                subscribe(netObserver);
    }

    public void topicByVideoPages(Map<String, Object> map, NetObserver<BaseResponse<List<VideoInfo>>> netObserver) {
        api.topicByVideoPages(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoInfo>>>()).
                subscribe(netObserver);
    }

    /**
     * Returns CollectionBean. cleanCollection above is a separate request with a raw result.
     */
    public void collection(Map<String, Object> map, NetObserver<BaseResponse<CollectionBean>> netObserver) {
        api.collection(putParams(map)).compose(new NewThreadScheduler<BaseResponse<CollectionBean>>()).
                subscribe(netObserver);
    }

    /**
     * Raw BaseResponse. The observer sees only the status, so no play count is returned to the
     * caller.
     */
    public void playFilm(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.playFilm(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    public void getFilmList(Map<String, Object> map, NetObserver<BaseResponse<List<VideoInfo>>> netObserver) {
        api.getFilmList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoInfo>>>()).subscribe(netObserver);
    }

    /**
     * addBlacklist returns a raw BaseResponse, getBlacklist a List<BlacklistBean>, and
     * getDeleteBlacklist an untyped BaseResponse<Object>; each needs its own observer type.
     */
    public void addBlacklist(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.addBlacklist(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }


    public void getInterest(Map<String, Object> map, NetObserver<BaseResponse<List<InterestindexBean>>> netObserver) {
        api.getInterest(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<InterestindexBean>>>()).subscribe(netObserver);
    }

    /**
     * The payload is a List of String, unlike getInterest above, which returns InterestindexBean
     * entries.
     */
    public void getSaveInterest(Map<String, Object> map, NetObserver<BaseResponse<List<String>>> netObserver) {
        api.getSaveInterest(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<String>>>()).subscribe(netObserver);
    }


    public void getBlacklist(Map<String, Object> map, NetObserver<BaseResponse<List<BlacklistBean>>> netObserver) {
        api.getBlacklist(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<BlacklistBean>>>()).subscribe(netObserver);
    }

    public void getDeleteBlacklist(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.getDeleteBlacklist(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * Raw BaseResponse with no payload.
     */
    public void viewBack(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.viewBack(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }


    /**
     * getHeroesRank and getCharmRank both return HeroesRankBean, so the same rank view can consume
     * either result.
     */
    public void getHeroesRank(Map<String, Object> map, NetObserver<BaseResponse<HeroesRankBean>> netObserver) {
        api.getHeroesRank(putParams(map)).compose(new NewThreadScheduler<BaseResponse<HeroesRankBean>>()).subscribe(netObserver);
    }

    public void getCharmRank(Map<String, Object> map, NetObserver<BaseResponse<HeroesRankBean>> netObserver) {
        api.getCharmRank(putParams(map)).compose(new NewThreadScheduler<BaseResponse<HeroesRankBean>>()).subscribe(netObserver);
    }

    /**
     * Untyped result. Any verification outcome must be read from the Object payload or from
     * BaseResponse.
     */
    public void getverification(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.getverification(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * No map parameter; putParams receives null, as in the other parameterless calls.
     */
    public void commissionData(NetObserver<BaseResponse<SettlementBean>> netObserver) {
        api.commissionData(putParams(null)).compose(new NewThreadScheduler<BaseResponse<SettlementBean>>()).subscribe(netObserver);
    }

    /**
     * Returns BaseResponse<User>, so switching a status hands back the same user model the login
     * calls produce.
     */
    public void switchStatus(Map<String, Object> map, NetObserver<BaseResponse<User>> netObserver) {
        api.switchStatus(putParams(map)).compose(new NewThreadScheduler<BaseResponse<User>>()).subscribe(netObserver);
    }

    /**
     * Raw BaseResponse. Updating the avatar shown locally is the caller's job once the observer
     * reports success.
     */
    public void saveAvatar(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.saveAvatar(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    /**
     * Registration delivers User through a plain NetObserver, not the LoginNetObserver that the
     * login calls use.
     */
    public void regsiter(Map<String, Object> map, NetObserver<BaseResponse<User>> netObserver) {
        api.regsiter(putParams(map)).compose(new NewThreadScheduler<BaseResponse<User>>()).subscribe(netObserver);
    }

    public void resetPwd(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.resetPwd(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    /**
     * The observer receives AddAccountBean directly, with no BaseResponse wrapper. addShopAccount
     * below returns a raw BaseResponse and also goes through api.
     */
    public void addAccount(Map<String, Object> map, NetObserver<AddAccountBean> netObserver) {
        api.addAccount(putParams(map)).compose(new NewThreadScheduler<AddAccountBean>()).subscribe(netObserver);
    }

    public void addShopAccount(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.addShopAccount(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    /**
     * Raw BaseResponse. The observer gets only a status, so any code check result must be read
     * from it.
     */
    public void shopCheckCode(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.shopCheckCode(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    /**
     * bindAccount returns CashResponse, while getBindAccount returns WitchdrawCashResponse.
     * Reading back the bound account uses a different type from binding it.
     */
    public void bindAccount(Map<String, Object> map, NetObserver<BaseResponse<CashResponse>> netObserver) {
        api.bindAccount(putParams(map)).compose(new NewThreadScheduler<BaseResponse<CashResponse>>()).subscribe(netObserver);
    }

    public void getBindAccount(Map<String, Object> map, NetObserver<BaseResponse<WitchdrawCashResponse>> netObserver) {
        api.getBindAccount(putParams(map)).compose(new NewThreadScheduler<BaseResponse<WitchdrawCashResponse>>()).subscribe(netObserver);
    }

    /**
     * cash and settlementCash both return CashAccountResponse but target different Api methods;
     * the map decides the amount and account for each.
     */
    public void cash(Map<String, Object> map, NetObserver<BaseResponse<CashAccountResponse>> netObserver) {
        api.cash(putParams(map)).compose(new NewThreadScheduler<BaseResponse<CashAccountResponse>>()).subscribe(netObserver);
    }

    public void settlementCash(Map<String, Object> map, NetObserver<BaseResponse<CashAccountResponse>> netObserver) {
        api.settlementCash(putParams(map)).compose(new NewThreadScheduler<BaseResponse<CashAccountResponse>>()).subscribe(netObserver);
    }

    /**
     * Returns a List of RechargeResponse.
     */
    public void getOrders(Map<String, Object> map, NetObserver<BaseResponse<List<RechargeResponse>>> netObserver) {
        api.getOrders(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<RechargeResponse>>>()).subscribe(netObserver);
    }


    /**
     * Returns ChangeState, like the other toggle-style calls above.
     */
    public void anchorStar(Map<String, Object> map, NetObserver<BaseResponse<ChangeState>> netObserver) {
        api.anchorStar(putParams(map)).compose(new NewThreadScheduler<BaseResponse<ChangeState>>()).subscribe(netObserver);
    }


    /**
     * First of two livepaa overloads. A NetObserver argument selects this one, and a
     * LiveNetObserver selects the next one.
     */
    public void livepaa(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.livepaa(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }


    /**
     * Same request as the NetObserver overload. Changing the Api call in one and not the other
     * would make live and non-live callers diverge.
     */
    public void livepaa(Map<String, Object> map, LiveNetObserver<BaseResponse> netObserver) {
        api.livepaa(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    /**
     * getNotice returns a single RecentlyNoticeResponse, while getTimeLine below returns a list of
     * RecentlyNoticeDetailResponse.
     */
    public void getNotice(Map<String, Object> map, NetObserver<BaseResponse<RecentlyNoticeResponse>> netObserver) {
        api.getNotice(putParams(map)).compose(new NewThreadScheduler<BaseResponse<RecentlyNoticeResponse>>()).subscribe(netObserver);
    }

    public void getTimeLine(Map<String, Object> map, NetObserver<BaseResponse<List<RecentlyNoticeDetailResponse>>> netObserver) {
        api.getTimeLine(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<RecentlyNoticeDetailResponse>>>()).subscribe(netObserver);
    }


    /**
     * Returns BindThirdResponse. checkThirdBindPhoneStats later is a separate request with an
     * untyped result.
     */
    public void bindThird(Map<String, Object> map, NetObserver<BaseResponse<BindThirdResponse>> netObserver) {
        api.bindThird(putParams(map)).compose(new NewThreadScheduler<BaseResponse<BindThirdResponse>>()).subscribe(netObserver);
    }


    /**
     * Shares the HotLiveListBean list type with the other live lists, but demands an exactly typed
     * observer.
     */
    public void filmLiveList(Map<String, Object> map, NetObserver<BaseResponse<List<HotLiveListBean>>> netObserver) {
        api.filmLiveList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<HotLiveListBean>>>()).subscribe(netObserver);
    }


    /**
     * Returns a List of InviteFriendListResponse.
     */
    public void getList(Map<String, Object> map, NetObserver<BaseResponse<List<InviteFriendListResponse>>> netObserver) {
        api.getList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<InviteFriendListResponse>>>()).subscribe(netObserver);
    }

    /**
     * nextRenickTime and shareResult both deliver NextRenickTimeBean, so the same observer type
     * fits either call.
     */
    public void nextRenickTime(Map<String, Object> map, NetObserver<BaseResponse<NextRenickTimeBean>> netObserver) {
        api.nextRenickTime(putParams(map)).compose(new NewThreadScheduler<BaseResponse<NextRenickTimeBean>>()).subscribe(netObserver);
    }

    /**
     * searchIndex returns SearchHomeResponse, while complex returns AllSearchResponse. The per-tab
     * searches below each return their own list type.
     */
    public void searchIndex(Map<String, Object> map, NetObserver<BaseResponse<SearchHomeResponse>> netObserver) {
        api.searchIndex(putParams(map)).compose(new NewThreadScheduler<BaseResponse<SearchHomeResponse>>()).subscribe(netObserver);
    }

    public void complex(Map<String, Object> map, NetObserver<BaseResponse<AllSearchResponse>> netObserver) {
        api.complex(putParams(map)).compose(new NewThreadScheduler<BaseResponse<AllSearchResponse>>()).subscribe(netObserver);
    }

    /**
     * searchFilms, searchUsers and searchLives return VideoInfo, UserSearchResponse and
     * HotLiveListBean lists respectively.
     */
    public void searchFilms(Map<String, Object> map, NetObserver<BaseResponse<List<VideoInfo>>> netObserver) {
        api.searchFilms(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoInfo>>>()).subscribe(netObserver);
    }

    public void searchUsers(Map<String, Object> map, NetObserver<BaseResponse<List<UserSearchResponse>>> netObserver) {
        api.searchUsers(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<UserSearchResponse>>>()).subscribe(netObserver);
    }


    /**
     * Returns GiftVideoBean, which no other method here produces.
     */
    public void giftInfo(Map<String, Object> map, NetObserver<BaseResponse<GiftVideoBean>> netObserver) {
        api.giftInfo(putParams(map)).compose(new NewThreadScheduler<BaseResponse<GiftVideoBean>>()).subscribe(netObserver);
    }

    public void searchLives(Map<String, Object> map, NetObserver<BaseResponse<List<HotLiveListBean>>> netObserver) {
        api.searchLives(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<HotLiveListBean>>>()).subscribe(netObserver);
    }

    /**
     * Returns a List of CountryListResponse.
     */
    public void getPhoneCodes(Map<String, Object> map, NetObserver<BaseResponse<List<CountryListResponse>>> netObserver) {
        api.getPhoneCodes(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<CountryListResponse>>>()).subscribe(netObserver);
    }

    /**
     * clearUnread returns a raw status, while getUnreadTotal below returns UnreadTotalBean.
     * Re-reading the count after clearing takes a second call.
     */
    public void clearUnread(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.clearUnread(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    public void getUnreadTotal(Map<String, Object> map, NetObserver<BaseResponse<UnreadTotalBean>> netObserver) {
        api.getUnreadTotal(putParams(map)).compose(new NewThreadScheduler<BaseResponse<UnreadTotalBean>>()).subscribe(netObserver);
    }

    /**
     * getNotices returns a list of NewlywedsNoticesResponse, and closeNotice below returns a raw
     * status from its own endpoint.
     */
    public void getNotices(Map<String, Object> map, NetObserver<BaseResponse<List<NewlywedsNoticesResponse>>> netObserver) {
        api.getNotices(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<NewlywedsNoticesResponse>>>()).subscribe(netObserver);
    }

    public void closeNotice(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.closeNotice(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    /**
     * Despite its name, this is an ordinary request whose payload is OnlineUpgrade metadata.
     * Actual byte downloads go through download(), which returns a Call instead.
     */
    public void downloadFile(Map<String, Object> map, NetObserver<BaseResponse<OnlineUpgrade>> netObserver) {
        api.downloadFile(putParams(map)).compose(new NewThreadScheduler<BaseResponse<OnlineUpgrade>>()).subscribe(netObserver);
    }

    /**
     * Returns a List of TopicBean. getNewTopic and topicList later return other topic types from
     * their own endpoints.
     */
    public void getTopic(Map<String, Object> map, NetObserver<BaseResponse<List<TopicBean>>> netObserver) {
        api.getTopic(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<TopicBean>>>()).subscribe(netObserver);
    }

    public void shareResult(Map<String, Object> map, NetObserver<BaseResponse<NextRenickTimeBean>> netObserver) {
        api.shareResult(putParams(map)).compose(new NewThreadScheduler<BaseResponse<NextRenickTimeBean>>()).subscribe(netObserver);
    }

    /**
     * Unlike shareResult, which returns NextRenickTimeBean, this version returns a raw
     * BaseResponse, so the two observers are not interchangeable.
     */
    public void shareResult2(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.shareResult2(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }


    /**
     * The third source of List<VideoComment>, alongside getCommentList and subCommentList.
     */
    public void getSubCommentList(Map<String, Object> map, NetObserver<BaseResponse<List<VideoComment>>> netObserver) {
        api.getSubCommentList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoComment>>>()).subscribe(netObserver);
    }


    /**
     * getPKFriendsList needs an exactly typed observer, while getPkList below accepts a supertype
     * observer through its ? super bound.
     */
    public void getPKFriendsList(Map<String, Object> map, NetObserver<BaseResponse<List<HotLiveListBean>>> netObserver) {
        api.getPKFriendsList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<HotLiveListBean>>>()).subscribe(netObserver);
    }


    /**
     * The ? super bound allows an observer typed to any supertype of
     * BaseResponse<List<LiveHotPkBean>>.
     */
    public void getPkList(Map<String, Object> map, NetObserver<? super BaseResponse<List<LiveHotPkBean>>> netObserver) {
        api.getPkList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<LiveHotPkBean>>>()).subscribe(netObserver);
    }


    /**
     * Returns a List of FriendBean. searchFriend later returns List<SearchFriendBean> from another
     * endpoint.
     */
    public void getFriendSearch(Map<String, Object> map, NetObserver<BaseResponse<List<FriendBean>>> netObserver) {
        api.getFriendSearch(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<FriendBean>>>()).subscribe(netObserver);
    }

    /**
     * Returns PkParams, which no other method here produces.
     */
    public void defaultPkOption(Map<String, Object> map, NetObserver<BaseResponse<PkParams>> netObserver) {
        api.defaultPkOption(putParams(map)).compose(new NewThreadScheduler<BaseResponse<PkParams>>()).subscribe(netObserver);
    }


    public void getUserPackage(Map<String, Object> map, NetObserver<BaseResponse<List<LiveGiftBean>>> netObserver) {
        api.getUserPackage(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<LiveGiftBean>>>()).subscribe(netObserver);
    }


    /**
     * getPropsList returns HonorableCarBean, payProps returns a raw status, getUserProps returns
     * MyHonorableCarResponse entries, and useProps returns MyHonorableResponse; each step needs
     * its own observer type.
     */
    public void getPropsList(Map<String, Object> map, NetObserver<BaseResponse<HonorableCarBean>> netObserver) {
        api.getPropsList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<HonorableCarBean>>()).subscribe(netObserver);
    }


    public void payProps(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.payProps(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }


    public void getUserProps(Map<String, Object> map, NetObserver<BaseResponse<List<MyHonorableCarResponse>>> netObserver) {
        api.getUserProps(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<MyHonorableCarResponse>>>()).subscribe(netObserver);
    }


    /**
     * getUserGift, getUserContributionRank and getUserLiveRoom return GiftBean entries, RankBean
     * and LiveRoomBean, all from the ui.set.entity package.
     */
    public void getUserGift(Map<String, Object> map, NetObserver<BaseResponse<List<GiftBean>>> netObserver) {
        api.getUserGift(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<GiftBean>>>()).subscribe(netObserver);
    }

    public void getUserContributionRank(Map<String, Object> map, NetObserver<BaseResponse<RankBean>> netObserver) {
        api.getUserContributionRank(putParams(map)).compose(new NewThreadScheduler<BaseResponse<RankBean>>()).subscribe(netObserver);
    }


    public void getUserLiveRoom(Map<String, Object> map, NetObserver<BaseResponse<LiveRoomBean>> netObserver) {
        api.getUserLiveRoom(putParams(map)).compose(new NewThreadScheduler<BaseResponse<LiveRoomBean>>()).subscribe(netObserver);
    }

    public void useProps(Map<String, Object> map, NetObserver<BaseResponse<MyHonorableResponse>> netObserver) {
        api.useProps(putParams(map)).compose(new NewThreadScheduler<BaseResponse<MyHonorableResponse>>()).subscribe(netObserver);
    }


    /**
     * Returns SendResultBean. Any balance change must be read from it, since this class keeps no
     * balance.
     */
    public void sendGift(Map<String, Object> map, NetObserver<BaseResponse<SendResultBean>> netObserver) {
        api.sendGift(putParams(map)).compose(new NewThreadScheduler<BaseResponse<SendResultBean>>()).subscribe(netObserver);
    }


    /**
     * Returns HotLiveBannerResponse. sliderAd later returns ChooseMusicBannerResponse from a
     * different endpoint.
     */
    public void getSlider(Map<String, Object> map, NetObserver<BaseResponse<HotLiveBannerResponse>> netObserver) {
        api.getSlider(putParams(map)).compose(new NewThreadScheduler<BaseResponse<HotLiveBannerResponse>>()).subscribe(netObserver);
    }


    /**
     * apphome, youthModelList, videosByLocation and videosByMusicId all return List<VideoInfo>, so
     * the same feed handling can take any of them.
     */
    public void apphome(Map<String, Object> map, NetObserver<BaseResponse<List<VideoInfo>>> netObserver) {
        api.apphome(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoInfo>>>()).subscribe(netObserver);
    }

    public void youthModelList(Map<String, Object> map, NetObserver<BaseResponse<List<VideoInfo>>> netObserver) {
        api.youthModelList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoInfo>>>()).subscribe(netObserver);
    }

    public void videosByLocation(Map<String, Object> map, NetObserver<BaseResponse<List<VideoInfo>>> netObserver) {
        api.videosByLocation(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoInfo>>>()).subscribe(netObserver);
    }

    public void videosByMusicId(Map<String, Object> map, NetObserver<BaseResponse<List<VideoInfo>>> netObserver) {
        api.videosByMusicId(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoInfo>>>()).subscribe(netObserver);
    }

    /**
     * musicHome and musichome further down are separate Api methods with the same result type;
     * which one runs depends only on the method's case.
     */
    public void musicHome(Map<String, Object> map, NetObserver<BaseResponse<List<MusicMoreResponse>>> netObserver) {
        api.musicHome(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<MusicMoreResponse>>>()).subscribe(netObserver);
    }

    /**
     * Raw BaseResponse. Nothing is cached locally after the report.
     */
    public void reportUseMusic(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.reportUseMusic(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    public void useMusicList(Map<String, Object> map, NetObserver<BaseResponse<List<MusicRespone>>> netObserver) {
        api.useMusicList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<MusicRespone>>>()).subscribe(netObserver);
    }

    /**
     * The ? super bound allows an observer typed to any supertype of
     * BaseResponse<List<RecommendListResponse>>.
     */
    public void recommend(Map<String, Object> map, NetObserver<? super BaseResponse<List<RecommendListResponse>>> netObserver) {
        api.recommend(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<RecommendListResponse>>>()).subscribe(netObserver);
    }

    public void newPublish(Map<String, Object> map, NetObserver<BaseResponse<List<VideoInfo>>> netObserver) {
        api.newPublish(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoInfo>>>()).subscribe(netObserver);
    }

    /**
     * hotSearchRankList, videoSearchrankList and userSearchrankList return three different element
     * types, so each rank tab needs its own observer.
     */
    public void hotSearchRankList(Map<String, Object> map, NetObserver<BaseResponse<List<HotSearchHotRankListResponse>>> netObserver) {
        api.hotSearchRankList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<HotSearchHotRankListResponse>>>()).subscribe(netObserver);
    }

    public void videoSearchrankList(Map<String, Object> map, NetObserver<BaseResponse<List<VideoInfo>>> netObserver) {
        api.videoSearchrankList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoInfo>>>()).subscribe(netObserver);
    }

    public void userSearchrankList(Map<String, Object> map, NetObserver<BaseResponse<List<HotSearchUserRankListResponse>>> netObserver) {
        api.userSearchrankList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<HotSearchUserRankListResponse>>>()).subscribe(netObserver);
    }

    /**
     * Returns ChangeState, like submitcollect and zanComment.
     */
    public void submitdislike(Map<String, Object> map, NetObserver<BaseResponse<ChangeState>> netObserver) {
        api.submitdislike(putParams(map)).compose(new NewThreadScheduler<BaseResponse<ChangeState>>()).subscribe(netObserver);
    }

    /**
     * Returns a single VideoInfo rather than a list. An observer written for the feed lists does
     * not fit here.
     */
    public void getVideoDetailActivity(Map<String, Object> map, NetObserver<BaseResponse<VideoInfo>> netObserver) {
        api.getVideoDetailActivity(putParams(map)).compose(new NewThreadScheduler<BaseResponse<VideoInfo>>()).subscribe(netObserver);
    }

    /**
     * Raw BaseResponse with no payload.
     */
    public void saveCover(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.saveCover(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    public void sliderAd(Map<String, Object> map, NetObserver<BaseResponse<ChooseMusicBannerResponse>> netObserver) {
        api.sliderAd(putParams(map)).compose(new NewThreadScheduler<BaseResponse<ChooseMusicBannerResponse>>()).subscribe(netObserver);
    }

    /**
     * recommendMusic returns one RecommendMusicResponse, and categoryList returns one
     * CategoryListBean; neither is a list at the top level.
     */
    public void recommendMusic(Map<String, Object> map, NetObserver<BaseResponse<RecommendMusicResponse>> netObserver) {
        api.recommendMusic(putParams(map)).compose(new NewThreadScheduler<BaseResponse<RecommendMusicResponse>>()).subscribe(netObserver);
    }

    public void categoryList(Map<String, Object> map, NetObserver<BaseResponse<CategoryListBean>> netObserver) {
        api.categoryList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<CategoryListBean>>()).subscribe(netObserver);
    }

    /**
     * Calls api.musichome, not api.musicHome; both exist and return List<MusicMoreResponse>.
     */
    public void musichome(Map<String, Object> map, NetObserver<BaseResponse<List<MusicMoreResponse>>> netObserver) {
        api.musichome(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<MusicMoreResponse>>>()).subscribe(netObserver);
    }

    /**
     * searchMusic, musicsByCategory and ownListMusic all return List<MusicRespone>, so one
     * music-list handler can consume any of them.
     */
    public void searchMusic(Map<String, Object> map, NetObserver<BaseResponse<List<MusicRespone>>> netObserver) {
        api.searchMusic(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<MusicRespone>>>()).subscribe(netObserver);
    }

    /**
     * The observer receives AppUpdateBean itself, with no BaseResponse wrapper, so its fields
     * alone decide how the result is read.
     */
    public void getLastPackage2(Map<String, Object> map, NetObserver<AppUpdateBean> netObserver) {
        api.getLastPackage2(putParams(map)).compose(new NewThreadScheduler<AppUpdateBean>()).subscribe(netObserver);
    }

    /**
     * locationDetail returns one VideoLocation, while ownListLocation returns a list of them.
     */
    public void locationDetail(Map<String, Object> map, NetObserver<BaseResponse<VideoLocation>> netObserver) {
        api.locationDetail(putParams(map)).compose(new NewThreadScheduler<BaseResponse<VideoLocation>>()).subscribe(netObserver);
    }

    public void musicsByCategory(Map<String, Object> map, NetObserver<BaseResponse<List<MusicRespone>>> netObserver) {
        api.musicsByCategory(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<MusicRespone>>>()).subscribe(netObserver);
    }

    public void ownListMusic(Map<String, Object> map, NetObserver<BaseResponse<List<MusicRespone>>> netObserver) {
        api.ownListMusic(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<MusicRespone>>>()).subscribe(netObserver);
    }

    public void ownListLocation(Map<String, Object> map, NetObserver<BaseResponse<List<VideoLocation>>> netObserver) {
        api.ownListLocation(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoLocation>>>()).subscribe(netObserver);
    }

    /**
     * Returns a single MusicRespone, the same element type the music lists use.
     */
    public void detailByMusicId(Map<String, Object> map, NetObserver<BaseResponse<MusicRespone>> netObserver) {
        api.detailByMusicId(putParams(map)).compose(new NewThreadScheduler<BaseResponse<MusicRespone>>()).subscribe(netObserver);
    }

    /**
     * getRewardGift returns NewGiftDialogResponse, giveReward returns RewardResponse, and
     * getRewardRank returns RewardRankResponse entries; each needs its own observer type.
     */
    public void getRewardGift(Map<String, Object> map, NetObserver<BaseResponse<NewGiftDialogResponse>> netObserver) {
        api.getRewardGift(putParams(map)).compose(new NewThreadScheduler<BaseResponse<NewGiftDialogResponse>>()).subscribe(netObserver);
    }

    public void giveReward(Map<String, Object> map, NetObserver<BaseResponse<RewardResponse>> netObserver) {
        api.giveReward(putParams(map)).compose(new NewThreadScheduler<BaseResponse<RewardResponse>>()).subscribe(netObserver);
    }

    public void getRewardRank(Map<String, Object> map, NetObserver<BaseResponse<List<RewardRankResponse>>> netObserver) {
        api.getRewardRank(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<RewardRankResponse>>>()).subscribe(netObserver);
    }

    /**
     * openReward returns a list of TreasuerGift. preOpenReward below returns a raw status, and
     * this class does not enforce any order between the two.
     */
    public void openReward(Map<String, Object> map, NetObserver<BaseResponse<List<TreasuerGift>>> netObserver) {
        api.openReward(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<TreasuerGift>>>()).subscribe(netObserver);
    }

    public void preOpenReward(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.preOpenReward(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    /**
     * Returns a List of LiveNewLeadResponse.
     */
    public void getArticleList(Map<String, Object> map, NetObserver<BaseResponse<List<LiveNewLeadResponse>>> netObserver) {
        api.getArticleList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<LiveNewLeadResponse>>>()).subscribe(netObserver);
    }

    /**
     * getUserAlbumList and getUserAlbumSave both deliver List<UserAlbumBean>, so one observer type
     * can refresh the album view from either call.
     */
    public void getUserAlbumList(Map<String, Object> map, NetObserver<BaseResponse<List<UserAlbumBean>>> netObserver) {
        api.getUserAlbumList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<UserAlbumBean>>>()).subscribe(netObserver);
    }

    public void getUserAlbumSave(Map<String, Object> map, NetObserver<BaseResponse<List<UserAlbumBean>>> netObserver) {
        api.getUserAlbumSave(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<UserAlbumBean>>>()).subscribe(netObserver);
    }

    /**
     * Untyped result, unlike the two album calls above.
     */
    public void getUserAlbumDelete(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.getUserAlbumDelete(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void entry520pk(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.entry520pk(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    /**
     * Returns a List of ResourceListResponse from the com.faceunity package, though it still goes
     * through api.
     */
    public void resourcesgetList(Map<String, Object> map, NetObserver<BaseResponse<List<ResourceListResponse>>> netObserver) {
        api.resourcesgetList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<ResourceListResponse>>>()).subscribe(netObserver);
    }

    /**
     * Returns SealRtokenResponse. This class does not store the token.
     */
    public void getrToken(Map<String, Object> map, NetObserver<BaseResponse<SealRtokenResponse>> netObserver) {
        api.getrToken(putParams(map)).compose(new NewThreadScheduler<BaseResponse<SealRtokenResponse>>()).subscribe(netObserver);
    }

    /**
     * The ? super bound allows an observer typed to any supertype of
     * BaseResponse<List<NavTreeResponse>>.
     */
    public void getNavTree(Map<String, Object> map, NetObserver<? super BaseResponse<List<NavTreeResponse>>> netObserver) {
        api.getNavTree(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<NavTreeResponse>>>()).subscribe(netObserver);
    }

    /**
     * addbooks returns a raw status, while bookslist and recommendFriends return
     * ContactFindFriendResponse entries.
     */
    public void addbooks(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.addbooks(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    public void getFriendsList(Map<String, Object> map, NetObserver<BaseResponse<List<FansResponse>>> netObserver) {
        api.getFriendsList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<FansResponse>>>()).subscribe(netObserver);
    }

    public void bookslist(Map<String, Object> map, NetObserver<BaseResponse<List<ContactFindFriendResponse>>> netObserver) {
        api.bookslist(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<ContactFindFriendResponse>>>()).subscribe(netObserver);
    }

    public void recommendFriends(Map<String, Object> map, NetObserver<BaseResponse<List<ContactFindFriendResponse>>> netObserver) {
        api.recommendFriends(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<ContactFindFriendResponse>>>()).subscribe(netObserver);
    }

    /**
     * Raw BaseResponse. Removing the entry from a shown list is the caller's job.
     */
    public void unrecommend(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.unrecommend(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    /**
     * getfriendcode returns SloganResponse, while friendcodeto returns QrCodeSloganResponse.
     */
    public void getfriendcode(Map<String, Object> map, NetObserver<BaseResponse<SloganResponse>> netObserver) {
        api.getfriendcode(putParams(map)).compose(new NewThreadScheduler<BaseResponse<SloganResponse>>()).subscribe(netObserver);
    }

    public void friendcodeto(Map<String, Object> map, NetObserver<BaseResponse<QrCodeSloganResponse>> netObserver) {
        api.friendcodeto(putParams(map)).compose(new NewThreadScheduler<BaseResponse<QrCodeSloganResponse>>()).subscribe(netObserver);
    }

    public void friendNewPublish(Map<String, Object> map, NetObserver<BaseResponse<List<VideoInfo>>> netObserver) {
        api.friendNewPublish(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<VideoInfo>>>()).subscribe(netObserver);
    }

    /**
     * Returns MyCodeResponse.
     */
    public void generate(Map<String, Object> map, NetObserver<BaseResponse<MyCodeResponse>> netObserver) {
        api.generate(putParams(map)).compose(new NewThreadScheduler<BaseResponse<MyCodeResponse>>()).subscribe(netObserver);
    }

    /**
     * From here to getRedPacketStatistic, and for several calls further down, the observer
     * receives the bean itself with no BaseResponse wrapper, so each bean must model the server's
     * full envelope.
     */
    public void sendRedPacket(Map<String, Object> map, NetObserver<SendRedPacketBean> netObserver) {
        api.sendRedPacket(putParams(map)).compose(new NewThreadScheduler<SendRedPacketBean>()).subscribe(netObserver);
    }

    public void getCommandMenu(Map<String, Object> map, NetObserver<CommandMenuBean> netObserver) {
        api.getCommandMenu(putParams(map)).compose(new NewThreadScheduler<CommandMenuBean>()).subscribe(netObserver);
    }

    public void getMenuList(Map<String, Object> map, NetObserver<CommandListBean> netObserver) {
        api.getMenuList(putParams(map)).compose(new NewThreadScheduler<CommandListBean>()).subscribe(netObserver);
    }

    public void getRedPacketRecord(Map<String, Object> map, NetObserver<RedPacketRecordBean> netObserver) {
        api.getRedPacketRecord(putParams(map)).compose(new NewThreadScheduler<RedPacketRecordBean>()).subscribe(netObserver);
    }

    public void getRedPacketStatistic(Map<String, Object> map, NetObserver<RedPacketStatisticBean> netObserver) {
        api.getRedPacketStatistic(putParams(map)).compose(new NewThreadScheduler<RedPacketStatisticBean>()).subscribe(netObserver);
    }

    /**
     * Returns the Retrofit Call instead of subscribing. No putParams and no scheduler are applied,
     * and nothing runs until the caller executes or enqueues it. A Retrofit Call can be executed
     * only once; clone it to run it again.
     */
    public Call<ResponseBody> download(String url) {
        return api.download(url);
    }

    /**
     * getLinkReplyList and getLinkMicList both deliver ApplyConnectVoice without a BaseResponse
     * wrapper, from separate endpoints.
     */
    public void getLinkReplyList(Map<String, Object> map, NetObserver<ApplyConnectVoice> netObserver) {
        api.getLinkReplyList(putParams(map)).compose(new NewThreadScheduler<ApplyConnectVoice>()).subscribe(netObserver);
    }

    /**
     * Delivers ActivityConnectVoice directly, without a wrapper.
     */
    public void getLiveActiveUser(Map<String, Object> map, NetObserver<ActivityConnectVoice> netObserver) {
        api.getLiveActiveUser(putParams(map)).compose(new NewThreadScheduler<ActivityConnectVoice>()).subscribe(netObserver);
    }

    public void getRedPacketDetail(Map<String, Object> map, NetObserver<RedPacketDetailBean> netObserver) {
        api.getRedPacketDetail(putParams(map)).compose(new NewThreadScheduler<RedPacketDetailBean>()).subscribe(netObserver);
    }

    public void getLinkMicList(Map<String, Object> map, NetObserver<ApplyConnectVoice> netObserver) {
        api.getLinkMicList(putParams(map)).compose(new NewThreadScheduler<ApplyConnectVoice>()).subscribe(netObserver);
    }

    /**
     * Delivers GiftResourcesBean directly. Any resource download it leads to is the caller's job.
     */
    public void getGiftResources(Map<String, Object> map, NetObserver<GiftResourcesBean> netObserver) {
        api.getGiftResources(putParams(map)).compose(new NewThreadScheduler<GiftResourcesBean>()).subscribe(netObserver);
    }

    /**
     * Delivers SearchUser directly. This is a separate endpoint from searchUsers and searchUser.
     */
    public void getUserSearch(Map<String, Object> map, NetObserver<SearchUser> netObserver) {
        api.getUserSearch(putParams(map)).compose(new NewThreadScheduler<SearchUser>()).subscribe(netObserver);
    }

    /**
     * getFlowAccount and getSettlementFlowAccount both deliver FlowAccountBean directly, from
     * different endpoints.
     */
    public void getFlowAccount(Map<String, Object> map, NetObserver<FlowAccountBean> netObserver) {
        api.getFlowAccount(putParams(map)).compose(new NewThreadScheduler<FlowAccountBean>()).subscribe(netObserver);
    }

    public void getSettlementFlowAccount(Map<String, Object> map, NetObserver<FlowAccountBean> netObserver) {
        api.getSettlementFlowAccount(putParams(map)).compose(new NewThreadScheduler<FlowAccountBean>()).subscribe(netObserver);
    }

    /**
     * Delivers AccountListBean directly. delAccount below returns a raw BaseResponse.
     */
    public void getAccountList(Map<String, Object> map, NetObserver<AccountListBean> netObserver) {
        api.getAccountList(putParams(map)).compose(new NewThreadScheduler<AccountListBean>()).subscribe(netObserver);
    }

    public void getLiveAppendInfo(Map<String, Object> map, NetObserver<LiveAppendInfo> netObserver) {
        api.getLiveAppendInfo(putParams(map)).compose(new NewThreadScheduler<LiveAppendInfo>()).subscribe(netObserver);
    }

    /**
     * Delivers HotLiveListInfo unwrapped, while getTabHotLiveList below wraps a list in
     * BaseResponse. The two need differently typed observers.
     */
    public void getNewHotLiveList(Map<String, Object> map, NetObserver<HotLiveListInfo> netObserver) {
        api.getNewHotLiveList(putParams(map)).compose(new NewThreadScheduler<HotLiveListInfo>()).subscribe(netObserver);
    }

    public void getTabHotLiveList(Map<String, Object> map, NetObserver<BaseResponse<List<HotLiveListBean>>> netObserver) {
        api.getTabHotLiveList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<HotLiveListBean>>>()).subscribe(netObserver);
    }

    /**
     * Delivers FollowDynamicsInfo directly.
     */
    public void getFollowDynamics(Map<String, Object> map, NetObserver<FollowDynamicsInfo> netObserver) {
        api.getFollowDynamics(putParams(map)).compose(new NewThreadScheduler<FollowDynamicsInfo>()).subscribe(netObserver);
    }

    /**
     * Returns BaseResponse<List<FansResponse>>, the same type as fansList and getFriendsList.
     */
    public void messageFollowList(Map<String, Object> map, NetObserver<BaseResponse<List<FansResponse>>> netObserver) {
        api.messageFollowList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<FansResponse>>>()).subscribe(netObserver);
    }

    /**
     * getFlowLogs and getSettlementFlowLogs both deliver MilletFlowLogInfo directly, from
     * different endpoints.
     */
    public void getFlowLogs(Map<String, Object> map, NetObserver<MilletFlowLogInfo> netObserver) {
        api.getFlowLogs(putParams(map)).compose(new NewThreadScheduler<MilletFlowLogInfo>()).subscribe(netObserver);
    }

    public void getSettlementFlowLogs(Map<String, Object> map, NetObserver<MilletFlowLogInfo> netObserver) {
        api.getSettlementFlowLogs(putParams(map)).compose(new NewThreadScheduler<MilletFlowLogInfo>()).subscribe(netObserver);
    }

    public void delAccount(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.delAccount(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    /**
     * Delivers ConsumerDetails directly.
     */
    public void consumerDetails(Map<String, Object> map, NetObserver<ConsumerDetails> netObserver) {
        api.consumerDetails(putParams(map)).compose(new NewThreadScheduler<ConsumerDetails>()).subscribe(netObserver);
    }

    /**
     * The only call that passes nothing at all to its Api method, so no map and no putParams
     * result reach the request; the observer receives BeautyBean unwrapped.
     */
    public void beautyStats(NetObserver<BeautyBean> netObserver) {
        api.beautyStats().compose(new NewThreadScheduler<BeautyBean>()).subscribe(netObserver);
    }

    /**
     * Returns HotKeywordsBean from the thr.entity package.
     */
    public void searchHotList(Map<String, Object> map, NetObserver<BaseResponse<HotKeywordsBean>> netObserver) {
        api.searchHotList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<HotKeywordsBean>>()).subscribe(netObserver);
    }

    /**
     * windowConfigurationSet, personalStoreApplication, getPayInformation and getApplyStats take
     * no map, and each hands putParams null.
     */
    public void windowConfigurationSet(NetObserver<BaseResponse<WindowConfigurationBean>> netObserver) {
        api.windowConfigurationSet(putParams(null)).compose(new NewThreadScheduler<BaseResponse<WindowConfigurationBean>>()).subscribe(netObserver);
    }

    /**
     * personalStoreApplication and getApplyStats both return ApplyStoreBean from different
     * endpoints.
     */
    public void personalStoreApplication(NetObserver<BaseResponse<ApplyStoreBean>> netObserver) {
        api.personalStoreApplication(putParams(null)).compose(new NewThreadScheduler<BaseResponse<ApplyStoreBean>>()).subscribe(netObserver);
    }

    public void getPayInformation(NetObserver<BaseResponse<PayOrderDataBean>> netObserver) {
        api.getPayInformation(putParams(null)).compose(new NewThreadScheduler<BaseResponse<PayOrderDataBean>>()).subscribe(netObserver);
    }

    public void getApplyStats(NetObserver<BaseResponse<ApplyStoreBean>> netObserver) {
        api.getApplyStats(putParams(null)).compose(new NewThreadScheduler<BaseResponse<ApplyStoreBean>>()).subscribe(netObserver);
    }

    /**
     * Returns GoodsStoreBean. updatedStoreInformation below leaves its payload untyped.
     */
    public void getStoreInformation(Map<String, Object> map, NetObserver<BaseResponse<GoodsStoreBean>> netObserver) {
        api.getStoreInformation(putParams(map)).compose(new NewThreadScheduler<BaseResponse<GoodsStoreBean>>()).subscribe(netObserver);
    }

    public void updatedStoreInformation(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.updatedStoreInformation(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * The payload type is LinkedList, not List, so the converter must build a LinkedList and the
     * observer may use its deque operations.
     */
    public void getShopWindowClassification(Map<String, Object> map, NetObserver<BaseResponse<LinkedList<LiveStoreSortBean>>> netObserver) {
        api.getShopWindowClassification(putParams(map)).compose(new NewThreadScheduler<BaseResponse<LinkedList<LiveStoreSortBean>>>()).subscribe(netObserver);
    }

    /**
     * Also LinkedList-typed, with ShopWindowSortBean entries. The add, delete and update calls
     * below all return BaseResponse<Object>.
     */
    public void getShopWindowSortList(Map<String, Object> map, NetObserver<BaseResponse<LinkedList<ShopWindowSortBean>>> netObserver) {
        api.getShopWindowSortList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<LinkedList<ShopWindowSortBean>>>()).subscribe(netObserver);
    }

    public void addShopWindowSort(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.addShopWindowSort(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void deleteShopWindowSort(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.deleteShopWindowSort(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void updatedShopWindowSort(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.updatedShopWindowSort(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * Untyped result. Which goods are added depends entirely on the map.
     */
    public void addGoods(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.addGoods(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * goodsShopWindowList and goodsSelfShopWindowList both return GoodsShopWindowBean from
     * different endpoints.
     */
    public void goodsShopWindowList(Map<String, Object> map, NetObserver<BaseResponse<GoodsShopWindowBean>> netObserver) {
        api.goodsShopWindowList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<GoodsShopWindowBean>>()).subscribe(netObserver);
    }

    public void goodsSelfShopWindowList(Map<String, Object> map, NetObserver<BaseResponse<GoodsShopWindowBean>> netObserver) {
        api.goodsSelfShopWindowList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<GoodsShopWindowBean>>()).subscribe(netObserver);
    }

    /**
     * removeShopWindowGoods and topShopWindowGoods both return untyped payloads.
     */
    public void removeShopWindowGoods(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.removeShopWindowGoods(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void topShopWindowGoods(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.topShopWindowGoods(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * LinkedList-typed payload of Good entries.
     */
    public void getAllLiveGoods(Map<String, Object> map, NetObserver<BaseResponse<LinkedList<Good>>> netObserver) {
        api.getAllLiveGoods(putParams(map)).compose(new NewThreadScheduler<BaseResponse<LinkedList<Good>>>()).subscribe(netObserver);
    }

    /**
     * Returns GoodsDetailBean. editWindowGoodsDetail below returns an untyped result.
     */
    public void shopWindowGoodsDetail(Map<String, Object> map, NetObserver<BaseResponse<GoodsDetailBean>> netObserver) {
        api.shopWindowGoodsDetail(putParams(map)).compose(new NewThreadScheduler<BaseResponse<GoodsDetailBean>>()).subscribe(netObserver);
    }

    public void editWindowGoodsDetail(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.editWindowGoodsDetail(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void windowGoodsDistributionClassification(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.windowGoodsDistributionClassification(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * commodityAddResolutionLinkOrPassword returns AddGoodsLinkBean, while the anchor variant
     * below returns GoodsIdBean. The two paths differ in what the observer gets back.
     */
    public void commodityAddResolutionLinkOrPassword(Map<String, Object> map, NetObserver<BaseResponse<AddGoodsLinkBean>> netObserver) {
        api.commodityAddResolutionLinkOrPassword(putParams(map)).compose(new NewThreadScheduler<BaseResponse<AddGoodsLinkBean>>()).subscribe(netObserver);
    }

    public void anchorCommodityAddResolutionLinkOrPassword(Map<String, Object> map, NetObserver<BaseResponse<GoodsIdBean>> netObserver) {
        api.anchorCommodityAddResolutionLinkOrPassword(putParams(map)).compose(new NewThreadScheduler<BaseResponse<GoodsIdBean>>()).subscribe(netObserver);
    }

    /**
     * The add-to-shop-window, collect and uncollect variants all return untyped payloads.
     */
    public void commodityAddResolutionLinkOrPasswordAddShopWindow(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.commodityAddResolutionLinkOrPasswordAddShopWindow(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void collectCommodityAddResolutionLinkOrPassword(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.collectCommodityAddResolutionLinkOrPassword(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void unCollectCommodityAddResolutionLinkOrPassword(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.unCollectCommodityAddResolutionLinkOrPassword(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * LinkedList of GrassLiveBean. getGrassLiveSort later returns a List of MainGrassLiveBean from
     * a separate endpoint.
     */
    public void getGrassLiveList(Map<String, Object> map, NetObserver<BaseResponse<LinkedList<GrassLiveBean>>> netObserver) {
        api.getGrassLiveList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<LinkedList<GrassLiveBean>>>()).subscribe(netObserver);
    }

    public void removeSortGoods(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.removeSortGoods(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * getLivingGoodsList and getNotLivingGoodsList both return List<LivingGoodsBean>.
     */
    public void getLivingGoodsList(Map<String, Object> map, NetObserver<BaseResponse<List<LivingGoodsBean>>> netObserver) {
        api.getLivingGoodsList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<LivingGoodsBean>>>()).subscribe(netObserver);
    }

    public void getNotLivingGoodsList(Map<String, Object> map, NetObserver<BaseResponse<List<LivingGoodsBean>>> netObserver) {
        api.getNotLivingGoodsList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<LivingGoodsBean>>>()).subscribe(netObserver);
    }

    /**
     * Returns NewAnchorAddGoodsBean. The anchorNotLiving add, delete, top and set-sell calls that
     * follow all return untyped payloads.
     */
    public void getAnchorAddGoodsList(Map<String, Object> map, NetObserver<BaseResponse<NewAnchorAddGoodsBean>> netObserver) {
        api.getAnchorAddGoodsList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<NewAnchorAddGoodsBean>>()).subscribe(netObserver);
    }

    public void anchorNotLivingAddGoodsList(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.anchorNotLivingAddGoodsList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void anchorNotLivingDeleteGoodsList(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.anchorNotLivingDeleteGoodsList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void anchorNotLivingTopGoods(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.anchorNotLivingTopGoods(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void anchorNotLivingSetSell(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.anchorNotLivingSetSell(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * Returns AnchorGoodsDetailBean, the same type getLiveEcommerecGoodsDetail returns near the
     * end of the class.
     */
    public void getAnchorAddGoodsListDetail(Map<String, Object> map, NetObserver<BaseResponse<AnchorGoodsDetailBean>> netObserver) {
        api.getAnchorAddGoodsListDetail(putParams(map)).compose(new NewThreadScheduler<BaseResponse<AnchorGoodsDetailBean>>()).subscribe(netObserver);
    }

    /**
     * getApplicationAnchorStats and getApplicationAnchorStatsSetting take no map and pass null to
     * putParams.
     */
    public void getApplicationAnchorStats(NetObserver<BaseResponse<AnchorApplicationBean>> netObserver) {
        api.getApplicationAnchorStats(putParams(null)).compose(new NewThreadScheduler<BaseResponse<AnchorApplicationBean>>()).subscribe(netObserver);
    }

    public void getApplicationAnchorStatsSetting(NetObserver<BaseResponse<AnchorSetBean>> netObserver) {
        api.getApplicationAnchorStatsSetting(putParams(null)).compose(new NewThreadScheduler<BaseResponse<AnchorSetBean>>()).subscribe(netObserver);
    }

    /**
     * Returns ApplyAnchorBean.
     */
    public void applyAnchor(Map<String, Object> map, NetObserver<BaseResponse<ApplyAnchorBean>> netObserver) {
        api.applyAnchor(putParams(map)).compose(new NewThreadScheduler<BaseResponse<ApplyAnchorBean>>()).subscribe(netObserver);
    }

    public void checkUnionId(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<UnionIdBean>> netObserver) {
        api.checkUnionId(putParams(map)).compose(new NewThreadScheduler<BaseResponse<UnionIdBean>>()).subscribe(netObserver);
    }

    /**
     * getAliAppUrl, getJingDongUrl and getPddUrl all deliver an untyped payload, so the observer
     * must extract any URL from the Object itself.
     */
    public void getAliAppUrl(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.getAliAppUrl(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void getJingDongUrl(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.getJingDongUrl(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void getPddUrl(Map<String, Object> map, NetObserver<BaseResponse<Object>> netObserver) {
        api.getPddUrl(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * Returns a list of TurntableType. getTurntableDetail below returns one TurntableDetail.
     */
    public void getTurntableYype(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<List<TurntableType>>> netObserver) {
        api.getTurntableYype(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<TurntableType>>>()).subscribe(netObserver);
    }

    public void getTurntableDetail(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<TurntableDetail>> netObserver) {
        api.getTurntableDetail(putParams(map)).compose(new NewThreadScheduler<BaseResponse<TurntableDetail>>()).subscribe(netObserver);
    }

    /**
     * The payload is the nested TurntableDetail.LotteryGiftBean in a list, not the outer
     * TurntableDetail.
     */
    public void getReward(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<List<TurntableDetail.LotteryGiftBean>>> netObserver) {
        api.getReward(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<TurntableDetail.LotteryGiftBean>>>()).subscribe(netObserver);
    }

    /**
     * buyLottery returns an untyped result, while hasLeftChanges returns DrawsNumBean. The
     * remaining count must be fetched separately after a purchase.
     */
    public void buyLottery(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.buyLottery(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void hasLeftChanges(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<DrawsNumBean>> netObserver) {
        api.hasLeftChanges(putParams(map)).compose(new NewThreadScheduler<BaseResponse<DrawsNumBean>>()).subscribe(netObserver);
    }

    /**
     * Returns a list of LotteryLogBean. getLuckyValue below returns an untyped payload.
     */
    public void getLotteryLog(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<List<LotteryLogBean>>> netObserver) {
        api.getLotteryLog(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<LotteryLogBean>>>()).subscribe(netObserver);
    }

    public void getLuckyValue(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.getLuckyValue(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * Untyped result. The photo data travel in the map, not as multipart parts like evaluateimg.
     */
    public void userCenterUpdatePhoto(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.userCenterUpdatePhoto(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * getDynamicCircle, getMyFollowDynamic, getUserCenterDynamic, getDynamicCircleNearby,
     * dynamicComposite and dynamicSearch all return DynamicBean, so one feed observer type fits
     * any of them.
     */
    public void getDynamicCircle(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<DynamicBean>> netObserver) {
        api.getDynamicCircle(putParams(map)).compose(new NewThreadScheduler<BaseResponse<DynamicBean>>()).subscribe(netObserver);
    }

    public void getMyFollowDynamic(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<DynamicBean>> netObserver) {
        api.getMyFollowDynamic(putParams(map)).compose(new NewThreadScheduler<BaseResponse<DynamicBean>>()).subscribe(netObserver);
    }

    public void getUserCenterDynamic(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<DynamicBean>> netObserver) {
        api.getUserCenterDynamic(putParams(map)).compose(new NewThreadScheduler<BaseResponse<DynamicBean>>()).subscribe(netObserver);
    }

    public void getDynamicCircleNearby(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<DynamicBean>> netObserver) {
        api.getDynamicCircleNearby(putParams(map)).compose(new NewThreadScheduler<BaseResponse<DynamicBean>>()).subscribe(netObserver);
    }

    public void dynamicComposite(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<DynamicBean>> netObserver) {
        api.dynamicComposite(putParams(map)).compose(new NewThreadScheduler<BaseResponse<DynamicBean>>()).subscribe(netObserver);
    }

    public void dynamicSearch(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<DynamicBean>> netObserver) {
        api.dynamicSearch(putParams(map)).compose(new NewThreadScheduler<BaseResponse<DynamicBean>>()).subscribe(netObserver);
    }

    /**
     * LinkedList of VideoInfo, while the feed calls above use List<VideoInfo>; an observer typed
     * for one will not accept the other.
     */
    public void getGoodsDetailRecommend(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<LinkedList<VideoInfo>>> netObserver) {
        api.getGoodsDetailRecommend(putParams(map)).compose(new NewThreadScheduler<BaseResponse<LinkedList<VideoInfo>>>()).subscribe(netObserver);
    }

    /**
     * Returns MyGiftRankBean.
     */
    public void getMyGiftRank(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<MyGiftRankBean>> netObserver) {
        api.getMyGiftRank(putParams(map)).compose(new NewThreadScheduler<BaseResponse<MyGiftRankBean>>()).subscribe(netObserver);
    }

    /**
     * sendWhisper, likeDynamic, postDynamic and blockingDynamic all return untyped payloads.
     */
    public void sendWhisper(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.sendWhisper(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void likeDynamic(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.likeDynamic(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void postDynamic(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.postDynamic(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void blockingDynamic(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.blockingDynamic(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }


    /**
     * Returns ConfessionBean. getConfessionItem later returns ConfessionWallItemBean from a
     * different endpoint.
     */
    public void confessionList(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<ConfessionBean>> netObserver) {
        api.confessionList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<ConfessionBean>>()).subscribe(netObserver);
    }

    /**
     * Returns TopicCircleBean. newTopicList later returns DynamicBean.
     */
    public void topicList(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<TopicCircleBean>> netObserver) {
        api.topicList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<TopicCircleBean>>()).subscribe(netObserver);
    }

    /**
     * Msgdetail here is the class from ui.dynamic.entity. msgDetail further down uses MsgDetail
     * from thr.entity, and the two names differ only in case.
     */
    public void dynamicDetail(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Msgdetail>> netObserver) {
        api.dynamicDetail(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Msgdetail>>()).subscribe(netObserver);
    }

    public void dynamicComment(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.dynamicComment(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * dynamicCommentDetailList returns CommentData, while dynamicCommentList returns CommentBean.
     */
    public void dynamicCommentDetailList(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<CommentData>> netObserver) {
        api.dynamicCommentDetailList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<CommentData>>()).subscribe(netObserver);
    }

    public void dynamicToUserComment(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.dynamicToUserComment(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * Returns CommentBean, the same type as grassCommentList.
     */
    public void dynamicCommentList(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<CommentBean>> netObserver) {
        api.dynamicCommentList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<CommentBean>>()).subscribe(netObserver);
    }

    /**
     * No map; putParams receives null, and the payload is a LinkedList of DynamicSortBean.
     */
    public void getLiveHiChatSort(@NotNull NetObserver<BaseResponse<LinkedList<DynamicSortBean>>> netObserver) {
        api.getLiveHiChatSort(putParams(null)).compose(new NewThreadScheduler<BaseResponse<LinkedList<DynamicSortBean>>>()).subscribe(netObserver);
    }

    /**
     * Returns RecentContactsBean.
     */
    public void atelyConnect(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<RecentContactsBean>> netObserver) {
        api.atelyConnect(putParams(map)).compose(new NewThreadScheduler<BaseResponse<RecentContactsBean>>()).subscribe(netObserver);
    }

    /**
     * myFocuse, myFriends and myFans all return MyFocuseBean, so one observer type works for all
     * three tabs.
     */
    public void myFocuse(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<MyFocuseBean>> netObserver) {
        api.myFocuse(putParams(map)).compose(new NewThreadScheduler<BaseResponse<MyFocuseBean>>()).subscribe(netObserver);
    }

    public void myFriends(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<MyFocuseBean>> netObserver) {
        api.myFriends(putParams(map)).compose(new NewThreadScheduler<BaseResponse<MyFocuseBean>>()).subscribe(netObserver);
    }

    public void myFans(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<MyFocuseBean>> netObserver) {
        api.myFans(putParams(map)).compose(new NewThreadScheduler<BaseResponse<MyFocuseBean>>()).subscribe(netObserver);
    }

    /**
     * myCircle, searchCircle and circleRecomed all return MyCircleBean.
     */
    public void myCircle(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<MyCircleBean>> netObserver) {
        api.myCircle(putParams(map)).compose(new NewThreadScheduler<BaseResponse<MyCircleBean>>()).subscribe(netObserver);
    }

    public void searchCircle(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<MyCircleBean>> netObserver) {
        api.searchCircle(putParams(map)).compose(new NewThreadScheduler<BaseResponse<MyCircleBean>>()).subscribe(netObserver);
    }

    /**
     * Returns a list of AddTopicBean. queryTopic returns SearchTopicBean and addNewTopic returns
     * CreateTopicBean.
     */
    public void getNewTopic(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<List<AddTopicBean>>> netObserver) {
        api.getNewTopic(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<AddTopicBean>>>()).subscribe(netObserver);
    }

    /**
     * Returns CheckAddgoodsTagPower from the thr.entity package.
     */
    public void checkAddgoodsTagPower(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<CheckAddgoodsTagPower>> netObserver) {
        api.checkAddgoodsTagPower(putParams(map)).compose(new NewThreadScheduler<BaseResponse<CheckAddgoodsTagPower>>()).subscribe(netObserver);
    }

    public void queryTopic(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<SearchTopicBean>> netObserver) {
        api.queryTopic(putParams(map)).compose(new NewThreadScheduler<BaseResponse<SearchTopicBean>>()).subscribe(netObserver);
    }

    public void addNewTopic(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<CreateTopicBean>> netObserver) {
        api.addNewTopic(putParams(map)).compose(new NewThreadScheduler<BaseResponse<CreateTopicBean>>()).subscribe(netObserver);
    }

    /**
     * oneKeyCheckPhone returns LoginBean, while oneKeyLoginApp returns User. This class does not
     * chain them; a one-key login that needs both must start the second call from the first
     * observer.
     */
    public void oneKeyCheckPhone(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<LoginBean>> netObserver) {
        api.oneKeyCheckPhone(putParams(map)).compose(new NewThreadScheduler<BaseResponse<LoginBean>>()).subscribe(netObserver);
    }

    /**
     * Takes a plain NetObserver, unlike otherLogin, accountLogin and quickLogin.
     */
    public void oneKeyLoginApp(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<User>> netObserver) {
        api.oneKeyLoginApp(putParams(map)).compose(new NewThreadScheduler<BaseResponse<User>>()).subscribe(netObserver);
    }

    /**
     * Returns InvitationUserBean.
     */
    public void invitationUserData(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<InvitationUserBean>> netObserver) {
        api.invitationUserData(putParams(map)).compose(new NewThreadScheduler<BaseResponse<InvitationUserBean>>()).subscribe(netObserver);
    }

    /**
     * checkPhoneStats, checkThirdBindPhoneStats and checkPhoneWhetherSetPassword all return
     * untyped payloads, so the observer must interpret each result itself.
     */
    public void checkPhoneStats(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.checkPhoneStats(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void checkThirdBindPhoneStats(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.checkThirdBindPhoneStats(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * Returns a list of FindFriendBean. It is distinct from searchUsers and getUserSearch.
     */
    public void searchUser(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<List<FindFriendBean>>> netObserver) {
        api.searchUser(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<FindFriendBean>>>()).subscribe(netObserver);
    }

    public void checkPhoneWhetherSetPassword(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.checkPhoneWhetherSetPassword(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * Untyped result. Local sign-out, if needed, belongs in the observer, just as with logout.
     */
    public void loginOutAccount(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.loginOutAccount(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * getUserImpression and getSystemImpression both return List<UserTagBean>. saveUserTag below
     * returns an untyped result.
     */
    public void getUserImpression(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<List<UserTagBean>>> netObserver) {
        api.getUserImpression(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<UserTagBean>>>()).subscribe(netObserver);
    }

    public void getSystemImpression(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<List<UserTagBean>>> netObserver) {
        api.getSystemImpression(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<UserTagBean>>>()).subscribe(netObserver);
    }

    public void saveUserTag(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.saveUserTag(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void getConfessionItem(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<ConfessionWallItemBean>> netObserver) {
        api.getConfessionItem(putParams(map)).compose(new NewThreadScheduler<BaseResponse<ConfessionWallItemBean>>()).subscribe(netObserver);
    }

    /**
     * Returns a list of ProfessClassfyBean. getProfessClassfyList further down returns a single
     * ProfessClassfyListBean.
     */
    public void getProfessClassfy(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<List<ProfessClassfyBean>>> netObserver) {
        api.getProfessClassfy(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<ProfessClassfyBean>>>()).subscribe(netObserver);
    }

    /**
     * createCircle, dismissCircle and saveCircle return untyped payloads, while detailCircle
     * returns CircleInfoBean.
     */
    public void createCircle(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.createCircle(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void detailCircle(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<CircleInfoBean>> netObserver) {
        api.detailCircle(putParams(map)).compose(new NewThreadScheduler<BaseResponse<CircleInfoBean>>()).subscribe(netObserver);
    }

    public void dismissCircle(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.dismissCircle(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void saveCircle(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.saveCircle(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * Returns a list of MemberManagementBean. getCommonMember and getEstoppelMember return a
     * single MemberBean.
     */
    public void circleMemeberManager(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<List<MemberManagementBean>>> netObserver) {
        api.circleMemeberManager(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<MemberManagementBean>>>()).subscribe(netObserver);
    }

    public void getCommonMember(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<MemberBean>> netObserver) {
        api.getCommonMember(putParams(map)).compose(new NewThreadScheduler<BaseResponse<MemberBean>>()).subscribe(netObserver);
    }

    /**
     * actSetAdminOrMember, actEstoppel and actsetexpel all return untyped payloads, so the change
     * is confirmed only by status.
     */
    public void actSetAdminOrMember(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.actSetAdminOrMember(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void getEstoppelMember(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<MemberBean>> netObserver) {
        api.getEstoppelMember(putParams(map)).compose(new NewThreadScheduler<BaseResponse<MemberBean>>()).subscribe(netObserver);
    }

    public void actEstoppel(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.actEstoppel(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void actsetexpel(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.actsetexpel(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * Returns a list of RepoetTypeBean. newReport below returns an untyped result.
     */
    public void getReportClissfiy(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<List<RepoetTypeBean>>> netObserver) {
        api.getReportClissfiy(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<RepoetTypeBean>>>()).subscribe(netObserver);
    }

    public void newReport(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.newReport(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void getProfessClassfyList(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<ProfessClassfyListBean>> netObserver) {
        api.getProfessClassfyList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<ProfessClassfyListBean>>()).subscribe(netObserver);
    }

    /**
     * Returns DynamicBean, like the other feed calls.
     */
    public void dynamicCircleList(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<DynamicBean>> netObserver) {
        api.dynamicCircleList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<DynamicBean>>()).subscribe(netObserver);
    }

    /**
     * The public name is newTopicList, but the Api method called is tipicList. Searching the Api
     * interface for the public name will not find it.
     */
    public void newTopicList(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<DynamicBean>> netObserver) {
        api.tipicList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<DynamicBean>>()).subscribe(netObserver);
    }

    /**
     * followCircle and followTopic both return untyped payloads.
     */
    public void followCircle(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.followCircle(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void followTopic(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.followTopic(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * Returns Data from ui.dynamic.entity.
     */
    public void getTopdetail(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Data>> netObserver) {
        api.getTopdetail(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Data>>()).subscribe(netObserver);
    }

    /**
     * Returns a list of SearchFriendBean.
     */
    public void searchFriend(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<List<SearchFriendBean>>> netObserver) {
        api.searchFriend(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<SearchFriendBean>>>()).subscribe(netObserver);
    }

    /**
     * Returns ConfessionMessageListBean. leaveMsg below returns an untyped result.
     */
    public void getConfessionMessageList(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<ConfessionMessageListBean>> netObserver) {
        api.getConfessionMessageList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<ConfessionMessageListBean>>()).subscribe(netObserver);
    }


    public void leaveMsg(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.leaveMsg(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void circleRecomed(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<MyCircleBean>> netObserver) {
        api.circleRecomed(putParams(map)).compose(new NewThreadScheduler<BaseResponse<MyCircleBean>>()).subscribe(netObserver);
    }

    /**
     * deleteComment, evaluateDel and delMessage all return BaseResponse<Object>.
     */
    public void deleteComment(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.deleteComment(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void evaluateDel(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.evaluateDel(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * The ? super bound allows an observer typed to any supertype of
     * BaseResponse<List<LiveNearbyBean>>.
     */
    public void nearbyLiveList(@NotNull Map<String, Object> map, @NotNull NetObserver<? super BaseResponse<List<LiveNearbyBean>>> netObserver) {
        api.nearbyLiveList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<LiveNearbyBean>>>()).subscribe(netObserver);
    }

    /**
     * Returns a list of ShoppingGuideBean.
     */
    public void shoppingLiveList(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<List<ShoppingGuideBean>>> netObserver) {
        api.shoppingLiveList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<List<ShoppingGuideBean>>>()).subscribe(netObserver);
    }

    public void delMessage(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.delMessage(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void evaluateDels(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.evaluateDels(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    public void evaluateLive(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.evaluateLive(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    public void evaluateMsg(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse> netObserver) {
        api.evaluateMsg(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    public void evaluatePush(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.evaluatePush(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    public void onClickLike(Map<String, Object> map, NetObserver<BaseResponse> netObserver) {
        api.onClickLike(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    public void sendComments(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse> netObserver) {
        api.sendComments(putParams(map)).compose(new NewThreadScheduler<BaseResponse>()).subscribe(netObserver);
    }

    /**
     * grassCommentList returns CommentBean, while grassMessageList returns GrassMessage from
     * thr.entity.
     */
    public void grassCommentList(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<CommentBean>> netObserver) {
        api.grassCommentList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<CommentBean>>()).subscribe(netObserver);
    }

    public void grassMessageList(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<GrassMessage>> netObserver) {
        api.grassMessageList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<GrassMessage>>()).subscribe(netObserver);
    }

    /**
     * Returns a single OnlineUserBean.
     */
    public void onlineInRoomUser(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<OnlineUserBean>> netObserver) {
        api.onlineInRoomUser(putParams(map)).compose(new NewThreadScheduler<BaseResponse<OnlineUserBean>>()).subscribe(netObserver);
    }

    /**
     * Untyped result.
     */
    public void delConfessionEvaluate(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.delConfessionEvaluate(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * firstCharge and isFirstCharge take no map, and both hand putParams null.
     */
    public void firstCharge(@NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.firstCharge(putParams(null)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void isFirstCharge(@NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.isFirstCharge(putParams(null)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    /**
     * Uses MsgDetail from thr.entity, not the Msgdetail from ui.dynamic.entity that dynamicDetail
     * returns. Check imports when editing either one.
     */
    public void msgDetail(Map<String, Object> map, NetObserver<BaseResponse<MsgDetail>> netObserver) {
        api.msgDetail(putParams(map)).compose(new NewThreadScheduler<BaseResponse<MsgDetail>>()).subscribe(netObserver);
    }

    /**
     * sendRedPackage and grabRedEnvelope return untyped payloads. getRoomRedPackage returns
     * RoomPackageBean, and receiveRedPacketList returns RedPacketList from the base library.
     */
    public void sendRedPackage(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.sendRedPackage(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void getRoomRedPackage(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<RoomPackageBean>> netObserver) {
        api.getRoomRedPackage(putParams(map)).compose(new NewThreadScheduler<BaseResponse<RoomPackageBean>>()).subscribe(netObserver);
    }

    public void grabRedEnvelope(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.grabRedEnvelope(putParams(map)).compose(new NewThreadScheduler<BaseResponse<Object>>()).subscribe(netObserver);
    }

    public void receiveRedPacketList(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<RedPacketList>> netObserver) {
        api.receiveRedPacketList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<RedPacketList>>()).subscribe(netObserver);
    }

    /**
     * One of only four methods routed through shopapi. The map still goes through putParams and
     * the same scheduler, so only the proxy differs.
     */
    public void getMemberaccount(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<OrderNumBean>> netObserver) {
        shopapi.getMemberaccount(putParams(map)).
                compose(new NewThreadScheduler<BaseResponse<OrderNumBean>>()).
                subscribe(netObserver);
    }

    /**
     * Routed through shopapi; returns MywalletBean.
     */
    public void getMywallet(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<MywalletBean>> netObserver) {
        shopapi.getMywallet(putParams(map)).
                compose(new NewThreadScheduler<BaseResponse<MywalletBean>>()).
                subscribe(netObserver);
    }

    /**
     * Routed through shopapi; returns RecommandGoodsListLBean.
     */
    public void getRecommandGoodsLists(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<RecommandGoodsListLBean>> netObserver) {
        shopapi.getRecommandGoodsLists(putParams(map)).
                compose(new NewThreadScheduler<BaseResponse<RecommandGoodsListLBean>>()).
                subscribe(netObserver);
    }

    /**
     * The last shopapi call; the payload is a list of ShopHomeBannerBean.
     */
    public void getBanners(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<List<ShopHomeBannerBean>>> netObserver) {
        shopapi.getBanners(putParams(map)).
                compose(new NewThreadScheduler<BaseResponse<List<ShopHomeBannerBean>>>()).
                subscribe(netObserver);
    }

    /**
     * Sends a map of OkHttp RequestBody values directly, without putParams. Every part's content
     * type and bytes are fixed by the caller before this call.
     */
    public void evaluateimg(Map<String, RequestBody> map, NetObserver<BaseResponse<UploadImgVideoBean>> netObserver) {
        api.evaluateimg(map)
                .compose(new NewThreadScheduler<BaseResponse<UploadImgVideoBean>>())
                .subscribe(netObserver);
    }

    /**
     * Same multipart path as evaluateimg, with the same UploadImgVideoBean result type.
     */
    public void evaluatevideo(Map<String, RequestBody> map, NetObserver<BaseResponse<UploadImgVideoBean>> netObserver) {
        api.evaluatevideo(map)
                .compose(new NewThreadScheduler<BaseResponse<UploadImgVideoBean>>())
                .subscribe(netObserver);
    }

    /**
     * follow and unFollow both return FollowBean. The earlier getFollow, which returns
     * LiveSetBean, is a different endpoint.
     */
    public void follow(Map<String, Object> map, NetObserver<BaseResponse<FollowBean>> netObserver) {
        api.follow(putParams(map)).compose(new NewThreadScheduler<BaseResponse<FollowBean>>())
                .subscribe(netObserver);
    }

    public void unFollow(Map<String, Object> map, NetObserver<BaseResponse<FollowBean>> netObserver) {
        api.unFollow(putParams(map)).compose(new NewThreadScheduler<BaseResponse<FollowBean>>())
                .subscribe(netObserver);
    }

    /**
     * Returns GoodsProductSpecificationBean through api.
     */
    public void getGoodSkuBasicInfoNew(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<GoodsProductSpecificationBean>> netObserver) {
        api.getGoodSkuBasicInfoNew(putParams(map)).compose(new NewThreadScheduler<BaseResponse<GoodsProductSpecificationBean>>())
                .subscribe(netObserver);
    }

    /**
     * Goes through api, not shopapi, and returns MyShopUserInfoBean.
     */
    public void getShopUserInfo(@NotNull Map<String, Object> map, @NotNull NetObserver<BaseResponse<MyShopUserInfoBean>> netObserver) {
        api.getShopUserInfo(putParams(map)).compose(new NewThreadScheduler<BaseResponse<MyShopUserInfoBean>>())
                .subscribe(netObserver);
    }

    /**
     * No map; putParams receives null and the payload is untyped.
     */
    public void getWeaAppId(@NotNull NetObserver<BaseResponse<Object>> netObserver) {
        api.getWeaAppId(putParams(null))
                .compose(new NewThreadScheduler<BaseResponse<Object>>())
                .subscribe(netObserver);
    }

    /**
     * The payload type PayTypeLBean comes from com.bx.shopMall, but the request uses api.
     */
    public void getLivePayList(Map<String, Object> map, NetObserver<BaseResponse<PayTypeLBean>> netObserver) {
        api.getLivePayList(putParams(map))
                .compose(new NewThreadScheduler<BaseResponse<PayTypeLBean>>())
                .subscribe(netObserver);

    }

    /**
     * Returns BindCodeBean. modifypaypassword below returns BaseResponse<String>, and this class
     * does not sequence the two.
     */
    public void sendPaypassModifyCode(Map<String, Object> map, NetObserver<BaseResponse<BindCodeBean>> netObserver) {
        api.sendPaypassModifyCode(putParams(map))
                .compose(new NewThreadScheduler<BaseResponse<BindCodeBean>>())
                .subscribe(netObserver);
    }

    /**
     * The payload is a plain String rather than a bean.
     */
    public void modifypaypassword(Map<String, Object> map, NetObserver<BaseResponse<String>> netObserver) {
        api.modifypaypassword(putParams(map))
                .compose(new NewThreadScheduler<BaseResponse<String>>())
                .subscribe(netObserver);
    }

    /**
     * Returns AnchorGoodsDetailBean, the same type as getAnchorAddGoodsListDetail, from a
     * different endpoint.
     */
    public void getLiveEcommerecGoodsDetail(Map<String, Object> map, NetObserver<BaseResponse<AnchorGoodsDetailBean>> netObserver) {
        api.getLiveEcommerecGoodsDetail(putParams(map))
                .compose(new NewThreadScheduler<BaseResponse<AnchorGoodsDetailBean>>())
                .subscribe(netObserver);
    }

    /**
     * Returns SearchShopBean from the base library.
     */
    public void searchShopList(Map<String, Object> map, NetObserver<BaseResponse<SearchShopBean>> netObserver) {
        api.searchShopList(putParams(map)).compose(new NewThreadScheduler<BaseResponse<SearchShopBean>>()).subscribe(netObserver);
    }

    /**
     * No map; putParams receives null and the payload is a list of MainGrassLiveBean.
     */
    public void getGrassLiveSort(NetObserver<BaseResponse<List<MainGrassLiveBean>>> netObserver) {
        api.getGrassLiveSort(putParams(null))
                .compose(new NewThreadScheduler<BaseResponse<List<MainGrassLiveBean>>>())
                .subscribe(netObserver);
    }

    /**
     * No map; putParams receives null and the payload is a String.
     */
    public void applyH5Check(NetObserver<BaseResponse<String>> netObserver) {
        api.applyH5Check(putParams(null))
                .compose(new NewThreadScheduler<BaseResponse<String>>())
                .subscribe(netObserver);
    }

    /**
     * Returns BaseResponse<User>, like the login and profile calls.
     */
    public void checkFenxiaoConditon(Map<String, Object> map, NetObserver<BaseResponse<User>> netObserver) {
        api.checkFenxiaoConditon(putParams(map))
                .compose(new NewThreadScheduler<BaseResponse<User>>())
                .subscribe(netObserver);
    }

    /**
     * An ordinary call with no special handling. Nothing here stores the new token or retries
     * earlier requests, so both are left to the observer.
     */
    public void refreshToken(Map<String, Object> map, NetObserver<BaseResponse<RefreshTokenBean>> netObserver) {
        api.refreshToken(putParams(map))
                .compose(new NewThreadScheduler<BaseResponse<RefreshTokenBean>>())
                .subscribe(netObserver);
    }

}
