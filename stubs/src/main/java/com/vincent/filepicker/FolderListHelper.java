// Stand-in for vincent MultiTypeFilePicker's FolderListHelper: a drop-down list of picture folders.
package com.vincent.filepicker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.vincent.filepicker.adapter.FolderListAdapter;
import com.vincent.filepicker.filter.entity.Directory;

import java.util.ArrayList;
import java.util.List;

public class FolderListHelper {
    private PopupWindow popupWindow;
    private ArrayAdapter<String> adapter;
    private final List<Directory> folders = new ArrayList<>();
    private FolderListAdapter.FolderListListener listener;

    public void initFolderListView(Context context) {
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onFolderListClick(folders.get(position));
        });
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public void fillData(List<Directory> list) {
        folders.clear();
        folders.addAll(list);
        adapter.clear();
        for (Directory d : list) adapter.add(d.getName());
    }

    /** Shows the list under the anchor, or hides it when shown. */
    public void toggle(View anchor) {
        if (popupWindow.isShowing()) popupWindow.dismiss();
        else popupWindow.showAsDropDown(anchor);
    }

    public void setFolderListListener(FolderListAdapter.FolderListListener listener) {
        this.listener = listener;
    }
}
