/*
 * Runs a report screen. The launching intent says what is being reported (repoetType), plus the
 * item id and the user. initView maps that to a report_type code, shows or hides the quoted
 * content and the image grid, and getReportClissfiy fills the category list from one of two
 * endpoints. Tapping categories rebuilds repoetTypeId, a comma-separated id list, through
 * handlerReportType, which also switches the confirm icon. The title bar's confirm button checks
 * the input and then calls reportInfo, either directly or, for circleMember reports, after the
 * picked images are uploaded through QiNiuViewModel, whose LiveData observer joins the returned
 * URLs into images before submitting. Picked and cropped images come back in onActivityResult,
 * with clickPosition telling whether a tile is replaced or appended.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.ShopGrassBean;
import com.elnotor.banyou.ui.dynamic.adapter.RepoetItemAdapter;
import com.elnotor.banyou.ui.live.adapter.AddImageAdapter;
import com.elnotor.banyou.ui.live.entity.RepoetTypeBean;
import com.elnotor.banyou.ui.live.viewmodel.AddImageViewModel;
import com.elnotor.banyou.ui.live.viewmodel.QiNiuViewModel;
import com.elnotor.banyou.utils.PermissionsMUtil;
import com.elnotor.banyou.utils.RecycleViewManager;
import com.elnotor.banyou.utils.SelectImageManager;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.elnotor.banyou.view.new_view.TitleBarClickListener;
import com.garderio.baseandroid.base.BaseAdapter;
import com.sobot.chat.utils.ToastUtil;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;
import com.yalantis.ucrop.UCrop;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepoetActicity extends BaseActivity {

    @BindView(R.id.rl_hot_topic)
    RecyclerView rl_hot_topic;
    /**
     * Shows the report categories; each RepoetTypeBean's isClick flag is the selection state that
     * handlerReportType reads.
     */
    RepoetItemAdapter repoetItemAdapter;
    @BindView(R.id.tx_input_text_num)
    TextView tx_input_text_num;
    @BindView(R.id.et_other)
    EditText et_other;
    @BindView(R.id.rl_reason_report)
    RelativeLayout rl_reason_report;
    @BindView(R.id.tx_repoet_name)
    TextView tx_repoet_name;
    @BindView(R.id.tx_repoet_title_name)
    TextView tx_repoet_title_name;

    @BindView(R.id.tb_bar)
    TitleBar tbBar;
    @BindView(R.id.tx_repoet_head)
    TextView txRepoetHead;
    @BindView(R.id.tx_repoet_tail)
    TextView txRepoetTail;
    @BindView(R.id.tx_repoet_title_context)
    TextView txRepoetTitleContext;

    @BindView(R.id.rl_repoet)
    RelativeLayout rlRepoet;
    @BindView(R.id.tx_repoet_reason)
    TextView txRepoetReason;
    @BindView(R.id.rv_image_list)
    RecyclerView rvImageList;

    private AddImageViewModel addImageViewModel;
    private QiNiuViewModel qiNiuViewModel;
    /**
     * Raw kind of report from the intent extra "repoetType", compared against fixed strings
     * throughout the class to pick endpoints and rules.
     */
    private String repoetType;
    /**
     * Comma-separated ids of the selected categories, rebuilt on every category tap and sent as
     * "type"; empty means nothing is selected.
     */
    private String repoetTypeId;

    private AddImageAdapter addImageAdapter;
    /**
     * Starts as a single "" entry, which the image adapter treats as the add-image placeholder
     * tile.
     */
    private List<String> initImgData;
    /**
     * Set when the text reaches 139 characters, so the limit toast fires once when typing goes on
     * to 140.
     */
    private boolean islMaxCount;
    /**
     * Index of the tile being replaced by the next cropped image, or -1 when the cropped image
     * should be appended instead.
     */
    private int clickPosition = -1;
    /**
     * Comma-joined uploaded image URLs; it stays "" for every report that skips the upload step.
     */
    private String images = "";
    private String circleId;
    private int uId;

    /**
     * Numeric report_type code chosen in initView from repoetType; it stays null for any
     * repoetType not matched there.
     */
    private String type;
    private int repoetId;
    private String repoetName;
    private String repoetContent;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true).init();
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_repoet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and attaches the @OnClick and @OnTextChanged handlers
        // through RepoetActicity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();

        circleId = getIntent().getStringExtra("circleId");
        // Both integer extras default to -1 when absent, and that -1 is sent as-is in reportInfo.
        uId = getIntent().getIntExtra("uId", -1);
        repoetType = getIntent().getStringExtra("repoetType");
        repoetId = getIntent().getIntExtra("dynamicId", -1);
        repoetName = getIntent().getStringExtra("dynamicUserName");
        repoetContent = getIntent().getStringExtra("dynamicContent");

        // Each known kind sets its code and hides what does not apply. Only circleMember keeps the
        // image grid visible, matching the rule that only that kind uploads images. circleMember
        // and circle hide the quoted-content block rlRepoet.
        if (!TextUtils.isEmpty(repoetType) ) {
            if (repoetType.equals("circleMember")) {
                type = "9";
                rlRepoet.setVisibility(View.GONE);
            } else if (repoetType.equals("dynamicRepoet")) {
                type = "2";
                rvImageList.setVisibility(View.GONE);
                tx_repoet_name.setText(repoetName);
                tx_repoet_title_name.setText(repoetName);
                txRepoetTitleContext.setText(repoetContent);
            } else if (repoetType.equals("dynamicComment")) {
                type = "7";
                rvImageList.setVisibility(View.GONE);
                tx_repoet_name.setText(repoetName);
                tx_repoet_title_name.setText(repoetName);

                txRepoetTitleContext.setText(repoetContent);
            } else if (repoetType.equals("dynamicMessage")) {
                type = "8";
                rvImageList.setVisibility(View.GONE);
                tx_repoet_name.setText(repoetName);
                tx_repoet_title_name.setText(repoetName);
                txRepoetTitleContext.setText(repoetContent);
            } else if (repoetType.equals("circle")) {
                type = "3";
                rlRepoet.setVisibility(View.GONE);
                rvImageList.setVisibility(View.GONE);
            } else if ("grassRepoet".equals(repoetType)){
                type = "1";
                tx_repoet_name.setText(repoetName);
                tx_repoet_title_name.setText(repoetName);
                txRepoetTitleContext.setText(repoetContent);
                rvImageList.setVisibility(View.GONE);
            }
        }
        // The ViewModels must exist before the LiveData observer below is registered on
        // qiNiuViewModel.
        imageModel();
        qiNiuVIewModels();

        initImgData = new ArrayList<>();
        initImgData.add("");

        addImageAdapter = new AddImageAdapter();
        // Three-column grid, which matches the three-image cap enforced in onActivityResult.
        RecycleViewManager.INSTANCE.getRecycleGridLayout().invoke(rvImageList, addImageAdapter, 3);
        RecycleViewManager.INSTANCE.getRecycleViewMoveItem().invoke(addImageAdapter, rvImageList);

        addImageAdapter.addAllList(initImgData);

        rl_hot_topic.setLayoutManager(new LinearLayoutManager(mthis));
        repoetItemAdapter = new RepoetItemAdapter();
        rl_hot_topic.setAdapter(repoetItemAdapter);

        // Loads the category list; the endpoint depends on repoetType, so it must run after
        // repoetType is read above.
        getReportClissfiy();

        // Fires after the circleMember upload finishes: the URL list is joined, for example
        // ["u1","u2"] becomes "u1,u2", and the report is submitted with it.
        qiNiuViewModel.getImagePathLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> strings) {
                images = getImgUrls(strings);
                Log.e("getImgUrls", "..."+ images);
                reportInfo();
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Selection rules: the 其他问题 entry is exclusive and toggles the free-text reason box.
        // Picking any other entry clears 其他问题 and hides the box. grassRepoet allows one category
        // at a time, while every other kind toggles the tapped entry independently, allowing
        // several.
        repoetItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Cleared before each pass so handlerReportType rebuilds the id list from the current
            // flags rather than appending to old ids.
            repoetTypeId = "";
            if ("其他问题".equals(repoetItemAdapter.getData().get(position).getChild_name())) {
                for (int i = 0; i < repoetItemAdapter.getData().size(); i++) {
                    RepoetTypeBean repoetTypeBean = repoetItemAdapter.getItem(i);
                    if ("其他问题".equals(repoetTypeBean.getChild_name())) {
                        repoetTypeBean.setClick(!repoetTypeBean.isClick());
                        if (repoetTypeBean.isClick()) {
                            rl_reason_report.setVisibility(View.VISIBLE);
                        } else {
                            rl_reason_report.setVisibility(View.GONE);
                        }
                    } else {
                        repoetTypeBean.setClick(false);
                    }
                }
                repoetItemAdapter.notifyDataSetChanged();
                handlerReportType();
            } else {
                for (int i = 0; i < repoetItemAdapter.getData().size(); i++) {
                    RepoetTypeBean repoetTypeBean = repoetItemAdapter.getItem(i);
                    if ("其他问题".equals(repoetTypeBean.getChild_name())) {
                        repoetTypeBean.setClick(false);
                        rl_reason_report.setVisibility(View.GONE);
                    } else {
                        // Single-select: the tapped entry toggles and every other entry is
                        // cleared.
                        if ("grassRepoet".equals(repoetType)) {
                            if (i == position) {
                                repoetTypeBean.setClick(!repoetTypeBean.isClick());
                            }else {
                                repoetTypeBean.setClick(false);
                            }
                        }else {
                            // Multi-select: only the tapped entry toggles, and the others keep
                            // their state.
                            if (i == position) {
                                repoetTypeBean.setClick(!repoetTypeBean.isClick());
                            }
                        }

                    }
                }
                repoetItemAdapter.notifyDataSetChanged();
                handlerReportType();
            }
        });

        tbBar.setClickListener(new TitleBarClickListener() {
            @Override
            public void rightImageClick() {
                super.rightImageClick();
                // An empty repoetTypeId means no category is selected, so nothing is sent.
                if (!TextUtils.isEmpty(repoetTypeId)) {
                    // strip the trailing separator only once, so repeated taps keep the ids intact
                    if (repoetTypeId.endsWith(",")) {
                        repoetTypeId = repoetTypeId.substring(0, repoetTypeId.lastIndexOf(","));
                    }
                    // The reason box is visible only while 其他问题 is selected, and in that case free
                    // text is required.
                    if (rl_reason_report.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(et_other.getText().toString())) {
                            ToastUtil.showToast(RepoetActicity.this,"请填写其他内容！"  );
                            return;
                        }
                    }
                    if ("circleMember".equals(repoetType)) {
                        // The list still holds the "" placeholder while fewer than three images
                        // are picked, so size 1 means no image at all, e.g. [""] is rejected and
                        // [img, ""] passes.
                        if (addImageAdapter.getList() == null || addImageAdapter.getList().size() <= 1) {
                            ToastUtil.showToast(RepoetActicity.this,"请上传举报图片！"  );
                            return;
                        }
                        // The upload result arrives through the imagePathLiveData observer in
                        // initView, which calls reportInfo; the report is not sent here.
                        qiNiuViewModel.getUploadImage().invoke(addImageAdapter.getList(), "friend_images", RepoetActicity.this);
                    } else {
                        reportInfo();
                    }

                    Log.e("getSelectId", "//" + repoetTypeId);
                } else {
                    ToastUtil.showToast(RepoetActicity.this,"请选择举报类别！"  );
                }
            }
        });

        // Tile sizing for the grid: three equal columns, matching the span used in initView.
        addImageAdapter.setTotalSpacing(Float.valueOf(44f));
        addImageAdapter.setEqualParts(3);
        addImageAdapter.setScale(1);
        addImageAdapter.setOnItemClickListener(new BaseAdapter.OnClickListener() {
            @Override
            public void onClick(int position, int viewId) {
                super.onClick(position, viewId);
                if (viewId == R.id.img_close) {
                    // After a removal the placeholder is restored if it was gone, e.g. removing
                    // one image from a full [a,b,c] gives [b,c,""].
                    addImageAdapter.remove(position);
                    if (!addImageAdapter.contains("")) {
                        addImageAdapter.addT("");
                    }
                } else if (viewId == R.id.img_content) {
                    if (!PermissionsMUtil.INSTANCE.isWhetherTherePermission(RepoetActicity.this)) {
                        // 111 is the request code for the permission dialog; this tap picks no
                        // image, so the user must tap again after granting.
                        PermissionsMUtil.INSTANCE.applyPermission(RepoetActicity.this, 111);
                    } else {
                        // Tapping a filled tile replaces it with one new image. Tapping the
                        // placeholder appends, allowing 4 minus the list size images, e.g. [a,""]
                        // allows 2 more, for a total of three.
                        if (!TextUtils.isEmpty(addImageAdapter.getList().get(position))) {
                            clickPosition = position;
                            SelectImageManager.Companion.getINSTANCE().getSelectImage().invoke(RepoetActicity.this, 1);
                        } else {
                            clickPosition = -1;
                            SelectImageManager.Companion.getINSTANCE().getSelectImage().invoke(RepoetActicity.this, 4 - addImageAdapter.getList().size());
                        }
                    }
                }
            }
        });
    }

    /**
     * 处理举报类别
     */
    private void handlerReportType() {
        // Appends each selected id followed by a comma, e.g. ids 3 and 5 give "3,5,"; the trailing
        // comma is stripped when the report is confirmed.
        for (RepoetTypeBean repoetTypeBean : repoetItemAdapter.getData()) {
            if (repoetTypeBean.isClick())
                repoetTypeId += repoetTypeBean.getId() + ",";
        }
        // Switches the confirm icon between its disabled-looking and active state depending on
        // whether anything is selected.
        if (repoetTypeId.equals("")) {
            tbBar.setRightImage(R.mipmap.nav_icon_determine_down);
        } else {
            tbBar.setRightImage(R.mipmap.nav_icon_determine);
        }
    }

    @OnClick({R.id.tx_repoet_name, R.id.tx_repoet_title_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tx_repoet_name:
                break;
            case R.id.tx_repoet_title_name:
                break;
        }
    }

    /**
     * 获取分类
     */
    private void getReportClissfiy() {
        // grassRepoet categories come from a separate endpoint and are mapped into RepoetTypeBean
        // (entry_name to child_name, report_id to id), so the adapter handles one type.
        if ("grassRepoet".equals(repoetType)){
            //草养举报分类接口
            AppApiService.getInstance().getShopPlantGrassReportList(new NetObserver<BaseResponse<List<ShopGrassBean>>>(this, false) {
                @Override
                public void onSuccess(@NonNull BaseResponse<List<ShopGrassBean>> listBaseResponse) {
                    // A null response or null data leaves the list as it was.
                    if (listBaseResponse != null && listBaseResponse.getData() != null){
                        int size = listBaseResponse.getData().size();
                        List<RepoetTypeBean> repoetTypeBeans = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            RepoetTypeBean repoetTypeBean = new RepoetTypeBean();
                            repoetTypeBean.setChild_name(listBaseResponse.getData().get(i).getEntry_name());
                            repoetTypeBean.setId(listBaseResponse.getData().get(i).getReport_id());
                            repoetTypeBeans.add(repoetTypeBean);
                        }

                        repoetItemAdapter.setNewData(repoetTypeBeans);
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    MyToast.INSTANCE.show(RepoetActicity.this, msg);
                }

                @Override
                public void disposable(@NonNull Disposable downloadStatisticsHelpDisposable) {

                }
            });
        }else {
            Map<String, Object> map = new HashMap<>();
            // The other endpoint needs the stored access token in the request map.
            String token = AppConfig.getAppConfig().getToken(getBaseContext());
            map.put("access_token", token);
            AppApiService.getInstance().getReportClissfiy(map, new NetObserver<BaseResponse<List<RepoetTypeBean>>>(this, false) {
                @Override
                public void onSuccess(@NonNull BaseResponse<List<RepoetTypeBean>> newsBeanBaseResponse) {

                    repoetItemAdapter.setNewData(newsBeanBaseResponse.getData());

                }

                @Override
                public void disposable(@NonNull Disposable downloadStatisticsHelpDisposable) {

                }

                @Override
                public void onError(int errorCode, String msg) {
                    MyToast.INSTANCE.show(RepoetActicity.this, msg);
                }
            });
        }

    }

    /**
     * 举报接口
     */
    private void reportInfo() {
        // Sends the reported item, images, free text, selected category ids, report_type code and
        // reported user id in one map to one of two endpoints.
        Map<String, Object> map = new HashMap<>();
        map.put("report_msg_id", repoetId);
        map.put("report_img", images);
        map.put("report_msg", et_other.getText().toString());
        map.put("type", repoetTypeId);
        map.put("report_type", type);
        map.put("report_uid", uId);
        // On the grassRepoet path the server message is shown and the screen closes, but on an
        // error it stays open so the user can retry.
        if ("grassRepoet".equals(repoetType)){
            AppApiService.getInstance().shopPlantGrassReport(map, new NetObserver<BaseResponse<Object>>(this, false) {
                @Override
                public void onSuccess(@NonNull BaseResponse<Object> objectBaseResponse) {
                    if (objectBaseResponse != null){
                        ToastUtil.showToast(RepoetActicity.this,objectBaseResponse.getMsg()  );
                    }
                    finish();
                }

                @Override
                public void onError(int errorCode, String msg) {
                    ToastUtil.showToast(RepoetActicity.this,"举报失败！"+msg  );
                }

                @Override
                public void disposable(@NonNull Disposable downloadStatisticsHelpDisposable) {

                }
            });
        }else {
            AppApiService.getInstance().newReport(map, new NetObserver<BaseResponse<Object>>(this, false) {
                @Override
                public void onSuccess(@NonNull BaseResponse<Object> baseResponse) {

                    // Code 0 means success, and any other code shows a failure message. The screen
                    // closes in both cases and also on a network error.
                    if (baseResponse.getCode() == 0) {
                        ToastUtil.showToast(RepoetActicity.this,"举报成功！"  );
                        finish();
                    } else {
                        ToastUtil.showToast(RepoetActicity.this,"举报失败！"  );
                        finish();
                    }

                }

                @Override
                public void disposable(@NonNull Disposable downloadStatisticsHelpDisposable) {

                }


                @Override
                public void onError(int errorCode, String msg) {
                    ToastUtil.showToast(RepoetActicity.this,"举报失败！" + msg  );
                    finish();
                }
            });
        }

    }

    /**
     * 监听输入框
     */
    @OnTextChanged(value = R.id.et_other, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editTextDetailChange(Editable editable) {
        // The counter is shown against a 140-character limit, e.g. "57/140".
        int len = editable.length();
        tx_input_text_num.setText(len + "/140");
        // The toast fires only when the length reaches 140 right after passing 139, e.g. 138, 139,
        // 140 shows it once. A jump straight to 140, such as a paste, does not set the flag, so no
        // toast appears.
        if (len == 140 - 1) {
            islMaxCount = true;
        }
        if (len == 140 && islMaxCount) {
            ToastUtil.showToast(RepoetActicity.this,"最多输入140个字！"  );
            islMaxCount = false;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the grid and clickPosition stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 256:
                    // Hands the picked image on to SelectImageManager for compression and cropping
                    // at a 1:1 ratio; the cropped file returns under UCrop.REQUEST_CROP.
                    SelectImageManager.Companion.getINSTANCE().getGetCompressImage().invoke(this, 1f, 1f, data);
                    break;
                case UCrop.REQUEST_CROP:
                    Uri resultUri = UCrop.getOutput(data);
                    String path = resultUri.getPath();
                    Log.e("获取本地图片===", path);
                    // Append mode keeps at most three images: the placeholder is removed, the
                    // image is added, and the placeholder comes back only below three. For example
                    // [a,""] becomes [a,b,""], and [a,b,""] becomes [a,b,c].
                    if (clickPosition == -1) {
                        if (addImageAdapter.contains("")) {
                            addImageAdapter.remove("");
                        }
                        addImageAdapter.addT(path);

                        if (addImageAdapter.size() < 3) {
                            addImageAdapter.addT("");
                        }
                    } else {
                        // Replace mode overwrites the tapped tile only if the index is still in
                        // range, then returns to append mode.
                        if (clickPosition != -1 && clickPosition < addImageAdapter.size()) {
                            addImageAdapter.set(clickPosition, path);
                            clickPosition = -1;
                        }
                    }
                    break;
            }
        }

    }

    /**
     * 七牛云返回的图片集
     */
    private String getImgUrls(List<String> images) {
        // An empty list gives "", and a non-empty one gives the items joined by commas with no
        // trailing comma.
        String imageUrl = "";
        for (String s : images) {
            imageUrl += s + ",";
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            imageUrl = imageUrl.substring(0, imageUrl.lastIndexOf(","));
        }
        return imageUrl;
    }

    private void imageModel() {
        // AndroidViewModelFactory.create builds a new instance on each call instead of taking one
        // from the activity's ViewModelStore, so it does not survive a configuration change.
        addImageViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(AddImageViewModel.class);
    }

    private void qiNiuVIewModels() {
        qiNiuViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(QiNiuViewModel.class);
    }

}
