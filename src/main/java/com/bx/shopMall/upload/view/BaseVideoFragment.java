package com.bx.shopMall.upload.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.vincent.filepicker.FolderListHelper;

/**
 * Base of the picker tabs. When isNeedFolderList is set before onCreate, mFolderHelper holds the
 * folder chooser that the tab fills once the media are loaded.
 */
public class BaseVideoFragment extends Fragment {
    protected boolean isNeedFolderList;
    protected FolderListHelper mFolderHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNeedFolderList) mFolderHelper = new FolderListHelper(getContext());
    }
}
