package com.bx.shopMall.upload;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bx.shopMall.upload.view.BaseVideoFragment;
import com.vincent.filepicker.filter.FileFilter;
import com.vincent.filepicker.filter.entity.Directory;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The video tab of UpdateTopicActivity: the device's videos in a grid, at most MAX_NUMBER ticked.
 * The count starts from the arguments' "selectImgSize"; every change goes to the listener.
 */
public class VideoFragment extends BaseVideoFragment {
    public static final int MAX_NUMBER = 1;
    private final List<VideoFile> videos = new ArrayList<>();
    private final ArrayList<VideoFile> mSelectedList = new ArrayList<>();
    private int mCurrentNumber;
    private int seed;
    private OnSelectorListener mSelecterListener;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public void setSelectorListener(OnSelectorListener listener) {
        this.mSelecterListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        seed = getArguments() == null ? 0 : getArguments().getInt("selectImgSize", 0);
        mCurrentNumber = seed + mSelectedList.size();
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FrameLayout cell = new FrameLayout(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView label = new TextView(parent.getContext());
                label.setTextColor(Color.WHITE);
                cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                VideoFile file = videos.get(position);
                FrameLayout cell = (FrameLayout) holder.itemView;
                Glide.with(cell).load(file.getPath()).into((ImageView) cell.getChildAt(0));
                long s = file.getDuration() / 1000;
                ((TextView) cell.getChildAt(1)).setText(String.format(Locale.US, "%s %d:%02d",
                        file.isSelected() ? "✔" : "○", s / 60, s % 60));
                cell.setOnClickListener(v -> toggle(file, holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        };
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FileFilter.getVideos(getActivity(), directories -> {
            videos.clear();
            for (Directory<VideoFile> d : directories) videos.addAll(d.getFiles());
            for (VideoFile v : videos) v.setSelected(mSelectedList.contains(v));
            adapter.notifyDataSetChanged();
        });
    }

    private void toggle(VideoFile file, int position) {
        if (!file.isSelected() && mSelectedList.size() >= MAX_NUMBER) {
            Toast.makeText(getContext(), "最多选择" + MAX_NUMBER + "个视频", Toast.LENGTH_SHORT).show();
            return;
        }
        file.setSelected(!file.isSelected());
        if (file.isSelected()) mSelectedList.add(file);
        else mSelectedList.remove(file);
        mCurrentNumber = seed + mSelectedList.size();
        adapter.notifyItemChanged(position);
        if (mSelecterListener != null) mSelecterListener.onVideoCallBack(mSelectedList, mCurrentNumber);
    }

    /** Unticks every video and tells the listener (nothing before the view exists). */
    public void initVideoCheck() {
        if (adapter == null) return;
        for (VideoFile v : videos) v.setSelected(false);
        mSelectedList.clear();
        mCurrentNumber = seed;
        adapter.notifyDataSetChanged();
        if (mSelecterListener != null) mSelecterListener.onVideoCallBack(mSelectedList, mCurrentNumber);
    }
}
