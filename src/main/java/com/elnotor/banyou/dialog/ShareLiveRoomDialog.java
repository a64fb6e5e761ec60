/*
 * Builds a bottom-anchored share sheet from a ShareResponse passed in the fragment arguments and
 * sends the chosen content through the UMeng share SDK. onCreateDialog inflates the layout, binds
 * the ButterKnife click handlers and positions the window, then calls initView. initView reads the
 * arguments and fills a horizontal list of save, WeChat, QQ, Moments and Qzone entries. Entries in
 * that list are handled in onItemClick, while the fixed buttons of the older row go through
 * onClick. The SDK instance created in initView also receives activity results in
 * onActivityResult, and onDestroyView releases the bindings.
 */
package com.elnotor.banyou.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.callback.OnAppResultBack;
import com.elnotor.banyou.entity.response.NewShareBean;
import com.elnotor.banyou.entity.response.ShareResponse;
import com.elnotor.banyou.ui.adapter.NewShareAdapter;
import com.elnotor.banyou.utils.AppInitDataUtil;
import com.elnotor.banyou.utils.DownLoadImageUtil;
import com.elnotor.banyou.utils.UMengUtil;
import com.elnotor.banyou.utils.Util;
import com.elnotor.banyou.view.new_view.MyToast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.listener.OnCallBackResult;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareLiveRoomDialog extends BaseDialogFragment {

    private FragmentActivity mActivity;
    /**
     * Read from the "ShareResponse" argument in initView; its URL, title, description, thumb and
     * share key feed every share path.
     */
    private ShareResponse mShareResponse;
    /**
     * Starts as "" so the emptiness check in initView still works when there are no arguments or
     * the argument is absent.
     */
    private String hide = "";

    private Unbinder mUnbinder;
    LinearLayout llDynamicShare;
    private List<NewShareBean> shareBeans = new ArrayList<>();
    private RecyclerView rv_share;
    NewShareAdapter newShareAdapter;
    private LinearLayout ll_old_share;
    private OnCallBackResult onCallBackResult;
    Unbinder unbinder;
    private UMShareAPI umShareAPI;
    /**
     * Comes from the "isShowSave" argument, which defaults to -1; only a value above zero adds the
     * save entry and swaps to the list layout.
     */
    private int isShowSave;
    /**
     * Copied from the response; when true, the list entries share the image itself instead of a
     * web link.
     */
    private boolean isShareImage = false;  //是否是分享图片

    public void setOnCallBackResult(OnCallBackResult onCallBackResult) {
        this.onCallBackResult = onCallBackResult;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // The activity is cached here and used later by the share, download and toast calls.
        mActivity = getActivity();
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.dialog_share_live_room, null);

        Dialog mShareLiveDialog = new Dialog(mActivity, R.style.BottomViewTheme_Transparent);
        // Binding here attaches the onClick handlers to the old-style share buttons; the returned
        // Unbinder is released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, inflate);
        mShareLiveDialog.setContentView(inflate);
        mShareLiveDialog.setCanceledOnTouchOutside(true);
        llDynamicShare = inflate.findViewById(R.id.ll_dynamic_share);
        rv_share = inflate.findViewById(R.id.rv_share);
        ll_old_share = inflate.findViewById(R.id.ll_old_share);
        Window dialogWindow = mShareLiveDialog.getWindow();

        // This is the first visibility decision for the dynamic share row; initView, called below,
        // can still hide it through the "hide" argument.
        llDynamicShare.setVisibility(AppInitDataUtil.Companion.getInstant().getDynamicSwitch() ? View.VISIBLE : View.GONE);

        mShareLiveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //设置从底部显示
        WindowManager.LayoutParams wlp = dialogWindow.getAttributes();
        // Gravity BOTTOM with MATCH_PARENT width and WRAP_CONTENT height makes the dialog a
        // full-width sheet that is only as tall as its content.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(wlp);
        initView(mShareLiveDialog);
        return mShareLiveDialog;
    }

    private void initView(Dialog dialog) {
        Bundle args = getArguments();
        if (args != null) {
            mShareResponse = (ShareResponse) args.getSerializable("ShareResponse");
            hide = args.getString("hide");
            isShowSave = args.getInt("isShowSave", -1);
            if (mShareResponse!=null){
                isShareImage = mShareResponse.isShareImage();
            }
        }
        // Only the exact string "hide" hides the row; any other value leaves the visibility set in
        // onCreateDialog.
        if (!TextUtils.isEmpty(hide)) {
            if (hide.equals("hide")) {
                llDynamicShare.setVisibility(View.GONE);
            }
        }
        // Clearing first keeps the entries from being added twice if the dialog is created again
        // for the same fragment instance.
        shareBeans.clear();

        // When isShowSave is zero or negative, neither view's visibility is changed here, so both
        // keep their layout defaults.
        if (isShowSave > 0) {
            rv_share.setVisibility(View.VISIBLE);
            ll_old_share.setVisibility(View.GONE);
            NewShareBean shareBean0=new NewShareBean();
            // These ids, not list positions, pick the branch in onItemClick; for example, without
            // the save entry the WeChat entry sits at position 0 but still has id 2.
            shareBean0.setId(1);
            shareBean0.setName("保存");
            shareBean0.setIcon(R.mipmap.icon_share_save_invite);
            shareBeans.add(shareBean0);
        }
        NewShareBean shareBean1=new NewShareBean();
        shareBean1.setId(2);
        shareBean1.setName("微信");
        shareBean1.setIcon(R.mipmap.icon_share_wx_invite);
        shareBeans.add(shareBean1);
        NewShareBean shareBean2=new NewShareBean();
        shareBean2.setId(3);
        shareBean2.setName("QQ");
        shareBean2.setIcon(R.mipmap.icon_share_qq_invite);
        shareBeans.add(shareBean2);
        NewShareBean shareBean3=new NewShareBean();
        shareBean3.setId(4);
        shareBean3.setName("朋友圈");
        shareBean3.setIcon(R.mipmap.icon_share_circle_invite);
        shareBeans.add(shareBean3);
        NewShareBean shareBean4=new NewShareBean();
        shareBean4.setId(5);
        shareBean4.setName("QQ空间");
        shareBean4.setIcon(R.mipmap.icon_share_space_invite);
        shareBeans.add(shareBean4);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_share.setLayoutManager(manager);
        newShareAdapter=new NewShareAdapter();
        newShareAdapter.setNewData(shareBeans);
        rv_share.setAdapter(newShareAdapter);
        // The SDK instance is created here, before any share starts, because onActivityResult
        // forwards results to it.
        umShareAPI = UMShareAPI.get(mActivity);
        newShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewShareBean item = newShareAdapter.getItem(position);
                UMWeb umWeb=new UMWeb(mShareResponse.getUrl());
                UMImage thumb = null;
                // A thumb is built whenever the response has a thumb value or this is an image
                // share, but both the image and its thumbnail are loaded from the share URL, not
                // from the thumb field.
                if (!TextUtils.isEmpty(mShareResponse.getThumb()) || isShareImage) {
                    thumb = new UMImage(mActivity, mShareResponse.getUrl());
                    thumb.setThumb(new UMImage(mActivity, mShareResponse.getUrl()));
                    // Of the two compressStyle assignments, only the second, QUALITY, remains in
                    // effect.
                    thumb.compressStyle = UMImage.CompressStyle.SCALE;
                    thumb.compressStyle = UMImage.CompressStyle.QUALITY;
                    thumb.compressFormat = Bitmap.CompressFormat.PNG;
                }

                umWeb.setThumb(thumb);
                if (!TextUtils.isEmpty(mShareResponse.getTitle())) {
                    umWeb.setTitle(mShareResponse.getTitle());
                }
                if (!TextUtils.isEmpty(mShareResponse.getDescr())) {
                    umWeb.setDescription(mShareResponse.getDescr());
                }
                switch (item.getId()) {
                    case 1:
                        //保存在本地
                        DownLoadImageUtil.Companion.get().download(mShareResponse.getUrl(), mActivity, new OnAppResultBack() {
                            @Override
                            public void success(@Nullable Object data, @Nullable Object other) {
                                // The download calls back on a worker thread, so the toast is
                                // posted to the UI thread.
                                mActivity.runOnUiThread(() -> MyToast.INSTANCE.show(mActivity, "保存成功！"));
                            }

                            @Override
                            public void failure(@Nullable Object data, @Nullable Object other) {

                            }
                        });
                        dismiss();
                        break;
                    case 2:
                        //微信
                        if (Util.isWeixinAvilible()) {
                            MyToast.INSTANCE.show(mActivity,"正在打开微信请稍后");
                            // An image share passes the UMImage built above, while a link share
                            // passes the UMWeb with its title and description.
                            if (isShareImage){
                                UMengUtil.sharePlatform(mActivity, SHARE_MEDIA.WEIXIN, thumb, mShareResponse.getShare_key(), "wx");
                            }else {
                                UMengUtil.sharePlatform(mActivity, SHARE_MEDIA.WEIXIN, umWeb, mShareResponse.getShare_key(), "wx");
                            }

                        } else {
                            MyToast.INSTANCE.show(mActivity,"你没有安装微信");
                        }
                        break;
                    // Unlike the save entry, the share entries do not dismiss the dialog here.
                    case 3:
                        //qq
                        if (isShareImage){
                            UMengUtil.sharePlatform(mActivity, SHARE_MEDIA.QQ,thumb,mShareResponse.getShare_key(),"wx");
                        }else {
                            UMengUtil.sharePlatform(mActivity, SHARE_MEDIA.QQ, umWeb, mShareResponse.getShare_key(), "qq");
                        }

                        break;
                    case 4:
                        //朋友圈
                        if (isShareImage){
                            UMengUtil.sharePlatform(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, thumb, mShareResponse.getShare_key(), "wx");
                        }else {
                            UMengUtil.sharePlatform(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, umWeb, mShareResponse.getShare_key(), "friends");
                        }

                        break;
                    case 5:
                        //空间
                        if (isShareImage){
                            UMengUtil.sharePlatform(mActivity, SHARE_MEDIA.QZONE, thumb, mShareResponse.getShare_key(), "wx");
                        }else {
                            UMengUtil.sharePlatform(mActivity, SHARE_MEDIA.QZONE, umWeb, mShareResponse.getShare_key(), "qzone");
                        }

                        break;


                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Passes results of the launched share screens to the UMeng SDK so it can finish the share
        // and run its callbacks.
        umShareAPI.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick({R.id.ibtn_wxfriend, R.id.ibtn_circle, R.id.ibtn_qq, R.id.ibtn_qqspace, R.id.ibtn_cancel, R.id.ibtn_share_news})
    public void onClick(View view) {
        // Without a response there is nothing to share, so every button, Cancel included, does
        // nothing and the dialog stays open.
        if (mShareResponse == null) {
            return;
        }
        UMWeb umWeb=new UMWeb(mShareResponse.getUrl());
        // Only the first of several comma-separated thumb URLs is used; for example, "a.jpg,b.jpg"
        // gives a thumb loaded from "a.jpg".
        UMImage thumb= TextUtils.isEmpty(mShareResponse.getThumb())?null:new UMImage(mActivity, mShareResponse.getThumb().split(",")[0]);
        umWeb.setThumb(thumb);
        if (!TextUtils.isEmpty(mShareResponse.getTitle())) {
            umWeb.setTitle(mShareResponse.getTitle());
        }
        if (!TextUtils.isEmpty(mShareResponse.getDescr())) {
            umWeb.setDescription(mShareResponse.getDescr());
        }

        switch (view.getId()) {
            case R.id.ibtn_wxfriend:
                //微信
                if (Util.isWeixinAvilible()) {
                    MyToast.INSTANCE.show(mActivity,"正在打开微信请稍后");
                    UMengUtil.sharePlatform(mActivity, SHARE_MEDIA.WEIXIN, umWeb, mShareResponse.getShare_key(), "wx");
                } else {
                    MyToast.INSTANCE.show(mActivity,"你没有安装微信");
                }
                break;
            case R.id.ibtn_circle:
                //朋友圈
                UMengUtil.sharePlatform(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, umWeb, mShareResponse.getShare_key(), "friends");

                break;
            case R.id.ibtn_qq:
                //qq
                UMengUtil.sharePlatform(mActivity, SHARE_MEDIA.QQ, umWeb, mShareResponse.getShare_key(), "qq");

                break;
            case R.id.ibtn_qqspace:
                //空间
                UMengUtil.sharePlatform(mActivity, SHARE_MEDIA.QZONE, umWeb, mShareResponse.getShare_key(), "qzone");

                break;
            // Every branch, Cancel included, also reaches the dismiss() call after the switch.
            case R.id.ibtn_cancel:
                dismiss();
                break;
            // The news share is handed to the callback set through setOnCallBackResult; if none is
            // set, the tap only closes the dialog.
            case R.id.ibtn_share_news://分享资讯
                if (onCallBackResult != null) {
                    onCallBackResult.result();
                }

                break;
        }


        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding clears the listeners set by the generated binding class, so a view can no
        // longer call back into this fragment after its view is gone.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

}
