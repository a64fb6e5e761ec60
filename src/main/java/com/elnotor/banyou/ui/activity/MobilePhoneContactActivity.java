package com.elnotor.banyou.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.callback.EmptyCallback;
import com.elnotor.banyou.entity.request.ContactsRequest;
import com.elnotor.banyou.entity.response.ContactFindFriendResponse;
import com.elnotor.banyou.ui.adapter.MobilePhoneContactAdapter;
import com.elnotor.banyou.utils.Util;
import com.elnotor.banyou.view.new_view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.star.baselibrary.entity.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows which phone contacts match app users. Each load reads the device contacts and uploads
 * them. Only after the server accepts the upload does it fetch one page of matches, starting at
 * offset.
 */
public class MobilePhoneContactActivity extends BaseActivity {
    @BindView(R.id.tb_bar)
    TitleBar tbBar;
    @BindView(R.id.recyclerView_blacklist)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Number of rows already shown when the page was requested. 0 means the first page, which
     * replaces the list.
     */
    private int offset = 0;
    private ArrayList<ContactsRequest> searchContactLists = new ArrayList<>();
    private MobilePhoneContactAdapter mobilePhoneContactAdapter;

    @Override
    protected View layoutLoadService() {
        // The refresh layout is the region that loadService swaps for the empty state or the
        // loaded content.
        return refreshLayout;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        tbBar.setBigTitleText("手机通讯录");
        tbBar.setImmersive(true);
        tbBar.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mthis));
        mobilePhoneContactAdapter = new MobilePhoneContactAdapter();
        recyclerView.setAdapter(mobilePhoneContactAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Contacts are read on the io scheduler and results handled on the main thread, so the
        // adapter and views are touched only there.
        Observable.create((ObservableOnSubscribe<ArrayList<ContactsRequest>>) emitter -> {
            // Skips the contact read entirely if the subscriber has already gone.
            if (!emitter.isDisposed()) {
              ArrayList<ContactsRequest> contactData = Util.getContactData(mthis, searchContactLists);
              emitter.onNext(contactData);
              emitter.onComplete();
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<ContactsRequest>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Collected with the activity's other subscriptions so it can be disposed along
                // with them.
                addCompositeDisposable(d);

            }
            @Override
            public void onNext(ArrayList<ContactsRequest> cons) {
                // With no contacts nothing is uploaded, and the empty state is shown directly.
                if (cons!=null&&cons.size()>0) {
                    // Payload shape is [{"p":[number, ...], "n":name}, ...]. A contact with two
                    // numbers gives one object whose "p" has two entries.
                    JSONArray  cinsArr = new JSONArray();
                    for (ContactsRequest con : cons) {
                        JSONObject conObj = new JSONObject();
                        ArrayList<String> numberList = con.getNumberList();
                        try {
                            JSONArray  array = new JSONArray();
                            for (String s : numberList) {
                                array.put(s);
                            }
                            conObj.put("p", array);
                            conObj.put("n", con.getName());
                            cinsArr.put(conObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Log.d("contacts_log", "dddddd="+cinsArr.toString());
                    Map<String, Object> params = new HashMap<>();
                    params.put("data",cinsArr.toString());
                    AppApiService.getInstance().addbooks(params, new NetObserver<BaseResponse>(mthis,false) {
                        @Override
                        public void disposable(Disposable disposable) {
                            addCompositeDisposable(disposable);
                         }

                        @Override
                        public void onSuccess(BaseResponse bookDataBaseResponse) {
                            // Matches are fetched only when the upload returns code 0. Any other
                            // code ends the loading as failed.
                            if (bookDataBaseResponse.getCode()==0) {
                                getNetData();
                            } else {
                                finishWithError();
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            finishWithError();
                        }
                    });
                } else {
                    loadService.showCallback(EmptyCallback.class);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.d("contacts_log", "e="+e.toString());
                finishWithError();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void getNetData() {
        Map<String, Object> params = new HashMap<>();
        params.put("offset",offset);
        AppApiService.getInstance().bookslist(params, new  NetObserver<BaseResponse<List<ContactFindFriendResponse>>>(mthis,false) {
            @Override
            public void disposable(Disposable disposable) {
                addCompositeDisposable(disposable);
            }

            @Override
            public void onSuccess(BaseResponse<List<ContactFindFriendResponse>> listBaseResponse) {
                List<ContactFindFriendResponse> data = listBaseResponse.getData();
                if (data!=null&&data.size()>0) {
                    // The first page replaces the list and shows the content in place of any empty
                    // state.
                    if (offset == 0) {
                        refreshLayout.finishRefresh();
                        mobilePhoneContactAdapter.setNewData(data);
                        refreshLayout.setNoMoreData(false);
                        loadService.showSuccess();
                    } else {
                        mobilePhoneContactAdapter.addData(data);
                        refreshLayout.finishLoadMore();
                    }
                    refreshLayout.setNoMoreData(false);
                    mobilePhoneContactAdapter.notifyDataSetChanged();
                } else {
                    // An empty first page shows the empty state. An empty later page marks the end
                    // of the list.
                    if (offset == 0) {
                        refreshLayout.finishRefresh();
                        loadService.showCallback(EmptyCallback.class);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                finishWithError();
            }
        });
    }

    private void finishWithError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (offset == 0) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page starts after the rows already shown, e.g. 20 rows give offset 20.
                // loadData re-reads and re-uploads the contacts before each page.
                offset = mobilePhoneContactAdapter.getItemCount();
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                offset = 0;
                loadData();
            }
        });

        mobilePhoneContactAdapter.setOnItemClickListener((adapter, view, position) -> {
            ContactFindFriendResponse item = mobilePhoneContactAdapter.getItem(position);
            // Rows without a friend id are not opened.
            if (!TextUtils.isEmpty(item.getFriend_id())) {
                Intent intent = new Intent(mthis,HomePageActivity.class);
                // The matched friend's id is passed under "user_id".
                intent.putExtra("user_id",item.getFriend_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_blacklist;
    }

    @Override
    protected boolean isInitLoadService() {
        return true;
    }
}
