/*
 * Screen for creating a circle: the user types a name and a description, then picks, crops and
 * uploads a cover image and a background image. initView builds the two view models, and
 * initListener needs qiNiuViewModel already built, since it observes that model's upload results.
 * A pick starts in onViewClicked, which records the slot in upType; onActivityResult compresses,
 * then on crop shows the local file, copies the slot into uploadingType and starts the upload. The
 * observer then stores the returned path for that slot. Pressing create checks all four values,
 * sends them with the access token, and on success posts a refresh event and closes the screen.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.event.MassageEvent;
import com.elnotor.banyou.ui.live.viewmodel.AddImageViewModel;
import com.elnotor.banyou.ui.live.viewmodel.QiNiuViewModel;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.utils.SelectImageManager;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.shuyu.textutillib.RichEditText;
import com.sobot.chat.utils.ToastUtil;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.util.AppConfig;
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

public class CreateCircleActivity extends BaseActivity {

  @BindView(R.id.tb_bar)
  TitleBar tbBar;
  @BindView(R.id.img_circle_cover)
  ImageView imgCircleCover;
  @BindView(R.id.tx_circle_other)
  TextView txCircleOther;
  @BindView(R.id.tx_upcover)
  TextView txUpcover;
  @BindView(R.id.tx_upbg)
  TextView txUpbg;
  @BindView(R.id.tx_create)
  TextView txCreate;
  @BindView(R.id.edit_publish_description)
  RichEditText editPublishDescription;
  @BindView(R.id.tx_circle_name)
  TextView txCircleName;
  @BindView(R.id.tx_circle_description)
  TextView txCircleDescription;
  @BindView(R.id.edit_publish_name)
  RichEditText editPublishName;
  @BindView(R.id.tx_circlename)
  TextView txCirclename;
  @BindView(R.id.img_up_right)
  ImageView imgUpRight;
  @BindView(R.id.rl_upcover)
  RelativeLayout rlUpcover;
  @BindView(R.id.img_up_right_bg)
  ImageView imgUpRightBg;
  @BindView(R.id.rl_upbg)
  RelativeLayout rlUpbg;
  @BindView(R.id.tx_circledescription)
  TextView txCircledescription;
  @BindView(R.id.img_confession_cover)
  ImageView imgConfessionCover;
  @BindView(R.id.img_confession_background)
  ImageView imgConfessionBackground;
  @BindView(R.id.constraint)
  ConstraintLayout constraint;

  private  AddImageViewModel addImageViewModel;
  private QiNiuViewModel qiNiuViewModel;

  /**
   * The cover and background strings stay empty until the upload observer stores a returned path;
   * canCreateCirlce rejects creation while either is empty.
   */
  private String circle_name = "";
  private String circle_describe = "";
  private String circle_cover_img = "";
  private String circle_background_img = "";

  /**
   * Tells which slot a picked image fills: "1" is the cover, "2" is the background. It is set
   * before the picker opens and read again in onActivityResult.
   */
  private String upType = "";
  /**
   * The slot of the upload last started, kept when the crop returns, so that a result arriving
   * after the other slot was tapped still fills the slot it was uploaded for.
   */
  private String uploadingType = "";

  @Override
  protected int getInflaterLayout() {
    return R.layout.activity_create_circle;
  }

  @Override
  protected void initView() {
    super.initView();
    imageModel();
    qiNiuVIewModels();
  }

  @Override
  protected void initListener() {
    super.initListener();

    qiNiuViewModel.getImagePathLiveData().observe(this, new Observer<List<String>>() {
      @Override
      public void onChanged(@Nullable List<String> strings) {
        // uploadingType picks the slot for the result, and only the first path in the list is
        // used. For example, after a background upload uploadingType is "2", so only
        // circle_background_img is set and no image is loaded. The background preview was already
        // set from the local file in onActivityResult.
        if (uploadingType.equals("1")){
          circle_cover_img=strings.get(0);
          GlideUtil.getInstance().loadWebpDefaultCorner(CreateCircleActivity.this,circle_cover_img,imgCircleCover);
        }if (uploadingType.equals("2")){
          circle_background_img=strings.get(0);
        }
      }
    });
  }

  /**
   * 判断是否可以创建圈子
   * */
  private boolean canCreateCirlce() {
    // The checks run in a fixed order and stop at the first failure, showing one toast. For
    // example, with a name but an empty description, only the description toast appears and the
    // images are not checked.
    if (TextUtils.isEmpty(editPublishName.getRealText())) {
      ToastUtil.showToast(this, "圈子名称不能为空！");
      return false;
    }

    if (TextUtils.isEmpty(editPublishDescription.getRealText())) {
      ToastUtil.showToast(this, "圈子描述不能为空！");
      return false;
    }

    if (TextUtils.isEmpty(circle_cover_img)) {
      ToastUtil.showToast(this, "圈子封面不能为空！");
      return false;
    }

    if (TextUtils.isEmpty(circle_background_img)) {
      ToastUtil.showToast(this, "圈子背景不能为空！");
      return false;
    }
    return true;
  }

  /**
   * Many ids are bound here, but the switch acts only on the two pick buttons and the create
   * button; clicks on the other ids fall through with no effect.
   */
  @OnClick({R.id.tb_bar, R.id.img_up_right, R.id.rl_upcover, R.id.img_circle_cover, R.id.tx_circle_other, R.id.tx_upcover, R.id.tx_upbg, R.id.tx_create, R.id.edit_publish_description, R.id.tx_circle_name, R.id.tx_circle_description, R.id.edit_publish_name, R.id.tx_circlename, R.id.img_up_right_bg, R.id.rl_upbg, R.id.img_confession_cover, R.id.tx_circledescription, R.id.img_confession_background, R.id.constraint})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_up_right:
        // upType must be set before the picker opens, because onActivityResult reads it to decide
        // which preview to show and which slot the upload fills.
        upType ="1";
        SelectImageManager.Companion.getINSTANCE().getSelectImage().invoke(this,1);
        break;
      case R.id.img_up_right_bg:
        upType ="2";
        SelectImageManager.Companion.getINSTANCE().getSelectImage().invoke(this,1);
        break;
      case R.id.tx_create:
        if (canCreateCirlce()) {
          // The name and description are read from the editors only after validation passes, so
          // the fields sent in the request always match what was checked.
          circle_name = editPublishName.getRealText();
          circle_describe = editPublishDescription.getRealText();
          createCircle();
        }
        break;
    }
  }

  /**
   * 发起创建圈子请求
   * */
  private void createCircle() {
    Map<String, Object> map = new HashMap<>();
    // The access token is read from AppConfig at send time and sent alongside the four circle
    // values.
    map.put("access_token", AppConfig.getAppConfig().getToken(getBaseContext()));
    map.put("circle_name", circle_name);
    map.put("circle_describe", circle_describe);
    map.put("circle_cover_img", circle_cover_img);
    map.put("circle_background_img", circle_background_img);
    AppApiService.getInstance().createCircle(map, new NetObserver<BaseResponse<Object>>(this, false) {
      @Override
      public void onSuccess(BaseResponse<Object> response) {
        ToastUtil.showToast(CreateCircleActivity.this, "创建成功！");
        MassageEvent massageEvent = new MassageEvent();
        // The refresh-circle-list message goes out on the default EventBus before finishing, so
        // subscribers to MassageEvent can reload the list this circle was added to.
        massageEvent.setMsg(massageEvent.getREFRESH_CIRCLE_LIST());
        EventBus.getDefault().post(massageEvent);
        CreateCircleActivity.this.finish();
      }

      @Override
      public void onError(int errorCode, String errorMsg) {
        // On error the screen stays open with all entered values kept, so the user can press
        // create again.
        MyToast.INSTANCE.show(CreateCircleActivity.this, errorMsg);
      }

      @Override
      public void disposable(Disposable d) {
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful results are handled; a cancelled pick or crop leaves the previews, upType
    // and the stored paths as they were.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        // 图片选择返回，压缩后进入裁剪
        case 256:
          SelectImageManager.Companion.getINSTANCE().getGetCompressImage().invoke(this, 1.0f, 1.0f, data);
          break;
        case UCrop.REQUEST_CROP:
          uploadingType = upType;
          // The cropped file is shown right away as a local preview, while its remote path is
          // stored later by the observer when the upload reports back. Both slots upload to the
          // same "friend_images" target.
          if (upType.equals("1")){
            imgConfessionCover.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            list.add(UCrop.getOutput(data).getPath());
            Bitmap bitmap = getLoacalBitmap(UCrop.getOutput(data).getPath());
            imgConfessionCover.setImageBitmap(bitmap);
            qiNiuViewModel.getUploadImage().invoke(list, "friend_images",this);
          }
          if (upType.equals("2")){
            imgConfessionBackground.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            list.add(UCrop.getOutput(data).getPath());
            Bitmap bitmap = getLoacalBitmap(UCrop.getOutput(data).getPath());
            imgConfessionBackground.setImageBitmap(bitmap);
            qiNiuViewModel.getUploadImage().invoke(list, "friend_images",this);
          }
          break;
      }
    }
  }

  /**
   * Opens the file at the given path and decodes it. It returns null if the file does not exist,
   * or if BitmapFactory cannot decode the stream. The finally block closes the stream on every
   * path, including after a successful return.
   */
  public static  android.graphics.Bitmap   getLoacalBitmap(String url) {
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(url);
      return  BitmapFactory.decodeStream(fis);   //把流转化为Bitmap图片

    } catch (FileNotFoundException e) {
      e.printStackTrace();
      return null;
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Both models are made directly by the application's AndroidViewModelFactory, so each lives as
   * long as the field holding it in this activity.
   */
  private void imageModel() {
    addImageViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
        .create(AddImageViewModel.class);
  }
  /**
   * Must run before initListener, which dereferences qiNiuViewModel to observe its image path
   * LiveData.
   */
  private void qiNiuVIewModels() {
    qiNiuViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
        .create(QiNiuViewModel.class);
  }
}
