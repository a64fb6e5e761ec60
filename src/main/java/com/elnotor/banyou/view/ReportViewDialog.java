package com.elnotor.banyou.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.entity.response.ReportList;
import com.elnotor.banyou.entity.response.VideoInfo;
import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 举报: bottom list of report reasons for a video ("film") or a user ("user"); a tap sends the
 * report.
 */
public class ReportViewDialog extends PopupWindow {
    private final Activity activity;

    public ReportViewDialog(Activity activity, VideoInfo videoInfo, List<ReportList> reportLists, String target) {
        this(activity, String.valueOf(videoInfo.getId()), reportLists, target);
    }

    public ReportViewDialog(Activity activity, String targetId, List<ReportList> reportLists, String target) {
        super(LayoutInflater.from(activity).inflate(R.layout.dialog_report_view, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = getContentView();
        LinearLayout llReasons = root.findViewById(R.id.ll_report_reasons);
        for (ReportList reason : reportLists) {
            TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_report_view, llReasons, false);
            item.setText(reason.getName());
            item.setOnClickListener(v -> report(target, targetId, String.valueOf(reason.getId())));
            llReasons.addView(item);
        }
        root.findViewById(R.id.tv_report_cancel).setOnClickListener(v -> dismiss());
    }

    private void report(String target, String targetId, String reasonId) {
        Map<String, Object> map = new HashMap<>();
        map.put("target", target);
        map.put("target_id", targetId);
        map.put("report_id", reasonId);
        AppApiService.getInstance().report(map, new NetObserver<BaseResponse>(activity, false) {
            @Override
            public void disposable(Disposable d) {
            }

            @Override
            public void onSuccess(BaseResponse response) {
                MyToast.INSTANCE.show(activity, response.getMsg());
            }

            @Override
            public void onError(int errorCode, String message) {
                MyToast.INSTANCE.show(activity, message);
            }
        });
        dismiss();
    }
}
