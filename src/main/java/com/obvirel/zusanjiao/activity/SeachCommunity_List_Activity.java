/*
 * Screen that searches communities near a fixed coordinate pair by name, showing paged results in
 * a pull-to-refresh list and a tag cloud of past search terms kept by a record store. A search
 * starts from the Enter key, from emptying the text box, from tapping a history tag or from
 * pull-down refresh. Each of these builds page-1 parameters and calls getCommunityList with
 * request code 0, while pull-up sends code 1 with the next page number. searchName, housePageBean
 * and homeHouseList are the shared state, and the adapter reads homeHouseList directly, so replies
 * change it in place and then notify. History changes come back through the store's change
 * callback into initData, which reloads up to twenty terms off the main thread.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.UrlConfig;

import android.content.DialogInterface;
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.adapter.Invite_Search_Adapter;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.mode.Near_CommunityBean;
import com.obvirel.zusanjiao.mode.Near_Community_RecordBean;
import com.obvirel.zusanjiao.mode.PageBean;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.ClearEditText2;
import com.obvirel.zusanjiao.widget.db.RecordsDaoComunity;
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
 * Implements both refresh listeners itself, so onRefresh and onLoadMore share the paging state in
 * housePageBean and the query in searchName.
 */
public class SeachCommunity_List_Activity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    public static SeachCommunity_List_Activity sInstance;
    public static final String TAG = "123232";
    @BindView(R.id.img_retunback)
    LinearLayout imgRetunback;
    @BindView(R.id.listView)
    RecyclerView listView;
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
    @BindView(R.id.Tvno_address)
    AppCompatTextView TvnoAddress;
    @BindView(R.id.tvCmmunityName)
    AppCompatTextView tvCmmunityName;
    public List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.Ll_nogg)
    LinearLayout LlNogg;
    @BindView(R.id.Ll_list)
    LinearLayout LlList;
    /**
     * Built in initRefreshLayout over homeHouseList itself, so replies must change that list in
     * place for the adapter to see them.
     */
    Invite_Search_Adapter mInvite_list_Adapter;
    LoadingLayout loading;
    public boolean isSearch = true;
    Near_CommunityBean mNear_CommunityBean;
    /**
     * 默认显示的搜索历史数目
     */
    private final int DEFAULT_RECORD_NUMBER = 20;
    @BindView(R.id.search_edittext)
    ClearEditText2 searchEdittext;
    @BindView(R.id.Ll_search)
    LinearLayout LlSearch;

    /**
     * 搜索历史记录数据源
     */
    private List<String> recordList = new ArrayList<>();
    /**
     * 搜索历史记录
     */
    private TagAdapter mRecordsAdapter;
    /**
     * 数据处理类
     */
    private RecordsDaoComunity mRecordsDao;

    public String communityName = "";
    /**
     * Paging state from the latest reply. It starts as a fresh PageBean, and onLoadMore asks it
     * whether the last page is reached and for the next page number.
     */
    private PageBean housePageBean = new PageBean();
    /**
     * Rows shown by the list. After a code-0 reply, row 0 is a placeholder entry that holds only a
     * name, and the server records follow it.
     */
    private List<Near_Community_RecordBean> homeHouseList = new ArrayList<>();

    public static SeachCommunity_List_Activity getInstance() {
        return sInstance;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_community_list_seachhistory);
        // getInstance() returns whichever instance ran this last, until onDestroy resets it.
        sInstance = this;
        // initView passes this to Tool.isNullString to choose which of the two labels is shown.
        communityName = getIntent().getStringExtra("communityName");

    }

    @Override
    protected void initView() {
        // Must run before initRefreshLayout, which sets the retry listener on loading and calls
        // showContent on it.
        loading = LoadingLayout.wrap(refreshLayout);
        // Sets up the adapter and listeners, then calls autoRefresh, so the first page-1 request
        // is sent while initView runs.
        initRefreshLayout();
        if (!Tool.isNullString(communityName)) {
            tvCmmunityName.setVisibility(View.VISIBLE);
            TvnoAddress.setVisibility(View.GONE);
            tvCmmunityName.setText(communityName);
        } else {
            TvnoAddress.setVisibility(View.VISIBLE);
            tvCmmunityName.setVisibility(View.GONE);
        }

        searchEdittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts once per Enter press: the ACTION_DOWN check skips the matching key-up.
                // Returning true consumes the key so the text box does not also handle it.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    isSearch = true;
                    // Stores the trimmed text, as the query below uses it.
                    mRecordsDao.addRecords(searchEdittext.getText().toString().trim());
                    ((InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchName = searchEdittext.getText().toString().trim();
                    // A new search replaces the list, so it starts from page 1 as onRefresh
                    // does.
                    Params params = Params.newBuilder().add("current", "1").add("size", "10").add("lat", lat).add("lng", lng).add("name", searchName).build();
                    // Request code 0 makes the reply replace homeHouseList and end the refresh
                    // animation.
                    getCommunityList(params, 0, refreshLayout);
                    return true;
                }
                return false;
            }
        });
        searchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a box that is empty after trimming sends a request. It reloads page 1 with
                // an empty name so the list returns to unfiltered results; typing text does not
                // search until Enter.
                if (searchEdittext.getText().toString().trim().length() == 0) {
                    searchName = searchEdittext.getText().toString().trim();
                    Params params = Params.newBuilder().add("current", "1").add("size", "10").add("lat", lat).add("lng", lng).add("name", searchName).build();
                    getCommunityList(params, 0, refreshLayout);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
       searchEdittext.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
           }
       });
        imgRetunback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // Sets mRecordsDao, which the Enter listener above calls, so the store exists before any
        // key event can arrive.
        initSearchHistory();
        llHistoryContent.setVisibility(View.VISIBLE);
        imgRetunback.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
    }

    public String searchName = "";

    /**
     * Creates the record store, loads the history, and wires the tag cloud, the expand arrow, the
     * clear-all button and the long-press delete. Deletes and clears only change the store; the
     * cloud is refreshed through the change callback registered at the end, which calls initData.
     */
    public void initSearchHistory() {
        mRecordsDao = new RecordsDaoComunity(this, "007");
        // The query result is delivered on the main thread only after this method returns, so
        // mRecordsAdapter is already set when it arrives and receives the list through setData.
        initData();
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SeachCommunity_List_Activity.this).inflate(R.layout.tv_history, flSearchRecords, false);
                tv.setText(s);
                return tv;
            }
        };
        flSearchRecords.setAdapter(mRecordsAdapter);
        flSearchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // Fills the box with the tapped term and puts the cursor at its end, then searches
                // page 1 with it. The term is not added to history again here.
                searchEdittext.setText(recordList.get(position));
                searchEdittext.setSelection(searchEdittext.length());
                searchName = searchEdittext.getText().toString().trim();
                Params params = Params.newBuilder().add("current", "1").add("size", "10").add("lat", lat).add("lng", lng).add("name", searchName).build();
                getCommunityList(params, 0, refreshLayout);
            }
        });
        flSearchRecords.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, int position) {
                showDialog("确定要删除该条历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes by the text at the pressed position; the store's change callback
                        // then reloads recordList.
                        mRecordsDao.deleteRecord(recordList.get(position));
                    }
                });
            }
        });
        flSearchRecords.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after every layout pass. The arrow is visible only when isLimit and
                // isOverFlow both report true.
                boolean isOverFlow = flSearchRecords.isOverFlow();
                boolean limit = flSearchRecords.isLimit();
                Log.i("2222", "isOverFlow========>>" + isOverFlow);
                Log.i("2222", "isLimit========>>" + limit);
                if (limit && isOverFlow) {
                    ivArrow.setVisibility(View.VISIBLE);
                } else {
                    ivArrow.setVisibility(View.GONE);
                }
            }
        });
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns off the limit and redraws the cloud. On the next layout the listener above
                // hides the arrow, because isLimit is now false.
                flSearchRecords.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });
        clearAllRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("确定要删除全部历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restores limited mode so the arrow logic applies again once new history
                        // builds up.
                        flSearchRecords.setLimit(true);
                        mRecordsDao.deleteUsernameAllRecords();
                    }
                });
            }
        });
        // Store changes reported through this callback reload the cloud's data via initData.
        mRecordsDao.setNotifyDataChanged(new RecordsDaoComunity.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initData();
            }
        });
    }

    /**
     * Confirmation dialog: the listener runs only for the positive button, and the negative button
     * only dismisses.
     */
    private void showDialog(String str, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str);
        builder.setPositiveButton("确定", listener);
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * Reads up to DEFAULT_RECORD_NUMBER terms on an io thread and handles the result on the main
     * thread. recordList then points to the returned list, and setData passes that new reference
     * to the adapter.
     */
    private void initData() {
        //在io线程中查询搜索历史，在主线程中刷新
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> strings) throws Exception {
                recordList.clear();
                recordList = strings;
                if (mRecordsAdapter != null) {
                    mRecordsAdapter.setData(recordList);
                    mRecordsAdapter.notifyDataChanged();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance registered
        // later is not wiped when an older one is destroyed.
        if (sInstance == this) sInstance = null;
        mRecordsDao.closeDatabase();
        // Detaches the callback so store changes no longer reach this destroyed screen.
        mRecordsDao.removeNotifyDataChanged();
        super.onDestroy();
    }


    @Override
    protected void initListener() {

    }

    /**
     * 获取附近小区列表
     */
    private void getCommunityList(Params params, int requestCode, RefreshLayout refreshLayout) {
        // Sends a GET with the user-type and authorization headers, where the authorization value
        // is the token type, a space and the access token. requestCode 0 replaces the rows for a
        // new search or refresh, and 1 appends the next page.
        Kalle.get(UrlConfig.COMMUNITYNEARBYLIST)
                .setHeader("USER_TYPE", "1")
                .setHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .params(params)
                .tag(this).perform(new DialogCallback<Near_CommunityBean>(SeachCommunity_List_Activity.this) {
            @Override
            public void onResponse(SimpleResponse<Near_CommunityBean, String> response) {

                if (response.isSucceed()) {
                    Near_CommunityBean mNear_CommunityBean = response.succeed();
                    if (requestCode == 0) {
                        // Code 0 rebuilds the list with the placeholder row first and then the
                        // page's records. For example, a reply with 3 records leaves 4 rows.
                        housePageBean = mNear_CommunityBean.getPage();
                        homeHouseList.clear();
                        Near_Community_RecordBean bean = new Near_Community_RecordBean();
                        bean.setName("东莞市");
                        homeHouseList.add(0, bean);
                        homeHouseList.addAll(mNear_CommunityBean.getRecords());
                        mInvite_list_Adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        if (homeHouseList == null || homeHouseList.size() == 0) {
                            loading.showError();
                            loading.setErrorText("没有加载到数据");
                            loading.setRetryText("点击重试");
                        }

                    } else if (requestCode == 1) {
                        housePageBean = mNear_CommunityBean.getPage();
                        homeHouseList.addAll(mNear_CommunityBean.getRecords());
                        mInvite_list_Adapter.notifyDataSetChanged();
                        // On the last page the footer is set to no-more-data so further pulls stop
                        // loading; otherwise it is reset for the next pull.
                        if (housePageBean.isLastPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                } else {
                    // On failure only the matching animation is stopped, in its failed state. The
                    // error view appears only if no rows are shown, so a failed load-more keeps
                    // the existing rows visible.
                    if (requestCode == 0) {
                        refreshLayout.finishRefresh(false);
                    } else if (requestCode == 1) {
                        refreshLayout.finishLoadMore(false);
                    }
                    if (homeHouseList == null || homeHouseList.size() == 0) {
                        loading.showError();
                        loading.setErrorText("哎呀，网络不太给力呢~");
                        loading.setRetryText("加载失败，点击重试~~");
                    }

                }

            }
        });
    }

    /**
     * Fixed coordinates sent with every request; nothing shown here changes them.
     */
    private String lat = "22.80279", lng = "113.794639";

    /**
     * The retry listener shows the content view again and re-runs the refresh path through
     * autoRefresh.
     */
    private void initRefreshLayout() {
        mInvite_list_Adapter = new Invite_Search_Adapter(SeachCommunity_List_Activity.this, homeHouseList);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(mInvite_list_Adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showContent();
                refreshLayout.autoRefresh();
            }
        });

        loading.showContent();
        // autoRefresh triggers onRefresh, which sends the first page-1 request with the current
        // searchName, empty at this point.
        refreshLayout.autoRefresh();

    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Before any reply arrives, this checks the fresh PageBean created with the field.
        if (housePageBean.isLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Keeps the current searchName so later pages continue the same query; code 1 appends
            // their records.
            Params params = Params.newBuilder().add("current", housePageBean.getNextPage()).add("size", "10").add("lat", lat).add("lng", lng).add("name", searchName).build();
            getCommunityList(params, 1, refreshLayout);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads page 1 of the current query; code 0 discards the rows that earlier pulls loaded.
        Params params = Params.newBuilder().add("current", "1").add("size", "10").add("lat", lat).add("lng", lng).add("name", searchName).build();
        getCommunityList(params, 0, refreshLayout);
    }


}
