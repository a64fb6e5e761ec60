/*
 * Shows device images in a three-column grid and tracks which ones the user has picked, reporting
 * every change to an OnSelectorListener. onViewCreated first builds the grid and adapter, then
 * loads images asynchronously through FileFilter. The result is flattened across directories and
 * handed to the adapter, with images already selected marked again. mSelectedList and
 * mCurrentNumber are the shared selection state. The adapter's select callback, initPhotoCheck,
 * the taken-photo lookup and onActivityResult change them and then push the count to the adapter
 * and the list to the listener. Camera and image-browser results arrive through onActivityResult,
 * which UpdateTopicActivity forwards while this fragment is visible.
 */
package com.bx.shopMall.upload;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bx.shopMall.R;
import com.bx.shopMall.upload.adapter.MyImagePickAdapter;
import com.bx.shopMall.upload.view.BaseVideoFragment;
import com.vincent.filepicker.DividerGridItemDecoration;
import com.vincent.filepicker.adapter.OnSelectStateListener;
import com.vincent.filepicker.filter.FileFilter;
import com.vincent.filepicker.filter.callback.FilterResultCallback;
import com.vincent.filepicker.filter.entity.Directory;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoFragment extends BaseVideoFragment {

    public static final int DEFAULT_MAX_NUMBER = 9;
    public static final int COLUMN_NUMBER = 3;
    public static final String IS_NEED_CAMERA = "IsNeedCamera";
    public static final String IS_NEED_IMAGE_PAGER = "IsNeedImagePager";
    public static final String IS_TAKEN_AUTO_SELECTED = "IsTakenAutoSelected";


    private RecyclerView mRecyclerView;
    private MyImagePickAdapter mAdapter;

    /**
     * Passed to MyImagePickAdapter only when initView builds it, so it must be set before
     * onViewCreated to take effect.
     */
    private int mMaxNumber = 6;
    /**
     * Running count, seeded from the "selectImgSize" argument so earlier picks count toward the
     * cap; each check adds one and each uncheck subtracts one.
     */
    private int mCurrentNumber = 0;
    private boolean isNeedCamera = false;
    private boolean isNeedImagePager = true;
    /**
     * Read only in refreshData, where it decides whether a freshly taken camera photo is searched
     * for and added to the selection.
     */
    private boolean isTakenAutoSelected;

    /**
     * The same list instance is passed to the listener on every callback, so a receiver that keeps
     * it sees later changes unless it copies it.
     */
    public ArrayList<ImageFile> mSelectedList = new ArrayList<>();
    private List<Directory<ImageFile>> mAll;

    /**
     * May be null; every notification checks it before calling.
     */
    private OnSelectorListener mSelecterListener;

    /**
     * The last listener set wins; UpdateTopicActivity sets it when it creates the fragment and
     * again when the pager instantiates it.
     */
    public void setSelectorListener(OnSelectorListener mSelecterListener) {
        this.mSelecterListener = mSelecterListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_update, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        loadData();
    }

    private void initView(View view) {
        // getArguments() is used without a null check, so the fragment must be created with a
        // bundle, as UpdateTopicActivity does.
        Bundle bundle = getArguments();
        mCurrentNumber = bundle.getInt("selectImgSize", 0);


        // The view id comes from the file picker library's resources, so fragment_photo_update
        // must contain a RecyclerView with that id.
        mRecyclerView = (RecyclerView) view.findViewById(com.vincent.filepicker.R.id.rv_image_pick);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), COLUMN_NUMBER);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        // The adapter starts empty; loadData fills it later through refresh.
        mAdapter = new MyImagePickAdapter(getActivity(), this, isNeedCamera, isNeedImagePager, mMaxNumber);
        mRecyclerView.setAdapter(mAdapter);
        // State true means the file was checked. The list and the counter change together, the
        // adapter gets the new count so it can apply the cap, and then the listener gets the whole
        // list. Example: with selectImgSize 2, checking one image makes the count 3, and the
        // listener receives a one-element list with 3.
        mAdapter.setOnSelectStateListener(new OnSelectStateListener<ImageFile>() {
            @Override
            public void OnSelectStateChanged(boolean state, ImageFile file) {

                if (state) {
                    mSelectedList.add(file);
                    mCurrentNumber++;

                } else {
                    mSelectedList.remove(file);
                    mCurrentNumber--;

                }
                mAdapter.setCurrentNumber(mCurrentNumber);
                //监听数据
                if (null != mSelecterListener) {
                    mSelecterListener.onPhotoCallBack(mSelectedList, mCurrentNumber);
                }
            }
        });


    }

    /**
     * Unchecks every grid item and removes only this fragment's picks from the count, so the
     * "selectImgSize" baseline remains. Example: a baseline of 2 plus 3 picks gives 5; after this
     * call 5 - 3 = 2, and an empty list goes to the listener. Does nothing until initView has
     * created the adapter.
     */
    public void initPhotoCheck() {
        if (mAdapter != null) {
            for (ImageFile imageFile : mAdapter.getDataSet()) {
                imageFile.setSelected(false);
            }
            // Must run before clear(), which would make the size zero.
            mCurrentNumber -= mSelectedList.size();
            mSelectedList.clear();
            // setSelected only changes the model objects, so the grid has to be redrawn to show
            // the cleared checks.
            mAdapter.notifyDataSetChanged();
            mAdapter.setCurrentNumber(mCurrentNumber);

            //监听数据
            if (null != mSelecterListener) {
                mSelecterListener.onPhotoCallBack(mSelectedList, mCurrentNumber);
            }
        }
    }

    /**
     * The callback runs later and replaces the grid contents. It is called when the view is
     * created and again after a successful camera shot, so the new photo appears.
     */
    private void loadData() {
        FileFilter.getImages(getActivity(), new FilterResultCallback<ImageFile>() {
            @Override
            public void onResult(List<Directory<ImageFile>> directories) {
                // When the base class's folder list is enabled, an extra directory named with the
                // library's "all" string is placed ahead of the real directories.
                if (isNeedFolderList) {
                    ArrayList<Directory> dirs = new ArrayList<>();
                    Directory all = new Directory();
                    all.setName(getResources().getString(com.vincent.filepicker.R.string.vw_all));
                    dirs.add(all);
                    dirs.addAll(directories);
                    mFolderHelper.fillData(dirs);
                }
                mAll = directories;
                refreshData(directories);
            }
        });
    }

    /**
     * Flattens every directory into one list for the grid. If auto-selection is on and the adapter
     * holds a camera path, the taken-photo search also requires that the selection is not full and
     * the file exists on disk.
     */
    private void refreshData(List<Directory<ImageFile>> directories) {
        boolean findTakenImage = isTakenAutoSelected;
        if (findTakenImage && !TextUtils.isEmpty(mAdapter.mImagePath)) {
            File takenFile = new File(mAdapter.mImagePath);
            findTakenImage = !mAdapter.isUpToMax() && takenFile.exists();
        }
        List<ImageFile> imageFiles = new ArrayList<>();
        for (Directory<ImageFile> directory : directories) {
            imageFiles.addAll(directory.getFiles());
            if (findTakenImage) {
                findAndAddTakenImage(directory.getFiles());
            }
        }
        // keep the selection state of already selected images
        for (ImageFile image : mSelectedList) {
            // Matching goes through ImageFile.equals. Selected images not found in the new list
            // are left out of the grid but stay in mSelectedList.
            int index = imageFiles.indexOf(image);
            if (index != -1) {
                imageFiles.get(index).setSelected(true);
            }
        }

        mAdapter.refresh(imageFiles);
    }

    /**
     * Adds the first image whose path equals the adapter's camera path to the selection,
     * increments the count, updates the adapter and the listener, and returns whether a match was
     * found.
     */
    private boolean findAndAddTakenImage(List<ImageFile> images) {
        for (ImageFile image : images) {
            if (image.getPath().equals(mAdapter.mImagePath)) {
                mSelectedList.add(image);
                mCurrentNumber++;
                mAdapter.setCurrentNumber(mCurrentNumber);
                //监听数据
                if (null != mSelecterListener) {
                    mSelecterListener.onPhotoCallBack(mSelectedList, mCurrentNumber);
                }

                return true;
            }
        }
        return false;
    }

    private void refreshSelectedList(List<ImageFile> images) {
        for (ImageFile image : images) {
            if (image.isSelected() && !mSelectedList.contains(image)) {
                mSelectedList.add(image);
            }
        }
    }


    /**
     * For the camera request, success broadcasts a media scan for the new file and reloads so it
     * shows in the grid. Any other result deletes what mImageUri points to through the content
     * resolver. The listener is notified in both cases, before the asynchronous reload has
     * finished.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case MyImagePickAdapter.REQUEST_CODE_TAKE_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // notify system the image has change
                    getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                            .fromFile(new File(mAdapter.mImagePath))));
                    loadData();
                } else {
                    getActivity().getContentResolver().delete(mAdapter.mImageUri, null, null);
                }
                //监听数据
                if (null != mSelecterListener) {
                    mSelecterListener.onPhotoCallBack(mSelectedList, mCurrentNumber);
                }

                break;
            case 258:
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK, data is read without a null check, so the browser must always
                    // return an intent.
                    ArrayList<ImageFile> imageList = data.getParcelableArrayListExtra
                            ("ResultBrowserImage");
                    int browserSelectNumber = data.getIntExtra("IMAGE_BROWSER_SELECTED_NUMBER",
                            0);
                    // The returned list replaces the selection wholesale and the adapter count is
                    // set to the returned number. Each grid item's checked flag is then recomputed
                    // from membership, so items no longer selected are cleared too.
                    mAdapter.setCurrentNumber(browserSelectNumber);
                    mSelectedList.clear();
                    mSelectedList.addAll(imageList);
                    //刷新选择状态
                    for (ImageFile image : mAdapter.getDataSet()) {
                        if (mSelectedList.contains(image)) {
                            image.setSelected(true);
                        } else {
                            image.setSelected(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                //监听数据
                if (null != mSelecterListener) {
                    mSelecterListener.onPhotoCallBack(mSelectedList, mCurrentNumber);
                }

                break;
            default:
                break;
        }
    }


}
