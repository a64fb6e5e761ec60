/*
 * Builds a bottom popup of share and action buttons for a video, a local upload or an author, and
 * carries out the action the user taps. A constructor stores the data and the caller's screen
 * code, then setView inflates the layout, picks which buttons show for that code, starts a
 * share-parameter request and dims the host window; the constructor then sets labels and icons.
 * onClick either shares through UMengUtil with the fetched title, description, thumbnail, url and
 * key, or sends a collect, follow, like, dislike, delete or blacklist request. Collect, follow and
 * like flip the local VideoInfo flags before the reply arrives and post EventBus events so other
 * screens update; some error handlers flip them back. Dismissing restores the window alpha and
 * disposes the tracked share request.
 */
package com.elnotor.banyou.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.response.AuthorInfo;
import com.elnotor.banyou.entity.response.ChangeState;
import com.elnotor.banyou.entity.response.GoodLikeResponse;
import com.elnotor.banyou.entity.response.MasterClickItemResponse;
import com.elnotor.banyou.entity.response.ShareResponse;
import com.elnotor.banyou.entity.response.VideoInfo;
import com.elnotor.banyou.event.AuthorChangeUIEvent;
import com.elnotor.banyou.event.PopReportViewEvent;
import com.elnotor.banyou.event.RefreshVideoDetailEvent;
import com.elnotor.banyou.event.UpdateFollowHeaderEvent;
import com.elnotor.banyou.event.UploadVideoEvent;
import com.elnotor.banyou.event.UserAttentionAction;
import com.elnotor.banyou.event.VideoInfoChange;
import com.elnotor.banyou.utils.DimensUtil;
import com.elnotor.banyou.utils.DownLoadVideoUtil;
import com.elnotor.banyou.utils.UMengUtil;
import com.elnotor.banyou.utils.Util;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.videoupload.uploadmodule.HttpUploadManager;
import com.elnotor.videoupload.uploadmodule.VideoUpload;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.MessageEvent;
import com.star.baselibrary.util.AppConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * The context passed to any constructor must be an Activity: it is cast to Activity for window
 * dimming, network observers and sharing, and to BaseActivity for downloads.
 */
public class MoreViewDialog extends PopupWindow implements View.OnClickListener {
    /**
     * Screen codes passed as intentFrom. setView's switch handles MY_UPLOADVIDEO, MY_WAITING_AUDIT
     * and AUTHORINFO specially, and every other code gets the default button set. AUTHORINFO also
     * moves share, follow and report onto the author path in setShare, onClick and submitfollow.
     */
    public final static int MY_UPLOADVIDEO=1;//发布初始界面
    public final static int VIDEODETAIL=2;//视频详情界面
    public final static int HOMEPAGELIST=3;//首页列表
    public final static int RESEARCH=5;//研究详情界面
    public final static int COLLECT=6;
    public final static int HISTORYLIST=7;//历史列表
    public final static int ATTENTION=9;//关注页面
    public final static int VIDEOLIST=10;//发布列表
    public final static int MAINMINE=11;//主页个人
    public final static int AUTHORINFO=12;//作者信息
    public static final int MY_WAITING_AUDIT = 13;//待审核
    public static final int SHOP_PLANT_GRASS = 66;
    /**
     * Screen code read by setView's switch and by setShare, onClick and submitfollow to choose
     * between author handling and video handling.
     */
    private int from_way;//从哪个界面过来
    private View view;
    private TextView ibtn_wxfriend;//微信好友
    private HorizontalScrollView hsv_share;//分享栏
    private TextView ibtn_circle;//朋友圈
    private TextView ibtn_qq;//qq好友
    private TextView ibtn_qqspace;//qq空间
    private ImageView iv_close;//关闭按钮
    private TextView ibtn_commend;//喜欢
    private TextView ibtn_collect;//收藏
    private TextView ibtn_keepon;//关注
    private TextView ibtn_download;//下载
    private TextView ibtn_report;//举报
    private TextView ibtn_dislike;//不感兴趣
    private TextView ibtn_delete;//删除
    private TextView ibtn_blackList;//黑名单
    private View rl_dialog_other_function;
    private View ll_other_function;
    private HorizontalScrollView more_actions;
    private String title;
    private String descr;
    private String thumb;
    private String url;
    private Context mContext;
    private CompositeDisposable mDisposables;
    private AuthorInfo authorInfo;
    private VideoInfo videoInfo;
    private VideoUpload videoUpload;//上传实体类
    /**
     * Stays -1 with the author constructor. Otherwise it is the caller's list index, echoed in
     * VideoInfoChange, PopReportViewEvent and UploadVideoEvent so the receiver can find the item.
     */
    private int position=-1;//点击的位置
    /**
     * Only the third constructor sets it, and it does so before setView, because setView and
     * setShare read it.
     */
    private boolean isShopPlantGrass = false;//视频列表是否来自草店

