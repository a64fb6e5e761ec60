package com.elnotor.banyou.thr.fragment;

import android.content.Context;

import com.vincent.filepicker.FolderListHelper;

/**
 * The base library's lazy-loading fragment with the pickers' folder drop-down (mFolderHelper), as
 * ImageBaseActivity gives it to the picker activities.
 */
public abstract class LazyLoadBaseFragment extends com.star.baselibrary.base.LazyLoadBaseFragment {
    protected FolderListHelper mFolderHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mFolderHelper = new FolderListHelper(context);
    }
}
