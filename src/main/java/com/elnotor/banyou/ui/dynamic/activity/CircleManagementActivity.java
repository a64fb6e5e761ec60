/*
 * Shows and edits one circle's settings: name, description, cover image, background image,
 * creation time and a "modify once every N days" hint, plus a disband action. The circle arrives
 * as a serialized extra, is redrawn by iniView, and is fetched again from the server on every
 * onResume, so edits made in the name/description screen show up on return. An image change runs a
 * chain: a tap records which image is being changed in circleImgType, the selector and crop
 * results arrive in onActivityResult, the crop is uploaded through QiNiuViewModel, and the
 * observer in initListener saves the returned URL with saveCircle. Disbanding goes through a
 * confirm dialog to dismissCircle, which on success closes this screen and
 * TipsCircleDetailActivity and posts a refresh event.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.dialog.CircleDissDialog;
import com.elnotor.banyou.event.MassageEvent;
import com.elnotor.banyou.ui.live.entity.CircleInfoBean;
import com.elnotor.banyou.ui.live.viewmodel.AddImageViewModel;
import com.elnotor.banyou.ui.live.viewmodel.QiNiuViewModel;
import com.elnotor.banyou.utils.AppManager;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.utils.GsonUtils;
import com.elnotor.banyou.utils.SelectImageManager;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.sobot.chat.utils.ToastUtil;
import com.star.baselibrary.entity.BaseResponse;
import com.yalantis.ucrop.UCrop;

import io.reactivex.disposables.Disposable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子管理页面
 */
public class CircleManagementActivity extends BaseActivity {

