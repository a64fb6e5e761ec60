/*
 * Lets the user pick local images and videos from a three-column grid, with a horizontal strip of
 * the picked items that can be reordered by dragging. FileFilter callbacks turn media directories
 * into GraphicFile entries and append them to glist, which the grid shows. ylist keeps the full
 * set used by the "all" folder. Picks live in mSelectedList and mCurrentNumber, and each change is
 * announced through ObserverManager as code 1001, which observerUpData turns into strip visibility
 * and host bottom-bar state. The next button returns the picks to the host activity and finishes
 * it. Code 1037 reapplies picker options and reloads, and code 1027 closes the host.
 */
package com.elnotor.banyou.thr.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.thr.activity.GrassVideoImageActivity;
import com.elnotor.banyou.thr.adapter.Image2PickAdapter;
import com.elnotor.banyou.thr.adapter.ImageListPickAdapter;
import com.elnotor.banyou.thr.entity.GraphicFile;
import com.elnotor.banyou.thr.entity.ResourcesBean;
import com.elnotor.banyou.thr.utils.NewItemTouchHelper;
import com.star.baselibrary.util.intface.ObserverListener;
import com.star.baselibrary.util.intface.ObserverManager;
import com.vincent.filepicker.DividerGridItemDecoration;
import com.vincent.filepicker.adapter.FolderListAdapter;
import com.vincent.filepicker.adapter.OnSelectStateListener;
import com.vincent.filepicker.filter.FileFilter;
import com.vincent.filepicker.filter.callback.FilterResultCallback;
import com.vincent.filepicker.filter.entity.Directory;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ResourcesFragment extends LazyLoadBaseFragment implements ObserverListener {

    private String TAG = "GrassFocuseFragment";

    public static final String IS_NEED_FOLDER_LIST = "isNeedFolderList";
    /**
     * 每行数量
     */
    public static final int COLUMN_NUMBER = 3;
    /**
     * 记录已选的图片
     */
    public ArrayList<GraphicFile> mSelectedList = new ArrayList<>();
    /**
     * 返回
     */
    private ImageView iv_back;
    /**
     * 已选资源列表
     */
    private RecyclerView selectAllPhoto;
    /**
     * 确定已经选择
     */
    private RelativeLayout grass_select_do_rel;
    private RelativeLayout rl_back, rl_done;
    /**
     * 跳转下一个页面
     */
    private TextView next_do;
    private RecyclerView mRecyclerView;
    /**
     * When true, each loader callback fills mFolderHelper with an "all" entry followed by the
     * directories it received.
     */
    protected boolean isNeedFolderList;
    /**
     * 文件夹列表按钮
     */
    private LinearLayout ll_folder;
    /**
     * 当前相册名称与已选数量
     */
    private TextView tv_folder, selectNum;
    private View viewIndex;
    /**
     * 记录已选的数量
     */
    private int mCurrentNumber;

    public static final String IS_NEED_CAMERA = "IsNeedCamera";
    public static final int DEFAULT_MAX_NUMBER = 9;
    /**
     * Limit given to both adapters when the view is built. Code 1037 replaces it, but only
     * mPickAdapter is told again, through setOptions.
     */
    private int mMaxNumber = 6;

    private TextView tv_count;

    public static final String IS_NEED_IMAGE_PAGER = "IsNeedImagePager";
    public static final String IS_TAKEN_AUTO_SELECTED = "IsTakenAutoSelected";
    /**
     * These flags and isNeedImagePager start false and are only changed by an incoming code 1037
     * ResourcesBean.
     */
    private boolean isNeedCamera, isTakenAutoSelected;
    private boolean isNeedImagePager;
    /**
     * Grid adapter. Its mPath and mUri describe the camera file that onActivityResult and the
     * taken-image check read.
     */
    private Image2PickAdapter mPickAdapter;
    private RelativeLayout tb_pick;
    private ImageListPickAdapter mSelectedAdapter;
    /**
     * Image directories from the latest image callback, searched by path when a folder is clicked.
     */
    private List<Directory<ImageFile>> mAll = new ArrayList<>();
    private List<Directory<VideoFile>> nAll = new ArrayList<>();

    private Directory directory = new Directory<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds the views and creates both adapters from the option fields as they are now, so the
     * order matters: options must be set before this runs to reach the constructors.
     */
    private void initView(View view) {
        selectNum = (TextView) view.findViewById(R.id.select_num);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GrassVideoImageActivity) getActivity()).jumpFr(1);
            }
        });
        // With nothing picked and the default limit this reads "0/6".
        selectNum.setText(mCurrentNumber + "/" + mMaxNumber);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_image_pick);
        grass_select_do_rel = (RelativeLayout) view.findViewById(R.id.grass_select_do_rel);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), COLUMN_NUMBER);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        // Each grid cell is one GraphicFile from glist. The adapter reports selection changes
        // through the listener set below.
        mPickAdapter = new Image2PickAdapter(getActivity(), isNeedCamera, isNeedImagePager, mMaxNumber);
        mRecyclerView.setAdapter(mPickAdapter);

        selectAllPhoto = (RecyclerView) view.findViewById(R.id.select_all_photo);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        selectAllPhoto.setLayoutManager(manager);
        selectAllPhoto.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        // mSelectedAdapter and the drag helper share the mSelectedList instance. Changes to it show after
        // notifyDataSetChanged, and a drag reorders the list that jumpImageShow returns.
        mSelectedAdapter = new ImageListPickAdapter(getActivity(), mSelectedList, false, isNeedImagePager, mMaxNumber);
        selectAllPhoto.setAdapter(mSelectedAdapter);
        //拖动排序实现
        NewItemTouchHelper simpleCallback = new NewItemTouchHelper(getActivity(), mSelectedAdapter, mSelectedList);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(selectAllPhoto);


        mPickAdapter.setOnSelectStateListener(new OnSelectStateListener<GraphicFile>() {
            @Override
            public void OnSelectStateChanged(boolean state, GraphicFile file) {
                if (state) {
                    // Picking an item that is already in the list changes neither the list nor the
                    // counter, and no 1001 notification is sent.
                    if (mSelectedList.contains(file)) {
                        return;
                    }
                    mSelectedList.add(file);
                    mCurrentNumber++;
                } else {
                    // Deselecting removes the first equal entry and lowers the counter by one.
                    mSelectedList.remove(file);
                    mCurrentNumber--;
                }
                selectNum.setText(mCurrentNumber + "/" + mMaxNumber);
                // Code 1001 reaches observerUpData of every registered observer, including this
                // fragment, which then shows or hides the strip and redraws mSelectedAdapter.
                ObserverManager.getInstance().notifyObserver(1001, "update", null);
            }
        });

        next_do = (TextView) view.findViewById(R.id.next_do);
        next_do.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpImageShow();
            }
        });


        rl_back = (RelativeLayout) view.findViewById(R.id.rl_back);


        tv_folder = (TextView) view.findViewById(R.id.tv_folder);
        tv_folder.setText(getResources().getString(R.string.vw_all));

        // A clicked folder with a path shows only that folder's images taken from mAll. An entry
        // without a path, such as the synthetic "all" entry, restores the combined ylist.
        mFolderHelper.setFolderListListener(new FolderListAdapter.FolderListListener() {
            @Override
            public void onFolderListClick(Directory directory) {
                tv_folder.setText(directory.getName());
                if (!TextUtils.isEmpty(directory.getPath())) {
                    // Only the first directory in mAll with an equal path is shown. If none
                    // matches, the label has already changed but the grid keeps its old contents.
                    for (Directory<ImageFile> di : mAll) {
                        if (di.getPath().equals(directory.getPath())) {
                            List<Directory<ImageFile>> matchedDirectories = new ArrayList<>();
                            matchedDirectories.add(di);
                            // refreshDataI with true clears glist first, so the grid shows just
                            // this folder, and ylist is left as it was.
                            List<Directory<ImageFile>> uniqueDirectories = removeDuplicateWithOrder(matchedDirectories);
                            refreshDataI(uniqueDirectories, true);
                            return;
                        }
                    }
                } else {
                    glist.clear();
                    // ylist can hold repeats because both loaders append to it, so it is
                    // deduplicated before being copied into glist.
                    ylist = removeDuplicateWithOrder(ylist);
                    glist.addAll(ylist);
                    mPickAdapter.refresh(glist);
                }
            }
        });

    }

    @Override
    protected void initCreateView(View view) {
        // Views are bound before the fragment registers as an observer, because observerUpData
        // touches selectAllPhoto, grass_select_do_rel and mSelectedAdapter.
        initView(view);
        ObserverManager.getInstance().add(this);
        glist.clear();
        loadData();

    }

    /**
     * Copies each GraphicFile into a new ImageFile field by field, without duration or thumbnail.
     * It keeps mSelectedList order, including any drag reordering, then hands the list back as
     * "ResultPickImage" with RESULT_OK and finishes the host activity.
     */
    private void jumpImageShow() {
        ArrayList<ImageFile> mrr = new ArrayList<>();
        for (int i = 0; i < mSelectedList.size(); i++) {
            ImageFile file = new ImageFile();
            file.setId(mSelectedList.get(i).getId());
            file.setName(mSelectedList.get(i).getName());
            file.setBucketId(mSelectedList.get(i).getBucketId());
            file.setBucketName(mSelectedList.get(i).getBucketName());
            file.setDate(mSelectedList.get(i).getDate());
            file.setPath(mSelectedList.get(i).getPath());
            file.setSelected(mSelectedList.get(i).isSelected());
            file.setSize(mSelectedList.get(i).getSize());
            file.setOrientation(mSelectedList.get(i).getOrientation());
            mrr.add(file);
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("ResultPickImage", mrr);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 257 is the camera return. On success the new file is broadcast to the media scanner so
        // it gets indexed. Otherwise the entry at mPickAdapter.mUri is deleted so no empty record is
        // left.
        switch (requestCode) {
            // 拍照返回
            case 257:
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(mPickAdapter.mPath)));
                    getActivity().sendBroadcast(intent);
                } else {
                    getActivity().getApplicationContext().getContentResolver().delete(mPickAdapter.mUri, null, null);
                }
                break;
            // 图片浏览返回
            case 258: {
                // Browser return: the "ResultBrowserImage" list replaces the whole selection, and
                // each grid item is then re-marked selected or not by whether the new selection
                // contains it.
                if (resultCode == Activity.RESULT_OK) {
                    removeDuplicateWithOrder(glist);

                    mPickAdapter.refresh(glist);

                    mPickAdapter.notifyDataSetChanged();

                    // Expects data to carry this extra. A null intent or a missing list throws
                    // here.
                    ArrayList<ImageFile> fileArrayList = data.getParcelableArrayListExtra("ResultBrowserImage");
                    List<GraphicFile> mrr = new ArrayList<>();
                    for (int i = 0; i < fileArrayList.size(); i++) {
                        GraphicFile file = new GraphicFile();
                        file.setId(fileArrayList.get(i).getId());
                        file.setName(fileArrayList.get(i).getName());
                        file.setPath(fileArrayList.get(i).getPath());
                        file.setSize(fileArrayList.get(i).getSize());
                        file.setBucketId(fileArrayList.get(i).getBucketId());
                        file.setBucketName(fileArrayList.get(i).getBucketName());
                        file.setDate(fileArrayList.get(i).getDate());
                        file.setSelected(fileArrayList.get(i).isSelected());
                        file.setDuration(0);
                        file.setThumbnail(null);
                        file.setOrientation(fileArrayList.get(i).getOrientation());
                        mrr.add(file);
                    }
                    // The counter follows the returned list size. For example, four files with a
                    // limit of 6 show "4/6" in both labels.
                    mCurrentNumber = fileArrayList.size();
                    mPickAdapter.setCurrentNumber(fileArrayList.size());
                    if (tv_count != null) {
                        tv_count.setText(mCurrentNumber + "/" + mMaxNumber);
                    }
                    selectNum.setText(mCurrentNumber + "/" + mMaxNumber);
                    // Cleared and refilled in place rather than replaced, so mSelectedAdapter and
                    // the drag helper keep seeing the same list object.
                    mSelectedList.clear();
                    mSelectedList.addAll(mrr);

                    for (GraphicFile fileA : mPickAdapter.getDataSet()){
                        if (mSelectedList.contains(fileA)){
                            fileA.setSelected(true);
                        }else {
                            fileA.setSelected(false);
                        }
                    }

                    mPickAdapter.notifyDataSetChanged();
                }
            }
            break;
        }
    }

    /**
     * Keeps the first occurrence of each element by equals and hashCode and preserves order,
     * returning a new list and leaving the input unchanged. For example, [a, b, a, c] becomes [a,
     * b, c].
     */
    public static List removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }

    /**
     * Clears both lists, then asks FileFilter for images and for videos. Both callbacks append to
     * glist and refresh the grid, so the final grid order depends on which callback runs first.
     */
    private void loadData() {
        glist.clear();
        ylist.clear();
        FileFilter.getImages(getActivity(), new FilterResultCallback<ImageFile>() {
            @Override
            public void onResult(List<Directory<ImageFile>> directories) {

                if (isNeedFolderList) {
                    // The folder list gets an "all" entry first, then the directories from this
                    // callback. The video callback fills the same helper again with its own
                    // directories.
                    ArrayList<Directory> list = new ArrayList<>();
                    Directory allImageFileDirectory = new Directory();
                    allImageFileDirectory.setName(getResources().getString(R.string.vw_all));
                    if (!list.contains(getResources().getString(R.string.vw_all))) {
                        list.add(allImageFileDirectory);
                    }
                    list.addAll(directories);
                    mFolderHelper.fillData(list);
                }

                // clear() empties the previous callback's list object before the field is pointed
                // at the new one.
                mAll.clear();
                mAll = directories;

                // false means append to glist and also feed ylist, as a full load.
                refreshDataI(directories, false);



            }
        });

        FileFilter.getVideos(getActivity(), new FilterResultCallback<VideoFile>() {
            @Override
            public void onResult(List<Directory<VideoFile>> directories) {

                if (isNeedFolderList) {
                    ArrayList<Directory> list = new ArrayList<>();
                    Directory allVideoFileDirectory = new Directory();
                    allVideoFileDirectory.setName(getResources().getString(R.string.vw_all));
                    if (!list.contains(getResources().getString(R.string.vw_all))) {
                        list.add(allVideoFileDirectory);
                    }
                    list.addAll(directories);
                    mFolderHelper.fillData(list);
                }
                nAll.clear();
                nAll = directories;
                refreshDataV(directories);
            }
        });

    }

    public List<GraphicFile> glist = new ArrayList<>();
    public List<GraphicFile> ylist = new ArrayList<>();

    /**
     * Flattens every video in every directory into a GraphicFile that carries duration and
     * thumbnail with orientation 0, appends it to glist, and then appends all of glist to ylist.
     */
    private void refreshDataV(List<Directory<VideoFile>> Iaddc) {

        if (isTakenAutoSelected && !TextUtils.isEmpty(mPickAdapter.mPath)) {
            File takenFile = new File(mPickAdapter.mPath);
            if (!mPickAdapter.isUpToMax()) {
                takenFile.exists();
            }
        }

        // Worked out before the videos are added. An empty list contains nothing, so this is true
        // exactly when glist already held entries, for example images from an earlier callback.
        boolean need_Con = !(glist.size() == 0 && !glist.contains(".mp4"));

        for (int i = 0; i < Iaddc.size(); i++) {
            for (int j = 0; j < Iaddc.get(i).getFiles().size(); j++) {
                GraphicFile file = new GraphicFile();
                file.setId(Iaddc.get(i).getFiles().get(j).getId());
                file.setName(Iaddc.get(i).getFiles().get(j).getName());
                file.setPath(Iaddc.get(i).getFiles().get(j).getPath());
                file.setSize(Iaddc.get(i).getFiles().get(j).getSize());
                file.setBucketId(Iaddc.get(i).getFiles().get(j).getBucketId());
                file.setBucketName(Iaddc.get(i).getFiles().get(j).getBucketName());
                file.setDate(Iaddc.get(i).getFiles().get(j).getDate());
                file.setSelected(Iaddc.get(i).getFiles().get(j).isSelected());
                file.setDuration(Iaddc.get(i).getFiles().get(j).getDuration());
                file.setThumbnail(Iaddc.get(i).getFiles().get(j).getThumbnail());
                file.setOrientation(0);
                glist.add(file);
            }
        }
        System.out.println("ylist size + VideoFile :" + glist.size());
        System.out.println("ylist size + need_Con :" + need_Con);

        // The whole glist is appended, including images already in it. When images came first,
        // ylist then holds them twice, which the "all" folder path removes by deduplicating.
        ylist.addAll(glist);
        System.out.println("ylist size :" + ylist);
        System.out.println(glist);

        // With images [i1, i2] already loaded and video v1 added, glist is [i1, i2, v1]. Its first
        // path has no ".mp4", so it becomes [v1, i2, i1]. When videos load first, need_Con is
        // false and nothing is reversed.
        if (need_Con) {
            if (!glist.get(0).getPath().contains(".mp4")) {
                Collections.reverse(glist);
            }
        }


        System.out.println(glist);
        mPickAdapter.refresh(glist);
    }

    /**
     * Collects the images of the given directories, marks those already picked, and writes them
     * into glist as GraphicFile entries without duration or thumbnail. bool picks folder mode,
     * which replaces glist, over full-load mode, which appends and feeds ylist.
     */
    private void refreshDataI(List<Directory<ImageFile>> Iaddc, boolean bool) {

        // When auto-select is on and a camera path exists, the taken image is added only if the
        // grid is below its limit and the file is on disk.
        boolean isTaken = isTakenAutoSelected;
        if (isTaken && !TextUtils.isEmpty(mPickAdapter.mPath)) {
            File takenFile = new File(mPickAdapter.mPath);
            isTaken = !mPickAdapter.isUpToMax() && takenFile.exists();
        }

        List<ImageFile> imageList = new ArrayList<>();
        for (Directory<ImageFile> directory : Iaddc) {
            imageList.addAll(directory.getFiles());
            if (isTaken) {
                // Each directory holding the taken path adds that image to glist and to the
                // selection once. It also comes in again through imageList below, where
                // deduplication may merge the copies.
                findAndAddTakenImage(directory.getFiles());
            }

        }

        //更新选择变量
        for (GraphicFile item : mSelectedList) {
            // Uses indexOf equality between picked items and freshly loaded files, so picks made
            // earlier stay marked after a reload or a folder change.
            int index = imageList.indexOf(item);
            if (index != -1) {
                imageList.get(index).setSelected(true);
            }
        }

        if (bool) {
            glist.clear();
        }

        for (int i = 0; i < imageList.size(); i++) {
            GraphicFile file = new GraphicFile();
            file.setId(imageList.get(i).getId());
            file.setName(imageList.get(i).getName());
            file.setPath(imageList.get(i).getPath());
            file.setSize(imageList.get(i).getSize());
            file.setBucketId(imageList.get(i).getBucketId());
            file.setBucketName(imageList.get(i).getBucketName());
            file.setDate(imageList.get(i).getDate());
            file.setSelected(imageList.get(i).isSelected());
            file.setDuration(0);
            file.setThumbnail(null);
            file.setOrientation(imageList.get(i).getOrientation());
            glist.add(file);
        }
        // Reassigns glist to a new deduplicated list, so the adapter is refreshed with a different
        // list object than before.
        glist = removeDuplicateWithOrder(glist);
        // Only full loads extend ylist, so opening a single folder never adds to the "all" set.
        if (!bool) {
            ylist.addAll(glist);
        }
        mPickAdapter.refresh(glist);
    }

    /**
     * Takes the first file whose path equals the camera path, adds it to glist and mSelectedList,
     * bumps the counter and updates both labels. It returns true on a match and false when no file
     * matches.
     */
    private boolean findAndAddTakenImage(List<ImageFile> imageFiles) {
        for (ImageFile imageFile : imageFiles) {
            if (imageFile.getPath().equals(mPickAdapter.mPath)) {
                GraphicFile file = new GraphicFile();
                file.setId(imageFile.getId());
                file.setName(imageFile.getName());
                file.setPath(imageFile.getPath());
                file.setSize(imageFile.getSize());
                file.setBucketId(imageFile.getBucketId());
                file.setBucketName(imageFile.getBucketName());
                file.setDate(imageFile.getDate());
                file.setSelected(imageFile.isSelected());
                file.setDuration(0);
                file.setThumbnail(null);
                file.setOrientation(imageFile.getOrientation());
                glist.add(file);
                mSelectedList.add(file);
                mCurrentNumber++;
                mPickAdapter.setCurrentNumber(mCurrentNumber);
                if (tv_count != null) {
                    tv_count.setText(mCurrentNumber + "/" + mMaxNumber);
                }
                selectNum.setText(mCurrentNumber + "/" + mMaxNumber);
                return true;
            }
        }
        return false;
    }


    @Override
    public void observerUpData(int code, String tete, Object object) {
        if (code == 1001) {
            GrassVideoImageActivity gra = (GrassVideoImageActivity) getActivity();
            // With at least one pick, the strip and the confirm bar show and the host gets
            // BottomStatus(false, false). With none, both hide and it gets BottomStatus(true,
            // false).
            if (mSelectedList.size() > 0) {
                selectAllPhoto.setVisibility(View.VISIBLE);
                grass_select_do_rel.setVisibility(View.VISIBLE);
                gra.BottomStatus(false, false);
            } else {
                selectAllPhoto.setVisibility(View.GONE);
                grass_select_do_rel.setVisibility(View.GONE);
                gra.BottomStatus(true, false);
            }
            mSelectedAdapter.notifyDataSetChanged();
        } else if (code == 1027) {
            getActivity().finish();
        } else if (code == 1037) {
            ResourcesBean resourcesBean = new ResourcesBean();

            // object must be a ResourcesBean, or the cast throws.
            resourcesBean = (ResourcesBean) object;
            mMaxNumber = resourcesBean.getmMaxNumber();
            isNeedCamera = resourcesBean.isNeedCamera();
            isNeedImagePager = resourcesBean.isNeedImagePager();
            isTakenAutoSelected = resourcesBean.isTakenAutoSelected();
            // Only the camera flag and the limit reach the grid adapter. mSelectedAdapter keeps
            // the values it was built with.
            mPickAdapter.setOptions(isNeedCamera, mMaxNumber);
            selectNum.setText(mCurrentNumber + "/" + mMaxNumber);

            // Reloading rebuilds glist and ylist from scratch, and refreshDataI re-marks picks
            // that are still present.
            glist.clear();
            loadData();
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_resources;
    }
}
