package com.elnotor.banyou.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elnotor.banyou.application.MyApplication;

import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** What BaseFragment and ZBaseFragment share: the user id, disposables, the progress dialog and activity starts. */
public abstract class CommonFragment extends Fragment {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** Set by the subclass when it binds its view with ButterKnife. */
    protected Unbinder unbinder;
    private ProgressDialog progressDialog;

    /** The signed-in user's id, "" for a guest. */
    public String getUserID() {
        return MyApplication.getInstance().getUserIdString();
    }

    public void addCompositeDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void showDialog(String message, boolean cancelable) {
        if (getActivity() == null) return;
        if (progressDialog == null) progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivity(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> cls, int requestCode) {
        startActivity(cls, null, requestCode);
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, false, null);
    }

    public void gotoActivity(Class<?> cls, boolean finish, Bundle bundle) {
        startActivity(cls, bundle);
        if (finish && getActivity() != null) getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }
}
