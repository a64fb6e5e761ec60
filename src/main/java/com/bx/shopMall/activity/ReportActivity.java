/*
 * Shows a screen for reporting an evaluation: it loads the report types from the server, lists
 * them under a header naming the evaluation's author, and submits the chosen type. The evaluation
 * arrives as a serializable intent extra and supplies both the header text and the evaluate_id
 * that is sent. Tapping a row stores the chosen type in the shared field that addReport later
 * reads. Choosing the "其他问题" type reveals a footer with a free-text box limited to 140 characters.
 * The submit button sends the report, and a successful reply closes the screen.
 */
package com.bx.shopMall.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.ReportAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.ReportTypeModel;
import com.bx.shopMall.model.EvaluateDetailModel;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ReportActivity extends BaseActivity {

    EvaluateDetailModel evaluateDetailModel;
     ReportAdapter reportAdapter = null;
     /**
      * The adapter holds this same list, so loadReport clears and refills it in place rather than
      * replacing the reference.
      */
     List<ReportTypeModel> mDatas = new ArrayList<>();
     ConstraintLayout titleBar;
    ImageButton imgBtnBack;
    TextView tvTitle;
    TextView tvRight;
    RecyclerView rvReport;
    private EditText edtContent;
    TextView tvInputNum;
    /**
     * Stays null until a row is tapped, and addReport does nothing while it is null.
     */
    private ReportTypeModel title;

    @Override
    protected int initContentView() {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)            //状态栏字体是深色，不写默认为亮色
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        tvTitle.setText("举报内容");
        tvRight.setText("提交");
        // This has to be read before the header is built below, because getHeaderView fills its
        // text from this model.
        evaluateDetailModel = (EvaluateDetailModel) getIntent().getSerializableExtra("evaluateDetailModel");
        //设置管理器
        rvReport.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        reportAdapter = new ReportAdapter(R.layout.item_report, mDatas);
        reportAdapter.addHeaderView(getHeaderView());
        rvReport.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position counts data rows only, not the header, so it indexes mDatas directly.
                title = mDatas.get(position);
                // The chosen index is kept on the adapter, and the notifyDataSetChanged call at
                // the end of this listener redraws every row with it.
                reportAdapter.mPosition = position;
                if (title.getName().equals("其他问题")){
                    // The footer is inflated only the first time "其他问题" is picked, so edtContent
                    // stays null until then; on later picks the existing footer is only made
                    // visible again.
                    if(reportAdapter.getFooterLayout()==null) {
                        reportAdapter.addFooterView(getFooterView());
                    }else {
                        reportAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                    }
                }else {
                    if(reportAdapter.getFooterLayout()!=null) {
                        // The footer is hidden rather than removed, so text already typed is still
                        // there if the user picks "其他问题" again.
                        reportAdapter.getFooterLayout().setVisibility(View.GONE);
                    }
                }
                reportAdapter.notifyDataSetChanged();
            }
        });
        loadReport();
        // throttleFirst drops any further taps for 2 seconds after one is handled, so a quick
        // double tap does not finish twice or post two reports.
        RxView.clicks(imgBtnBack)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> {
                    finish();
                });
        RxView.clicks(tvRight)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> {
                    addReport();
                });
    }

    //获取举报类型
    private void loadReport() {
        AppApiService.getInstance().loadReport(new HashMap<>(), new NetObserver<BaseResponse<List<ReportTypeModel>>>(ReportActivity.this,true) {
            @Override
            public void onSuccess(BaseResponse<List<ReportTypeModel>> model) {
                // The list is replaced only when the reply is non-null with code 0. Any other
                // reply leaves the current rows unchanged and shows no message.
                if(model!=null&&model.getCode()==0){
                    mDatas.clear();
                    mDatas.addAll(model.getData());
                    reportAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context,msg==null?"":msg,Toast.LENGTH_SHORT).show();
            }
            @Override
            public void disposable(Disposable d) {
            }
        });
    }

    //提交举报内容
    private void addReport() {
        // no report type chosen yet
        if(title==null){
            return;
        }
        Map<String ,Object> map = new HashMap<>() ;
        map.put("evaluate_id",evaluateDetailModel.getEvaluate_id());
        map.put("type",title.getId());
        String content = "";
        // For "其他问题" the trimmed footer text is sent, or an empty string if the footer was never
        // created. For any other type the type's own name is sent as the content.
        if(title.getName().equals("其他问题")){
            if(edtContent!=null){
                content = edtContent.getText().toString().trim();
            }
        }else {
            content = title.getName();
        }

        map.put("content",content);
        AppApiService.getInstance().addReport(map, new NetObserver<BaseResponse>(ReportActivity.this,true) {

            @Override
            public void onSuccess(BaseResponse model) {
                if(model!=null&&model.getCode()==0){
                    // The toast shows the server's message, or "举报成功" when the message is null,
                    // and then the screen closes. A reply with a non-zero code neither shows a
                    // toast nor closes the screen.
                    Toast.makeText(context,model.getMessage()==null?"举报成功":model.getMessage(),Toast.LENGTH_SHORT).show();
                    finish();

                }
            }

            @Override
            public void onError(int code, String msg) {
                // When msg is null a fixed failure text is shown instead.
                Toast.makeText(context,msg==null?"举报失败":msg,Toast.LENGTH_SHORT).show();
            }
            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    @SuppressLint("WrongViewCast")
    private void findView() {
        // Only views from the activity layout are looked up here. The header and footer fields are
        // filled from their own inflated layouts.
        titleBar =  findViewById(R.id.titleBar);
        imgBtnBack =  findViewById(R.id.imgBtnBack);
        tvTitle =  findViewById(R.id.tvTitle);
        tvRight =  findViewById(R.id.tvRight);
        rvReport =  findViewById(R.id.rvReport);
    }
    private View getHeaderView() {
        // The header is inflated without a parent so that the adapter can attach it as its header
        // view.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_report, null, false);
        TextView tvContent=headerView.findViewById(R.id.tvContent);
        TextView tvDesc=headerView.findViewById(R.id.tvDesc);
        if(evaluateDetailModel!=null){
            // If the intent carried no model, the header keeps the default text from its layout.
            tvContent.setText("举报  "+evaluateDetailModel.getMember_name()+"  发布的内容");
            tvDesc.setText(evaluateDetailModel.getMember_name()+":"+evaluateDetailModel.getAgain_content());
        }
        return headerView;
    }
    private View getFooterView() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_report, null, false);
        edtContent = footerView.findViewById(R.id.edtContent);
        tvInputNum = footerView.findViewById(R.id.tv_input_num);
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Deleting inside afterTextChanged fires this watcher again, so each pass removes
                // one character at index 140 until the length is 140. For example, pasting up to
                // 142 characters trims to 141 and then to 140.
                if (editable.length() > 140) {
                    editable.delete(140, 141);
                }
                // The counter runs on every pass, so it ends on the final length, for example
                // "140/140".
                tvInputNum.setText(editable.length()+"/140");
            }
        });
        return footerView;
    }

}
