// Stand-in for MultiTypeFilePicker (com.vincent.filepicker): the folder chooser popup of the picker activities.
package com.vincent.filepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.vincent.filepicker.adapter.FolderListAdapter;
import com.vincent.filepicker.filter.entity.Directory;

import java.util.List;

public class FolderListHelper {
    private final PopupWindow mPopupWindow;
    private final FolderListAdapter mAdapter = new FolderListAdapter();

    public FolderListHelper(Context context) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(mAdapter);
        list.setBackgroundColor(Color.WHITE);
        mPopupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    public void fillData(List<Directory> list) {
        mAdapter.refresh(list);
    }

    /** Shows the list below the anchor, or hides it when shown. */
    public void toggle(View anchor) {
        if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
        else mPopupWindow.showAsDropDown(anchor);
    }

    public void setFolderListListener(FolderListAdapter.FolderListListener listener) {
        mAdapter.setListener(listener);
    }
}
