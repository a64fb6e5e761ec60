/*
 * Shows a full-width bottom dialog offering three resolution choices: standard, high and full high
 * definition. The "sharpness" argument ("0", "1" or "2") picks which indicator starts out
 * highlighted. onCreateDialog inflates the layout, binds the views, sets up the window and then
 * runs initView. initView sets the initial highlight and wires up the three row clicks. Tapping a
 * row goes through tabCheck, which reports "sd", "hd" or "fhd" to the listener, moves the
 * highlight and dismisses the dialog. The listener only hears the choice if setListener was called
 * before the tap.
 */
package com.elnotor.banyou.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseDialogFragment;
import com.elnotor.banyou.listener.DialogListener;

public class ResolutionDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rb_sd)
    ImageView rbSd;
    @BindView(R.id.rb_hd)
    ImageView rbHd;
    @BindView(R.id.rb_fhd)
    ImageView rbFhd;
    @BindView(R.id.rg_resolution)
    LinearLayout rgResolution;
    @BindView(R.id.layout_sd)
    LinearLayout layout_sd;
    @BindView(R.id.layout_hd)
    LinearLayout layout_hd;
    @BindView(R.id.layout_fd)
    LinearLayout layout_fd;
    private View mRootView;
    Unbinder unbinder;
    /**
     * May stay null; tabCheck checks for null before each call, so without a listener a tap just
     * updates the highlight and dismisses.
     */
    DialogListener listener;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(@NonNull Bundle savedInstanceState) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_resolution, null);
        Dialog dialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);
        // Binding has to happen before initView, because initView reads the bound ImageViews and
        // LinearLayouts; the returned Unbinder is kept in the field.
        unbinder=ButterKnife.bind(this, dialogView);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomToTopAnim);
        mRootView = window.getDecorView();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog a sheet
        // across the screen bottom, as tall as its content.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Edits to the LayoutParams object only reach the window once they are passed back through
        // setAttributes.
        window.setAttributes(lp);
        initView(dialog);
        return dialog;
    }

    private void initView(Dialog dialog) {
        // The arguments must hold "sharpness", since a switch on a null String throws
        // NullPointerException; any value other than "0", "1" or "2" leaves all three indicators
        // unselected.
        String rb = getArguments().getString("sharpness");
        switch (rb) {
            case "0":
                rbSd.setSelected(true);
                rbHd.setSelected(false);
                rbFhd.setSelected(false);
                break;

            case "1":
                rbSd.setSelected(false);
                rbHd.setSelected(true);
                rbFhd.setSelected(false);
                break;

            case "2":
                rbSd.setSelected(false);
                rbHd.setSelected(false);
                rbFhd.setSelected(true);
                break;
        }
        // Each row passes its indicator's view id to tabCheck, which uses the id only to pick a
        // branch.
        layout_fd.setOnClickListener((view) -> {
            tabCheck(R.id.rb_fhd);
        });
        layout_hd.setOnClickListener((view) -> {
            tabCheck(R.id.rb_hd);
        });
        layout_sd.setOnClickListener((view) -> {
            tabCheck(R.id.rb_sd);
        });

    }

    /**
     * Each branch reports first, then updates the highlight, then dismisses; for example, tapping
     * layout_hd calls tabCheck(R.id.rb_hd), which sends onComplete("hd"), selects only rbHd and
     * closes the dialog.
     */
    private void tabCheck(int checkedId) {
        switch (checkedId) {
            case R.id.rb_sd:
                if (listener != null) {
                    listener.onComplete("sd");
                }
                rbSd.setSelected(true);
                rbHd.setSelected(false);
                rbFhd.setSelected(false);

                dismiss();
                break;

            case R.id.rb_hd:
                if (listener != null) {
                    listener.onComplete("hd");
                }
                rbSd.setSelected(false);
                rbHd.setSelected(true);
                rbFhd.setSelected(false);
                dismiss();
                break;

            case R.id.rb_fhd:
                if (listener != null) {
                    listener.onComplete("fhd");
                }
                rbSd.setSelected(false);
                rbHd.setSelected(false);
                rbFhd.setSelected(true);
                dismiss();
                break;
        }
    }
}
