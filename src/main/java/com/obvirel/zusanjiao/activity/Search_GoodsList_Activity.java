/*
 * Runs a goods search screen that switches between a tag cloud of saved keywords and a two-column,
 * paged goods list filtered by the category passed in the intent. Pressing Enter saves the typed
 * keyword and requests page 1; tapping a history tag requests page 1 for that tag. Both go through
 * getGoodsList, which shows the list panel and fills the shared homeHouseList, while
 * pull-to-refresh and load-more repeat the request with whatever keyword is in the box. History
 * records live in RecordsDaoGoods, and the change listener registered on it reruns initData to
 * reload up to 20 records off the main thread into the tag adapter.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.Data;
import com.obvirel.zusanjiao.config.UrlConfig;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.adapter.Goods_Adapter;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.mode.GoodsList_Bean;
import com.obvirel.zusanjiao.mode.GoodsList_RecordsBean;
import com.obvirel.zusanjiao.mode.PageBean;
import com.obvirel.zusanjiao.widget.ClearEditText2;
import com.obvirel.zusanjiao.widget.db.RecordsDaoGoods;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import ezy.ui.layout.LoadingLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with refreshLayout in initRefreshLayout, so onRefresh and onLoadMore are the
 * entry points for pulling down and scrolling to the end.
 */
public class Search_GoodsList_Activity extends BaseActivity implements  OnRefreshListener, OnLoadMoreListener{

