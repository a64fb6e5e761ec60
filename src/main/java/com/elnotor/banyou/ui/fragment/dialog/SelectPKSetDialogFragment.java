/*
 * Shows a small list dialog pinned to the bottom-right corner of the screen. The list comes from
 * the "type" string and the "list" string array in the fragment arguments. onCreateDialog inflates
 * the layout, binds lvSelect through ButterKnife, places the window, and then calls initView.
 * initView hands the list to PkSelectBaseAdapter and wires row clicks to post a MessageEvent on
 * the default EventBus. The dialog stays open after a post, and onDestroyView releases the
 * ButterKnife binding.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.listener.DialogListener;
import com.elnotor.banyou.ui.adapter.PkSelectBaseAdapter;
import com.star.baselibrary.interf.MessageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * PK进程选择
 */
public class SelectPKSetDialogFragment extends BaseDialogFragment {


    /**
     * Filled by the ButterKnife binding; it is null before bind and after unbind.
     */
    @BindView(R.id.lv_select)
    ListView lvSelect;

    private DialogListener listener;
    public void setListener(DialogListener listener) {
        this.listener = listener;
    }
    Unbinder unbinder;
    String type;
    private PkSelectBaseAdapter adapter;
    private ArrayList<String> list = new ArrayList<>();


    @NonNull
    @Override
    public Dialog onCreateDialog(@NonNull Bundle savedInstanceState) {
        View mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_pkselectset, null);
        // Binding must run before initView, which uses lvSelect; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        Dialog mDialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);
        mDialog.setContentView(mRootView);
        mDialog.setCanceledOnTouchOutside(true);
        // 自适应宽高、靠近屏幕右下角。
        Window mWindow = mDialog.getWindow();
        mWindow.setWindowAnimations(R.style.AnimationRightFade);
        //设置dialog默认背景为透明
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        // Right plus bottom gravity with WRAP_CONTENT on both sides places the dialog in the
        // bottom-right corner at the size of its own content.
        mLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(mLayoutParams);
        objectAnimator = ValueAnimator.ofFloat(0, 1000);
        initView(mDialog);
        return mDialog;
    }


    private void initView(Dialog mDialog) {
        // getArguments() must be non-null and carry both keys. The list field is replaced by the
        // argument list, so the adapter and the click handler read the same list.
        type=getArguments().getString("type");
        list=getArguments().getStringArrayList("list");
        adapter=new PkSelectBaseAdapter(mDialog.getContext());
        lvSelect.setAdapter(adapter);


        adapter.setData(list,type);
        adapter.notifyDataSetChanged();
        lvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly, so the adapter must show list in the same order.
                // For example, type "x" and a tap on the second row posts the event "return_x"
                // carrying list.get(1).
                EventBus.getDefault().post(new MessageEvent("return_"+type,list.get(position)));
            }
        });
    }

    @OnClick({ })
    public void onViewClicked(View view) {



    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view torn down without ButterKnife.bind having run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    ValueAnimator objectAnimator;


}
