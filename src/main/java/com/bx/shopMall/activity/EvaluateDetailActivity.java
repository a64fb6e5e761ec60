/*
 * Shows one review in detail and lets the user report it, like or unlike it, open the shopping
 * cart and post a follow-up comment. onCreate reads evaluate_id and order_id from the intent,
 * binds the views and button clicks in findView, and then calls getDetail. getDetail replaces
 * mDatas with the single returned review and decides whether the follow-up input row is shown.
 * Posting a follow-up goes through appendEvaluateDetail, which on success calls getDetail again,
 * so the list and the input row reflect the new state. Like and unlike change the shown review in
 * place and redraw the list.
 */
package com.bx.shopMall.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.ShoppingCarActivity;
import com.bx.shopMall.adapter.EvaluateDetailAdapter;
import com.bx.shopMall.base.BaseActivity;
import com.bx.shopMall.bean.EvaluateAppendModel;
import com.bx.shopMall.dialog.ReportDialog;
import com.bx.shopMall.model.EvaluateDetailModel;
import com.bx.shopMall.net.AppApiService;
import com.bx.shopMall.net.NetObserver;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;
import com.star.baselibrary.api.Constants;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  评论详情
 */
public class EvaluateDetailActivity extends BaseActivity {

    ImageButton imgBtnBack;
    TextView tvTitle;
    TextView tvRight;
    ConstraintLayout titleBar;
    RecyclerView rvEvaluate;
    TextView tvSend;
    TextView etSendEvaluate;
    LinearLayout llSendEvaluate;

    /**
     * Review to load and post follow-ups for; 0 when the "evaluate_id" extra is missing.
     */
    private int evaluate_id;
    /**
     * Sent only with follow-up posts; 0 when the "order_id" extra is missing.
     */
    private int order_id;
    EvaluateDetailAdapter evaluateAdapter = null;

    @Override
    protected int initContentView() {
        return R.layout.activity_evaluate_detail;
    }

    /**
     * Holds at most one entry, because getDetail clears it before adding the response data and
     * nothing else adds to it.
     */
    List<EvaluateDetailModel> mDatas = new ArrayList<>();
    /**
     * Created on the first report tap and reused for later taps.
     */
    ReportDialog reportDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .titleBarMarginTop(titleBar).navigationBarDarkIcon(true)
                .init();
        tvRight.setVisibility(View.GONE);
        tvTitle.setText(R.string.goods_title_pinglun);
        evaluate_id = getIntent().getIntExtra("evaluate_id", 0);
        order_id = getIntent().getIntExtra("order_id", 0);
        rvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        evaluateAdapter = new EvaluateDetailAdapter(R.layout.item_evaluate_info, mDatas);
        rvEvaluate.setAdapter(evaluateAdapter);

        // One listener handles the row's child views, and each id check stands alone. Login is
        // checked at tap time for like and cart, and for reporting only when the dialog's action
        // fires.
        evaluateAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if(view.getId() == R.id.ivReport){
                //店铺评论举报
                if(reportDialog==null){
                    reportDialog =new ReportDialog();
                }
                // A tap while the dialog is added closes it, and any other tap shows it. The
                // listener below is set on both paths, so the dialog's action reports the review
                // tapped last.
                if(reportDialog.isAdded()){
                    reportDialog.dismiss();
                }else{
                    reportDialog.show(getSupportFragmentManager(), "reportDialog",true);
                }
                EvaluateDetailModel evaluateDetailModel = mDatas.get(position);
                // Without a logged-in user id it opens login; otherwise it starts ReportActivity
                // with the review model as the "evaluateDetailModel" extra.
                reportDialog.setOrderOperationListener(() -> {
                    if (TextUtils.isEmpty(Constants.getUserId())) {
                        startActivity(new Intent("com.bingxin.loginactivity_lyg"));
                        return;
                    }
                    Intent intent = new Intent(EvaluateDetailActivity.this, ReportActivity.class);
                    intent.putExtra("evaluateDetailModel", evaluateDetailModel);
                    startActivity(intent);
                });
            }


            if(view.getId() == R.id.llGiveLike){
                if (TextUtils.isEmpty(Constants.getUserId())) {
                    startActivity(new Intent("com.bingxin.loginactivity_lyg"));
                    return;
                }
                EvaluateDetailModel listBean = mDatas.get(position);
                if (listBean == null) {
                    return;
                }
                // Same toggle rule as the list screen: is_praised 1 means unlike, and any other
                // value means like.
                if (listBean.getIs_praised() == 1) {
                    loadCancelPraised(listBean.getEvaluate_id(), listBean);
                } else {
                    loadPraised(listBean.getEvaluate_id(), listBean);
                }
            }

            if(view.getId() == R.id.ivShare){
                EvaluateDetailModel evaluateDetailModel = mDatas.get(position);
                if (evaluateDetailModel == null) {
                    return;
                }
                share(evaluateDetailModel);
            }

