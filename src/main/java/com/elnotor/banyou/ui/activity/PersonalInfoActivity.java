package com.elnotor.banyou.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.response.User;
import com.elnotor.banyou.ui.live.viewmodel.QiNiuViewModel;
import com.elnotor.banyou.ui.set.activity.EditProfileActivity;
import com.elnotor.banyou.ui.set.viewmodel.EditProfileViewModel;
import com.elnotor.banyou.utils.AppManager;
import com.elnotor.banyou.utils.ClipBoardUtil;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.utils.SelectImageManager;
import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;
import com.yalantis.ucrop.UCrop;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 个人资料 (old): the signed-in user's cover, avatar, nickname, number, sex, birthday, location and
 * signature (A:getUserInfo). The avatar and the cover are picked and cropped as on EditProfileActivity,
 * uploaded and saved (A:saveInfo, saveCover); the rows open EditProfileActivity, the copy button
 * copies the number and the set button opens MySetActivity.
 */
@RuntimePermissions
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.personal_iv)
    ImageView mPersonalIv;
    @BindView(R.id.user_avatar)
    ImageView mUserAvatar;
    @BindView(R.id.ib_set)
    ImageButton mIbset;
    @BindView(R.id.ib_update_bg)
    ImageButton mIbUpdateBg;
    @BindView(R.id.rv_mine_nickname)
    RelativeLayout mRvMineNickname;
    @BindView(R.id.rv_bugunumber)
    RelativeLayout mRvBugunumber;
    @BindView(R.id.rv_sex)
    RelativeLayout mRvSex;
    @BindView(R.id.rv_birth)
    RelativeLayout mRvBirth;
    @BindView(R.id.rv_location)
    RelativeLayout mRvLocation;
    @BindView(R.id.rv_sign)
    RelativeLayout mRvSign;
    @BindView(R.id.nick_name)
    TextView mNickName;
    @BindView(R.id.tv_bugunumbe)
    TextView mTvBuguNumber;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birth)
    TextView mTvBirth;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.text_copyNum)
    TextView textCopyNum;

    /** What the picked image replaces: "avatar" or "cover". */
    private String picking = "avatar";
    private EditProfileViewModel viewModel;
    private QiNiuViewModel qiNiuViewModel;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initView() {
        super.initView();
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        viewModel = factory.create(EditProfileViewModel.class);
        qiNiuViewModel = factory.create(QiNiuViewModel.class);
    }

    @Override
    protected void initListener() {
        super.initListener();
        for (View v : new View[]{mIbset, mIbUpdateBg, mUserAvatar, tvCopy, mRvMineNickname, mRvSex, mRvBirth, mRvLocation, mRvSign}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void loadData() {
        AppApiService.getInstance().getUserInfo(Collections.singletonMap("user_id", getUserID()), new NetObserver<BaseResponse<User>>(this, false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<User> response) {
                if (response.getData() != null) {
                    show(response.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                MyToast.INSTANCE.show(PersonalInfoActivity.this, msg);
            }
        });
    }

    private void show(User user) {
        GlideUtil.getInstance().loadRound(this, user.getAvatar(), mUserAvatar);
        GlideUtil.getInstance().loadUrlNoDefaultImg(this, user.getCover(), mPersonalIv, R.mipmap.default_livr_mine);
        mNickName.setText(user.getNickname());
        mTvBuguNumber.setText(user.getUser_id());
        textCopyNum.setText(user.getUser_id());
        mTvSex.setText("1".equals(user.getGender()) ? getString(R.string.home_my_infor_nan)
                : "2".equals(user.getGender()) ? getString(R.string.home_my_infor_nv) : "");
        mTvBirth.setText(user.getBirthday());
        mTvLocation.setText((user.getProvince_name() == null ? "" : user.getProvince_name()) + (user.getCity_name() == null ? "" : user.getCity_name()));
        mTvSign.setText(user.getSign());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_set:
                startActivity(MySetActivity.class);
                break;
            case R.id.user_avatar:
                PersonalInfoActivityPermissionsDispatcher.choosePicsDialogWithPermissionCheck(this);
                break;
            case R.id.ib_update_bg:
                PersonalInfoActivityPermissionsDispatcher.upUpdateCoverWithPermissionCheck(this);
                break;
            case R.id.tv_copy:
                ClipBoardUtil.copy(textCopyNum.getText().toString(), this);
                MyToast.INSTANCE.show(this, "复制成功");
                break;
            default:
                startActivity(EditProfileActivity.class);
                break;
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void choosePicsDialog() {
        picking = "avatar";
        SelectImageManager.Companion.getINSTANCE().getSelectImage().invoke(this, 1);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void upUpdateCover() {
        picking = "cover";
        SelectImageManager.Companion.getINSTANCE().getSelectImage().invoke(this, 1);
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNotAskForPostcover() {
        AppManager.getInstance().showMissingPermissionDialog(this, false);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedByCamera() {
        MyToast.INSTANCE.show(this, "该功能需要访问相关权限，不开启将无法正常工作！");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PersonalInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /** A picked image is cropped, then uploaded and saved as the avatar or the cover. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == 256) {
            SelectImageManager.Companion.getINSTANCE().getGetCompressImage().invoke(this, 1f, 1f, data);
        } else if (requestCode == UCrop.REQUEST_CROP) {
            Uri uri = UCrop.getOutput(data);
            if (uri == null) return;
            String kind = picking;
            qiNiuViewModel.uploadOneImage(uri.getPath(), kind, this, url -> {
                if (url.isEmpty()) return Unit.INSTANCE;
                if (kind.equals("avatar")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("avatar", url);
                    viewModel.updateUserAvatar(map, this, ok -> {
                        if (ok) {
                            MyApplication.getInstance().setProperty("avatar", url);
                            GlideUtil.getInstance().loadRound(this, url, mUserAvatar);
                        }
                        return Unit.INSTANCE;
                    });
                } else {
                    viewModel.saveCover(url, this, () -> {
                        GlideUtil.getInstance().loadUrlNoDefaultImg(this, url, mPersonalIv, R.mipmap.default_livr_mine);
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            });
        }
    }
}
