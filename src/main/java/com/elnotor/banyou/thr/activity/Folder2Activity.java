/*
 * Runs an image picker. FileFilter.getImages loads the device's image folders, and the loaded rows
 * are flattened into GraphicFile rows in glist, which mPickAdapter shows as a grid. Selection
 * changes keep mSelectedList and mCurrentNumber in step, update the "n/max" counters and post
 * observer code 1001. This activity receives that code itself and shows or hides the horizontal
 * strip of selected photos. ylist keeps the rows from the full load, so choosing the folder entry
 * without a path can restore them. Pressing next converts the selection back to ImageFile objects,
 * returns them under "ResultPickImage" and finishes.
 */
package com.elnotor.banyou.thr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.ImageBaseActivity;
import com.elnotor.banyou.thr.adapter.Image2PickAdapter;
import com.elnotor.banyou.thr.adapter.ImageListPickAdapter;
import com.elnotor.banyou.thr.entity.GraphicFile;
import com.elnotor.banyou.thr.utils.NewItemTouchHelper;
import com.elnotor.banyou.ui.set.util.SystemStatusBarUtil;
import com.elnotor.banyou.utils.BarHeightUtil;
import com.star.baselibrary.util.intface.ObserverListener;
import com.star.baselibrary.util.intface.ObserverManager;
import com.vincent.filepicker.DividerGridItemDecoration;
import com.vincent.filepicker.adapter.FolderListAdapter;
import com.vincent.filepicker.adapter.OnSelectStateListener;
import com.vincent.filepicker.filter.FileFilter;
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

public class Folder2Activity extends ImageBaseActivity implements ObserverListener {

    public static final int COLUMN_NUMBER = 3; //文件夹选择页每行展示的个数
    public static final String IS_NEED_CAMERA = "IsNeedCamera";
    public static final String IS_NEED_IMAGE_PAGER = "IsNeedImagePager";//当多选的时候点击图片容器是否跳转到大图预览
    public static final String IS_TAKEN_AUTO_SELECTED = "IsTakenAutoSelected";//照片拍照之后是否自动选择设置为预览
    public static final int DEFAULT_MAX_NUMBER = 9;
    private int mMaxNumber;//最大选择文件数
    private boolean isNeedCamera; //是否需要容器的拍照按钮
    private boolean isNeedImagePager;//是否进入图片预览界面
    private boolean isTakenAutoSelected;//拍完照是否需要自动选中照片
    private int mCurrentNumber = 0; //当前已选中的图片数量
    private RecyclerView mRecyclerView;
    private List<Directory<ImageFile>> mAll = new ArrayList<>();//所有文件夹数据
    private List<Directory<VideoFile>> nAll = new ArrayList<>();//所有文件夹数据
    /**
     * Rows the grid currently shows. refreshDataI reassigns this field to the deduplicated list,
     * so a reference taken earlier does not follow later loads.
     */
    public List<GraphicFile> glist = new ArrayList<>();
    /**
     * Copy of the rows from the initial load, which is the only call that passes false to
     * refreshDataI. The folder listener restores the grid from it when the chosen folder has no
     * path.
     */
    public List<GraphicFile> ylist = new ArrayList<>();
    private Image2PickAdapter mPickAdapter;
    private TextView tv_folder;
    private LinearLayout ll_folder;
    private TextView tv_count;
    /**
     * Current selection in the order it was made. The same list object is passed to
     * mSelectedAdapter and NewItemTouchHelper. The picker result in jumpImageShow and the
     * selection flags in refreshDataI are both built from it.
     */
    public ArrayList<GraphicFile> mSelectedList = new ArrayList<>();
    private RecyclerView selectAllPhoto;
    private ImageListPickAdapter mSelectedAdapter;
    private Directory directory = new Directory<>();
    private TextView next_do;
    private TextView selectNum;
    private View viewIndex;
    private RelativeLayout rl_done;
    private RelativeLayout tb_pick;

    @Override
    protected void permissionGranted() {
        // loadData clears glist too, so a load repeated after a permission grant starts from an
        // empty grid, not one appended to the old rows.
        glist.clear();
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemStatusBarUtil.INSTANCE.systemUpdateBarColor(this, R.color.vw_BgToolBar,false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thr_activity_folder);
        // Registration lets observerUpData receive code 1001, which this class posts itself on
        // every selection change. onDestroy removes the registration.
        ObserverManager.getInstance().add(this);
        // Order matters. initView builds the adapters from the values initData reads. initClick
        // attaches listeners to mPickAdapter and to views that initView looks up.
        initData();
        initView();
        initClick();
        initViewData();
    }