            if(view.getId() == R.id.img_shop_car){
                if (TextUtils.isEmpty(Constants.getUserId())) {
                    startActivity(new Intent("com.bingxin.loginactivity_lyg"));
                    return;
                }
                startActivity(ShoppingCarActivity.class);
            }
        });
        getDetail();
    }

    @SuppressLint("WrongViewCast")
    private void findView() {
        titleBar = findViewById(R.id.titleBar);
        imgBtnBack = findViewById(R.id.imgBtnBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        rvEvaluate = findViewById(R.id.rvEvaluate);
        tvSend =  findViewById(R.id.tvSend);
        etSendEvaluate =  findViewById(R.id.etSendEvaluate);
        llSendEvaluate =  findViewById(R.id.llSendEvaluate);
        // RxView turns button taps into a stream; a tap on the back button finishes this screen.
        RxView.clicks(imgBtnBack).subscribe(unit -> {
            finish();
        });

        // Posts only when the trimmed text is non-empty, so input of only spaces is ignored.
        RxView.clicks(tvSend).subscribe(unit -> {
            if(!etSendEvaluate.getText().toString().trim().equals("")){
                appendEvaluateDetail();
            }
        });

    }

    /**
     * 发表追加评论
     */
    private void appendEvaluateDetail(){

        // order_id and evaluate_id go as plain fields, while the per-goods details go as one JSON
        // string.
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("evaluate_id", evaluate_id);

        List<EvaluateAppendModel> listModelsAppend = new ArrayList<>();
        listModelsAppend.clear();

        // Builds one follow-up entry per loaded review, all with the same trimmed text and an
        // empty again_images value. That gives one entry after a successful getDetail and none
        // before it.
        for(EvaluateDetailModel listBean :mDatas){
            EvaluateAppendModel evaluateModel =new EvaluateAppendModel();
            evaluateModel.setAgain_content(etSendEvaluate.getText().toString().trim());
            evaluateModel.setAgain_images("");
            evaluateModel.setGoods_id(listBean.getGoods_id());
            evaluateModel.setOrder_goods_id(listBean.getOrder_goods_id());
            evaluateModel.setSku_id(listBean.getSku_id());
            evaluateModel.setEvaluate_id(listBean.getEvaluate_id());
            listModelsAppend.add(evaluateModel);
        }

        // Gson serializes the list into a JSON array string stored under "goods_evaluate".
        map.put("goods_evaluate", new Gson().toJson(listModelsAppend));

        AppApiService.getInstance().appendEvaluate(map, new NetObserver<BaseResponse>(this, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    // Only code 0 shows the success toast and reloads through getDetail; any other
                    // code shows nothing, and the typed text is not cleared here.
                    if (response.getCode() == 0) {
                        Toast.makeText(context,
                                response.getMessage() == null ? getString(R.string.toast_evaluate_pinglun_success) : response.getMessage(),
                                Toast.LENGTH_SHORT).show();
                        getDetail();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context,
                        msg == null ? getString(R.string.toast_evaluate_pinglun_failed) : msg,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void disposable(Disposable d) {

            }
        });

    }


    /**
     * 点赞
     *
     */
    private void loadPraised(int evaluate_id, EvaluateDetailModel listBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("evaluate_id", evaluate_id);
        AppApiService.getInstance().addPraise(map, new NetObserver<BaseResponse>(this, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    if (response.getCode() == 0) {
                        // The flag and count change only for code 0, the toast shows for any
                        // non-null response, and the redraw below always runs.
                        listBean.setIs_praised(1);
                        listBean.setPraise_count(listBean.getPraise_count() + 1);
                    }
                    Toast.makeText(context,
                            response.getMsg() == null ? getString(R.string.toast_evaluate_good_success) : response.getMsg(),
                            Toast.LENGTH_SHORT).show();
                }
                evaluateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context,
                        msg == null ? getString(R.string.toast_evaluate_good_failed) : msg,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * 取消点赞
     *
     */
    private void loadCancelPraised(int evaluate_id, EvaluateDetailModel listBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("evaluate_id", evaluate_id);
        AppApiService.getInstance().cancelPraise(map, new NetObserver<BaseResponse>(this, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    if (response.getCode() == 0) {
                        listBean.setIs_praised(0);
                        // Example: a count of 0 becomes -1 and is clamped to 0, so the shown count
                        // never goes below 0.
                        int praise_count = listBean.getPraise_count() - 1;
                        praise_count = praise_count < 0 ? 0 : praise_count;
                        listBean.setPraise_count(praise_count);
                    }
                    Toast.makeText(context,
                            response.getMsg() == null ? getString(R.string.toast_evaluate_cancel_good_success) : response.getMsg(),
                            Toast.LENGTH_SHORT).show();
                }
                evaluateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context,
                        msg == null ? getString(R.string.toast_evaluate_cancel_good_failed) : msg,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    private void getDetail() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("evaluate_id", evaluate_id);
        AppApiService.getInstance().getEvaluateDetail(params, new NetObserver<BaseResponse<EvaluateDetailModel>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<EvaluateDetailModel> response) {
                // Replaces the list rather than appending, so a reload after a follow-up post
                // still leaves one entry.
                mDatas.clear();
                mDatas.add(response.getData());
                evaluateAdapter.notifyDataSetChanged();
                // The row is looked up by id in findView and is null when the layout lacks it, in
                // which case its visibility is left as is.
                if(llSendEvaluate !=null){

                    try {
                        //本店的评论可以追加
                        boolean isShopMall = Constants.getShopMallId().equals(response.getData().getSite_id()+"");
                        //其他店铺的评论，只有自己尚未追加过的才可以追加
                        boolean hidden = !isShopMall
                                && !(Constants.getUserId().equals(response.getData().getRelease_member_id())
                                && TextUtils.isEmpty(response.getData().getAgain_content()));
                        llSendEvaluate.setVisibility(hidden ? View.GONE : View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(int code, String msg) {
                // On failure mDatas keeps its previous contents, and a toast appears only when a
                // message is given.
                if (msg != null) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    protected void share(EvaluateDetailModel evaluateDetailModel) {

    }

}
