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
import com.elnotor.banyou.thr.entity.HotKeywordsBean;
import com.elnotor.banyou.thr.entity.UploadImgVideoBean;
import com.elnotor.banyou.thr.entity.GrassMessage;
import com.elnotor.banyou.thr.entity.MsgDetail;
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

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit endpoints behind AppApiService, one per call there. Paths are relative to the base URL of
 * the factory that builds the proxy and are named after the method.
 */
public interface Api {
    @FormUrlEncoded @POST("initApp")
    Observable<BaseResponse<InitAppResponse>> initApp(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getprivate")
    Observable<BaseResponse<InitAppResponse.AlertDetail>> getprivate(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("otherLogin")
    Observable<BaseResponse<User>> otherLogin(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getUserInfo")
    Observable<BaseResponse<User>> getUserInfo(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("sendSmsCode")
    Observable<BaseResponse<BindPhoneResponse>> sendSmsCode(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("sendShopSmsCode")
    Observable<BaseResponse<BindPhoneResponse>> sendShopSmsCode(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("bindPhone")
    Observable<BaseResponse<User>> bindPhone(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("logout")
    Observable<BaseResponse> logout(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("watch")
    Observable<BaseResponse> watch(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getLiveCoupon")
    Observable<BaseResponse<GoodsCouponModel>> getLiveCoupon(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getCoupons")
    Observable<BaseResponse<Object>> getCoupons(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("createRoom")
    Observable<BaseResponse<CreateRoomBean>> createRoom(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getQiniuToken")
    Observable<BaseResponse<QiniuTokenInfo>> getQiniuToken(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("vipCenter")
    Observable<BaseResponse<VipCenterResponse>> vipCenter(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getQcludSign")
    Observable<BaseResponse<QcludSign>> getQcludSign(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getRegionTree")
    Observable<BaseResponse<List<CityChooseResponse>>> getRegionTree(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("saveInfo")
    Observable<BaseResponse<User>> saveInfo(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("buyVip")
    Observable<BaseResponse<BuyVipResponse>> buyVip(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("unifiedorderAli")
    Observable<BaseResponse<AliPayResponse>> unifiedorderAli(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("unifiedorderWx")
    Observable<BaseResponse<WxPayResponse>> unifiedorderWx(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("publishFilm")
    Observable<BaseResponse> publishFilm(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("userPublishFilm")
    Observable<BaseResponse<List<VideoInfo>>> userPublishFilm(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getUserVideo")
    Observable<BaseResponse<List<VideoInfo>>> getUserVideo(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("masterFollow")
    Observable<BaseResponse<MasterClickItemResponse>> masterFollow(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("delownFile")
    Observable<BaseResponse> delownFile(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getLikeList")
    Observable<BaseResponse<List<VideoInfo>>> getLikeList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getCommentList")
    Observable<BaseResponse<List<VideoComment>>> getCommentList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("openYouthModel")
    Observable<BaseResponse<Object>> openYouthModel(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("closeYouthModel")
    Observable<BaseResponse<Object>> closeYouthModel(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("checkYouthModel")
    Observable<BaseResponse<Object>> checkYouthModel(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("subCommentList")
    Observable<BaseResponse<List<VideoComment>>> subCommentList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("submitComment")
    Observable<BaseResponse<AddComment>> submitComment(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("support")
    Observable<BaseResponse<GoodLikeResponse>> support(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("submitcollect")
    Observable<BaseResponse<ChangeState>> submitcollect(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("zanComment")
    Observable<BaseResponse<ChangeState>> zanComment(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getAckLive")
    Observable<BaseResponse<AckLive>> getAckLive(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getUserDynamic")
    Observable<BaseResponse<UserDynamicBean>> getUserDynamic(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("networkStatusLog")
    Observable<BaseResponse<Object>> networkStatusLog(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getJoinAgainAck")
    Observable<BaseResponse<JoinAgainAck>> getJoinAgainAck(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getCloseRoom")
    Observable<BaseResponse<List<CloseRoomBean>>> getCloseRoom(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getHotLiveList")
    Observable<BaseResponse<List<HotLiveListBean>>> getHotLiveList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getFollowLiveList")
    Observable<BaseResponse<List<HotLiveListBean>>> getFollowLiveList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getNearLiveList")
    Observable<BaseResponse<List<HotLiveListBean>>> getNearLiveList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getLiveIncome")
    Observable<BaseResponse<LiveIncomeBean>> getLiveIncome(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("clientLiveIncome")
    Observable<BaseResponse<ClientLiveIncomeBean>> clientLiveIncome(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("liveList")
    Observable<BaseResponse<List<HotLiveListBean>>> liveList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("manageSwitch")
    Observable<BaseResponse<LiveSetBean>> manageSwitch(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("kicking")
    Observable<BaseResponse<LiveSetBean>> kicking(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("shutUp")
    Observable<BaseResponse<LiveSetBean>> shutUp(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getFollow")
    Observable<BaseResponse<LiveSetBean>> getFollow(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getFollowUser")
    Observable<BaseResponse<FollowUserBean>> getFollowUser(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getFriends")
    Observable<BaseResponse<FriendsBean>> getFriends(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("downFilm")
    Observable<BaseResponse> downFilm(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getVerifyRoom")
    Observable<BaseResponse<VerifyRoomBean>> getVerifyRoom(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getEnterRoom")
    Observable<BaseResponse<EnterRoomBean>> getEnterRoom(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("onlineAudience")
    Observable<BaseResponse<List<OnlineAudienceBean>>> onlineAudience(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("manageList")
    Observable<BaseResponse<List<ManageListBean>>> manageList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("guardList")
    Observable<BaseResponse<List<GuardListBean>>> guardList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("guardGiftList")
    Observable<BaseResponse<GuardBean>> guardGiftList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("liveChannel")
    Observable<BaseResponse<List<LiveChannelBean>>> liveChannel(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("liveUserPop")
    Observable<BaseResponse<LiveUserPopBeanV2>> liveUserPop(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("buyFilm")
    Observable<BaseResponse> buyFilm(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("rechargeIndex")
    Observable<BaseResponse<MyBeanResponse>> rechargeIndex(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("rechargeCreate")
    Observable<BaseResponse<PaymentOrderNoResponse>> rechargeCreate(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getLiveGift")
    Observable<BaseResponse<List<LiveGiftBean>>> getLiveGift(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("accountLogin")
    Observable<BaseResponse<User>> accountLogin(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("anchorOpenOrShutDownLianMai")
    Observable<BaseResponse<Object>> anchorOpenOrShutDownLianMai(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("quickLogin")
    Observable<BaseResponse<User>> quickLogin(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("reportList")
    Observable<BaseResponse<List<ReportList>>> reportList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getShopPlantGrassReportList")
    Observable<BaseResponse<List<ShopGrassBean>>> getShopPlantGrassReportList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("shopPlantGrassReport")
    Observable<BaseResponse<Object>> shopPlantGrassReport(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("report")
    Observable<BaseResponse> report(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("comment_delete")
    Observable<BaseResponse<ChangeState>> comment_delete(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("buyRecord")
    Observable<BaseResponse<List<BuyRecordResponse>>> buyRecord(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("channelLists")
    Observable<BaseResponse<List<VideoInfo>>> channelLists(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("ownListTopic")
    Observable<BaseResponse<List<TopicCollectBean>>> ownListTopic(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("ownListVideo")
    Observable<BaseResponse<List<VideoInfo>>> ownListVideo(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("cleanCollection")
    Observable<BaseResponse> cleanCollection(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("msgHomePage")
    Observable<BaseResponse<List<MessageResponse>>> msgHomePage(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("updatePhone")
    Observable<BaseResponse> updatePhone(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("changePwd")
    Observable<BaseResponse> changePwd(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("msgGetList")
    Observable<BaseResponse<List<CommentListResponse>>> msgGetList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("msgFollowGetList")
    Observable<BaseResponse<List<FollowResponse>>> msgFollowGetList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getSystemList")
    Observable<BaseResponse<List<NotifyResponse>>> getSystemList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getAccountNotificationList")
    Observable<BaseResponse<List<AccountNotificationBean>>> getAccountNotificationList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getRewardMineList")
    Observable<BaseResponse<List<RewardMineBean>>> getRewardMineList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getRewardReplyMsg")
    Observable<BaseResponse<Object>> getRewardReplyMsg(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("fansList")
    Observable<BaseResponse<List<FansResponse>>> fansList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("followList")
    Observable<BaseResponse<List<MyFollowResponse.ListBean>>> followList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("currentFollow")
    Observable<BaseResponse<MyFollowResponse>> currentFollow(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getContrRank")
    Observable<BaseResponse<BeanRankResponse>> getContrRank(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("milletIndex")
    Observable<BaseResponse<BeanIncomeResponse>> milletIndex(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("milletLogs")
    Observable<BaseResponse<List<BeanCommentResponse>>> milletLogs(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("settlementMilletLogs")
    Observable<BaseResponse<List<SettlementLogBean>>> settlementMilletLogs(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getCashLogs")
    Observable<BaseResponse<List<CashRecodResponse>>> getCashLogs(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("inviteGenerate")
    Observable<BaseResponse<InviteFriendResponse>> inviteGenerate(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getShareParams")
    Observable<BaseResponse<ShareResponse>> getShareParams(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getGrassShareParams")
    Observable<BaseResponse<ShareListResponse>> getGrassShareParams(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getLiveShareParams")
    Observable<BaseResponse<LiveShareBean>> getLiveShareParams(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("musicLrcReport")
    Observable<BaseResponse> musicLrcReport(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("impression")
    Observable<AnchorImpressionBean> impression(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("saveImpression")
    Observable<BaseResponse> saveImpression(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getHomeInfo")
    Observable<BaseResponse<AuthorInfo>> getHomeInfo(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getNewHomeInfo")
    Observable<BaseResponse<User>> getNewHomeInfo(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("topicByVideo")
    Observable<BaseResponse<TopicByVideoBean>> topicByVideo(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("topicByVideoPages")
    Observable<BaseResponse<List<VideoInfo>>> topicByVideoPages(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("collection")
    Observable<BaseResponse<CollectionBean>> collection(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("playFilm")
    Observable<BaseResponse> playFilm(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getFilmList")
    Observable<BaseResponse<List<VideoInfo>>> getFilmList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("addBlacklist")
    Observable<BaseResponse> addBlacklist(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getInterest")
    Observable<BaseResponse<List<InterestindexBean>>> getInterest(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getSaveInterest")
    Observable<BaseResponse<List<String>>> getSaveInterest(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getBlacklist")
    Observable<BaseResponse<List<BlacklistBean>>> getBlacklist(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getDeleteBlacklist")
    Observable<BaseResponse<Object>> getDeleteBlacklist(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("viewBack")
    Observable<BaseResponse> viewBack(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getHeroesRank")
    Observable<BaseResponse<HeroesRankBean>> getHeroesRank(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getCharmRank")
    Observable<BaseResponse<HeroesRankBean>> getCharmRank(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getverification")
    Observable<BaseResponse<Object>> getverification(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("commissionData")
    Observable<BaseResponse<SettlementBean>> commissionData(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("switchStatus")
    Observable<BaseResponse<User>> switchStatus(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("saveAvatar")
    Observable<BaseResponse> saveAvatar(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("regsiter")
    Observable<BaseResponse<User>> regsiter(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("resetPwd")
    Observable<BaseResponse> resetPwd(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("addAccount")
    Observable<AddAccountBean> addAccount(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("addShopAccount")
    Observable<BaseResponse> addShopAccount(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("shopCheckCode")
    Observable<BaseResponse> shopCheckCode(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("bindAccount")
    Observable<BaseResponse<CashResponse>> bindAccount(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getBindAccount")
    Observable<BaseResponse<WitchdrawCashResponse>> getBindAccount(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("cash")
    Observable<BaseResponse<CashAccountResponse>> cash(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("settlementCash")
    Observable<BaseResponse<CashAccountResponse>> settlementCash(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getOrders")
    Observable<BaseResponse<List<RechargeResponse>>> getOrders(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("anchorStar")
    Observable<BaseResponse<ChangeState>> anchorStar(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("livepaa")
    Observable<BaseResponse> livepaa(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getNotice")
    Observable<BaseResponse<RecentlyNoticeResponse>> getNotice(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getTimeLine")
    Observable<BaseResponse<List<RecentlyNoticeDetailResponse>>> getTimeLine(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("bindThird")
    Observable<BaseResponse<BindThirdResponse>> bindThird(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("filmLiveList")
    Observable<BaseResponse<List<HotLiveListBean>>> filmLiveList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getList")
    Observable<BaseResponse<List<InviteFriendListResponse>>> getList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("nextRenickTime")
    Observable<BaseResponse<NextRenickTimeBean>> nextRenickTime(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("searchIndex")
    Observable<BaseResponse<SearchHomeResponse>> searchIndex(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("complex")
    Observable<BaseResponse<AllSearchResponse>> complex(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("searchFilms")
    Observable<BaseResponse<List<VideoInfo>>> searchFilms(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("searchUsers")
    Observable<BaseResponse<List<UserSearchResponse>>> searchUsers(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("giftInfo")
    Observable<BaseResponse<GiftVideoBean>> giftInfo(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("searchLives")
    Observable<BaseResponse<List<HotLiveListBean>>> searchLives(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getPhoneCodes")
    Observable<BaseResponse<List<CountryListResponse>>> getPhoneCodes(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("clearUnread")
    Observable<BaseResponse> clearUnread(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getUnreadTotal")
    Observable<BaseResponse<UnreadTotalBean>> getUnreadTotal(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getNotices")
    Observable<BaseResponse<List<NewlywedsNoticesResponse>>> getNotices(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("closeNotice")
    Observable<BaseResponse> closeNotice(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("downloadFile")
    Observable<BaseResponse<OnlineUpgrade>> downloadFile(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getTopic")
    Observable<BaseResponse<List<TopicBean>>> getTopic(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("shareResult")
    Observable<BaseResponse<NextRenickTimeBean>> shareResult(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("shareResult2")
    Observable<BaseResponse> shareResult2(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getSubCommentList")
    Observable<BaseResponse<List<VideoComment>>> getSubCommentList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getPKFriendsList")
    Observable<BaseResponse<List<HotLiveListBean>>> getPKFriendsList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getPkList")
    Observable<BaseResponse<List<LiveHotPkBean>>> getPkList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getFriendSearch")
    Observable<BaseResponse<List<FriendBean>>> getFriendSearch(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("defaultPkOption")
    Observable<BaseResponse<PkParams>> defaultPkOption(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getUserPackage")
    Observable<BaseResponse<List<LiveGiftBean>>> getUserPackage(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getPropsList")
    Observable<BaseResponse<HonorableCarBean>> getPropsList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("payProps")
    Observable<BaseResponse> payProps(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getUserProps")
    Observable<BaseResponse<List<MyHonorableCarResponse>>> getUserProps(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getUserGift")
    Observable<BaseResponse<List<GiftBean>>> getUserGift(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getUserContributionRank")
    Observable<BaseResponse<RankBean>> getUserContributionRank(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getUserLiveRoom")
    Observable<BaseResponse<LiveRoomBean>> getUserLiveRoom(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("useProps")
    Observable<BaseResponse<MyHonorableResponse>> useProps(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("sendGift")
    Observable<BaseResponse<SendResultBean>> sendGift(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getSlider")
    Observable<BaseResponse<HotLiveBannerResponse>> getSlider(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("apphome")
    Observable<BaseResponse<List<VideoInfo>>> apphome(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("youthModelList")
    Observable<BaseResponse<List<VideoInfo>>> youthModelList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("videosByLocation")
    Observable<BaseResponse<List<VideoInfo>>> videosByLocation(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("videosByMusicId")
    Observable<BaseResponse<List<VideoInfo>>> videosByMusicId(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("musicHome")
    Observable<BaseResponse<List<MusicMoreResponse>>> musicHome(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("reportUseMusic")
    Observable<BaseResponse> reportUseMusic(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("useMusicList")
    Observable<BaseResponse<List<MusicRespone>>> useMusicList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("recommend")
    Observable<BaseResponse<List<RecommendListResponse>>> recommend(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("newPublish")
    Observable<BaseResponse<List<VideoInfo>>> newPublish(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("hotSearchRankList")
    Observable<BaseResponse<List<HotSearchHotRankListResponse>>> hotSearchRankList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("videoSearchrankList")
    Observable<BaseResponse<List<VideoInfo>>> videoSearchrankList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("userSearchrankList")
    Observable<BaseResponse<List<HotSearchUserRankListResponse>>> userSearchrankList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("submitdislike")
    Observable<BaseResponse<ChangeState>> submitdislike(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getVideoDetailActivity")
    Observable<BaseResponse<VideoInfo>> getVideoDetailActivity(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("saveCover")
    Observable<BaseResponse> saveCover(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("sliderAd")
    Observable<BaseResponse<ChooseMusicBannerResponse>> sliderAd(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("recommendMusic")
    Observable<BaseResponse<RecommendMusicResponse>> recommendMusic(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("categoryList")
    Observable<BaseResponse<CategoryListBean>> categoryList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("musichome")
    Observable<BaseResponse<List<MusicMoreResponse>>> musichome(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("searchMusic")
    Observable<BaseResponse<List<MusicRespone>>> searchMusic(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getLastPackage2")
    Observable<AppUpdateBean> getLastPackage2(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("locationDetail")
    Observable<BaseResponse<VideoLocation>> locationDetail(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("musicsByCategory")
    Observable<BaseResponse<List<MusicRespone>>> musicsByCategory(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("ownListMusic")
    Observable<BaseResponse<List<MusicRespone>>> ownListMusic(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("ownListLocation")
    Observable<BaseResponse<List<VideoLocation>>> ownListLocation(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("detailByMusicId")
    Observable<BaseResponse<MusicRespone>> detailByMusicId(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getRewardGift")
    Observable<BaseResponse<NewGiftDialogResponse>> getRewardGift(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("giveReward")
    Observable<BaseResponse<RewardResponse>> giveReward(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getRewardRank")
    Observable<BaseResponse<List<RewardRankResponse>>> getRewardRank(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("openReward")
    Observable<BaseResponse<List<TreasuerGift>>> openReward(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("preOpenReward")
    Observable<BaseResponse> preOpenReward(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getArticleList")
    Observable<BaseResponse<List<LiveNewLeadResponse>>> getArticleList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getUserAlbumList")
    Observable<BaseResponse<List<UserAlbumBean>>> getUserAlbumList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getUserAlbumSave")
    Observable<BaseResponse<List<UserAlbumBean>>> getUserAlbumSave(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getUserAlbumDelete")
    Observable<BaseResponse<Object>> getUserAlbumDelete(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("entry520pk")
    Observable<BaseResponse> entry520pk(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("resourcesgetList")
    Observable<BaseResponse<List<ResourceListResponse>>> resourcesgetList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getrToken")
    Observable<BaseResponse<SealRtokenResponse>> getrToken(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getNavTree")
    Observable<BaseResponse<List<NavTreeResponse>>> getNavTree(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("addbooks")
    Observable<BaseResponse> addbooks(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getFriendsList")
    Observable<BaseResponse<List<FansResponse>>> getFriendsList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("bookslist")
    Observable<BaseResponse<List<ContactFindFriendResponse>>> bookslist(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("recommendFriends")
    Observable<BaseResponse<List<ContactFindFriendResponse>>> recommendFriends(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("unrecommend")
    Observable<BaseResponse> unrecommend(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getfriendcode")
    Observable<BaseResponse<SloganResponse>> getfriendcode(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("friendcodeto")
    Observable<BaseResponse<QrCodeSloganResponse>> friendcodeto(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("friendNewPublish")
    Observable<BaseResponse<List<VideoInfo>>> friendNewPublish(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("generate")
    Observable<BaseResponse<MyCodeResponse>> generate(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("sendRedPacket")
    Observable<SendRedPacketBean> sendRedPacket(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getCommandMenu")
    Observable<CommandMenuBean> getCommandMenu(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getMenuList")
    Observable<CommandListBean> getMenuList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getRedPacketRecord")
    Observable<RedPacketRecordBean> getRedPacketRecord(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getRedPacketStatistic")
    Observable<RedPacketStatisticBean> getRedPacketStatistic(@FieldMap Map<String, Object> map);
    @Streaming @GET
    Call<ResponseBody> download(@Url String url);
    @FormUrlEncoded @POST("getLinkReplyList")
    Observable<ApplyConnectVoice> getLinkReplyList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getLiveActiveUser")
    Observable<ActivityConnectVoice> getLiveActiveUser(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getRedPacketDetail")
    Observable<RedPacketDetailBean> getRedPacketDetail(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getLinkMicList")
    Observable<ApplyConnectVoice> getLinkMicList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getGiftResources")
    Observable<GiftResourcesBean> getGiftResources(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getUserSearch")
    Observable<SearchUser> getUserSearch(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getFlowAccount")
    Observable<FlowAccountBean> getFlowAccount(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getSettlementFlowAccount")
    Observable<FlowAccountBean> getSettlementFlowAccount(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getAccountList")
    Observable<AccountListBean> getAccountList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getLiveAppendInfo")
    Observable<LiveAppendInfo> getLiveAppendInfo(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getNewHotLiveList")
    Observable<HotLiveListInfo> getNewHotLiveList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getTabHotLiveList")
    Observable<BaseResponse<List<HotLiveListBean>>> getTabHotLiveList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getFollowDynamics")
    Observable<FollowDynamicsInfo> getFollowDynamics(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("messageFollowList")
    Observable<BaseResponse<List<FansResponse>>> messageFollowList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getFlowLogs")
    Observable<MilletFlowLogInfo> getFlowLogs(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getSettlementFlowLogs")
    Observable<MilletFlowLogInfo> getSettlementFlowLogs(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("delAccount")
    Observable<BaseResponse> delAccount(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("consumerDetails")
    Observable<ConsumerDetails> consumerDetails(@FieldMap Map<String, Object> map);
    @POST("beautyStats")
    Observable<BeautyBean> beautyStats();
    @FormUrlEncoded @POST("searchHotList")
    Observable<BaseResponse<HotKeywordsBean>> searchHotList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("windowConfigurationSet")
    Observable<BaseResponse<WindowConfigurationBean>> windowConfigurationSet(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("personalStoreApplication")
    Observable<BaseResponse<ApplyStoreBean>> personalStoreApplication(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getPayInformation")
    Observable<BaseResponse<PayOrderDataBean>> getPayInformation(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getApplyStats")
    Observable<BaseResponse<ApplyStoreBean>> getApplyStats(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getStoreInformation")
    Observable<BaseResponse<GoodsStoreBean>> getStoreInformation(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("updatedStoreInformation")
    Observable<BaseResponse<Object>> updatedStoreInformation(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getShopWindowClassification")
    Observable<BaseResponse<LinkedList<LiveStoreSortBean>>> getShopWindowClassification(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getShopWindowSortList")
    Observable<BaseResponse<LinkedList<ShopWindowSortBean>>> getShopWindowSortList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("addShopWindowSort")
    Observable<BaseResponse<Object>> addShopWindowSort(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("deleteShopWindowSort")
    Observable<BaseResponse<Object>> deleteShopWindowSort(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("updatedShopWindowSort")
    Observable<BaseResponse<Object>> updatedShopWindowSort(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("addGoods")
    Observable<BaseResponse<Object>> addGoods(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("goodsShopWindowList")
    Observable<BaseResponse<GoodsShopWindowBean>> goodsShopWindowList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("goodsSelfShopWindowList")
    Observable<BaseResponse<GoodsShopWindowBean>> goodsSelfShopWindowList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("removeShopWindowGoods")
    Observable<BaseResponse<Object>> removeShopWindowGoods(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("topShopWindowGoods")
    Observable<BaseResponse<Object>> topShopWindowGoods(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getAllLiveGoods")
    Observable<BaseResponse<LinkedList<Good>>> getAllLiveGoods(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("shopWindowGoodsDetail")
    Observable<BaseResponse<GoodsDetailBean>> shopWindowGoodsDetail(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("editWindowGoodsDetail")
    Observable<BaseResponse<Object>> editWindowGoodsDetail(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("windowGoodsDistributionClassification")
    Observable<BaseResponse<Object>> windowGoodsDistributionClassification(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("commodityAddResolutionLinkOrPassword")
    Observable<BaseResponse<AddGoodsLinkBean>> commodityAddResolutionLinkOrPassword(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("anchorCommodityAddResolutionLinkOrPassword")
    Observable<BaseResponse<GoodsIdBean>> anchorCommodityAddResolutionLinkOrPassword(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("commodityAddResolutionLinkOrPasswordAddShopWindow")
    Observable<BaseResponse<Object>> commodityAddResolutionLinkOrPasswordAddShopWindow(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("collectCommodityAddResolutionLinkOrPassword")
    Observable<BaseResponse<Object>> collectCommodityAddResolutionLinkOrPassword(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("unCollectCommodityAddResolutionLinkOrPassword")
    Observable<BaseResponse<Object>> unCollectCommodityAddResolutionLinkOrPassword(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getGrassLiveList")
    Observable<BaseResponse<LinkedList<GrassLiveBean>>> getGrassLiveList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("removeSortGoods")
    Observable<BaseResponse<Object>> removeSortGoods(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getLivingGoodsList")
    Observable<BaseResponse<List<LivingGoodsBean>>> getLivingGoodsList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getNotLivingGoodsList")
    Observable<BaseResponse<List<LivingGoodsBean>>> getNotLivingGoodsList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getAnchorAddGoodsList")
    Observable<BaseResponse<NewAnchorAddGoodsBean>> getAnchorAddGoodsList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("anchorNotLivingAddGoodsList")
    Observable<BaseResponse<Object>> anchorNotLivingAddGoodsList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("anchorNotLivingDeleteGoodsList")
    Observable<BaseResponse<Object>> anchorNotLivingDeleteGoodsList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("anchorNotLivingTopGoods")
    Observable<BaseResponse<Object>> anchorNotLivingTopGoods(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("anchorNotLivingSetSell")
    Observable<BaseResponse<Object>> anchorNotLivingSetSell(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getAnchorAddGoodsListDetail")
    Observable<BaseResponse<AnchorGoodsDetailBean>> getAnchorAddGoodsListDetail(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getApplicationAnchorStats")
    Observable<BaseResponse<AnchorApplicationBean>> getApplicationAnchorStats(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getApplicationAnchorStatsSetting")
    Observable<BaseResponse<AnchorSetBean>> getApplicationAnchorStatsSetting(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("applyAnchor")
    Observable<BaseResponse<ApplyAnchorBean>> applyAnchor(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("checkUnionId")
    Observable<BaseResponse<UnionIdBean>> checkUnionId(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getAliAppUrl")
    Observable<BaseResponse<Object>> getAliAppUrl(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getJingDongUrl")
    Observable<BaseResponse<Object>> getJingDongUrl(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getPddUrl")
    Observable<BaseResponse<Object>> getPddUrl(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getTurntableYype")
    Observable<BaseResponse<List<TurntableType>>> getTurntableYype(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getTurntableDetail")
    Observable<BaseResponse<TurntableDetail>> getTurntableDetail(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getReward")
    Observable<BaseResponse<List<TurntableDetail.LotteryGiftBean>>> getReward(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("buyLottery")
    Observable<BaseResponse<Object>> buyLottery(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("hasLeftChanges")
    Observable<BaseResponse<DrawsNumBean>> hasLeftChanges(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getLotteryLog")
    Observable<BaseResponse<List<LotteryLogBean>>> getLotteryLog(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getLuckyValue")
    Observable<BaseResponse<Object>> getLuckyValue(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("userCenterUpdatePhoto")
    Observable<BaseResponse<Object>> userCenterUpdatePhoto(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getDynamicCircle")
    Observable<BaseResponse<DynamicBean>> getDynamicCircle(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getMyFollowDynamic")
    Observable<BaseResponse<DynamicBean>> getMyFollowDynamic(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getUserCenterDynamic")
    Observable<BaseResponse<DynamicBean>> getUserCenterDynamic(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getDynamicCircleNearby")
    Observable<BaseResponse<DynamicBean>> getDynamicCircleNearby(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("dynamicComposite")
    Observable<BaseResponse<DynamicBean>> dynamicComposite(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("dynamicSearch")
    Observable<BaseResponse<DynamicBean>> dynamicSearch(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getGoodsDetailRecommend")
    Observable<BaseResponse<LinkedList<VideoInfo>>> getGoodsDetailRecommend(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getMyGiftRank")
    Observable<BaseResponse<MyGiftRankBean>> getMyGiftRank(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("sendWhisper")
    Observable<BaseResponse<Object>> sendWhisper(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("likeDynamic")
    Observable<BaseResponse<Object>> likeDynamic(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("postDynamic")
    Observable<BaseResponse<Object>> postDynamic(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("blockingDynamic")
    Observable<BaseResponse<Object>> blockingDynamic(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("confessionList")
    Observable<BaseResponse<ConfessionBean>> confessionList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("topicList")
    Observable<BaseResponse<TopicCircleBean>> topicList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("dynamicDetail")
    Observable<BaseResponse<Msgdetail>> dynamicDetail(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("dynamicComment")
    Observable<BaseResponse<Object>> dynamicComment(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("dynamicCommentDetailList")
    Observable<BaseResponse<CommentData>> dynamicCommentDetailList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("dynamicToUserComment")
    Observable<BaseResponse<Object>> dynamicToUserComment(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("dynamicCommentList")
    Observable<BaseResponse<CommentBean>> dynamicCommentList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getLiveHiChatSort")
    Observable<BaseResponse<LinkedList<DynamicSortBean>>> getLiveHiChatSort(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("atelyConnect")
    Observable<BaseResponse<RecentContactsBean>> atelyConnect(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("myFocuse")
    Observable<BaseResponse<MyFocuseBean>> myFocuse(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("myFriends")
    Observable<BaseResponse<MyFocuseBean>> myFriends(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("myFans")
    Observable<BaseResponse<MyFocuseBean>> myFans(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("myCircle")
    Observable<BaseResponse<MyCircleBean>> myCircle(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("searchCircle")
    Observable<BaseResponse<MyCircleBean>> searchCircle(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getNewTopic")
    Observable<BaseResponse<List<AddTopicBean>>> getNewTopic(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("checkAddgoodsTagPower")
    Observable<BaseResponse<CheckAddgoodsTagPower>> checkAddgoodsTagPower(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("queryTopic")
    Observable<BaseResponse<SearchTopicBean>> queryTopic(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("addNewTopic")
    Observable<BaseResponse<CreateTopicBean>> addNewTopic(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("oneKeyCheckPhone")
    Observable<BaseResponse<LoginBean>> oneKeyCheckPhone(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("oneKeyLoginApp")
    Observable<BaseResponse<User>> oneKeyLoginApp(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("invitationUserData")
    Observable<BaseResponse<InvitationUserBean>> invitationUserData(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("checkPhoneStats")
    Observable<BaseResponse<Object>> checkPhoneStats(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("checkThirdBindPhoneStats")
    Observable<BaseResponse<Object>> checkThirdBindPhoneStats(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("searchUser")
    Observable<BaseResponse<List<FindFriendBean>>> searchUser(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("checkPhoneWhetherSetPassword")
    Observable<BaseResponse<Object>> checkPhoneWhetherSetPassword(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("loginOutAccount")
    Observable<BaseResponse<Object>> loginOutAccount(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getUserImpression")
    Observable<BaseResponse<List<UserTagBean>>> getUserImpression(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getSystemImpression")
    Observable<BaseResponse<List<UserTagBean>>> getSystemImpression(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("saveUserTag")
    Observable<BaseResponse<Object>> saveUserTag(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getConfessionItem")
    Observable<BaseResponse<ConfessionWallItemBean>> getConfessionItem(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getProfessClassfy")
    Observable<BaseResponse<List<ProfessClassfyBean>>> getProfessClassfy(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("createCircle")
    Observable<BaseResponse<Object>> createCircle(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("detailCircle")
    Observable<BaseResponse<CircleInfoBean>> detailCircle(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("dismissCircle")
    Observable<BaseResponse<Object>> dismissCircle(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("saveCircle")
    Observable<BaseResponse<Object>> saveCircle(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("circleMemeberManager")
    Observable<BaseResponse<List<MemberManagementBean>>> circleMemeberManager(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getCommonMember")
    Observable<BaseResponse<MemberBean>> getCommonMember(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("actSetAdminOrMember")
    Observable<BaseResponse<Object>> actSetAdminOrMember(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getEstoppelMember")
    Observable<BaseResponse<MemberBean>> getEstoppelMember(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("actEstoppel")
    Observable<BaseResponse<Object>> actEstoppel(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("actsetexpel")
    Observable<BaseResponse<Object>> actsetexpel(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getReportClissfiy")
    Observable<BaseResponse<List<RepoetTypeBean>>> getReportClissfiy(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("newReport")
    Observable<BaseResponse<Object>> newReport(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getProfessClassfyList")
    Observable<BaseResponse<ProfessClassfyListBean>> getProfessClassfyList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("dynamicCircleList")
    Observable<BaseResponse<DynamicBean>> dynamicCircleList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("tipicList")
    Observable<BaseResponse<DynamicBean>> tipicList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("followCircle")
    Observable<BaseResponse<Object>> followCircle(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("followTopic")
    Observable<BaseResponse<Object>> followTopic(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getTopdetail")
    Observable<BaseResponse<Data>> getTopdetail(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("searchFriend")
    Observable<BaseResponse<List<SearchFriendBean>>> searchFriend(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getConfessionMessageList")
    Observable<BaseResponse<ConfessionMessageListBean>> getConfessionMessageList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("leaveMsg")
    Observable<BaseResponse<Object>> leaveMsg(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("circleRecomed")
    Observable<BaseResponse<MyCircleBean>> circleRecomed(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("deleteComment")
    Observable<BaseResponse<Object>> deleteComment(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("evaluateDel")
    Observable<BaseResponse<Object>> evaluateDel(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("nearbyLiveList")
    Observable<BaseResponse<List<LiveNearbyBean>>> nearbyLiveList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("shoppingLiveList")
    Observable<BaseResponse<List<ShoppingGuideBean>>> shoppingLiveList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("delMessage")
    Observable<BaseResponse<Object>> delMessage(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("onlineInRoomUser")
    Observable<BaseResponse<OnlineUserBean>> onlineInRoomUser(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("delConfessionEvaluate")
    Observable<BaseResponse<Object>> delConfessionEvaluate(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("firstCharge")
    Observable<BaseResponse<Object>> firstCharge(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("isFirstCharge")
    Observable<BaseResponse<Object>> isFirstCharge(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("sendRedPackage")
    Observable<BaseResponse<Object>> sendRedPackage(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getRoomRedPackage")
    Observable<BaseResponse<RoomPackageBean>> getRoomRedPackage(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("grabRedEnvelope")
    Observable<BaseResponse<Object>> grabRedEnvelope(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("receiveRedPacketList")
    Observable<BaseResponse<RedPacketList>> receiveRedPacketList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getMemberaccount")
    Observable<BaseResponse<OrderNumBean>> getMemberaccount(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getMywallet")
    Observable<BaseResponse<MywalletBean>> getMywallet(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getRecommandGoodsLists")
    Observable<BaseResponse<RecommandGoodsListLBean>> getRecommandGoodsLists(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getBanners")
    Observable<BaseResponse<List<ShopHomeBannerBean>>> getBanners(@FieldMap Map<String, Object> map);
    @Multipart @POST("evaluateimg")
    Observable<BaseResponse<UploadImgVideoBean>> evaluateimg(@PartMap Map<String, RequestBody> map);
    @Multipart @POST("evaluatevideo")
    Observable<BaseResponse<UploadImgVideoBean>> evaluatevideo(@PartMap Map<String, RequestBody> map);
    @FormUrlEncoded @POST("follow")
    Observable<BaseResponse<FollowBean>> follow(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("unFollow")
    Observable<BaseResponse<FollowBean>> unFollow(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getGoodSkuBasicInfoNew")
    Observable<BaseResponse<GoodsProductSpecificationBean>> getGoodSkuBasicInfoNew(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getShopUserInfo")
    Observable<BaseResponse<MyShopUserInfoBean>> getShopUserInfo(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getWeaAppId")
    Observable<BaseResponse<Object>> getWeaAppId(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getLivePayList")
    Observable<BaseResponse<PayTypeLBean>> getLivePayList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("sendPaypassModifyCode")
    Observable<BaseResponse<BindCodeBean>> sendPaypassModifyCode(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("modifypaypassword")
    Observable<BaseResponse<String>> modifypaypassword(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getLiveEcommerecGoodsDetail")
    Observable<BaseResponse<AnchorGoodsDetailBean>> getLiveEcommerecGoodsDetail(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("getGrassLiveSort")
    Observable<BaseResponse<List<MainGrassLiveBean>>> getGrassLiveSort(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("applyH5Check")
    Observable<BaseResponse<String>> applyH5Check(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("checkFenxiaoConditon")
    Observable<BaseResponse<User>> checkFenxiaoConditon(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("refreshToken")
    Observable<BaseResponse<RefreshTokenBean>> refreshToken(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("evaluatePush")
    Observable<BaseResponse> evaluatePush(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("deleteComments")
    Observable<BaseResponse> deleteComments(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("evaluateDels")
    Observable<BaseResponse> evaluateDels(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("evaluateLive")
    Observable<BaseResponse> evaluateLive(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("evaluateMsg")
    Observable<BaseResponse> evaluateMsg(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("onClickLike")
    Observable<BaseResponse> onClickLike(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("sendComments")
    Observable<BaseResponse> sendComments(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("grassCommentList")
    Observable<BaseResponse<CommentBean>> grassCommentList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("grassMessageList")
    Observable<BaseResponse<GrassMessage>> grassMessageList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded @POST("msgDetail")
    Observable<BaseResponse<MsgDetail>> msgDetail(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("http://shop.mallhost.example/plantinggrass/api/Search/getTagGoodsList")
    Observable<BaseResponse<com.star.baselibrary.entity.SearchShopBean>> searchShopList(@FieldMap Map<String, Object> map);
}
