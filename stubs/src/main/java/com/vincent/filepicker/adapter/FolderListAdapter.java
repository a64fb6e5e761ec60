// Stand-in for MultiTypeFilePicker (com.vincent.filepicker): the folder list of the picker.
package com.vincent.filepicker.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vincent.filepicker.filter.entity.Directory;

import java.util.ArrayList;
import java.util.List;

/** One row a folder, showing its name; a tap reports the folder. */
public class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Directory> mList = new ArrayList<>();
    private FolderListListener mListener;

    public void refresh(List<Directory> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(FolderListListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, parent.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Directory directory = mList.get(position);
        ((TextView) holder.itemView).setText(directory.getName());
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) mListener.onFolderListClick(directory);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface FolderListListener {
        void onFolderListClick(Directory directory);
    }
}