    private void initViewData() {
        // With the default limit and nothing selected, both counters read "0/9".
        tv_count.setText(mCurrentNumber + "/" + mMaxNumber);
        selectNum.setText(mCurrentNumber + "/" + mMaxNumber);
    }

    private void initData() {
        // A missing extra falls back to 9 files, no camera button, image paging on and auto-select
        // of taken photos on.
        mMaxNumber = getIntent().getIntExtra("MaxNumber", DEFAULT_MAX_NUMBER);
        isNeedCamera = getIntent().getBooleanExtra(IS_NEED_CAMERA, false);
        isNeedImagePager = getIntent().getBooleanExtra(IS_NEED_IMAGE_PAGER, true);
        isTakenAutoSelected = getIntent().getBooleanExtra(IS_TAKEN_AUTO_SELECTED, true);
    }

    private void initClick() {

        mPickAdapter.setOnSelectStateListener(new OnSelectStateListener<GraphicFile>() {

            @Override
            public void OnSelectStateChanged(boolean state, GraphicFile file) {
                // A repeated select of a file already in the list returns early, so the count does
                // not rise twice. A deselect removes the file and lowers the count by one.
                if (state == true) {
                    //已包含则不再处理
                    if (mSelectedList.contains(file)) {
                        return;
                    }
                    mSelectedList.add(file);
                    mCurrentNumber++;
                } else {
                    mSelectedList.remove(file);
                    mCurrentNumber--;
                }
                tv_count.setText(mCurrentNumber + "/" + mMaxNumber);
                selectNum.setText(mCurrentNumber + "/" + mMaxNumber);
                // Code 1001 comes back to observerUpData, which shows the strip only while
                // mSelectedList is non-empty and refreshes mSelectedAdapter.
                ObserverManager.getInstance().notifyObserver(1001, "update", null);
            }
        });

        next_do.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpImageShow();
            }
        });

        // The folder dropdown is wired only when isNeedFolderList is set. A folder pick refilters
        // glist and does not change the selection.
        if (isNeedFolderList) {
            ll_folder.setVisibility(View.VISIBLE);

            ll_folder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFolderHelper.toggle(tb_pick);
                }
            });
            tv_folder = (TextView) findViewById(R.id.tv_folder);

            tv_folder.setText(getResources().getString(R.string.vw_all));
            mFolderHelper.setFolderListListener(new FolderListAdapter.FolderListListener() {
                @Override
                public void onFolderListClick(Directory directory) {
                    mFolderHelper.toggle(tb_pick);
                    tv_folder.setText(directory.getName());
                    // The "all" entry built in loadData gets only a name. Its path is therefore
                    // null or empty, and choosing it takes the else branch, which restores every
                    // loaded row from ylist.
                    if (!TextUtils.isEmpty(directory.getPath())) {
                        // Folders are matched to the loaded data by path. The first match is shown
                        // alone through refreshDataI with s true, which clears glist first and
                        // leaves ylist untouched.
                        for (Directory<ImageFile> imageFileDirectory : mAll) {
                            if (imageFileDirectory.getPath().equals(directory.getPath())) {
                                List<Directory<ImageFile>> directories = new ArrayList<>();
                                directories.add(imageFileDirectory);
                                List reverseList = removeDuplicateWithOrder(directories);
                                refreshDataI(reverseList, true);
                                return;
                            }
                        }
                    } else {
                        glist.clear();
                        // ylist is reassigned to a deduplicated copy before glist is refilled from
                        // it. glist was cleared just before, so the rows are not appended twice.
                        ylist = removeDuplicateWithOrder(ylist);
                        glist.addAll(ylist);
                        mPickAdapter.refresh(glist);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ObserverManager.getInstance().remove(this);
    }

    private void initView() {
        tv_count = findViewById(R.id.tv_count);
        selectNum = findViewById(R.id.select_num);
        viewIndex = findViewById(R.id.viewIndex);
        next_do = findViewById(R.id.next_do);
        ll_folder = findViewById(R.id.ll_folder);
        rl_done = findViewById(R.id.rl_done);
        tb_pick = findViewById(R.id.tb_pick);
        BarHeightUtil.INSTANCE.getSet().invoke(viewIndex);

        mRecyclerView = (RecyclerView) findViewById(R.id.rv_image_pick);
        // Three thumbnails per row (COLUMN_NUMBER).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, COLUMN_NUMBER);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        // The adapter gets the limit, and refreshDataI later asks it through isUpToMax whether a
        // taken photo can still be auto-selected.
        mPickAdapter = new Image2PickAdapter(this, isNeedCamera, isNeedImagePager, mMaxNumber);
        mRecyclerView.setAdapter(mPickAdapter);

        selectAllPhoto = (RecyclerView) findViewById(R.id.select_all_photo);
        selectAllPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectAllPhoto.addItemDecoration(new DividerGridItemDecoration(this));
        mSelectedAdapter = new ImageListPickAdapter(this, mSelectedList, false, isNeedImagePager, mMaxNumber);
        selectAllPhoto.setAdapter(mSelectedAdapter);
        // The touch callback receives the same mSelectedList and mSelectedAdapter as the strip, so
        // its gestures act on the selection itself.
        NewItemTouchHelper mItemTouchHelper = new NewItemTouchHelper(this, mSelectedAdapter, mSelectedList);
        new ItemTouchHelper(mItemTouchHelper).attachToRecyclerView(selectAllPhoto);

        // tv_count is hidden here, but the code still updates it alongside selectNum.
        tv_count.setVisibility(View.GONE);
        rl_done.setVisibility(View.GONE);

    }

    /**
     * Builds the picker result. Each selected GraphicFile is copied field by field into a new
     * ImageFile, in selection order, without its duration or thumbnail. With nothing selected the
     * result is an empty list, still sent with RESULT_OK.
     */
    private void jumpImageShow() {
        ArrayList<ImageFile> mSelectedImageList = new ArrayList<>();
        for (int i = 0; i < mSelectedList.size(); i++) {
            ImageFile imageFile = new ImageFile();
            imageFile.setId(mSelectedList.get(i).getId());
            imageFile.setName(mSelectedList.get(i).getName());
            imageFile.setBucketId(mSelectedList.get(i).getBucketId());
            imageFile.setBucketName(mSelectedList.get(i).getBucketName());
            imageFile.setDate(mSelectedList.get(i).getDate());
            imageFile.setPath(mSelectedList.get(i).getPath());
            imageFile.setSelected(mSelectedList.get(i).isSelected());
            imageFile.setSize(mSelectedList.get(i).getSize());
            imageFile.setOrientation(mSelectedList.get(i).getOrientation());
            mSelectedImageList.add(imageFile);
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("ResultPickImage", mSelectedImageList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Camera result. On success the file at mPickAdapter.mPath is broadcast to the media
            // scanner so later queries include it. Otherwise the row at mPickAdapter.mUri is deleted.
            case 257:
                if (resultCode == RESULT_OK) {
                    //通知系统扫描文件
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanIntent.setData(Uri.fromFile(new File(mPickAdapter.mPath)));
                    sendBroadcast(scanIntent);
                } else {
                    //未成功拍摄时删除之前插入的Uri记录
                    getApplicationContext().getContentResolver().delete(mPickAdapter.mUri, null, null);
                }
                break;
            // The RESULT_OK path here expects a non-null intent carrying a "ResultBrowserImage"
            // list. That list replaces the whole selection and sets the count to its size. For
            // example, a returned list of 2 files makes both counters read "2/9" under the default
            // limit.
            case 258:
                if (resultCode == RESULT_OK) {
                    removeDuplicateWithOrder(glist);
                    mPickAdapter.refresh(glist);
                    mPickAdapter.notifyDataSetChanged();
                    ArrayList<ImageFile> mSelectedImageList = intent.getParcelableArrayListExtra("ResultBrowserImage");
                    List<GraphicFile> graphicFiles = new ArrayList<>();
                    for (int i = 0; i < mSelectedImageList.size(); i++) {
                        GraphicFile graphicFile = new GraphicFile();
                        graphicFile.setId(mSelectedImageList.get(i).getId());
                        graphicFile.setName(mSelectedImageList.get(i).getName());
                        graphicFile.setPath(mSelectedImageList.get(i).getPath());
                        graphicFile.setSize(mSelectedImageList.get(i).getSize());
                        graphicFile.setBucketId(mSelectedImageList.get(i).getBucketId());
                        graphicFile.setBucketName(mSelectedImageList.get(i).getBucketName());
                        graphicFile.setDate(mSelectedImageList.get(i).getDate());
                        graphicFile.setSelected(mSelectedImageList.get(i).isSelected());
                        graphicFile.setDuration(0);
                        graphicFile.setThumbnail(null);
                        graphicFile.setOrientation(mSelectedImageList.get(i).getOrientation());
                        graphicFiles.add(graphicFile);
                    }
                    mCurrentNumber = mSelectedImageList.size();
                    mPickAdapter.setCurrentNumber(mCurrentNumber);
                    tv_count.setText(mCurrentNumber + "/" + mMaxNumber);
                    selectNum.setText(mCurrentNumber + "/" + mMaxNumber);
                    mSelectedList.clear();
                    mSelectedList.addAll(graphicFiles);
                    // Recomputes every grid row's flag against the new selection. The contains
                    // check depends on how GraphicFile.equals compares rows built from separate
                    // objects.
                    for (GraphicFile item : mPickAdapter.getDataSet()) {
                        if (mSelectedList.contains(item)) {
                            item.setSelected(true);
                        } else {
                            item.setSelected(false);
                        }
                    }
                    mPickAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 去除重复元素并保持原有顺序
     */
    public static List removeDuplicateWithOrder(List list) {
        // Keeps the first copy of each element and returns a new list; the input list is not
        // modified. For example, [a, b, a, c] gives [a, b, c], and an empty list gives an empty
        // list. Duplicates are decided by equals and hashCode, and a null list throws when its
        // iterator is requested.
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }

    private void loadData() {
        glist.clear();
        ylist.clear();
        // The lambda parameter mAll shadows the field, so "this.mAll" below means the field. The
        // folder list starts with the "all" entry, followed by the loaded folders.
        FileFilter.getImages(this, mAll -> {
            if (isNeedFolderList) {
                ArrayList folders = new ArrayList<>();
                Directory<ImageFile> all = new Directory<>();
                all.setName(getResources().getString(R.string.vw_all));
                if (!folders.contains(all)) {
                    folders.add(all);
                }

                folders.addAll(mAll);
                mFolderHelper.fillData(folders);
            }
            this.mAll.clear();
            // The field now holds the callback's list, which the folder listener searches by path.
            this.mAll = mAll;
            // With s false, rows are appended to glist, which was cleared at the start of
            // loadData, and copied into ylist.
            refreshDataI(mAll, false);
        });
    }

    private void refreshDataV(List<Directory<VideoFile>> nAll){
        boolean dealTaken = isTakenAutoSelected && !TextUtils.isEmpty(mPickAdapter.mPath);
        if (dealTaken) {
            File imageFile = new File(mPickAdapter.mPath);
            if (!mPickAdapter.isUpToMax() && imageFile.exists()) {

            }
        }
        //判断视频的排序是否颠倒
        boolean isReverse = false;
        if (glist.size() == 0 && !glist.contains(".mp4")) {
            isReverse = false;
        } else {
            isReverse = true;
        }
        // Flattens every video in folder order into a GraphicFile that keeps its duration and
        // thumbnail, with orientation fixed at 0, appending to glist. The rows are then copied
        // into ylist.
        for (int i = 0;i<nAll.size();i++){
            for (int j = 0;j<nAll.get(i).getFiles().size();j++){
                GraphicFile graphicFile = new GraphicFile();
                graphicFile.setId(nAll.get(i).getFiles().get(j).getId());
                graphicFile.setName(nAll.get(i).getFiles().get(j).getName());
                graphicFile.setPath(nAll.get(i).getFiles().get(j).getPath());
                graphicFile.setSize(nAll.get(i).getFiles().get(j).getSize());
                graphicFile.setBucketId(nAll.get(i).getFiles().get(j).getBucketId());
                graphicFile.setBucketName(nAll.get(i).getFiles().get(j).getBucketName());
                graphicFile.setDate(nAll.get(i).getFiles().get(j).getDate());
                graphicFile.setSelected(nAll.get(i).getFiles().get(j).isSelected());
                graphicFile.setDuration(nAll.get(i).getFiles().get(j).getDuration());
                graphicFile.setThumbnail(nAll.get(i).getFiles().get(j).getThumbnail());
                graphicFile.setOrientation(0);
                glist.add(graphicFile);
            }
        }
        ylist.addAll(glist);
        // A reversal happens only when glist already held rows before the videos were appended and
        // its first row's path does not contain ".mp4".
        if (isReverse){
            String filePath = glist.get(0).getPath();
            if (!filePath.contains(".mp4")) {
                Collections.reverse(glist);
            }
        }
        mPickAdapter.refresh(glist);
    }
    private void refreshDataI(List<Directory<ImageFile>> mAll,boolean s) {
        // A taken photo is auto-selected only when the feature is on, the adapter holds a camera
        // path, the limit is not yet reached and the file exists on disk.
        boolean dealTaken = isTakenAutoSelected && !TextUtils.isEmpty(mPickAdapter.mPath);
        if (dealTaken) {
            //若为自动选择拍摄的图片，则判断张数是否已达最大，未达到最大张数则自动添加该拍摄的图片
            File imageFile = new File(mPickAdapter.mPath);
            if (mPickAdapter.isUpToMax() || !imageFile.exists()) {
                dealTaken = false;
            }
        }
        List<ImageFile> files = new ArrayList<>();

        for (Directory<ImageFile> imageFileDirectory : mAll) {
            files.addAll(imageFileDirectory.getFiles());
            if (dealTaken) {
                // Runs once for each folder, but a photo already in mSelectedList returns early.
                // At most one selection is therefore added even if several folders contain the
                // same path.
                findAndAddTakenImage(imageFileDirectory.getFiles());
            }

        }

        // Flags loaded files that are already selected, so the rebuilt rows keep their checked
        // state. ArrayList.indexOf calls the GraphicFile's equals against each ImageFile, and only
        // the first matching index is flagged.
        for (GraphicFile item : mSelectedList) {
            int index = files.indexOf(item);
            if (index != -1) {
                files.get(index).setSelected(true);
            }
        }

        // A single-folder view (s true) starts from an empty grid. The initial load (s false)
        // appends after any row findAndAddTakenImage added above, so a taken photo leads the list.
        if (s){
            glist.clear();
        }
        for (int i = 0; i < files.size(); i++) {
            GraphicFile graphicFile = new GraphicFile();
            graphicFile.setId(files.get(i).getId());
            graphicFile.setName(files.get(i).getName());
            graphicFile.setPath(files.get(i).getPath());
            graphicFile.setSize(files.get(i).getSize());
            graphicFile.setBucketId(files.get(i).getBucketId());
            graphicFile.setBucketName(files.get(i).getBucketName());
            graphicFile.setDate(files.get(i).getDate());
            graphicFile.setSelected(files.get(i).isSelected());
            graphicFile.setDuration(0);
            graphicFile.setThumbnail(null);
            graphicFile.setOrientation(files.get(i).getOrientation());
            glist.add(graphicFile);
        }
        // The taken photo can also appear among the flattened files. Deduplication keeps its first
        // occurrence when GraphicFile equality treats the two rows as equal.
        glist = removeDuplicateWithOrder(glist);
        // Only the full load refreshes ylist, so narrowing to one folder never shrinks the set
        // that the "all" entry restores.
        if (!s){
            ylist.addAll(glist);
        }

        mPickAdapter.refresh(glist);
    }

    /**
     * Stops at the first path match, so it adds at most one photo per call and raises the count by
     * at most one. Returns false when no file matches mPickAdapter.mPath.
     */
    private boolean findAndAddTakenImage(List<ImageFile> files) {
        for (ImageFile item : files) {
            if (item.getPath().equals(mPickAdapter.mPath)) {
                for (GraphicFile selected : mSelectedList) {
                    // Already selected: returns true without adding, so repeated calls for the
                    // same photo never raise the count.
                    if (mPickAdapter.mPath.equals(selected.getPath())) return true;
                }
                GraphicFile graphicFile = new GraphicFile();
                graphicFile.setId(item.getId());
                graphicFile.setName(item.getName());
                graphicFile.setPath(item.getPath());
                graphicFile.setSize(item.getSize());
                graphicFile.setBucketId(item.getBucketId());
                graphicFile.setBucketName(item.getBucketName());
                graphicFile.setDate(item.getDate());
                graphicFile.setSelected(true);
                graphicFile.setDuration(0);
                graphicFile.setThumbnail(null);
                graphicFile.setOrientation(item.getOrientation());
                glist.add(graphicFile);
                mSelectedList.add(graphicFile);
                mCurrentNumber++;
                // The adapter's own counter is kept equal to mCurrentNumber so that isUpToMax
                // reflects this addition.
                mPickAdapter.setCurrentNumber(mCurrentNumber);
                tv_count.setText(mCurrentNumber + "/" + mMaxNumber);
                selectNum.setText(mCurrentNumber + "/" + mMaxNumber);
                return true;
            }
        }
        return false;
    }

    @Override
    public void observerUpData(int i, String s, Object o) {
        // Code 1001 is the selection-change notice posted from the grid listener. Code 1027 closes
        // the picker.
        switch (i) {
            case 1001:
                if (mSelectedList.size() > 0) {
                    selectAllPhoto.setVisibility(View.VISIBLE);
                } else {
                    selectAllPhoto.setVisibility(View.GONE);
                }
                mSelectedAdapter.notifyDataSetChanged();
                break;
            case 1027:
                finish();
                break;
        }
    }
}
