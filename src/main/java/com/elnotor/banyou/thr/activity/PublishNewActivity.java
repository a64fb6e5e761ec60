/*
 * Builds and submits a post that is either a set of picked images or a single video, with text,
 * at-mentions, one topic, an optional goods item and an optional location. initView fills state
 * from the launching Intent and a saved draft, sets up the editor and both location lists, then
 * starts a nearby POI search. Publishing takes one of two chains, and both end in pushInfo. Images
 * go from pushI to the qiNiuViewModel upload, whose LiveData observer calls pushInfo. A video goes
 * from pushVP to pushV, then uploadVideo, then pushInfo. Location search state (query,
 * currentPage) is shared by the text watcher, load-more, refresh and list clicks, and
 * onPoiSearched drops callbacks whose query is not the latest one.
 */
package com.elnotor.banyou.thr.activity;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.response.QcludSign;
import com.elnotor.banyou.listener.MyTextWatcher;
import com.elnotor.banyou.thr.adapter.PublishImagePickAdapter;
import com.elnotor.banyou.thr.entity.AddPictureBean;
import com.elnotor.banyou.thr.entity.GrassTopicBean;
import com.elnotor.banyou.thr.entity.TwoArrays;
import com.elnotor.banyou.thr.entity.TwoArraysBean;
import com.elnotor.banyou.thr.entity.UploadImgVideoBean;
import com.elnotor.banyou.ui.adapter.PoiSearchAdapter;
import com.elnotor.banyou.ui.dynamic.activity.ConfessionChooseFriendActivity;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity;
import com.elnotor.banyou.ui.live.entity.ResultBean;
import com.elnotor.banyou.ui.live.viewmodel.AuditPaymentViewModel;
import com.elnotor.banyou.ui.live.viewmodel.QiNiuViewModel;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.utils.GsonUtils;
import com.elnotor.banyou.utils.StringUtils;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.videoupload.TXUGCPublish;
import com.elnotor.videoupload.TXUGCPublishTypeDef;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.baseandroid.view.dialog.BaseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.textutillib.RichEditBuilder;
import com.shuyu.textutillib.RichEditText;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;
import com.star.baselibrary.base.PrefsHelper;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.entity.SearchShopBean;
import com.star.baselibrary.util.ActivityUtils;
import com.star.baselibrary.util.AppConfig;
import com.star.baselibrary.util.LogUtils;
import com.star.baselibrary.util.ToastUtils;
import com.star.baselibrary.util.intface.ObserverListener;
import com.star.baselibrary.util.intface.ObserverManager;
import com.tencent.liteav.demo.videoediter.TCVideoEditerWrapper;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Screen that composes and publishes the post. It also receives POI search callbacks, app-wide
 * ObserverManager events (registered in initView, removed in onDestroy) and video preview
 * callbacks, which it leaves empty.
 */
public class PublishNewActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, ObserverListener, TCVideoEditerWrapper.TXVideoPreviewListenerWrapper {

    /**
     * Column count of the grid that shows the picked images and the trailing add_more tile.
     */
    public static final int COLUMN_NUMBER = 3;

    private static final String TAG = "PublishNewActivity";

    /**
     * Grid of picked images; it is only populated in image mode, when lists is non-empty.
     */
    @BindView(R.id.iv_videoPublishCover)
    RecyclerView ivVideoPublishCover;
    @BindView(R.id.cb_saveLocal)
    CheckBox cbSaveLocal;

    @BindView(R.id.edit_publishContent)
    RichEditText editPublishContent;

    private PublishImagePickAdapter mAdapter;
    @BindView(R.id.video_rela)
    RelativeLayout video_rela;
    @BindView(R.id.privacysetting_iv_back)
    ImageView privacysetting_iv_back;
    @BindView(R.id.rl_alllook)
    RelativeLayout rl_alllook;
    @BindView(R.id.rl_friendlook)
    RelativeLayout rl_friendlook;
    @BindView(R.id.rl_privacy)
    RelativeLayout rl_privacy;
    @BindView(R.id.rl_onlylook)
    RelativeLayout rl_onlylook;
    @BindView(R.id.iv_videoPublishCover_1)
    ImageView iv_videoPublishCover_1;
    @BindView(R.id.ll_publishvideoprivacysetting)
    RelativeLayout ll_publishvideoprivacysetting;

    @BindView(R.id.iv_alllook)
    ImageView iv_alllook;

    @BindView(R.id.iv_friendlook)
    ImageView iv_friendlook;