    public boolean isSearch = true;
    @BindView(R.id.img_retunback)
    LinearLayout imgRetunback;
    @BindView(R.id.Ll_search)
    LinearLayout LlSearch;
    @BindView(R.id.search_edittext)
    ClearEditText2 searchEdittext;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.clear_all_records)
    ImageView clearAllRecords;
    @BindView(R.id.tv_history_hint)
    TextView tvHistoryHint;
    @BindView(R.id.fl_search_records)
    TagFlowLayout flSearchRecords;
    @BindView(R.id.ll_history_content)
    LinearLayout llHistoryContent;
    @BindView(R.id.listView)
    RecyclerView rvHomeHouse;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initView by wrapping refreshLayout rather than bound from the layout; it swaps
     * the list for an error view with a retry button.
     */
    LoadingLayout loading;

    Goods_Adapter mGoods_Adapter;
    @BindView(R.id.Ll_list)
    LinearLayout LlList;

    private final int DEFAULT_RECORD_NUMBER = 20;//加载历史记录的个数
    private RecordsDaoGoods mRecordsDao;
    /**
     * Tag data shown by mRecordsAdapter; initData points this field at each newly loaded list, so
     * the click handlers read positions from the list currently on screen.
     */
    private List<String> recordList = new ArrayList<>();
    private TagAdapter mRecordsAdapter;
    public  String categoryId = "";


    /**
     * Paging state of the last successful response; onLoadMore reads its last-page flag and next
     * page number from it.
     */
    private PageBean housePageBean = new PageBean();
    /**
     * Shared with mGoods_Adapter, so it is only changed in place (clear, addAll) and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<GoodsList_RecordsBean> homeHouseList = new ArrayList<>();

    @Override
    protected void setContentView() {
        // Sent as categoryId with every goods request, with or without a keyword.
        categoryId = getIntent().getStringExtra("categoryId");
        setContentView(R.layout.activity_list_seachhistory);
    }

    @Override
    protected void initView() {
        loading = LoadingLayout.wrap(refreshLayout);
        searchEdittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter, so one press starts one search; returning
                // true consumes the key so the box does not receive it.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    isSearch = true;
                    String searchString = searchEdittext.getText().toString().trim();
                    // History stores the trimmed text, as the request below uses it.
                    mRecordsDao.addRecords(searchString);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String keyword = searchEdittext.getText().toString().trim();
                    // Starts over at page 1 with 10 items per page; REFRESH makes getGoodsList
                    // replace the list instead of appending to it.
                    Params  params = Params.newBuilder().add("current", "1").add("size", "10").add("categoryId",categoryId)
                            .add("title", keyword).build();
                    getGoodsList(params, Data.REFRESH, refreshLayout);
                    return true;
                }
                return false;
            }
        });
        searchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty or whitespace-only box acts: it reloads page 1 without a title, so
                // the whole category is listed again; typed text waits for Enter.
                if (!(searchEdittext.getText().toString().trim().length() == 0)) {
                } else {
                    Params  params = Params.newBuilder().add("current", "1").add("size", "10").add("categoryId",categoryId).build();
                    getGoodsList(params, Data.REFRESH, refreshLayout);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        searchEdittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the box brings back the history panel; the next request started by
                // getGoodsList switches to the list panel again.
                llHistoryContent.setVisibility(View.VISIBLE);
                LlList.setVisibility(View.GONE);
            }
        });

        imgRetunback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        initSearchHistory();
        // The screen opens on the history panel, and no goods are requested until a search runs or
        // the box is emptied.
        llHistoryContent.setVisibility(View.VISIBLE);
        imgRetunback.setVisibility(View.VISIBLE);
        LlList.setVisibility(View.GONE);



        initRefreshLayout();
    }

    public void initSearchHistory()
    {
        mRecordsDao = new RecordsDaoGoods(this, "007");

        //初始化数据
        initData();

        // initData has already started, but its result is posted to the main thread, so it arrives
        // after this method returns and finds this adapter set.
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView mTextView = (TextView) LayoutInflater.from(Search_GoodsList_Activity.this).inflate(
                        R.layout.tv_history, flSearchRecords, false);
                mTextView.setText(s);
                return mTextView;
            }
        };
        flSearchRecords.setAdapter(mRecordsAdapter);
        flSearchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // Not cleared first: an empty box sends an unfiltered request that could answer
                // after the keyword one and replace its results.
                searchEdittext.setText(recordList.get(position));
                searchEdittext.setSelection(searchEdittext.length());
                String keyword = searchEdittext.getText().toString().trim();
                Params  params = Params.newBuilder().add("current", "1").add("size", "10").add("categoryId",categoryId)
                        .add("title", keyword).build();
                getGoodsList(params, Data.REFRESH, refreshLayout);
            }
        });
        flSearchRecords.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, final int position) {
                // A long press asks for confirmation before removing that single keyword.
                showDialog("确定要删除该条历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Deletion goes through the DAO; the tags are redrawn by the change
                        // listener registered below, not here.
                        mRecordsDao.deleteRecord(recordList.get(position));
                    }
                });
            }
        });
        flSearchRecords.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The arrow shows only while the layout is both line-limited and holding more tags
                // than fit, so it offers to expand hidden tags.
                boolean isOverFlow = flSearchRecords.isOverFlow();
                boolean isLimit = flSearchRecords.isLimit();
                Log.i("2222", "isOverFlow========>>" + isOverFlow);
                Log.i("2222", "isLimit========>>" + isLimit);
                if (isLimit && isOverFlow) {
                    ivArrow.setVisibility(View.VISIBLE);
                } else {
                    ivArrow.setVisibility(View.GONE);
                }
            }
        });
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lifting the limit and redrawing shows every loaded tag; the next layout pass
                // then hides the arrow because the layout is no longer limited.
                flSearchRecords.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });
        clearAllRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog("确定要删除全部历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restores the collapsed mode first, so the arrow can appear again once
                        // new records overflow.
                        flSearchRecords.setLimit(true);
                        mRecordsDao.deleteUsernameAllRecords();
                    }
                });
            }
        });
        // Every change the DAO reports reloads the tags through initData.
        mRecordsDao.setNotifyDataChanged(new RecordsDaoGoods.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                //更新数据
                initData();
            }
        });
    }
    /**
     * Confirmation dialog: the positive button runs listener, and the negative button has no
     * listener, so it only closes the dialog.
     */
    private void showDialog(final String tip1, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage(tip1);
        b.setPositiveButton("确定", listener);
        b.setNegativeButton("取消", null);
        b.create().show();
    }

    /**
     * 初始化数据，最多显示20条历史记录
     */
    private void initData() {
        // Emits one list and does not complete; the DAO read runs on the io scheduler, and the
        // result is handled on the main thread, where the adapter can be touched.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        // Clears the previous list object, which the adapter also holds, before
                        // pointing recordList at the new one.
                        recordList.clear();
                        recordList = list;
                        // A null result counts as 0 records; both branches hand the list to the
                        // adapter and redraw, so an emptied history also clears the tags.
                        int lineCunt = recordList == null ? 0 : recordList.size();
                        if (lineCunt != 0) {
                            if (mRecordsAdapter != null) {
                                mRecordsAdapter.setData(recordList);
                                mRecordsAdapter.notifyDataChanged();//提示数据已经改变
                            }
                        } else {

                            if (mRecordsAdapter != null) {
                                mRecordsAdapter.setData(recordList);
                                mRecordsAdapter.notifyDataChanged();  //提示数据已经改变
                            }
                        }
                    }
                });
    }

    //处理页面关闭，解绑mListener
    @Override
    public void onDestroy() {
        // Closes the DAO and drops its listener before the activity goes away, so the DAO keeps no
        // callback into this screen.
        mRecordsDao.closeDatabase();
        mRecordsDao.removeNotifyDataChanged();
        super.onDestroy();
    }

    @Override
    protected void initListener() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the window's views, as the generated binding class does.
        ButterKnife.bind(this);


    }


    private void initRefreshLayout() {
        mGoods_Adapter = new Goods_Adapter(this, homeHouseList);
        // Two vertical columns; GAP_HANDLING_NONE leaves items where they are placed instead of
        // moving them to close gaps between columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvHomeHouse.setLayoutManager(staggeredGridLayoutManager);
        rvHomeHouse.setHasFixedSize(true);
        rvHomeHouse.setNestedScrollingEnabled(false);
        rvHomeHouse.setAdapter(mGoods_Adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Retry hides the error view and starts a refresh, which calls onRefresh for page 1 of the
        // box's keyword.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showContent();
                refreshLayout.autoRefresh();
            }
        });

    }

    private void getGoodsList(Params params, int type, RefreshLayout refreshLayout) {
        // Switches to the list panel as soon as a request starts, before any response arrives.
        llHistoryContent.setVisibility(View.GONE);
        LlList.setVisibility(View.VISIBLE);
        // The request is tagged with this activity and sends USER_TYPE 1; the callback captures
        // type and the passed-in layout, which is the field for searches and the listener's own
        // layout for pulling and scrolling.
        Kalle.get(UrlConfig.GOODS_LIST).setHeader("USER_TYPE", "1").setParams(params).tag(this).perform(new DialogCallback<GoodsList_Bean>(this) {
            @Override
            public void onResponse(SimpleResponse<GoodsList_Bean, String> response) {
                if (response.isSucceed()) {
                    GoodsList_Bean mHouseBean = response.succeed();
                    showLog("周边列表======succeed=====》》" + mHouseBean.toString());
                    switch (type) {
                        case Data.REFRESH:
                            // A search with results after an empty one hides the error view again.
                            loading.showContent();
                            // Keeps the new paging state so the next load-more asks for the page
                            // after this one.
                            housePageBean = mHouseBean.getPage();
                            homeHouseList.clear();
                            homeHouseList.addAll(mHouseBean.getRecords());
                            mGoods_Adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            // An empty first page shows the error view, whose retry reruns
                            // onRefresh for the current keyword.
                            if (homeHouseList == null || homeHouseList.size() == 0) {
                                loading.showError();
                                loading.setErrorText("没有加载到数据");
                                loading.setRetryText("点击重试");
                            }
                            break;
                        case Data.LOAD_MORE:
                            // Appends the next page, e.g. after page 1's 10 items, current=2 adds
                            // up to 10 more; loading stops for good once the page reports it is
                            // the last.
                            housePageBean = mHouseBean.getPage();
                            homeHouseList.addAll(mHouseBean.getRecords());
                            mGoods_Adapter.notifyDataSetChanged();
                            if (housePageBean.isLastPage()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            break;
                        default:
                            break;
                    }

                } else {
                    switch (type) {
                        case Data.REFRESH:
                            // Passing false ends the refresh or load-more animation as a failure,
                            // leaving existing items in place.
                            refreshLayout.finishRefresh(false);
                            break;
                        case Data.LOAD_MORE:
                            refreshLayout.finishLoadMore(false);
                            break;
                        default:
                            break;
                    }
                    // Shows the network error only when nothing is listed, so a failed load-more
                    // keeps the loaded items on screen.
                    if (homeHouseList == null || homeHouseList.size() == 0) {
                        loading.showError();
                        loading.setErrorText("哎呀，网络不太给力呢~");
                        loading.setRetryText("加载失败，点击重试~~");
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Params  params = Params.newBuilder().add("current", "1").add("size", "10").add("categoryId",categoryId)
                .add("title", searchEdittext.getText().toString().trim()).build();
        getGoodsList(params, Data.REFRESH, refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests nothing when the last response was the final page, and only marks that there is
        // no more data.
        if (housePageBean.isLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Load-more and pull-to-refresh send the box's keyword, so they keep paging the search.
        Params  params = Params.newBuilder().add("current", housePageBean.getNextPage()).add("size", "10").add("categoryId",categoryId)
                .add("title", searchEdittext.getText().toString().trim()).build();
        getGoodsList(params, Data.LOAD_MORE, refreshLayout);
    }
}
