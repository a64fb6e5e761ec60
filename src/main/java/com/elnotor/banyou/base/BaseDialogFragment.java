package com.elnotor.banyou.base;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Base of the app's dialog fragments: requests die with the dialog, and the keyboard can be hidden. */
public class BaseDialogFragment extends DialogFragment {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /** Shows the dialog; with allowStateLoss it is shown even after the activity saved its state. */
    public void show(FragmentManager manager, String tag, boolean allowStateLoss) {
        if (allowStateLoss && manager.isStateSaved()) manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        else show(manager, tag);
    }

    public void dismiss(boolean allowStateLoss) {
        if (allowStateLoss) dismissAllowingStateLoss();
        else dismiss();
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /** Hides the soft keyboard of this dialog's window. */
    protected void hideInput() {
        if (getActivity() == null || getDialog() == null || getDialog().getWindow() == null) return;
        View v = getDialog().getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (v != null && imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void addCompositeDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }
}
