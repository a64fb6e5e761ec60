package com.elnotor.banyou.base;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Base of the app's dialog fragments: requests die with the dialog, and the keyboard can be hidden. */
public class BaseDialogFragment extends DialogFragment {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** Set by show(manager, tag, bottom): where the window sits; null leaves the window as the subclass made it. */
    private Boolean bottom;

    /** Shows the dialog at the bottom of the screen when bottom is true, else centred. */
    public void show(FragmentManager manager, String tag, boolean bottom) {
        this.bottom = bottom;
        show(manager, tag);
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (bottom != null && window != null) window.setGravity(bottom ? Gravity.BOTTOM : Gravity.CENTER);
    }

    public void addCompositeDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /** Hides the soft keyboard of this dialog's window. */
    protected void hideInput() {
        if (getActivity() == null || getDialog() == null || getDialog().getWindow() == null) return;
        View v = getDialog().getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (v != null && imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }
}