    /**
     * Switches the status bar to dark text, on top of whatever the base class configures on
     * mImmersionBar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true)
                .init();
    }

    @BindView(R.id.tb_bar)
    TitleBar tbBar;
    @BindView(R.id.tv_circle_name)
    TextView tvCircleName;
    @BindView(R.id.img_circle_name_right)
    ImageView imgCircleNameRight;
    @BindView(R.id.rl_circle_name)
    RelativeLayout rlCircleName;
    @BindView(R.id.tv_circle_depict)
    TextView tvCircleDepict;
    @BindView(R.id.img_circle_depict_right)
    ImageView imgCircleDepictRight;
    @BindView(R.id.rl_circle_depict)
    RelativeLayout rlCircleDepict;
    @BindView(R.id.img_circle_cover)
    ImageView imgCircleCover;
    @BindView(R.id.img_circle_cover_right)
    ImageView imgCircleCoverRight;
    @BindView(R.id.rl_circle_cover)
    RelativeLayout rlCircleCover;
    @BindView(R.id.img_circle_background_right)
    ImageView imgCircleBackgroundRight;
    @BindView(R.id.rl_circle_background)
    RelativeLayout rlCircleBackground;
    @BindView(R.id.tv_circle_creation_time)
    TextView tvCircleCreationTime;
    @BindView(R.id.rl_circle_creation_time)
    RelativeLayout rlCircleCreationTime;
    @BindView(R.id.tv_modify_prompt)
    TextView tvModifyPrompt;
    @BindView(R.id.tv_disband_circle)
    TextView tvDisbandCircle;
    @BindView(R.id.img_circle_bg)
    ImageView imgCircleBg;

    // 接收传递的圈子信息
    private CircleInfoBean circleInfoBean;
    /**
     * One Intent field shared by both edit entries in onViewClicked; each click overwrites it
     * before starting the activity.
     */
    private Intent intent;
    private AddImageViewModel addImageViewModel;
    // 七牛云上传图片
    private QiNiuViewModel qiNiuViewModel;
    /**
     * Which image the current pick/crop/upload is for: "1" is the cover and "2" is the background.
     * It is set on the row click and read later in onActivityResult and the upload observer, so it
     * must be set before either runs.
     */
    private String circleImgType;
    // 解散dialog
    private CircleDissDialog circleDissDialog;
    /**
     * Selects what the disband dialog's confirm button does. Only "1" calls dismissCircle;
     * saveCircle's error path sets it to "2".
     */
    private String dialog_type = "1";

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_circle_management;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定组件
        ButterKnife.bind(this);

    }

    /**
     * Copies the current circleInfoBean into the views, with default_livr_mine as the placeholder
     * for both images. It is called after the intent is read and again after each server refresh,
     * so circleInfoBean must not be null here.
     */
    private void iniView(){
        tvCircleName.setText(circleInfoBean.getCircle_name());
        tvCircleDepict.setText(circleInfoBean.getCircle_describe());
        GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(CircleManagementActivity.this, circleInfoBean.getCircle_cover_img(), imgCircleCover,R.mipmap.default_livr_mine);
        GlideUtil.getInstance().loadWebpDefaultCornerDefaultImg(CircleManagementActivity.this, circleInfoBean.getCircle_background_img(),imgCircleBg,R.mipmap.default_livr_mine);
        tvCircleCreationTime.setText(circleInfoBean.getCtime());
        // TextUtils.isEmpty treats null and "" alike. "7" gives "提示：7天内仅能修改一次街区信息", while a
        // missing value shows 0 days.
        if (!TextUtils.isEmpty(circleInfoBean.getCircle_update_day()))
            tvModifyPrompt.setText("提示："+circleInfoBean.getCircle_update_day()+"天内仅能修改一次街区信息");
        else
            tvModifyPrompt.setText("提示："+"0天内仅能修改一次街区信息");
    }

    /**
     * The view models are created before anything can use them. The circle must be read from the
     * intent before iniView, and before the dialog text, which embeds the circle name.
     */
    @Override
    protected void initView() {
        super.initView();
        imageModel();
        qiNiuVIewModels();
        // The key "CircleManagement" must match what the launching screen puts. Without it
        // circleInfoBean is null and the calls below throw.
        circleInfoBean = (CircleInfoBean) getIntent().getSerializableExtra("CircleManagement");
        Log.e("CircleInfoBean","///"+ GsonUtils.getInsatance().beanToJson(circleInfoBean));
        iniView();
        // Built once here with a confirm listener. saveCircle's error path can later replace this
        // field with a dialog that has no listener attached.
        circleDissDialog = new CircleDissDialog(CircleManagementActivity.this,"是否解散"+circleInfoBean.getCircle_name()+"圈子?");
        circleDissDialog.setTextOrButton(true,"#8C8C8C","取消","确定",16,false);
        circleDissDialog.setDialogListener(new CircleDissDialog.onCustomDialogListener() {
            @Override
            public void onSureListener() {
                if (dialog_type.equals("1"))
                    dismissCircle();
                if (dialog_type.equals("2")){}

            }
        });


    }

    /**
     * The observer is tied to this activity's lifecycle. It receives the URL list that the Qiniu
     * upload publishes after onActivityResult.
     */
    @Override
    protected void initListener() {
        super.initListener();
        // 七牛上传后返回的图片地址
        qiNiuViewModel.getImagePathLiveData().observe(this, new Observer< List<String>>() {
            @Override
            public void onChanged(@Nullable List<String>  imagePath) {
                // Only the first URL is used, because each upload sends exactly one path. The
                // image not being changed is resent unchanged from circleInfoBean.
                if (circleImgType.equals("1")){//圈子封面
                    saveCircle(imagePath.get(0),circleInfoBean.getCircle_background_img());
                }
                if (circleImgType.equals("2")){//圈子背景
                    saveCircle(circleInfoBean.getCircle_cover_img(),imagePath.get(0));
                }
            }
        });
    }

    /**
     * Handles taps for the seven views wired by the binding class. The title bar and creation-time
     * rows have no action.
     */
    @OnClick({R.id.tb_bar, R.id.rl_circle_name, R.id.rl_circle_depict, R.id.rl_circle_cover, R.id.rl_circle_background, R.id.rl_circle_creation_time, R.id.tv_disband_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_bar://返回
                break;
            case R.id.rl_circle_name://圈子名
                // The name and description rows open the same screen, told apart by "type" "1" or
                // "2" and handed the circle under the key "circlrInfo".
                intent = new Intent(CircleManagementActivity.this,ModifyNameOrDepictActivity.class);
                intent.putExtra("circlrInfo",circleInfoBean);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.rl_circle_depict://圈子描述
                intent = new Intent(CircleManagementActivity.this,ModifyNameOrDepictActivity.class);
                intent.putExtra("circlrInfo",circleInfoBean);
                intent.putExtra("type","2");
                startActivity(intent);
                break;
            case R.id.rl_circle_cover://获取封面
                // Records the target before opening the selector, so the later results know
                // whether to update the cover or the background.
                circleImgType = "1";
                SelectImageManager.Companion.getINSTANCE().getSelectImage().invoke(CircleManagementActivity.this, 1);
                break;
            case R.id.rl_circle_background://获取背景
                circleImgType = "2";
                SelectImageManager.Companion.getINSTANCE().getSelectImage().invoke(CircleManagementActivity.this, 1);
                break;
            case R.id.rl_circle_creation_time://创建时间
                break;
            case R.id.tv_disband_circle://解散
                showDialogDiss();
                break;
        }
    }

    /**
     * Re-fetches on every resume, including the first. This relies on initView having set
     * circleInfoBean beforehand.
     */
    @Override
    protected void onResume() {
        super.onResume();
        detailCircle();
    }

    // 解散圈子
    private void dismissCircle(){
        // Sends only circle_id. A failure shows the server message in a toast.
        Map<String,Object> map = new HashMap<>();
        map.put("circle_id",circleInfoBean.getCircle_id());
        AppApiService.getInstance().dismissCircle(map,new NetObserver<BaseResponse<Object>>(this,false){
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // Acts only on response code 0. Any other code that reaches onSuccess does
                // nothing.
                if (response.getCode() == 0){
                    // Closes the circle detail screen and this screen. Other screens learn of the
                    // change through the REFRESH_CIRCLE_LIST event posted on EventBus.
                    AppManager.getInstance().finishActivity(TipsCircleDetailActivity.class);
                    ToastUtil.showToast(CircleManagementActivity.this,"解散圈子成功!");
                    MassageEvent event = new MassageEvent();
                    event.setMsg(event.getREFRESH_CIRCLE_LIST());
                    EventBus.getDefault().post(event);
                    CircleManagementActivity.this.finish();
                }
            }

            @Override
            public void disposable(Disposable dispo) {
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(CircleManagementActivity.this,msg);
            }
        });
    }


    // 圈子接口
    private void detailCircle(){
        // Loads the circle by id and replaces circleInfoBean with the server copy, then redraws
        // the views. Errors are ignored, so the previous values stay on screen.
        Map<String,Object> map = new HashMap<>();
        map.put("circle_id",circleInfoBean.getCircle_id());
        AppApiService.getInstance().detailCircle(map,new NetObserver<BaseResponse<CircleInfoBean>>(this,false){

            @Override
            public void onSuccess(BaseResponse<CircleInfoBean> response) {
                circleInfoBean = response.getData();
                iniView();
            }

            @Override
            public void disposable(Disposable dispo) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
    // 圈子图片保存
    private void saveCircle(String background_img,String cover_img){
        // Saves the whole circle record at once, resending the current name and description with
        // the two image URLs.
        Map<String,Object> map = new HashMap<>();
        map.put("circle_id",circleInfoBean.getCircle_id());
        map.put("circle_name",circleInfoBean.getCircle_name());
        map.put("circle_describe",circleInfoBean.getCircle_describe());
        // The first parameter is sent as circle_cover_img and the second as circle_background_img.
        // The observer in initListener passes the cover first and the background second.
        map.put("circle_cover_img",background_img);
        map.put("circle_background_img",cover_img);
        AppApiService.getInstance().saveCircle(map,new NetObserver<BaseResponse<Object>>(this,false){
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (response.getCode() == 0){
                    // Reloads from the server after a successful save, so the views show the
                    // stored URLs rather than the local preview bitmap.
                    detailCircle();
                    ToastUtil.showToast(CircleManagementActivity.this,"修改成功！");
                }
            }

            @Override
            public void disposable(Disposable dispo) {
            }

            @Override
            public void onError(int code, String msg) {
                // Error code 3 shows the server's message in a new dialog and stores it in
                // circleDissDialog. Later taps on the disband button therefore show this dialog,
                // and dialog_type is no longer "1".
                if (code == 3){
                    dialog_type = "2";
                    circleDissDialog = new CircleDissDialog(CircleManagementActivity.this,msg);
                    circleDissDialog.setTextOrButton(true,"#8C8C8C","取消","确定",16,true);
                    circleDissDialog.show();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so circleImgType stays as set but nothing is
        // uploaded.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 256://选择图片
                    // Hands the picked image to the selector's compress step. Its crop result
                    // comes back below under UCrop.REQUEST_CROP.
                    SelectImageManager.Companion.getINSTANCE().getGetCompressImage().invoke(CircleManagementActivity.this, 1.0f,1.0f, data);
                    break;
                case UCrop.REQUEST_CROP:  //压缩后裁切图片
                    // Both branches preview the cropped file locally right away, then upload it to
                    // the "friend_images" folder. The saved URL arrives later through the
                    // observer.
                    if (circleImgType.equals("1")){//1，封面
                        List<String> paths = new ArrayList<>();
                        paths.add(UCrop.getOutput(data).getPath());
                        // May be null if the file is missing or cannot be decoded; setImageBitmap
                        // then clears the view.
                        Bitmap bitmap = getLoacalBitmap(UCrop.getOutput(data).getPath()); //从本地取图片(在cdcard中获取)
                        imgCircleCover.setImageBitmap(bitmap);
                        qiNiuViewModel.getUploadImage().invoke(paths,"friend_images",this);
                    }
                    if (circleImgType.equals("2")){//2，背景
                        List<String> paths = new ArrayList<>();
                        paths.add(UCrop.getOutput(data).getPath());
                        Bitmap bitmap = getLoacalBitmap(UCrop.getOutput(data).getPath()); //从本地取图片(在cdcard中获取)
                        imgCircleBg.setImageBitmap(bitmap);
                        qiNiuViewModel.getUploadImage().invoke(paths,"friend_images",this);
                    }
                    break;
            }
        }
    }

    private void showDialogDiss() {
        circleDissDialog.show();

    }
    // 图片
    private void imageModel() {

        // AndroidViewModelFactory.create makes a new instance on each call without putting it in a
        // ViewModelStore, so a recreated activity gets a fresh one.
        addImageViewModel = ViewModelProvider.AndroidViewModelFactory
                .getInstance(getApplication())
                .create(AddImageViewModel.class);
    }

    // 图片
    private void qiNiuVIewModels() {
        qiNiuViewModel = ViewModelProvider.AndroidViewModelFactory
                .getInstance(getApplication())
                .create(QiNiuViewModel.class);
    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {

        // Returns null when the file cannot be opened. BitmapFactory.decodeStream also returns
        // null for data it cannot decode.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs after the return value has been decoded, so the stream is always closed once
            // opened, on either path.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
