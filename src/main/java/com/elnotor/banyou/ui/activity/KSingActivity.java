/*
 * Runs the karaoke song screen, which shows a home list of song categories, a search box with
 * local keyword history, and a list of search results, and switches between these views as the
 * search box gains and loses focus. Each search or history tap saves the keyword with any
 * duplicate removed, then asks the API for results. Choosing a song from the home list or the
 * results first checks its link with a HEAD request on a worker thread. If the link answers 200,
 * it posts a SingSongEvent and closes every activity registered with the application.
 * musicSearchHistories is kept in the same reversed order as the history list on screen, so
 * adapter positions index straight into it.
 */
package com.elnotor.banyou.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.transition.AutoTransition;
import android.support.transition.TransitionManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.MusicSingSearchHistory;
import com.elnotor.banyou.entity.response.MusicMoreResponse;
import com.elnotor.banyou.entity.response.MusicRespone;
import com.elnotor.banyou.event.SingSongEvent;
import com.elnotor.banyou.event.UpdateMusicCollect;
import com.elnotor.banyou.listener.SingSongListener;
import com.elnotor.banyou.ui.adapter.KMusicRecommendAdaper;
import com.elnotor.banyou.ui.adapter.KSingAdapter;
import com.elnotor.banyou.ui.adapter.KSingChildAdapter;
import com.elnotor.banyou.ui.adapter.delegate.SearchSingMusicHistoryAdapter;
import com.elnotor.banyou.utils.MediaPlayerUtils;
import com.elnotor.banyou.utils.MusicSingSearch;
import com.elnotor.banyou.utils.Toasty;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.db.DbUploadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.star.baselibrary.base.BaseEvent;
import com.star.baselibrary.entity.BaseResponse;
import com.star.baselibrary.interf.IEventBus;
import com.star.baselibrary.util.KeyboardUtils;
import com.tencent.liteav.demo.common.utils.DensityUtil;

import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives history close and item taps from the history adapter, EventBus events, and song picks
 * from both song adapters.
 */