    @BindView(R.id.iv_onlylook)
    ImageView iv_onlylook;
    @BindView(R.id.iv_showtype)
    ImageView iv_showtype;
    @BindView(R.id.rl_searchmorelocation)
    RelativeLayout rl_searchmorelocation;
    @BindView(R.id.tv_hidelocation)
    TextView tv_hidelocation;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.iv_search_back)
    ImageView iv_search_back;
    @BindView(R.id.swipe_fresh)
    SmartRefreshLayout swipe_fresh;
    @BindView(R.id.recycler_morelocation)
    RecyclerView recycler_morelocation;
    @BindView(R.id.recycler_poisearch)
    RecyclerView recycler_poisearch;
    @BindView(R.id.iv_stranger_look)
    ImageView iv_stranger_look;

    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    @BindView(R.id.img_private_look)
    ImageView img_private_look;

    @BindView(R.id.img_all_look)
    ImageView img_all_look;

    @BindView(R.id.img_goods_friend_look)
    ImageView img_goods_friend_look;

    @BindView(R.id.img_stranger_look)
    ImageView img_stranger_look;

    @BindView(R.id.videoprivacy_content)
    TextView videoprivacy_content;

    @BindView(R.id.et_keywords)
    AutoCompleteTextView et_keywords;

    @BindView(R.id.tv_add_location)
    TextView tvAddLocation;

    @BindView(R.id.img_goods_lenr)
    TextView mTvAddGoods;

    /**
     * Goods item attached to the post, taken from the "shopID" extra or from the request-220
     * result; pushInfo only reads it for video posts.
     */
    private SearchShopBean.ListBean beans;

    /**
     * shopStats keeps the last shop value from AuditPaymentViewModel. topicModelInfo is the
     * numeric topic id sent as "title", and stays 0 while no topic is set.
     */
    private int shopStats = 0,topicModelInfo =0;
    private  QiNiuViewModel qiNiuViewModel;

    /**
     * Latest accepted POI search result; it is replaced only when the callback's query equals the
     * current query.
     */
    private PoiResult poiResult; // poi返回的结果
    private PoiSearchAdapter searchAdapter;
    /**
     * Vertical, pageable list in the location panel. Page 0 replaces its data and later pages
     * append.
     */
    private PoiSearchMoreAdapter poiSearchMoreAdapter;
    private AuditPaymentViewModel mViewModel;

    /**
     * Created in initPlaceData, so initTopic and onDestroy rely on initPlaceData having run first.
     */
    private PrefsHelper oPrefsHelper;



    private PoiSearch poiSearch;
    /**
     * The most recent query. doSearchQuery and doKeySearchQuery replace it on each call, and
     * onPoiSearched compares against it to ignore stale responses.
     */
    private PoiSearch.Query query;
    /**
     * Zero-based page shared by the nearby and keyword searches; every new search or text change
     * resets it to 0 and load-more increments it.
     */
    private int currentPage = 0;

    /**
     * Starts as the local video path from the Intent; uploadVideo replaces it with the returned
     * video URL before pushInfo sends it. An empty value means image mode.
     */
    private String mVideoPath = "";

    /**
     * Local cover path at first (from the Intent, a 1036 event or request 20417), then the
     * returned cover URL after a video upload. It is kept non-null by initPlaceData.
     */
    private String  mCoverImagePath = "";

    /**
     * Chosen location as strings, empty until a location is picked or restored from the draft;
     * pushInfo joins them as "lng,lat".
     */
    private String lng="", lat="";
    private String address = "";
    /**
     * Centre for the 5000 m nearby search, read from AppConfig once when the activity object is
     * created.
     */
    private  LatLonPoint lp = new LatLonPoint(AppConfig.lat, AppConfig.lng);
    private List<PoiItem> poiItems = new ArrayList<>();// poi数据
    /**
     * Backs the horizontal suggestion strip. It is refilled only from page 0 of a search without
     * keywords, so keyword searches never change it.
     */
    private List<PoiItem> firstItems = new ArrayList<>();// poi数据

    private  List<TopicModel> topicModelsEd = new ArrayList<>();
    private List<UserModel> nameListEd = new ArrayList<>();

    /**
     * Remote image URLs delivered by qiNiuViewModel, joined by commas into the "picture"
     * parameter.
     */
    private List<String> uploadImgVideoBeanList = new ArrayList<>();
    /**
     * Picked image paths, possibly followed by the literal "add_more" tile marker. The marker is
     * kept only while fewer than six entries exist, so the list holds at most six entries.
     */
    private ArrayList<String> lists = new ArrayList<>();
    /**
     * Every user ever mentioned or restored from the draft. pushInfo filters it down to those
     * whose name still appears in the text.
     */
    private  ArrayList<UserModel> firendList = new ArrayList<>();

    /**
     * Sent as "extend_talk". The first tag bean's tag id wins when beanList is non-empty;
     * otherwise it is the topic id, set only while still empty.
     */
    private  String tagId = "";

    /**
     * Comma-separated ids of mentioned users, rebuilt from scratch on every pushInfo call.
     */
    private  String firend = "";

    /**
     * Tag beans parallel to lists by index: onRemovePic removes the same position from both.
     */
    private List<TwoArraysBean>  beanList= new ArrayList<>();

    /**
     * JSON sent as "systemplus": a list of each bean's tag list in image mode, or a one-item goods
     * list in video mode.
     */
    private  String systemplus = "";

    /**
     * Path of the frame JPEG written by getFirstframe.
     */
    String conv_url = "";

    /**
     * White status and navigation bars with dark status icons; keyboardEnable(false) leaves
     * keyboard resizing to the window instead of the bar helper.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.fitsSystemWindows(true, R.color.white)
                     .navigationBarColor(R.color.white)
                     .statusBarDarkFont(true, 0.3f)
                     .keyboardEnable(false)
                     .init();
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_new_publish;
    }


    /**
     * Order matters here. initPlaceData fills lists and creates oPrefsHelper before initPlaceView
     * builds the image adapter from lists. initPlaceView creates poiSearchMoreAdapter before
     * doSearchQuery can deliver results into it.
     */
    @Override
    protected void initView() {
        super.initView();
        ObserverManager.getInstance().add(this);
        initPlaceData();
        initPlaceView();
        doSearchQuery();
        initTopic();
        // The observer below is the end of the image chain: pushI starts the upload, and the
        // resulting URL list arrives here to be copied and published.
        qiNiuViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(QiNiuViewModel.class);
        qiNiuViewModel.getImagePathLiveData().observe(this,imagePath->{
            // Cleared before copying so that a second emission replaces the URLs instead of
            // appending to them.
            uploadImgVideoBeanList.clear();
            uploadImgVideoBeanList.addAll(imagePath);
            showDialog("正在发布..." ,false);
            pushInfo();
        });

    }

    /**
     * Applies a topic passed through the preferences helper's jump map, filling both the editor
     * span and the numeric topicModelInfo.
     */
    private  void initTopic(){

        Map<String, Object> hashMap_topic = oPrefsHelper.getJUMP_TOPIC();

        if(hashMap_topic!=null){
            TopicModel topicModel = new TopicModel();

            // String.valueOf turns a missing entry into the text "null", which is why the check
            // below tests the map value itself as well as the string.
            String topic_name =  String.valueOf(hashMap_topic.get("topicOrCircleName")) ;

            String topic_id =  String.valueOf(hashMap_topic.get("topicOrCircleId")) ;

            // Goes ahead only when the id is present and non-empty, and the id must parse as an
            // int. This runs after initPlaceView, so a topic passed in here overrides the one
            // restored from the draft.
            if(hashMap_topic.get("topicOrCircleId") != null && !topic_id.equals("")){
                topicModel.setTopicId(topic_id);

                topicModel.setTopicName(topic_name);

                editPublishContent.resolveTopicResult(topicModel);

                topicModelInfo = Integer.parseInt(topic_id);

            }

        }
    }

    /**
     * Sets up the editor, both location lists and the image grid, and restores the saved draft
     * into the editor and location label.
     */
    private void initPlaceView() {
        rl_searchmorelocation.setVisibility(View.GONE);
        ll_publishvideoprivacysetting.setVisibility(View.GONE);

        img_all_look.setSelected(true);

        // The goods button is shown only when there are no picked images, that is in video mode.
        mTvAddGoods.setVisibility(lists.size()==0 ? View.VISIBLE : View.GONE);

        mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(AuditPaymentViewModel.class);

        // Configures mention and topic highlighting before setUserSaveData inserts restored spans,
        // so they are inserted into an editor that is already set up.
        new RichEditBuilder()
                .setEditText(editPublishContent)
                .setTopicModels(new ArrayList<TopicModel>())
                .setUserModels(new ArrayList<UserModel>())
                .setColorAtUser("#91B8F4")
                .setColorTopic("#91B8F4")
                .builder();

        // A draft that fails to parse, or a topic id that is not an integer, only cuts the restore
        // short; everything restored before the exception stays applied.
        try {
            setUserSaveData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_poisearch.setLayoutManager(linearLayoutManager);
        // Shares firstItems by reference, so onPoiSearched updates this adapter by changing that
        // list and then notifying.
        searchAdapter = new PoiSearchAdapter(this, firstItems);
        recycler_poisearch.setAdapter(searchAdapter);

        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_morelocation.setLayoutManager(mLayoutManager1);
        poiSearchMoreAdapter = new PoiSearchMoreAdapter();
        recycler_morelocation.setAdapter(poiSearchMoreAdapter);
        tv_city.setText(AppConfig.city);

        final GridLayoutManager mLayoutManager = new GridLayoutManager(this, COLUMN_NUMBER);
        ivVideoPublishCover.setLayoutManager(mLayoutManager);

        // The last argument is the index of the add_more tile, or -1 when it is absent. Example:
        // three images plus the marker give size 4, so index 3. Six images give -1, and an empty
        // list also gives -1 because 0 - 1 = -1.
        mAdapter = new PublishImagePickAdapter(this, lists, false, true, lists.size() < 6 ? lists.size() - 1 : -1);

        ivVideoPublishCover.setAdapter(mAdapter);

        // Fires after mViewModel.getStats(), which is called from the tip dialog. It stores the
        // shop value app-wide and then opens the shop window screen whatever the value is.
        mViewModel.getMLiveDataStats().observe(this, new Observer<ResultBean>() {
            @Override
            public void onChanged(@Nullable ResultBean resultBean) {
                shopStats = resultBean.getShop();
                MyApplication.getInstance().setShopStats(shopStats);
                shopStatsSet();
            }
        });
    }

    /**
     * Reads the launch extras. An empty "mVideoPath" selects image mode, which parses tag beans
     * from the "100001" JSON extra and image paths from "ResultPickImage".
     */
    private void initPlaceData() {
        oPrefsHelper = new PrefsHelper(this);

            // Set to 1 here and reset to 0 in onDestroy, so the flag marks the lifetime of this
            // screen.
            oPrefsHelper.haveTOPIC(1);

        mVideoPath = getIntent().getStringExtra("mVideoPath");
        if (TextUtils.isEmpty(mVideoPath)) {

            String moreSelect = getIntent().getStringExtra("100001");

            beanList.clear();

            beanList.addAll(GsonUtils.getInsatance().jsonToList(moreSelect, TwoArraysBean.class));

            // Builds systemplus from each bean's tag list. pushInfo rebuilds it the same way at
            // publish time, after any removals.
            List<List<TwoArraysBean.ListDTO>> twoArraysBeans = new ArrayList<>();

            for (int i = 0;i<beanList.size();i++){
                twoArraysBeans.add(beanList.get(i).getList());

            }

            systemplus = GsonUtils.getInsatance().beanToJson(twoArraysBeans);

            lists.clear();
            lists.addAll(getIntent().getStringArrayListExtra("ResultPickImage"));

            // Appends the add_more tile only while there is room. Example: five picked paths
            // become six entries, and six picked paths get no marker.
            if (lists.size() < 6) {
                lists.add("add_more");
            }
        }

        mCoverImagePath = getIntent().getStringExtra("mCoverImagePath");
        if(mCoverImagePath == null){
            mCoverImagePath = "";
        }
        beans = (SearchShopBean.ListBean) getIntent().getSerializableExtra("shopID");

        // Shows a goods name shortened by getCityName when one is present; otherwise it shows the
        // plain add-goods label and icon.
        if(beans!=null){
            if(beans.getSku_name()!=null){
                String shopNmaeTEMP = ""+beans.getSku_name();
                mTvAddGoods.setText(getCityName(shopNmaeTEMP));
                mTvAddGoods.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_add_shop_yellow,0,0,0);
            }else {
                mTvAddGoods.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_add_shop,0,0,0);
                mTvAddGoods.setText("添加商品");
            }
        }

        final WindowManager wm = getWindowManager();
        final DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

    }

    private void shopStatsSet() {
        startActivity(GoodsShopWindowActivity.class);
    }

    @Override
    protected void initData() {
        super.initData();
        if (lists.size()==0 && beanList.size()==0) {
            video_rela.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().loadRectangleHWDefaultCorner(this, mCoverImagePath, iv_videoPublishCover_1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ObserverManager.getInstance().remove(this);
        // Reverses the haveTOPIC(1) set in initPlaceData, after unregistering from
        // ObserverManager.
        oPrefsHelper.haveTOPIC(0);
    }




    @Override
    protected void initListener() {
        super.initListener();

        // Tapping the city picks the current city and its AppConfig coordinates as the location,
        // then closes the search panel.
        tv_city.setOnClickListener(view -> {
            tvAddLocation.setText(getCityName(AppConfig.city));
            address = AppConfig.city;
            lat = AppConfig.lat+"";
            lng = AppConfig.lng+"";
            showOrHideView(rl_searchmorelocation);
        });

        et_keywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each keystroke restarts at page 0. Blank text runs the bounded nearby search and any
            // other text runs the keyword search.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentPage = 0;
                if ("".equals(et_keywords.getText().toString().trim())) {
                    doSearchQuery();
                } else {
                    doKeySearchQuery();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 0;
                if (TextUtils.isEmpty(et_keywords.getText().toString().trim())) {
                    doSearchQuery();
                } else {
                    doKeySearchQuery();
                }
            }
        });

        searchAdapter.setOnChildViewClick(new PoiSearchAdapter.OnChildViewClick() {
            @Override
            public void itemOnclick(int pos, View v) {
                tvAddLocation.setText(getCityName(firstItems.get(pos).getTitle()));
                address = firstItems.get(pos).getTitle();
                lat = firstItems.get(pos).getLatLonPoint().getLatitude()+"";
                lng = firstItems.get(pos).getLatLonPoint().getLongitude()+"";
                searchAdapter.setSelectIndex(pos);
            }
        });

        // Refresh is left empty; only load-more is handled, by advancing currentPage and repeating
        // whichever search mode the keyword box implies.
        swipe_fresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                if (TextUtils.isEmpty(et_keywords.getText().toString().trim())) {
                    doSearchQuery();
                } else {
                    doKeySearchQuery();
                }
            }
        });

        editPublishContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // start + count is where the latest edit ends. Once that reaches 55, a length
                // warning is shown, but the text is not cut.
                if(start+count>=55){
                    ToastUtils.showShort("标题文字不得多于55个字哦~");
                }
            }
        });

        // Removes an image and its tag bean at the same index, then restores the add_more marker
        // if room opened up. Example: six images with no marker, remove index 2, leaves five, so
        // the marker is appended and the list holds six entries again.
        mAdapter.setListener(new PublishImagePickAdapter.OnRemoveListener() {
            @Override
            public void onRemovePic(int position) {

                lists.remove(position);
                if (position < beanList.size()) {
                    beanList.remove(position);
                }
                boolean flag = false;

                for (int i = 0; i < lists.size(); i++) {
                    if ("add_more".equals(lists.get(i))) {
                        flag = true;
                    }
                }
                if (lists.size() < 6 && !flag) {
                    lists.add("add_more");
                }

                mAdapter.notifyDataSetChanged();
            }
        });

        // Tapping a real image saves the draft and returns result 1095 with that position to the
        // caller. Tapping the marker tile does nothing here.
        mAdapter.setOnItemClickListener(new PublishImagePickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!"add_more".equals(lists.get(position))) {
                    saveUserEditCotent();
                    setResult(1095,new Intent().putExtra("position",position));
                    finish();
                }
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.rl_alllook, R.id.rl_friendlook, R.id.rl_onlylook, R.id.privacysetting_iv_back, R.id.tv_hidelocation,
            R.id.iv_search_back, R.id.img_publish,R.id.tv_at_friend,R.id.tv_add_topic,R.id.rl_privacy,R.id.rl_stranger,R.id.tv_add_location,R.id.video_rela,
            R.id.img_goods_lenr})
    public void onViewClicked(View view) {
        // Each privacy case shows one of the four check marks and selects the matching icon, then
        // toggles the privacy panel closed. No privacy value is read anywhere else in this class.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_alllook:
                iv_alllook.setVisibility(View.VISIBLE);
                iv_friendlook.setVisibility(View.INVISIBLE);
                iv_onlylook.setVisibility(View.INVISIBLE);
                iv_stranger_look.setVisibility(View.INVISIBLE);

                videoprivacy_content.setText(getResources().getString(R.string.public_public));

                img_all_look.setSelected(true);

                img_goods_friend_look.setSelected(false);

                img_private_look.setSelected(false);

                img_stranger_look.setSelected(false);

                showOrHideView(ll_publishvideoprivacysetting);
                break;
            case R.id.rl_stranger:
                iv_alllook.setVisibility(View.INVISIBLE);
                iv_friendlook.setVisibility(View.INVISIBLE);
                iv_onlylook.setVisibility(View.INVISIBLE);
                iv_stranger_look.setVisibility(View.VISIBLE);

                img_all_look.setSelected(false);
                img_goods_friend_look.setSelected(false);
                img_private_look.setSelected(false);
                img_stranger_look.setSelected(true);

                videoprivacy_content.setText(getResources().getString(R.string.a_stranger));

                showOrHideView(ll_publishvideoprivacysetting);
                break;
            case R.id.rl_onlylook:
                iv_alllook.setVisibility(View.INVISIBLE);
                iv_friendlook.setVisibility(View.INVISIBLE);
                iv_onlylook.setVisibility(View.VISIBLE);
                iv_stranger_look.setVisibility(View.INVISIBLE);
                img_all_look.setSelected(false);
                img_goods_friend_look.setSelected(false);
                img_private_look.setSelected(true);
                img_stranger_look.setSelected(false);

                videoprivacy_content.setText(getResources().getString(R.string.privacy));

                showOrHideView(ll_publishvideoprivacysetting);
                break;
            case R.id.rl_friendlook:
                iv_alllook.setVisibility(View.INVISIBLE);
                iv_friendlook.setVisibility(View.VISIBLE);
                iv_onlylook.setVisibility(View.INVISIBLE);
                iv_stranger_look.setVisibility(View.INVISIBLE);

                img_all_look.setSelected(false);

                img_goods_friend_look.setSelected(true);

                img_private_look.setSelected(false);

                img_stranger_look.setSelected(false);

                videoprivacy_content.setText(getResources().getString(R.string.friend_could_see));

                showOrHideView(ll_publishvideoprivacysetting);
                break;
            case R.id.privacysetting_iv_back:
                showOrHideView(ll_publishvideoprivacysetting);
                break;
            case R.id.rl_privacy:
                showOrHideView(ll_publishvideoprivacysetting);
                break;

            // Resets the location label to the add-location text, which makes pushInfo send an
            // empty "address". It also reloads the nearby list from page 0.
            case R.id.tv_hidelocation:
                currentPage = 0;
                tvAddLocation.setText(getResources().getString(R.string.add_location));
                showOrHideView(rl_searchmorelocation);
                doSearchQuery();
                break;
            case R.id.iv_search_back:
                // Places the content cursor at the length of the trimmed text before the keyword
                // is cleared and the panel is closed.
                editPublishContent.setSelection(editPublishContent.getText().toString().trim().length());
                currentPage = 0;
                et_keywords.setText("");
                doSearchQuery();
                showOrHideView(rl_searchmorelocation);
                break;
            case R.id.tv_add_topic:
                // Only the single-topic limit is enforced here: if a topic already exists, a toast
                // is shown and nothing else happens.
                if(editPublishContent.getRealTopicList().size()!=0){
                    MyToast.INSTANCE.show(this,"最多只能上传一个话题");

                    return;
                }

                break;
            case R.id.img_publish:
                 // Image mode needs picked images. A video post has an empty image list and goes
                 // to the cover and video chain below.
                 if(lists.size() > 0) {
                    if (lists.size() == 1) {
                        getResources().getString(R.string.add_more).equals(lists.get(0));
                        dismissDialog();
                        ToastUtils.showLong(getResources().getString(R.string.please_add_pictures_first));
                        return;
                    }
                    pushI();
                    return;
                }

                // The progress dialog opens before the chain starts, and each failure path further
                // down dismisses it.
                showDialog("正在发布..." ,false);
                if (!TextUtils.isEmpty(mCoverImagePath)) {
                    pushVP(mCoverImagePath);// 上传封面
                } else {
                    pushV();
                }
                break;
            case R.id.tv_at_friend:
                // The picked users come back in onActivityResult under request 2030 with result
                // 222.
                ActivityUtils.startActivityForResult(this, ConfessionChooseFriendActivity.class, 2030);
                break;
            case R.id.video_rela:
                startActivity(new Intent(this, CoverActivity.class));
                break;
            case R.id.img_goods_lenr:
                // The picked goods come back under request 220 with result 120.
                Intent intent =  new Intent(this, SearchInterfaceActivity.class);
                intent.putExtra("type", "picture_tag");
                startActivityForResult(intent,220);
                break;
            case R.id.tv_add_location:
                showOrHideView(rl_searchmorelocation);
                et_keywords.setSelection(0);
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the cover as a multipart part. Only the response code is checked: code 0 moves on to
     * pushV, and the returned data is not read.
     */
    private void pushVP(String path) {
        Map<String,RequestBody> stringRequestBody = new HashMap<>();
        File file = new File(path);
        RequestBody body=RequestBody.create(MediaType.parse("image/jpg"), file);
        // Placed inside a form-data name="..." header, this key closes the name and adds a
        // filename attribute. Example: photo.jpg yields name="file"; filename="photo.jpg".
        stringRequestBody.put("file"+"\"; filename=\""+file.getName(), body);
        AppApiService.getInstance().evaluateimg(stringRequestBody,new NetObserver<BaseResponse<UploadImgVideoBean>>(this,false){

            @Override
            public void onSuccess(BaseResponse<UploadImgVideoBean> bean) {
               if (bean.getCode()==0){
                   pushV();
               } else {
                   MyToast.INSTANCE.show(PublishNewActivity.this, "上传失败!");
                   dismissDialog();
               }
            }

            @Override
            public void onError(int status, String error) {
                ToastUtils.showLong(error);
                dismissDialog();
            }

            @Override
            public void disposable(Disposable d) {

            }
        });
    }

    /**
     * Grabs the frame at time 0 with MediaMetadataRetriever. If external storage is mounted, it
     * writes the frame as a quality-100 JPEG under framePicture with a 14-digit timestamp name and
     * stores the path in conv_url; otherwise it recycles the bitmap.
     */
    private   void getFirstframe(String path) throws java.io.IOException {
        try {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            File fi = new File(path);
            if (!fi.exists()) {
                Toast.makeText(PublishNewActivity.this, this.getResources().getString(R.string.file_does_not_exist), Toast.LENGTH_SHORT).show();


            }
            media.setDataSource(path);
            Bitmap bitmap = media.getFrameAtTime(0);
            media.release();

            if (bitmap != null) {
                Toast.makeText(PublishNewActivity.this, this.getResources().getString(R.string.got_video_thumbnail_successfully), Toast.LENGTH_SHORT).show();
                String extState = Environment.getExternalStorageState();
                if (!extState.equals(Environment.MEDIA_MOUNTED)) {
                    //SD卡不可用
                    bitmap.recycle();
                } else {
                    try {    //Define a Calendar object and get the current Date and Time
                        Calendar c = new GregorianCalendar();

                        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                        String time = df.format(c.getTime());
                        String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/framePicture/";
                        File f = new File(filepath);
                        // mkdirs creates any missing parent folders as well, so the first save
                        // works on a fresh device.
                        if (!f.exists()) {
                            f.mkdirs();
                        }
                        f = new File(filepath, time + ".jpg");
                        FileOutputStream fos = new FileOutputStream(f);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                        Toast.makeText(PublishNewActivity.this, this.getResources().getString(R.string.saved_image_successfully), Toast.LENGTH_SHORT).show();
                        conv_url = String.valueOf(f);
                    } catch (Exception e) {
                        Toast.makeText(PublishNewActivity.this, this.getResources().getString(R.string.saved_image_error) + e.getMessage().toString(), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }
            } else {
                Toast.makeText(PublishNewActivity.this, this.getResources().getString(R.string.got_video_thumbnail_error), Toast.LENGTH_SHORT).show();
            }

        }finally {
        }
    }

    /**
     * Asks whether to proceed when goods cannot be attached. Confirming calls
     * mViewModel.getStats(), whose result reaches the observer set up in initPlaceView and opens
     * the shop window.
     */
    private void showTipDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_goods, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(com.tencent.liteav.demo.videoediter.R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_save_publish);
        tvContent.setText(getResources().getString(R.string.no_permission_to_bring_goods));
        tvCancel.setText(getResources().getString(R.string.fou));
        tvSure.setText(getResources().getString(R.string.shi));
        BaseDialog.Companion.getInstance()
                .setLayoutView(view)
                .setWindow(0.8, 0.0)
                .isCancelable(false)
                .setOnSureClickListener(tvSure, new BaseDialog.OnSureClickListener() {
                    @Override
                    public void onClick(@Nullable Dialog dialog) {
                        mViewModel.getStats();
                        dialog.dismiss();
                    }
                })
                .setOnCancelClickListener(tvCancel, new BaseDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(@Nullable Dialog dialog) {
                        dialog.dismiss();
                    }
                }).showCenter();
    }


    /**
     * Start of the image chain. It strips a trailing marker equal to the add_more string resource,
     * then uploads the remaining paths; the URLs come back through the observer registered in
     * initView.
     */
    private void pushI() {
        if (getResources().getString(R.string.add_more).equals(lists.get(lists.size() - 1))) {
            lists.remove(lists.size() - 1);
        }
        if(lists.size()>0 && qiNiuViewModel!=null){
            qiNiuViewModel.getUploadImage().invoke(lists,"grass",this);
        }
    }


    /**
     * Fetches an upload signature for the video, sending the post text as "describe". The
     * subscription is handed to addCompositeDisposable.
     */
    private void pushV() {
        Map<String,Object> params = new HashMap<>();
        params.put("describe", editPublishContent.getText().toString());
        AppApiService.getInstance().getQcludSign(params, new NetObserver<BaseResponse<QcludSign>>(mthis, false) {
            @Override
            public void disposable(Disposable d) {
                addCompositeDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponse<QcludSign> result) {
                QcludSign sign = result.getData();
                uploadVideo(sign.getSign());
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showLong(message);
                dismissDialog();
            }
        });
    }

    /**
     * Uploads mVideoPath and mCoverImagePath with the given signature, using a new TXUGCPublish
     * for each call.
     */
    private void uploadVideo(String qcloudSign) {
        showDialog("正在上传....", false);
        final TXUGCPublish ugcPublish = new TXUGCPublish(this);

        ugcPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                // Example: 512 of 2048 bytes gives 0.25 * 100 = 25, cast to int and back to float,
                // so the dialog shows "25.0%".
                showDialog("正在上传\n" + (float) (int) ((float) uploadBytes / totalBytes * 100) + "%...", false);
            }

            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {

                LogUtils.eTag("result====", result.toString());

                // On success the local paths are replaced by the returned video and cover URLs, so
                // pushInfo sends remote addresses.
                if(result.retCode == 0) {
                    dismissDialog();
                    mVideoPath = result.videoURL;

                    mCoverImagePath = result.coverURL;

                    pushInfo();
                }else {
                    MyToast.INSTANCE.show(PublishNewActivity.this, "上传失败!");
                    dismissDialog();
                }
            }
        });

        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = qcloudSign;
        param.videoPath = mVideoPath;

        param.coverPath = mCoverImagePath;
        ugcPublish.publishVideo(param);
    }

    /**
     * Builds and sends the final post request, which is where both the image chain and the video
     * chain end.
     */
    private void pushInfo() {
        String uploadImg = "";
        // Joins the uploaded URLs with commas. Example: [a, b, c] becomes "a,b,c", and an empty
        // list becomes "".
        for (int i = 0; i < uploadImgVideoBeanList.size(); i++) {
            if (i == 0) {
                uploadImg = uploadImgVideoBeanList.get(i);
            } else {
                uploadImg += "," + uploadImgVideoBeanList.get(i);
            }
        }

        int renderType = 7;

        String address_map = lng+","+lat;

        // In image mode render_type is the image count, and the marker is already gone after
        // pushI; example: four images give 4. A video post uses 7 and sends the goods item, if
        // any, as systemplus.
        if(lists.size()>0){
            renderType = lists.size();
            List<List<TwoArraysBean.ListDTO>> tagLists = new ArrayList<>();
            for (int i = 0; i < beanList.size(); i++) {
                tagLists.add(beanList.get(i).getList());
            }
            systemplus = GsonUtils.getInsatance().beanToJson(tagLists);
        }else {
            renderType = 7;

            TwoArrays twoArrays = new TwoArrays();

            if(beans!=null){
                try {
                        twoArrays.setGoods_id(beans.getGoods_id());

                        twoArrays.setSku_id(beans.getSku_id());

                        twoArrays.setSite_id(beans.getSite_id());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                List<TwoArrays> data = new ArrayList<>();

                data.add(twoArrays);

                List<List<TwoArrays>> twoArraysBeans = new ArrayList<>();

                twoArraysBeans.add(data);

                systemplus = GsonUtils.getInsatance().beanToJson(twoArraysBeans);
            }
        }

        // Without a chosen location, lng and lat are both empty, so the pair is ",". It then falls
        // back to the AppConfig coordinates.
        if(address_map.isEmpty() || address_map.equals(",")){
            address_map = AppConfig.lng +","+AppConfig.lat;
        }

        String addressTEMP = tvAddLocation.getText().toString();
        // The address is sent only when the label shows a real place. The untouched add-location
        // label, or an empty label, sends "".
        String addressParam = !addressTEMP.isEmpty() && !addressTEMP.equals(getResources().getString(R.string.add_location)) ? address : "";


        if (beanList.size() > 0) {
            tagId = beanList.get(0).getTagId();
        }

        int subCount = 0;

        try {
            subCount = getSubCount();

        } catch (Exception e) {

        }

        String contextT = editPublishContent.getText().toString().trim();

        // Adds each user whose name appears in the text, once. Example: with firend "12,34" and id
        // 3, ",12,34," does not contain ",3,", so the result becomes "12,34,3".
        firend = "";
        for (int i = 0; i<firendList.size();i++){
            if(contextT.contains(firendList.get(i).getUser_name())
                    && !("," + firend + ",").contains("," + firendList.get(i).getUser_id() + ",")){
                if(firend.length()==0){
                    firend = firendList.get(i).getUser_id();
                } else {
                    firend += ","+firendList.get(i).getUser_id();
                }

            }

        }

        Map<String,Object> params = new HashMap<>();
        params.put("content", editPublishContent.getText().toString());
        params.put("location", address_map);
        params.put("title", topicModelInfo);
        params.put("systemplus", systemplus);
        params.put("render_type", renderType);
        params.put("dynamic_title", "");
        params.put("address", addressParam);

        params.put("picture", uploadImg);
        params.put("extend_talk", tagId);
        params.put("tags_num", subCount);

        params.put("privateid", firend);

        params.put("voice_time",getResources().getDisplayMetrics().density);
        params.put("video",  TextUtils.isEmpty(mVideoPath) ? "" : mVideoPath );
        params.put("cover_url",  TextUtils.isEmpty(mCoverImagePath) ? "" : mCoverImagePath );
        Log.d("种草发布数据===",GsonUtils.getInsatance().beanToJson(params));

        AppApiService.getInstance().evaluatePush(params, new NetObserver<BaseResponse>(this, false) {

            @Override
            public void disposable(Disposable d) {
                Log.d(TAG,"result info is null!");
            }

            @Override
            public void onSuccess(BaseResponse result) {
                dismissDialog();

                if(result==null){
                    Log.d(TAG,"result info is null!");
                    return;
                }

                // On code 0 the app-wide 1027 event is sent and the screen finishes.
                // observerUpData here also finishes on 1027. A non-zero code only closes the
                // dialog.
                if (result.getCode() == 0) {
                    ToastUtils.showLong(getResources().getString(R.string.publish_success));

                    ObserverManager.getInstance().notifyObserver(1027, "", null);

                    finish();
                }
            }

            @Override
            public void onError(int code, String message) {
                dismissDialog();
                MyToast.INSTANCE.show(PublishNewActivity.this, message);
            }
        });
    }

    /**
     * Counts the tags across all beans. Example: beans holding 2, 0 and 3 tags give 5; the result
     * is sent as "tags_num".
     */
    public int getSubCount() {

        int reslut = 0;


        for (int i = 0; i < beanList.size(); i++) {

                for (int j = 0; j < beanList.get(i).getList().size(); j++) {
                    reslut++;
                }

        }

        return reslut;
    }


    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        // Nearby mode shows the city and hide-location buttons, which keyword mode hides.
        tv_city.setVisibility(View.VISIBLE);
        tv_hidelocation.setVisibility(View.VISIBLE);
        // An empty keyword with the 5000 m bound around lp returns nearby places, 20 per page.
        query = new PoiSearch.Query("", "", "");

        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);

        // With no centre point no request is made, and the lists keep their current contents.
        if (lp != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // 设置搜索区域为以lp点为圆心，其周围5000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    /**
     * 带关键字搜索
     */
    protected void doKeySearchQuery() {
        tv_city.setVisibility(View.GONE);
        tv_hidelocation.setVisibility(View.GONE);
        String key = et_keywords.getText().toString().trim();
        query = new PoiSearch.Query(key, "", "");

        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);

        // The keyword search has no bound, so results are not limited to the area around lp.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Called before any check, so the load-more spinner stops on failures and stale responses
        // too.
        swipe_fresh.finishLoadMore();
        // Only result code 1000 is handled; any other code leaves both lists unchanged.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Drops responses from an older query. For example, fast typing issues several
                // keyword searches, and only the latest one updates the lists.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得当前页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

                    if (poiItems != null && poiItems.size() > 0) {
                        ll_nodata.setVisibility(View.GONE);
                        if (currentPage == 0 && et_keywords.getText().toString().trim().length() <= 0) {
                            // Clearing and refilling in place keeps the list object that
                            // searchAdapter holds.
                            firstItems.removeAll(firstItems);
                            firstItems.addAll(poiItems);
                        }
                        if (currentPage == 0) {
                            poiSearchMoreAdapter.setNewData(poiResult.getPois());
                        } else {
                            poiSearchMoreAdapter.addData(poiResult.getPois());
                        }
                        searchAdapter.notifyDataSetChanged();
                        poiSearchMoreAdapter.notifyDataSetChanged();
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        // The empty-state view is shown only for page 0, so an empty later page
                        // keeps the rows already loaded.
                        if (currentPage == 0) {
                            ll_nodata.setVisibility(View.VISIBLE);
                            poiSearchMoreAdapter.setNewData(null);
                            poiSearchMoreAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (currentPage == 0) {
                            ll_nodata.setVisibility(View.VISIBLE);
                            poiSearchMoreAdapter.setNewData(null);
                            poiSearchMoreAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * No single-item lookup is issued by this class, so this callback has nothing to do.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * An inner class, so item clicks can write the activity's location fields and restart its
     * search.
     */
    public class PoiSearchMoreAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
        List<PoiItem> mlist = new ArrayList<>();
        public TextView tv_title, tv_distance, tv_locationnumber;

        public PoiSearchMoreAdapter() {
            super(R.layout.item_location);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PoiItem item) {
            tv_title = helper.getView(R.id.tv_title);
            tv_locationnumber = helper.getView(R.id.tv_locationnumber);
            tv_distance = helper.getView(R.id.tv_distance);
            tv_title.setText(item.getTitle());
            // A distance of 0 or less shows no text; otherwise the distance is shown in metres.
            if (item.getDistance() > 0) {
                tv_distance.setText(item.getDistance() + "米");
            } else {
                tv_distance.setText("");
            }
            tv_locationnumber.setText(item.getSnippet());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the keyword goes through the text watcher and resets the search to
                    // nearby mode before the item is applied as the location.
                    et_keywords.setText("");
                    currentPage = 0;
                    tvAddLocation.setText(getCityName(item.getTitle()));
                    address = item.getTitle();
                    lat = item.getLatLonPoint().getLatitude()+"";
                    lng = item.getLatLonPoint().getLongitude()+"";
                    searchAdapter.notifyDataSetChanged();
                    showOrHideView(rl_searchmorelocation);
                    doSearchQuery();
                }
            });

        }
    }

    /**
     * Toggles a bottom panel. When hiding, visibility becomes GONE only in onAnimationEnd, so the
     * panel stays visible while it slides out.
     */
    private void showOrHideView(final View view) {
        if (view.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_exit_from_bottom);
            animation.setAnimationListener(new AnimationImp(){
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.GONE);
                }
            });
            view.startAnimation(animation);
        } else {
            view.setVisibility(View.VISIBLE);
            view.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_enter_from_bottom);
            view.startAnimation(animation);
        }
    }

    /**
     * 动画缺省适配
     */
    private class AnimationImp implements Animation.AnimationListener{

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    @Override
    public void observerUpData(int code, String message, Object data) {
        // 1027 closes the screen. 1030 saves the draft and opens the picker with message parsed as
        // the maximum count. 1033 appends picked images with their tags. 1036 sets a new cover.
        if (code == 1027) {
            finish();
        } else if (code == 1030) {
            saveUserEditCotent();
            int position = Integer.parseInt(message);
            Intent intent = new Intent(PublishNewActivity.this, TakeShortVideoNewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("MaxNumber", position);//设置最大可选数量
            //设置当前的来源页
            bundle.putString("publish_add_new_image", TAG);
            intent.putExtras(bundle);
            startActivityForResult(intent, 10086);
        } else if (code == 1033) {
            // Drops the trailing entry so the new paths follow the existing images, then re-adds
            // the marker while under six. Example: [a, b, add_more] plus c and d gives [a, b, c,
            // d, add_more].
            lists.remove(lists.size() - 1);
            AddPictureBean bean = new AddPictureBean();
            bean = (AddPictureBean) data;
            beanList.addAll(bean.getTwoList());
            lists.addAll(bean.getLists());
            if (lists.size() < 6) {
                lists.add("add_more");
            }
            mAdapter.notifyDataSetChanged();
        } else if(code == 1036){
            mCoverImagePath = message;
            GlideUtil.getInstance().loadRectangleHWDefaultCorner(this, mCoverImagePath, iv_videoPublishCover_1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are grouped by result code: 222 carries mentions, 1003 carries topics, 120
        // carries goods for request 220 and 20418 carries a cover path for request 20417.
        if (resultCode == 222) {
            switch (requestCode) {
                case 2030:
                    ArrayList<UserModel> userModes = data.getParcelableArrayListExtra("userMode");
                    // Picked users go into firendList so pushInfo can match their names in the
                    // text to their ids.
                    nameListEd.addAll(userModes);

                    for (int i =0; i<userModes.size();i++){
                        firendList.add(userModes.get(i));
                    }

                    for (UserModel userModel : userModes) {
                              editPublishContent.resolveAtResult(userModel);
                            }
                    break;
                case 2031:
                    ArrayList<UserModel> userModels = data.getParcelableArrayListExtra("info");
                    for (UserModel userModel : userModels) {
                        LogUtils.eTag("===============",userModel.getUser_name());
                        editPublishContent.resolveAtResultByEnterAt(userModel);
                    }
            }
        }else if (resultCode == 1003) {

            switch (requestCode) {
                case 2033:
                    ArrayList<TopicModel> topicModels = data.getParcelableArrayListExtra("info");
                    for (TopicModel topicModel : topicModels) {
                        editPublishContent.resolveTopicResultByEnter(topicModel);
                    }
                    break;
                case 2041:
                    // With several selected topics, topicModelInfo ends as the last one's id,
                    // while tagId is set only if it was still empty.
                    topicModelsEd.clear();
                    List<GrassTopicBean.ListDTO> idtoIdList = (List<GrassTopicBean.ListDTO>) data.getSerializableExtra("selectTopic");
                    for (GrassTopicBean.ListDTO bean : idtoIdList) {
                        TopicModel topicModel = new TopicModel();
                        topicModel.setTopicId(""+bean.getTopic_id());
                        topicModel.setTopicName(bean.getTopic_name());
                        editPublishContent.resolveTopicResult(topicModel);
                        topicModelInfo = bean.getTopic_id();

                        if(TextUtils.isEmpty(tagId)) {
                            tagId = topicModelInfo+"";
                        }

                        topicModelsEd.add(topicModel);
                        }

            }
        } else if (resultCode == 256) {


        } else if (requestCode == 220 && resultCode == 120) {
            if (data == null) {
                return;
            }

             // A null goods item restores the plain add-goods label and icon.
             beans = (SearchShopBean.ListBean) data.getSerializableExtra("goods");

             if(beans!=null){
                 mTvAddGoods.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_add_shop_yellow,0,0,0);
                 mTvAddGoods.setText(StringUtils.getInsatance().isEmpty(beans.getSku_name()) ? "": getCityName(beans.getSku_name()));
             } else {
                 mTvAddGoods.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_add_shop,0,0,0);
                 mTvAddGoods.setText("添加商品");
             }

        } else if(requestCode == 20417 && resultCode == 20418){
            if(data!=null){
                mCoverImagePath=data.getStringExtra("coverPath");
            }
        }
    }

    /**
     * Shortens a label to three characters plus an ellipsis. Example: "AB" stays "AB", "ABC"
     * becomes "ABC..." and "Central Park" becomes "Cen...". Null or empty input gives "".
     */
    private String getCityName(String name){

        if(TextUtils.isEmpty(name)){
            return "";
        }

        if(name.length()<3){
            return name;
        }

        return name.substring(0,3)+"...";
    }

    /**
     * Saves the text, topics, mentions and location as app properties so setUserSaveData can
     * restore them when the screen is opened again.
     */
    private void saveUserEditCotent() {
        String realText = editPublishContent.getRealText();
        String topicList = GsonUtils.getInsatance().beanToJson(editPublishContent.getRealTopicList());
        String userList = GsonUtils.getInsatance().beanToJson(editPublishContent.getRealUserList());
        MyApplication.getInstance().setProperty("grassContent",realText);
        MyApplication.getInstance().setProperty("topicBean",topicList);
        MyApplication.getInstance().setProperty("atUserBean",userList);
        // Stored as "address,lat,lng"; setUserSaveData splits it in that order.
        MyApplication.getInstance().setProperty("location", address + "," + lat + "," + lng);
    }


    /**
     * Restores the draft written by saveUserEditCotent. The caller catches its exceptions, such as
     * a topic id that does not parse as an int.
     */
    private void setUserSaveData() throws Exception{
        String topicBeanList = MyApplication.getInstance().getProperty("topicBean", "");
        String userList = MyApplication.getInstance().getProperty("atUserBean", "");

        List<TopicModel> realTopicList = GsonUtils.getInsatance().jsonToList(topicBeanList, TopicModel.class);
        List<UserModel> realAtUserList = GsonUtils.getInsatance().jsonToList(userList, UserModel.class);
        String srtContent = MyApplication.getInstance().getProperty("grassContent", "");


        editPublishContent.resolveInsertText(this, srtContent, realAtUserList, realTopicList);

        String srtLocation = MyApplication.getInstance().getProperty("location", "");
        // Example: "Park,31.2,121.4" gives address Park, lat 31.2 and lng 121.4. An unset draft
        // ",," splits to no parts, so split[0] throws and the catch shows the add-address text.
        String[] split = srtLocation.split(",");
        try {
            tvAddLocation.setText(TextUtils.isEmpty(split[0]) ? "添加地址":getCityName(split[0]));
            address = split[0];
            lng = split[2];
            lat = split[1];
        }catch (Exception e){
            tvAddLocation.setText("添加地址");
            e.printStackTrace();
        }
         if(realTopicList !=null && realTopicList.size()>0){
             topicModelInfo = Integer.parseInt(realTopicList.get(0).getTopicId());

             if(TextUtils.isEmpty(tagId)) {
                 tagId = topicModelInfo+"";
             }

            }

        if(realTopicList !=null && realTopicList.size()>0){
            topicModelInfo = Integer.parseInt(realTopicList.get(0).getTopicId());

            if(TextUtils.isEmpty(tagId)) {
                tagId = topicModelInfo+"";
            }

        }

        // Restored mentions join firendList so pushInfo can resolve their ids from the text.
        if (realAtUserList != null && realAtUserList.size() > 0) {
            for (int i = 0; i<realAtUserList.size();i++){
                firendList.add(realAtUserList.get(i));
            }
        }
    }

    /**
     * Required by TCVideoEditerWrapper.TXVideoPreviewListenerWrapper; preview progress and finish
     * events are ignored here.
     */
    @Override
    public void onPreviewProgressWrapper(int i) {

    }

    @Override
    public void onPreviewFinishedWrapper() {

    }

}
