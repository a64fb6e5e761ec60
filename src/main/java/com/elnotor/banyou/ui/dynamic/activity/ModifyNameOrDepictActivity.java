/*
 * Edits either a circle's name or its description and saves the result through the circle-save
 * API. The "type" extra selects the mode: "1" is name with a 12-character cap, and "2" is
 * description with a 60-character cap. initView pre-fills the box and sets the cap. The text
 * watcher keeps the counter current and shows a one-time toast at the cap. The title bar's right
 * image sends the edited field together with the other field unchanged from the bean. A successful
 * save closes the screen, and an error with code 3 opens a dialog.
 */
package com.elnotor.banyou.ui.dynamic.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.elnotor.banyou.dialog.CircleDissDialog;
import com.elnotor.banyou.ui.live.entity.CircleInfoBean;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.elnotor.banyou.view.new_view.TitleBarClickListener;
import com.sobot.chat.utils.ToastUtil;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ModifyNameOrDepictActivity extends BaseActivity {
    @BindView(R.id.tb_bar)
    TitleBar tbBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.rl_circle_name)
    RelativeLayout rlCircleName;
    private CircleDissDialog circleDissDialog;
    /**
     * Set when the length reaches one below the cap and cleared when the cap toast shows. This
     * makes the toast appear once per approach to the limit, not on every keystroke at the limit.
     */
    private boolean islMaxCount;
    private String type;
    private CircleInfoBean circleInfoBean;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_circle_name_or_depict;
    }

    @Override
    protected void initView() {
        super.initView();
        // The key "circlrInfo" has to match exactly the key the starting screen put the bean
        // under.
        circleInfoBean = (CircleInfoBean) getIntent().getSerializableExtra("circlrInfo");
        type = getIntent().getStringExtra("type");//1改圈名，2改圈简介
        // The two type checks are independent. Any value other than "1" or "2" leaves the box
        // empty with no length filter.
        if (type.equals("1")){
            etContent.setText(circleInfoBean.getCircle_name());
            // The counter is current length over cap. For example, a 5-character name shows
            // "5/12".
            tvTextNum.setText(circleInfoBean.getCircle_name().length()+"/12");
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        }
        if (type.equals("2")){
            etContent.setText(circleInfoBean.getCircle_describe());
            tvTextNum.setText(circleInfoBean.getCircle_describe().length()+"/60");
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        tbBar.setClickListener(new TitleBarClickListener() {
            @Override
            public void rightImageClick() {
                super.rightImageClick();
                // An empty box sends nothing. Whitespace-only text is not empty for
                // TextUtils.isEmpty, so it is still sent.
                if (!TextUtils.isEmpty(etContent.getText().toString())){
                    if (type.equals("1")){
                        // Only the edited field comes from the box. The other field is resent from
                        // circleInfoBean so the save does not blank it.
                        saveCircle(etContent.getText().toString(),circleInfoBean.getCircle_describe());
                    }
                    if (type.equals("2")){
                        saveCircle(circleInfoBean.getCircle_name(),etContent.getText().toString());
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tb_bar, R.id.et_content, R.id.tv_text_num, R.id.rl_circle_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_bar:
                break;
            case R.id.et_content:
                break;
            case R.id.tv_text_num:
                break;
            case R.id.rl_circle_name:
                break;
        }
    }

    //保存圈子信息
    private void saveCircle(String name, String describe) {
        // The request carries all five circle fields, with id, cover and background copied
        // straight from the bean, so only name or description actually changes.
        Map<String,Object> map = new HashMap<>();
        map.put("circle_id", circleInfoBean.getCircle_id());
        map.put("circle_name", name);
        map.put("circle_describe", describe);
        map.put("circle_cover_img", circleInfoBean.getCircle_cover_img());
        map.put("circle_background_img", circleInfoBean.getCircle_background_img());

        AppApiService.getInstance().saveCircle(map,new NetObserver<BaseResponse<Object>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                // A response with a non-zero code leaves the screen open and shows no message.
                if (data.getCode() == 0){
                    ToastUtil.showToast(ModifyNameOrDepictActivity.this, "修改成功！");
                    finish();
                }
            }

            @Override
            public void disposable(Disposable d) {
            }

            @Override
            public void onError(int code, String msg) {
                // Error codes other than 3 are dropped without any feedback.
                if (code == 3) {
                    //code为3时弹窗提示
                    circleDissDialog = new CircleDissDialog(ModifyNameOrDepictActivity.this, msg);
                    circleDissDialog.setTextOrButton(true, "#8C8C8C", "取消", "确定", 16, true);
                    circleDissDialog.show();
                }
            }
        });
    }
//监听编辑事件
    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editTextDetailChange(Editable s) {
        // Trace for type "1": typing from 10 to 11 characters sets the flag, and reaching 12 shows
        // the toast and clears it. Pasting from 10 straight to 12 skips 11, so no toast appears.
        int len = s.length();
        if (type.equals("1")){
            tvTextNum.setText(len+"/12");
            if (len == 11){
                islMaxCount = true;
            }
            if (len == 12 && islMaxCount){
                ToastUtil.showToast(ModifyNameOrDepictActivity.this,"最多输入12个字！");
                islMaxCount = false;
            }
        }
        if (type.equals("2")){
            tvTextNum.setText(len+"/60");
            if (len == 59){
                islMaxCount = true;
            }
            if (len == 60 && islMaxCount){
                ToastUtil.showToast(ModifyNameOrDepictActivity.this,"最多输入60个字！");
                islMaxCount = false;
            }
        }
    }
}