public class KSingActivity extends BaseActivity implements SearchSingMusicHistoryAdapter.onCloseClickListener,
                                                           SearchSingMusicHistoryAdapter.onClickHistoryItemListener,
                                                           IEventBus, SingSongListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(cn.tillusory.tiui.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_result_tv)
    TextView mSearchResultTv;
    @BindView(R.id.recycler_result)
    RecyclerView mRecyclerResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.et_search)
    EditText      mEtSearch;
    @BindView(R.id.recycler_record)
    RecyclerView  mRecyclerRecord;
    @BindView(R.id.history_page)
    LinearLayout  mHistoryPage;
    @BindView(R.id.ll_let)
    LinearLayout  mLlLet;
    @BindView(R.id.tv_cancel)
    TextView      mTvCancel;
    /**
     * 检索历史
     */
    private SearchSingMusicHistoryAdapter mSearchSingMusicHistoryAdapter;
    /**
     * 本地检索历史
     */
    private List<MusicSingSearchHistory>  musicSearchHistories;
    /**
     * Offset sent with every search request; a value above zero makes results append to the list,
     * and zero makes them replace it.
     */
    private int offset = 0;
    /**
     * Search result adapter; showSearchResultPage creates a new one for each search, which drops
     * the previous results.
     */
    private KMusicRecommendAdaper kMusicRecommendAdaper;


    /**
     * Home list adapter; its header holds three shortcut entries, and getCateMap exposes one child
     * adapter per category.
     */
    private KSingAdapter mkSingAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar font is paired with the white status bar colour so the icons stay
        // readable.
        mImmersionBar.titleBar(R.id.status_view)
                     .statusBarColor(R.color.white)
                     .statusBarDarkFont(true)
                     .navigationBarColor(R.color.black)
                     .init();
    }


    @Override
    protected void initView() {
        super.initView();
        // Registering here lets finishAllActivity in onSingSongItem close this screen along with
        // the others; onDestroy removes it again.
        MyApplication.getInstance().addActivity(mthis);
        // MusicSingSearch must be initialised before saveDB, fillHistory or onCloseListener query
        // it.
        MusicSingSearch.getInstance().init(this);
        mIvBack.setOnClickListener(v -> onBackPressed());
        initAdapter();
        // Clears the play flag on every song held by each category adapter, the same reset that
        // initUI performs on pause.
        Map<Integer, KSingChildAdapter> map = mkSingAdapter.getCateMap();
        if (map != null) {
            for (Integer cmd : map.keySet()) {
                KSingChildAdapter musicHotAdapter = map.get(cmd);
                if (musicHotAdapter != null) {
                    List<MusicRespone> musicRespones = musicHotAdapter.getData();
                    for (MusicRespone musicRespone : musicRespones) {
                        musicRespone.setPlay(false);
                        musicHotAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mthis));
        mkSingAdapter = new KSingAdapter();
        // Home list picks take the same path as search result picks, through onSingSongItem.
        mkSingAdapter.setSingSongListener(this::onSingSongItem);
        mRecyclerView.setAdapter(mkSingAdapter);

        mRecyclerRecord.setLayoutManager(new LinearLayoutManager(mthis));
        mSearchSingMusicHistoryAdapter = new SearchSingMusicHistoryAdapter();
        mSearchSingMusicHistoryAdapter.setOnCloseClickListener(this);
        mSearchSingMusicHistoryAdapter.setOnClickHistoryItemListener(this);
        mRecyclerRecord.setAdapter(mSearchSingMusicHistoryAdapter);
    }


    @Override
    protected void initData() {
        super.initData();
        AppApiService.getInstance()
                     .musicHome(new HashMap<>(), new NetObserver<BaseResponse<List<MusicMoreResponse>>>(
                             KSingActivity.this, false) {
                         @Override
                         public void disposable(Disposable d) {
                             addCompositeDisposable(d);
                         }

                         @Override
                         public void onSuccess(BaseResponse<List<MusicMoreResponse>> response) {
                             List<MusicMoreResponse> classify = response.getData();
                             // The header is rebuilt on every success, so a reload through onEvent
                             // replaces it through setHeaderView.
                             addHeadView();
                             if (null != classify && classify.size() > 0) {
                                 mkSingAdapter.setNewData(classify);
                                 mkSingAdapter.notifyDataSetChanged();
                             }
                         }

                         @Override
                         public void onError(int code, String message) {
                         }
                     });
    }

    /**
     * Each of the three header entries opens its own screen and passes its visible label as
     * "title"; only the category entry also passes flag "ksong".
     */
    private void addHeadView() {
        View header = LayoutInflater.from(this).inflate(R.layout.header_music_home, null);
        TextView musicHaved = header.findViewById(R.id.haved_sing);
        TextView musicClassify = header.findViewById(R.id.song_classify);
        TextView musicLike = header.findViewById(R.id.like_song);
        musicHaved.setOnClickListener(v -> {
            Intent intent = new Intent(mthis, HaveSongActivity.class);
            intent.putExtra("title", musicHaved.getText().toString());
            startActivity(intent);
        });
        musicClassify.setOnClickListener(v -> {
            Intent intent = new Intent(mthis, SongSheetListActivity.class);
            intent.putExtra("flag","ksong");
            intent.putExtra("title", musicClassify.getText().toString());
            startActivity(intent);
        });
        musicLike.setOnClickListener(v -> {
            Intent intent = new Intent(mthis, KSongLikeActivity.class);
            intent.putExtra("title", musicLike.getText().toString());
            startActivity(intent);
        });
        mkSingAdapter.setHeaderView(header);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListener() {
        super.initListener();
        mEtSearch.setOnFocusChangeListener((v, hasFocus) -> {
            // Playback is stopped on every focus change, whichever way it goes.
            MediaPlayerUtils.getInstance().release();
            if (hasFocus) {
                setLayoutShow(false);
                expandLayout();
                fillHistory();
            } else {
                mEtSearch.setText("");
                setLayoutShow(true);
                reduceLayout();
            }
        });
        // setEditTextFocus(false) makes the box non-focusable, so a touch restores focusability
        // first; returning false lets the normal touch handling continue.
        mEtSearch.setOnTouchListener((v, event) -> {
            mEtSearch.setFocusable(true);
            mEtSearch.setFocusableInTouchMode(true);
            mEtSearch.requestFocus();
            return false;
        });

        // Only the IME search action is handled and consumed. An empty trimmed keyword shows a
        // toast and keeps the keyboard up.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                setEditTextFocus(true);
                String keyword = mEtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    Toasty.info(mthis, "请输入内容再搜索！").show();
                } else {
                    // Dropping focus fires the focus listener, which clears the text and shows the
                    // home list. That is why the keyword is written back next, and why the result
                    // page is shown after it.
                    setEditTextFocus(false);
                    mEtSearch.setText(keyword);
                    saveDB(keyword);
                    showSearchResultPage(keyword);
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Saves the keyword as the "music_sing_keywords" property and adds it to history. Any stored
     * entry with the same name is deleted before the insert, so searching "a" twice leaves one
     * "a", placed where a fresh insert goes.
     */
    void saveDB(String keyword) {
        MyApplication.getInstance().setProperty("music_sing_keywords", keyword);
        List<MusicSingSearchHistory> musicSingHistories = MusicSingSearch.getInstance().queryMusicSingHistoryList();
        if (musicSingHistories.size() > 0) {
            for (MusicSingSearchHistory history : musicSingHistories) {
                if (TextUtils.equals(keyword, history.getName())) {
                    MusicSingSearch.getInstance().deleteSingMusicKeyWords(keyword);
                }
            }
        }
        MusicSingSearch.getInstance().insertMusicSingKeyWords(keyword);
    }

    /**
     * Reloads history for the focused search box and reverses the queried order for display. The
     * field keeps that reversed list so onCloseListener and onHistoryItemListener can index it by
     * adapter position.
     */
    private void fillHistory() {
        musicSearchHistories = MusicSingSearch.getInstance().queryMusicSingHistoryList();
        if (musicSearchHistories.size() > 0) {
            Collections.reverse(musicSearchHistories);
            mHistoryPage.setVisibility(View.VISIBLE);
            mSearchSingMusicHistoryAdapter.setDataList(musicSearchHistories);
        } else {
            mHistoryPage.setVisibility(View.GONE);
        }
    }


    /**
     * Search mode layout: a 60dp right margin, against 16dp in reduceLayout, with 15dp on the left
     * in both.
     */
    void expandLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlLet.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.setMargins(DensityUtil.dip2px(mthis, 15), 0, DensityUtil.dip2px(mthis, 60), 0);
        mLlLet.setLayoutParams(layoutParams);
        // Called after the new params are set but before the next layout pass, so the margin
        // change is animated.
        beginDelayedTransition(mLlLet);
    }

    void reduceLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlLet.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.setMargins(DensityUtil.dip2px(mthis, 15), 0, DensityUtil.dip2px(mthis, 16), 0);
        mLlLet.setLayoutParams(layoutParams);
        beginDelayedTransition(mLlLet);
    }

    void beginDelayedTransition(ViewGroup view) {
        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setDuration(300);
        // AutoTransition animates the layout changes inside view over 300 ms.
        TransitionManager.beginDelayedTransition(view, autoTransition);
    }

    /**
     * Result list and empty text are always hidden. true shows the home list and hides cancel and
     * history; false does the reverse.
     */
    void setLayoutShow(boolean isShowMain) {
        mSearchResultTv.setVisibility(View.GONE);
        mRecyclerResult.setVisibility(View.GONE);
        if (isShowMain) {
            mTvCancel.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mHistoryPage.setVisibility(View.GONE);
        } else {
            mTvCancel.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            mHistoryPage.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.clear_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                setLayoutShow(true);
                setEditTextFocus(false);
                MediaPlayerUtils.getInstance().release();
                break;
            case R.id.clear_history:
                MusicSingSearch.getInstance().deleteMusicAll();
                mHistoryPage.setVisibility(View.GONE);
                mkSingAdapter.getCateMap().clear();
                mkSingAdapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * The false branch also makes the box non-focusable, which the touch listener undoes on the
     * next touch.
     */
    void setEditTextFocus(boolean isFocus) {
        if (isFocus) {
            mEtSearch.setFocusable(true);
            mEtSearch.setFocusableInTouchMode(true);
            mEtSearch.requestFocus();
            mEtSearch.findFocus();
            KeyboardUtils.showSoftInput(mEtSearch);
        } else {
            mEtSearch.clearFocus();
            mEtSearch.setFocusable(false);
            KeyboardUtils.hideSoftInput(mEtSearch);
        }
    }


    @Override
    public void onCloseListener(int position) {
        if (musicSearchHistories == null || musicSearchHistories.size() <= 0) {
            return;
        }
        MusicSingSearchHistory mKeyWords = musicSearchHistories.get(position);
        DbUploadUtil.getInstance().deleteKeyWords(mKeyWords.getName());//删除
        musicSearchHistories.remove(position);
        mSearchSingMusicHistoryAdapter.setDataList(musicSearchHistories);
        musicSearchHistories = MusicSingSearch.getInstance().queryMusicSingHistoryList();//重新获取
        //与列表显示顺序一致
        Collections.reverse(musicSearchHistories);
        if (musicSearchHistories.size() == 0) {
            mHistoryPage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHistoryItemListener(int position) {
        if (musicSearchHistories == null || musicSearchHistories.size() <= 0) {
            return;
        }
        MusicSingSearchHistory mKeyWords = musicSearchHistories.get(position);
        reduceLayout();
        saveDB(mKeyWords.getName());
        setEditTextFocus(false);
        // Set after focus is dropped, because losing focus clears the text.
        mEtSearch.setText(mKeyWords.getName());
        showSearchResultPage(mKeyWords.getName());
    }

    private void showSearchResultPage(String content) {
        // Shows only the result list and hides the home list, history and empty text before
        // requesting. An item click just records its position in the adapter.
        mRecyclerResult.setLayoutManager(new LinearLayoutManager(mthis));
        kMusicRecommendAdaper = new KMusicRecommendAdaper();
        kMusicRecommendAdaper.setSingSongListener(this::onSingSongItem);
        mRecyclerResult.setAdapter(kMusicRecommendAdaper);
        mRecyclerResult.setVisibility(View.VISIBLE);
        mSearchResultTv.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        mHistoryPage.setVisibility(View.GONE);

        getSearchLoadMore(content);
        kMusicRecommendAdaper.setOnItemClickListener((adapter, view, position) -> kMusicRecommendAdaper.setPosition(position));
    }

    private void getSearchLoadMore(String content) {
        // Sends "words" and "offset". On success, a non-empty list is appended when offset is
        // above zero and replaces the list otherwise. An empty list shows the empty text only when
        // offset is 0. Errors are ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("words", content);
        map.put("offset", offset);
        AppApiService.getInstance()
                     .searchMusic(map, new NetObserver<BaseResponse<List<MusicRespone>>>(mthis, false) {
                         @Override
                         public void disposable(Disposable disposable) {
                             addCompositeDisposable(disposable);
                         }

                         @Override
                         public void onSuccess(BaseResponse<List<MusicRespone>> response) {
                             List<MusicRespone> musics = response.getData();
                             mSearchResultTv.setVisibility(View.GONE);
                             mRecyclerResult.setVisibility(View.VISIBLE);
                             if (musics.size() > 0) {
                                 if (offset > 0) {
                                     kMusicRecommendAdaper.addData(musics);
                                 } else {
                                     kMusicRecommendAdaper.setNewData(musics);
                                 }
                             } else {
                                 if (offset == 0) {
                                     addEmptyView();
                                 }
                             }
                         }

                         @Override
                         public void onError(int code, String message) {
                         }
                     });
    }

    @Override
    protected void onPause() {
        super.onPause();
        initUI();
    }

    /**
     * Marks every song in every category adapter as not playing, then releases the shared media
     * player.
     */
    private void initUI() {
        Map<Integer, KSingChildAdapter> map = mkSingAdapter.getCateMap();
        if (map != null) {
            for (Integer cmd : map.keySet()) {
                KSingChildAdapter musicHotAdapter = map.get(cmd);
                if (musicHotAdapter != null) {
                    List<MusicRespone> musicRespones = musicHotAdapter.getData();
                    for (MusicRespone musicRespone : musicRespones) {
                        musicRespone.setPlay(false);
                        musicHotAdapter.notifyDataSetChanged();
                    }
                }
            }
        }


        MediaPlayerUtils.getInstance().release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Takes this activity out of the application's list that it joined in initView.
        MyApplication.getInstance().finishActivity(mthis);
    }

    /**
     * Empty search result: shows the no-result text in place of the result list.
     */
    private void addEmptyView() {
        mSearchResultTv.setVisibility(View.VISIBLE);
        mRecyclerResult.setVisibility(View.GONE);
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_k_sing;
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof UpdateMusicCollect) {
            String callBackId = ((UpdateMusicCollect) event).getFlag();
            if (TextUtils.equals(callBackId, "like_music")) {
                initData();

            }

        }

    }


    @Override
    public void onSingSongItem(MusicRespone music) {
        if (TextUtils.isEmpty(music.getLink())) {
            MyToast.INSTANCE.show(this, "音乐地址错误!");
        } else {
            initDownLrcTask(music, new MusicHttpExistResult() {
                @Override
                public void success() {
                    // Both callbacks arrive on the worker thread, so their UI work is posted to
                    // the main thread.
                    runOnUiThread(() -> {
                        EventBus.getDefault().post(new SingSongEvent(music));
                        MyApplication.getInstance().finishAllActivity();
                        KSingActivity.this.finish();
                    });
                }

                @Override
                public void error() {
                    runOnUiThread(() -> MyToast.INSTANCE.show(KSingActivity.this, "音乐地址错误!"));
                }
            });
        }
    }

    /**
     * Checks the link on a new thread with a HEAD request. Only a 200 response counts as success;
     * any other code, or any exception such as a malformed URL or an IO failure, reports error.
     * The connection is disconnected in finally either way.
     */
    private void initDownLrcTask(MusicRespone music, MusicHttpExistResult existResult) {
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection huc = null;
                try {
                    // setFollowRedirects is static, so redirects stay off for every
                    // HttpURLConnection the process creates afterwards. With it off, a 301 or 302
                    // reply reports error here.
                    HttpURLConnection.setFollowRedirects(false);
                    //需要检测的链接地址
                    URL url = new URL(music.getLink());
                    huc = (HttpURLConnection) url.openConnection();
                    huc.setRequestMethod("HEAD");
                    int responseCode = huc.getResponseCode();
                    if (responseCode == 200) {
                        if (null != existResult) {
                            existResult.success();
                        }
                    } else {
                        if (null != existResult) {
                            existResult.error();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != existResult) {
                        existResult.error();
                    }
                } finally {
                    if (huc != null) {
                        huc.disconnect();
                    }
                }
            }
        }.start();
    }

    /**
     * Result of the link check; initDownLrcTask calls one of these methods per check, on its
     * worker thread.
     */
    interface MusicHttpExistResult {
        void success();

        void error();
    }
}