    /**
     * Filled together with title, descr, thumb and url by setShare's reply, then passed to
     * UMengUtil.sharePlatform. It stays null until that reply arrives.
     */
    private String shareKey;//分享key
    private String flag;
    private int width;
    private UMShareAPI umShareAPI;
    /**
     * Author-path flag. "0" shows the blacklist button, any other non-empty value hides it, and
     * null or empty leaves it hidden as setView's base state has it.
     */
    private String isBlack;

    /**
     * Author variant. Fields are assigned before setView because setView reads authorInfo and
     * isBlack when from_way is AUTHORINFO. videoInfo stays null here, so the video-only checks in
     * setView are skipped.
     */
    public MoreViewDialog(Context context, int intentFrom, AuthorInfo authorInfo,String is_BlahAckList) {
        mContext = context;
        from_way = intentFrom;
        this.authorInfo=authorInfo;
        isBlack=is_BlahAckList;
        setView();

        // With a null authorInfo the follow button keeps the text and icon from the layout.
        if (authorInfo!=null){
            if(authorInfo.getIs_follow()==1) {
                ibtn_keepon.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.video_pop_up_icon_guanzhu_selected), null, null);
                ibtn_keepon.setText("已关注");
            }else {
                ibtn_keepon.setText("关注");
                ibtn_keepon.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.iconkeepon), null, null);
            }
        }

        //隐藏掉 喜欢-收藏-下载-不感兴趣
        ibtn_commend.setVisibility(View.GONE);
        // These hides run after setView, so they override whatever visibility its switch chose for
        // the same buttons, including the default case's VISIBLE.
        ibtn_collect.setVisibility(View.GONE);
        ibtn_download.setVisibility(View.GONE);
        ibtn_dislike.setVisibility(View.GONE);
    }


    /**
     * Video variant. When videoUpload is null, videoInfo must be non-null, because its counts and
     * flags are read directly. Labels are taken from videoInfo once here. Later toggles in onClick
     * change videoInfo but not these labels, and every click handler dismisses the popup.
     */
    @SuppressLint("SetTextI18n")
    public MoreViewDialog(Context context, int intentFrom, VideoUpload videoUpload,  VideoInfo videoInfo, int position) {
        mContext = context;
        from_way = intentFrom;
        this.videoInfo=videoInfo;
        this.videoUpload=videoUpload;
        this.position=position;
        setView();
        if (videoUpload==null){
            // The label is the fixed prefix followed by zan_sum as text, so zan_sum "12" gives a
            // label ending in "12".
            ibtn_commend.setText("赞 " + videoInfo.getZan_sum());
            if (videoInfo.getIs_zan()==1)
                ibtn_commend.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.iconcommend), null, null);
            else
                ibtn_commend.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.video_pop_up_icon_zan_default), null, null);

            ibtn_collect.setText("收藏");
            if (videoInfo.getIs_collect()==1)
                ibtn_collect.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.iconcollect), null, null);
            else
                ibtn_collect.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.video_pop_up_icon_shoucang_default), null, null);

            if (videoInfo.getIs_follow()==1){
                ibtn_keepon.setText("已关注");
                ibtn_keepon.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.video_pop_up_icon_guanzhu_selected), null, null);
            }else {
                ibtn_keepon.setText("关注");
                ibtn_keepon.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.iconkeepon), null, null);
            }

        }

    }


    /**
     * Same as the video variant plus the shop flag. The flag is set before setView so that setView
     * hides collect and dislike and setShare asks for the PlantingGrass type.
     */
    @SuppressLint("SetTextI18n")
    public MoreViewDialog(Context context, int intentFrom, VideoUpload videoUpload,  VideoInfo videoInfo, int position, boolean isShopPlantGrass) {
        mContext = context;
        from_way = intentFrom;
        this.videoInfo=videoInfo;
        this.videoUpload=videoUpload;
        this.position=position;
        this.isShopPlantGrass = isShopPlantGrass;
        setView();
        if (videoUpload==null){
            ibtn_commend.setText("赞 " + videoInfo.getZan_sum());
            if (videoInfo.getIs_zan()==1)
                ibtn_commend.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.iconcommend), null, null);
            else
                ibtn_commend.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.video_pop_up_icon_zan_default), null, null);

            ibtn_collect.setText("收藏");
            if (videoInfo.getIs_collect()==1)
                ibtn_collect.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.iconcollect), null, null);
            else
                ibtn_collect.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.video_pop_up_icon_shoucang_default), null, null);

            if (videoInfo.getIs_follow()==1){
                ibtn_keepon.setText("已关注");
                ibtn_keepon.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.video_pop_up_icon_guanzhu_selected), null, null);
            }else {
                ibtn_keepon.setText("关注");
                ibtn_keepon.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.iconkeepon), null, null);
            }

        }

    }

    /**
     * Lets the host forward its onActivityResult to the share SDK instance. umShareAPI is obtained
     * in setView, so it is non-null once any constructor has returned.
     */
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called once from each constructor, after that constructor's fields are set. It applies a
     * base visibility, then the from_way switch overrides it, and the constructor may override it
     * again afterwards.
     */
    private void setView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.view_more, null);
        umShareAPI = UMShareAPI.get(mContext);
        ibtn_wxfriend = (TextView) view.findViewById(R.id.ibtn_wxfriend);
        hsv_share= (HorizontalScrollView) view.findViewById(R.id.hsv_share);
        ibtn_circle = (TextView) view.findViewById(R.id.ibtn_circle);
        ibtn_qq = (TextView) view.findViewById(R.id.ibtn_qq);
        ibtn_qqspace = (TextView) view.findViewById(R.id.ibtn_qqspace);
        iv_close= (ImageView) view.findViewById(R.id.iv_close);
        ibtn_commend=(TextView) view.findViewById(R.id.ibtn_commend);
        ibtn_collect=(TextView) view.findViewById(R.id.ibtn_collect);
        ibtn_keepon=(TextView) view.findViewById(R.id.ibtn_keepon);
        ibtn_download=(TextView) view.findViewById(R.id.ibtn_download);
        ibtn_report=(TextView) view.findViewById(R.id.ibtn_report);
        ibtn_dislike=(TextView) view.findViewById(R.id.ibtn_dislike);
        ibtn_delete=(TextView) view.findViewById(R.id.ibtn_delete);
        ibtn_blackList=(TextView) view.findViewById(R.id.ibtn_blackList);
        more_actions=(HorizontalScrollView) view.findViewById(R.id.more_actions);
        rl_dialog_other_function=view.findViewById(R.id.rl_dialog_other_function);
        ll_other_function=view.findViewById(R.id.ll_other_function);


        // Base visibility before the per-screen switch. Delete and blacklist start hidden and are
        // only turned on by the checks below.
        ibtn_commend.setVisibility(View.VISIBLE);
        if (isShopPlantGrass){//草店道具，不需要收藏和不感兴趣
            ibtn_collect.setVisibility(View.GONE);
            ibtn_dislike.setVisibility(View.GONE);
        }else {
            ibtn_collect.setVisibility(View.VISIBLE);
            ibtn_dislike.setVisibility(View.VISIBLE);
        }
        ibtn_keepon.setVisibility(View.VISIBLE);
        ibtn_report.setVisibility(View.VISIBLE);

        ibtn_delete.setVisibility(View.GONE);
        ibtn_blackList.setVisibility(View.GONE);
        // Compares the stored user_id setting with the video's owner. A match shows delete on any
        // screen, not only on MY_UPLOADVIDEO.
        if (videoInfo!=null && AppConfig.getAppConfig().get(mContext,"user_id").equals(videoInfo.getUser_id())){//我自己的视频
            ibtn_delete.setVisibility(View.VISIBLE);
        }



        // One listener handles all thirteen clickable views, and onClick tells them apart by view
        // id.
        ibtn_wxfriend.setOnClickListener(this);
        ibtn_circle.setOnClickListener(this);
        ibtn_qq.setOnClickListener(this);
        ibtn_qqspace.setOnClickListener(this);
        ibtn_collect.setOnClickListener(this);
        ibtn_keepon.setOnClickListener(this);
        ibtn_download.setOnClickListener(this);
        ibtn_report.setOnClickListener(this);
        ibtn_commend.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        ibtn_dislike.setOnClickListener(this);
        ibtn_delete.setOnClickListener(this);
        ibtn_blackList.setOnClickListener(this);

        // Per-screen adjustments. Each case only changes the views it names, so anything it leaves
        // alone keeps the base state set above.
        switch (from_way){
            case MY_UPLOADVIDEO:
                // Share parameters are fetched only for a published video. A local upload passed
                // with a null videoInfo makes no request, and its share fields stay null.
                if (videoInfo!=null)
                    setShare();
                ibtn_wxfriend.setVisibility(View.VISIBLE);
                ibtn_circle.setVisibility(View.VISIBLE);
                ibtn_qq.setVisibility(View.VISIBLE);
                ibtn_qqspace.setVisibility(View.VISIBLE);
                ibtn_delete.setVisibility(View.VISIBLE);

                // When the upload's state equals 4, the share row, the other-function area and
                // every action button except delete are hidden, leaving delete as the only action.
                if (videoUpload!=null && videoUpload.getMState()== 4){//该上传状态下隐藏分享与其它功能
                    hsv_share.setVisibility(View.GONE);
                    rl_dialog_other_function.setVisibility(View.GONE);
                    ibtn_blackList.setVisibility(View.GONE);
                    ibtn_commend.setVisibility(View.GONE);
                    ibtn_collect.setVisibility(View.GONE);
                    ibtn_download.setVisibility(View.GONE);
                    ibtn_keepon.setVisibility(View.GONE);
                    ibtn_dislike.setVisibility(View.GONE);
                    ibtn_report.setVisibility(View.GONE);
                }
                break;
            case MY_WAITING_AUDIT:
                // In either branch the share row and the other-function area are hidden and delete
                // is the only action button left visible, since blacklist was already hidden
                // above.
                if (videoInfo!=null && videoInfo.getStatus().equals("0")){
                    hsv_share.setVisibility(View.GONE);
                    rl_dialog_other_function.setVisibility(View.GONE);

                    ibtn_commend.setVisibility(View.GONE);
                    ibtn_collect.setVisibility(View.GONE);
                    ibtn_keepon.setVisibility(View.GONE);
                    ibtn_download.setVisibility(View.GONE);
                    ibtn_report.setVisibility(View.GONE);
                    ibtn_dislike.setVisibility(View.GONE);
                    ibtn_delete.setVisibility(View.VISIBLE);
                }else {
                    hsv_share.setVisibility(View.GONE);
                    rl_dialog_other_function.setVisibility(View.GONE);

                    ibtn_commend.setVisibility(View.GONE);
                    ibtn_collect.setVisibility(View.GONE);
                    ibtn_keepon.setVisibility(View.GONE);
                    ibtn_download.setVisibility(View.GONE);
                    ibtn_report.setVisibility(View.GONE);
                    ibtn_dislike.setVisibility(View.GONE);
                    ibtn_delete.setVisibility(View.VISIBLE);
                }
                break;
            case AUTHORINFO:
                ibtn_keepon.setVisibility(View.VISIBLE);
                ibtn_report.setVisibility(View.VISIBLE);
                // Author mode shares the profile rather than a video, so setShare needs authorInfo
                // and is skipped when it is null.
                if (authorInfo!=null)
                    setShare();

                // For example, isBlack "0" shows the button with its label and icon, isBlack "1"
                // hides it, and null leaves it hidden from the base state.
                if (!TextUtils.isEmpty(isBlack)){
                    if(TextUtils.equals("0",isBlack)){
                        ibtn_blackList.setVisibility(View.VISIBLE);
                        ibtn_blackList.setText("加入黑名单");
                        ibtn_blackList.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.video_popup_icon_jubao1), null, null);
                    }else {
                        ibtn_blackList.setVisibility(View.GONE);
                    }
                }
                break;
            // Any screen code not listed above, such as VIDEODETAIL or HOMEPAGELIST, gets the full
            // set including download. The shop flag still keeps collect hidden.
            default:
                ibtn_commend.setVisibility(View.VISIBLE);
                if (!isShopPlantGrass)//草店道具不需要收藏
                    ibtn_collect.setVisibility(View.VISIBLE);
                ibtn_keepon.setVisibility(View.VISIBLE);
                ibtn_download.setVisibility(View.VISIBLE);
                ibtn_report.setVisibility(View.VISIBLE);

                if (videoInfo!=null)
                    setShare();
                break;

        }

        width = DimensUtil.getInsatance().getwidthPixels(mContext);
        // Dims the host window as soon as the popup is built rather than when it is shown. The
        // dismiss listener below sets alpha back to 1.
        this.setBackgroundAlpha(0.8f);
        // Outside touches are allowed to close the popup, and a background drawable is set
        // alongside so the window has one for that handling.
        setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xffffff));
        // A touch on the root view that lifts above the top edge of pop_layout dismisses the
        // popup. With top 200, lifting at y 150 dismisses and lifting at y 250 does not. Returning
        // true consumes every touch that reaches the root.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes input while shown.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.uploadvideo_anim);
        view.setBackground(mContext.getResources().getDrawable(R.drawable.background_white_r10_topf4f8f8));
        // Runs on every dismissal, whether from the close button, an action, an outside touch or
        // the root touch listener, and undoes the dimming applied in setView.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MoreViewDialog.this.setBackgroundAlpha(1f);
                flag = "";
            }
        });
    }

    /**
     * Requests title, description, thumbnail, url and share key. Author mode sends user_id with
     * type "personal", or "PlantingGrass" with the shop flag. Any other mode sends the video id as
     * target_id with "film" or "PlantingGrass". The matching authorInfo or videoInfo must be
     * non-null, and setView checks this before calling.
     */
    public void setShare(){
        Map<String,Object> params=new HashMap<>();
        if (from_way==AUTHORINFO){
            params.put("type",isShopPlantGrass?"PlantingGrass":"personal");
            params.put("user_id",authorInfo.getUser_id());
        }else {
            if (from_way!=AUTHORINFO){
                params.put("type",isShopPlantGrass?"PlantingGrass":"film");
                params.put("target_id",videoInfo.getId());
            }
        }
        AppApiService.getInstance().getShareParams(params, new NetObserver<BaseResponse<ShareResponse>>((Activity) mContext,false) {
            @Override
            public void disposable(Disposable disposable) {
                // The only request in this class whose Disposable is added to mDisposables, so
                // dismiss cancels it if it is still pending.
                addCompositeDisposable(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<ShareResponse> response) {
                // Overwrites the share fields that onClick reads. Errors are ignored, so the
                // fields keep their previous values, null on the first attempt.
                ShareResponse data = response.getData();
                title=data.getTitle();
                descr=data.getDescr();
                thumb=data.getThumb();
                url=data.getUrl();
                shareKey=data.getShare_key();
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    /**
     * 设置窗口透明度
     * @param bgAlpha
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host Activity window, which dims everything behind the
        // popup. 1f is fully opaque.
        WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity)mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // The share payload is built on every click, even for close or delete, from the fields
        // setShare filled. Before that reply they are null, so the empty checks skip the
        // thumbnail, title and description.
        UMWeb web = new UMWeb(url);
        UMImage image = null;
        if (!TextUtils.isEmpty(thumb)) {
            image = new UMImage(mContext, thumb);
        }
        web.setThumb(image);  //缩略图
        if (!TextUtils.isEmpty(title)) {
            web.setTitle(title);//标题
        }
        if (!TextUtils.isEmpty(descr)){
            web.setDescription(descr);//描述
        }

        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.ibtn_wxfriend:
                // Only the WEIXIN target checks whether the app is installed first. The other
                // three share targets call sharePlatform directly.
                if (Util.isWeixinAvilible()) {
                    MyToast.INSTANCE.show(mContext,"正在打开微信请稍后");
                    UMengUtil.sharePlatform((Activity)mContext, SHARE_MEDIA.WEIXIN, web, shareKey, "wx");
                } else {
                    MyToast.INSTANCE.show(mContext,"你没有安装微信");
                }
                this.dismiss();
                break;
            case R.id.ibtn_circle:
                // The last argument is a short platform tag passed to UMengUtil together with
                // shareKey.
                UMengUtil.sharePlatform((Activity)mContext, SHARE_MEDIA.WEIXIN_CIRCLE, web, shareKey, "friends");
                this.dismiss();
                break;
            case R.id.ibtn_qq:
                UMengUtil.sharePlatform((Activity)mContext, SHARE_MEDIA.QQ, web, shareKey, "qq");
                this.dismiss();
                break;
            case R.id.ibtn_qqspace:
                UMengUtil.sharePlatform((Activity)mContext, SHARE_MEDIA.QZONE, web, shareKey, "qzone");
                this.dismiss();
                break;
            case R.id.ibtn_collect:
                // submitcollect builds its params before the flip below, so it sends the state
                // from before the tap (1 when already collected). The flip is optimistic, and
                // submitcollect's onError flips it back and posts the event again.
                if (videoInfo!=null){//已上传的视频
                    submitcollect(videoInfo);
                    if (videoInfo.getIs_collect()==1){//已收藏
                        videoInfo.setIs_collect(0);
                    }else {
                        videoInfo.setIs_collect(1);
                    }
                    EventBus.getDefault().post(new VideoInfoChange("collect",videoInfo,position));
                }
                this.dismiss();
                break;
            case R.id.ibtn_keepon:
                // In author mode nothing local changes here. submitfollow's onSuccess updates
                // authorInfo from the status the server returns.
                if (from_way==AUTHORINFO){
                    submitfollow(authorInfo.getUser_id());//关注
                }else if (videoInfo!=null){
                    submitfollow(videoInfo.getUser_id());//关注
                    // On one's own video the request is still sent, but the local toggle and
                    // events are skipped. submitfollow's onError checks the same condition before
                    // reverting.
                    if (!MyApplication.getInstance().getUserId_2().equals(videoInfo.getUser_id())){//非自己时发送事件
                        if (videoInfo.getIs_follow()==1){//已关注
                            videoInfo.setIs_follow(0);
                        }else {
                            videoInfo.setIs_follow(1);
                        }
                        EventBus.getDefault().post(new UserAttentionAction(videoInfo.getUser_id(),videoInfo.getIs_follow()));
                        EventBus.getDefault().post(new UpdateFollowHeaderEvent("footer", videoInfo.getUser_id(), videoInfo.getIs_follow()));
                    }
                }
                this.dismiss();
                break;
            case R.id.ibtn_download:
                // Passes the current videoInfo and shop flag to the download helper. This requires
                // the host to be a BaseActivity.
                DownLoadVideoUtil.getInsatance().downFilm(videoInfo, (BaseActivity) mContext, isShopPlantGrass);
                this.dismiss();
                break;
            case R.id.ibtn_report:
                // Report handling is left to whoever receives the event. Author mode sends "user"
                // with authorInfo, and other modes send "film" with the list position and
                // videoInfo.
                if (from_way==AUTHORINFO)
                    EventBus.getDefault().post(new PopReportViewEvent("user",from_way,authorInfo));
                else
                    EventBus.getDefault().post(new PopReportViewEvent("film",from_way,position,videoInfo));
                this.dismiss();
                break;
            case R.id.ibtn_dislike:
                // The toast and the VideoInfoChange event go out right away, without waiting for
                // the request's reply.
                submitdislike(videoInfo);
                MyToast.INSTANCE.show(mContext,"操作成功，将减少此类视频推送");
                EventBus.getDefault().post(new VideoInfoChange("dislike",videoInfo,position));
                this.dismiss();
                break;
            case R.id.ibtn_commend:
                // support reads is_zan before the toggle below, so the server receives the state
                // from before the tap.
                if (videoInfo!=null){//已上传的视频，赞
                    support(videoInfo);
                    if (videoInfo.getIs_zan()==1){//已点赞
                        videoInfo.setIs_zan(0);
                        // zan_sum is adjusted only when it is a signed integer string. "12"
                        // becomes "11" on unlike or "13" on like, while text such as "1.2" fails
                        // the match and is left as is.
                        if (Pattern.compile("^[-\\+]?[\\d]+$").matcher(videoInfo.getZan_sum()).matches()){
                            //判断是数字类型
                            videoInfo.setZan_sum((Integer.parseInt(videoInfo.getZan_sum())-1)+"");
                        }
                    }else {
                        videoInfo.setIs_zan(1);
                        if (Pattern.compile("^[-\\+]?[\\d]+$").matcher(videoInfo.getZan_sum()).matches()){
                            //判断是数字类型
                            videoInfo.setZan_sum((Integer.parseInt(videoInfo.getZan_sum())+1)+"");
                        }
                    }
                    EventBus.getDefault().post(new VideoInfoChange("commend",videoInfo,position));
                    // Posts the unchanged follow flag with the like change so the footer can
                    // refresh.
                    EventBus.getDefault().post(new UpdateFollowHeaderEvent("footer", videoInfo.getUser_id(), videoInfo.getIs_follow()));

                }
                this.dismiss();
                break;
            case R.id.ibtn_delete:
                // Shop videos are not deleted here. The event asks the receiver to delete the item
                // at this position, while other videos go through delVideo.
                if (isShopPlantGrass)
                    EventBus.getDefault().post(new VideoInfoChange("DELETE_GRASS_VIDEO",videoInfo,position));//草店删除视频
                else
                    delVideo(videoInfo);
                this.dismiss();
                break;
            case R.id.ibtn_blackList:
                // The button only becomes visible in author mode with isBlack "0", so authorInfo
                // is set whenever this runs.
                addBlacklist();
                this.dismiss();
                break;
        }

    }

    /**
     * Sends one follow request for the given user. The returned status tells whether the user is
     * now followed, and only author mode reads it.
     */
    private void submitfollow(String userId) {
        Map<String,Object> params=new HashMap<>();
        params.put("user_id",userId);
        AppApiService.getInstance().masterFollow(params, new NetObserver<BaseResponse<MasterClickItemResponse>>((Activity) mContext, false) {
            @Override
            public void disposable(Disposable disposable) {

            }

            @Override
            public void onSuccess(BaseResponse<MasterClickItemResponse> response) {
                // Posted on every success so a video detail screen reloads its follow state from
                // the server.
                EventBus.getDefault().post(new RefreshVideoDetailEvent());//关注成功刷新视频详情数据

                if (from_way==AUTHORINFO){
                    // Status 1 means now followed: with follow_num 10 it becomes 11 and is_follow
                    // 1. Any other status sets is_follow 0 and follow_num 9.
                    if (response.getData().getStatus()==1) {
                        authorInfo.setFollow_num(authorInfo.getFollow_num()+1);
                        authorInfo.setIs_follow(1);
                    }else {
                        authorInfo.setIs_follow(0);
                        authorInfo.setFollow_num(authorInfo.getFollow_num()-1);
                    }
                    EventBus.getDefault().post(new UserAttentionAction(authorInfo.getUser_id(),authorInfo.getIs_follow()));
                    EventBus.getDefault().post(new AuthorChangeUIEvent(authorInfo));
                }

                MyToast.INSTANCE.show(mContext,response.getMsg());
            }

            @Override
            public void onError(int errorCode, String msg) {
                MyToast.INSTANCE.show(mContext,msg);
                // Reverses the optimistic toggle made in onClick, under the same not-my-own-video
                // condition, and reposts both events with the restored flag.
                if (from_way!=AUTHORINFO && videoInfo!=null && !MyApplication.getInstance().getUserId_2().equals(videoInfo.getUser_id())){
                    videoInfo.setIs_follow(videoInfo.getIs_follow()==1?0:1);
                    EventBus.getDefault().post(new UserAttentionAction(videoInfo.getUser_id(),videoInfo.getIs_follow()));
                    EventBus.getDefault().post(new UpdateFollowHeaderEvent("footer", videoInfo.getUser_id(), videoInfo.getIs_follow()));
                }
            }
        });
    }

    /**
     * Sends the collected flag as it stands at call time, which onClick arranges to be the value
     * before its flip.
     */
    private void submitcollect(VideoInfo videoInfo) {
        Map<String,Object> params=new HashMap<>();
        params.put("target_id",videoInfo.getId());
        params.put("type","video");
        params.put("status",videoInfo.getIs_collect());
        AppApiService.getInstance().submitcollect(params, new NetObserver<BaseResponse<ChangeState>>((Activity) mContext,false) {
            @Override
            public void disposable(Disposable disposable) {

            }

            @Override
            public void onSuccess(BaseResponse<ChangeState> response) {
                if (response!=null && response.getData()!=null){
                    // Server status 0 shows the cancel toast, and any other status shows the
                    // success toast.
                    MyToast.INSTANCE.show(mContext,response.getData().getStatus()==0?"取消收藏":"收藏成功");
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                MyToast.INSTANCE.show(mContext,msg);
                // The flag was already flipped in onClick, so flipping again restores the pre-tap
                // value before the list is told.
                videoInfo.setIs_collect(videoInfo.getIs_collect()==1?0:1);
                EventBus.getDefault().post(new VideoInfoChange("collect",videoInfo,position));
            }
        });
    }

    /**
     * Returns without a request when videoInfo is null. onClick still shows its toast and posts
     * its event in that case.
     */
    private void submitdislike(VideoInfo videoInfo) {
        if (videoInfo==null) return;
        Map<String,Object> params=new HashMap<>();
        params.put("id",videoInfo.getId());
        AppApiService.getInstance().submitdislike(params, new NetObserver<BaseResponse<ChangeState>>((Activity) mContext,false) {
            @Override
            public void disposable(Disposable disposable) {

            }

            @Override
            public void onSuccess(BaseResponse<ChangeState> response) {
                if (response!=null ){
                    MyToast.INSTANCE.show(mContext,response.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    /**
     * Shop videos go to plantGrassLikeVideo and skip the request below.
     */
    private void support(VideoInfo videoInfo) {
        if(isShopPlantGrass){//草店视频点赞
            plantGrassLikeVideo(videoInfo);
            return;
        }
        Map<String,Object> params=new HashMap<>();
        params.put("id",videoInfo.getId());
        // This is the pre-tap like flag, because onClick calls support before toggling.
        params.put("status",videoInfo.getIs_zan());
        AppApiService.getInstance().support(params, new NetObserver<BaseResponse<GoodLikeResponse>>((Activity) mContext,false) {
            @Override
            public void disposable(Disposable disposable) {

            }

            @Override
            public void onSuccess(BaseResponse<GoodLikeResponse> response) {
                if (response!=null ){
                    MyToast.INSTANCE.show(mContext,response.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                MyToast.INSTANCE.show(mContext,msg);
            }
        });
    }

    /**
     * 草店视频点赞
     * @param videoInfo
     */
    private void plantGrassLikeVideo(VideoInfo videoInfo) {



    }

    /**
     * A published video is deleted on the server. A null videoInfo means a local upload, which is
     * removed through the upload manager instead.
     */
    private void delVideo(VideoInfo videoInfo) {
        if (videoInfo!=null){
            Map<String,Object> params=new HashMap<>();
            params.put("id",videoInfo.getId());
            AppApiService.getInstance().delownFile(params, new NetObserver<BaseResponse>((Activity) mContext,false) {
                @Override
                public void disposable(Disposable disposable) {

                }

                @Override
                public void onSuccess(BaseResponse response) {
                    MyToast.INSTANCE.show(mContext,response.getMsg());
                    // Tells the list which position to remove, and is sent only after the server
                    // confirms.
                    EventBus.getDefault().post(new UploadVideoEvent(position));
                }

                @Override
                public void onError(int errorCode, String msg) {
                    MyToast.INSTANCE.show(mContext,"删除失败");
                }
            });
        }else {
            // Reached when the video constructors received a null videoInfo. videoUpload is passed
            // through as given.
            HttpUploadManager.getInstance().deleteVideo(videoUpload);
        }

    }

    /**
     * Requests adding the author to the blacklist. It reads authorInfo, which the author
     * constructor provides.
     */
    private void addBlacklist(){
        Map<String,Object> params=new HashMap<>();
        params.put("user_id",authorInfo.getUser_id());
        AppApiService.getInstance().addBlacklist(params, new NetObserver<BaseResponse>((Activity) mContext,false) {
            @Override
            public void disposable(Disposable disposable) {

            }

            @Override
            public void onSuccess(BaseResponse response) {
                MyToast.INSTANCE.show(mContext,response.getMsg());
                // Posted only on success, with the blocked user's id, so listeners can drop that
                // user's content.
                EventBus.getDefault().post(new MessageEvent("addBlackList",authorInfo.getUser_id()));

            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    /**
     * Every handler in onClick ends here, so the pending share request is cancelled. The
     * OnDismissListener set in setView restores the window alpha.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        cancelCompositeDisposable();
    }

    /**
     * Created lazily, and created again after cancelCompositeDisposable sets the field to null.
     */
    protected void addCompositeDisposable(Disposable disposable) {
        if (mDisposables == null) mDisposables = new CompositeDisposable();
        mDisposables.add(disposable);
    }

    protected void cancelCompositeDisposable() {
        if (mDisposables != null) {
            // A disposed CompositeDisposable disposes anything added to it afterwards, so the
            // field is set to null and the next addCompositeDisposable starts a fresh one.
            mDisposables.dispose();
            mDisposables.clear();
            mDisposables = null;
        }
    }




}
