/*
 * Shows saved search terms as tags and starts RentHouseSearchActivity with a search text under the
 * key "SearchContent". A search comes either from the keyboard's search action or from tapping a
 * tag. initView wires the input listeners and calls initSearchHistory, which opens a RecordsDao,
 * starts loading records and builds the tag adapter. Every change the DAO reports calls initData
 * again. initData reads up to DEFAULT_RECORD_NUMBER records on an IO thread and hands them to the
 * adapter on the main thread. onDestroy closes the database and drops the DAO callback, so the
 * history stays in step with the DAO only while the activity lives.
 */
package com.obvirel.zusanjiao.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.adapter.Invite_Search_Adapter;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.widget.ClearEditText2;
import com.obvirel.zusanjiao.widget.db.RecordsDao;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryListActivity extends BaseActivity {

  @BindView(R.id.img_retunback)
  LinearLayout imgRetunback;
  /**
   * Holds the most recently created instance. It is assigned in setContentView and cleared when
   * that instance is destroyed, so getInstance() returns null while none is open.
   */
  public static SearchHistoryListActivity sInstance;
  public List<Fragment> fragments = new ArrayList<>();
  public int pageNo = 1;
  public boolean isSearch = true;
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
  RecyclerView listView;
  @BindView(R.id.Ll_list)
  LinearLayout LlList;
  private String title = "";

  public static SearchHistoryListActivity getInstance() {
    return sInstance;
  }

  @Override
  protected void setContentView() {
    setContentView(R.layout.activity_list_seachhistory);
    sInstance = this;
  }

  @Override
  protected void initView() {

    searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. It returns true even when the text is empty, so the
        // keyboard does nothing more. Other actions return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          // The empty check and the stored record (below) both use the trimmed text.
          title = searchEdittext.getText().toString().trim();
          if (StringUtils.isEmpty(title)) {
            showToast("搜索结果不能为空");

          } else {
            // Saving the term makes the DAO's change callback reload the tag list. mRecordsDao is
            // set in initSearchHistory, which initView runs before any key can be pressed.
            mRecordsDao.addRecords(title);
            KeyboardUtils.hideSoftInput(SearchHistoryListActivity.this);

            Bundle bundle = new Bundle();
            bundle.putString("SearchContent", title);
            startActivity(RentHouseSearchActivity.class, bundle);
          }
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
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });


    searchEdittext.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping the input switches back to the history view and hides the results container.
        llHistoryContent.setVisibility(View.VISIBLE);
        LlList.setVisibility(View.GONE);
      }
    });

    imgRetunback.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finishActivity();
      }
    });
    // Must run before any listener that uses mRecordsDao can fire, because it creates the DAO.
    initSearchHistory();

    llHistoryContent.setVisibility(View.VISIBLE);
    imgRetunback.setVisibility(View.VISIBLE);
    LlList.setVisibility(View.GONE);
    listView.setVisibility(View.VISIBLE);

    // The adapter is attached here with no data and is not fed anywhere in this class.
    mInvite_list_Adapter = new Invite_Search_Adapter(this);
    listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    listView.setAdapter(mInvite_list_Adapter);
    mInvite_list_Adapter.notifyDataSetChanged();

  }

  @Override
  protected void initListener() {

  }

  //历史记录
  public static final String TAG = "123232";
  private RecordsDao mRecordsDao;
  private TagAdapter mRecordsAdapter;
  private final int DEFAULT_RECORD_NUMBER = 20;
  private List<String> recordList = new ArrayList<>();
  Invite_Search_Adapter mInvite_list_Adapter;

  public void initSearchHistory() {

    // The second argument is a fixed value passed as is. The same DAO instance serves add, delete,
    // clear and load.
    mRecordsDao = new RecordsDao(this, "007");

    initData();

    // Built over the current recordList. Later loads swap the data in through setData rather than
    // through this reference.
    mRecordsAdapter = new TagAdapter<String>(recordList) {
      @Override
      public View getView(FlowLayout parent, int position, String s) {
        TextView tv = (TextView) LayoutInflater.from(SearchHistoryListActivity.this).inflate(R.layout.tv_history, flSearchRecords, false);
        tv.setText(s);
        return tv;
      }
    };


    flSearchRecords.setAdapter(mRecordsAdapter);

    flSearchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public void onTagClick(View view, final int position, FlowLayout parent) {
        // Fills the input with the tapped term and puts the cursor at its end. Unlike the keyboard
        // path, this does not save the term again. The bundle carries the term untrimmed, while
        // title holds the trimmed copy.
        searchEdittext.setText("");
        searchEdittext.setText(recordList.get(position));
        searchEdittext.setSelection(searchEdittext.length());
        pageNo = 1;
        title = searchEdittext.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("SearchContent", recordList.get(position));
        startActivity(RentHouseSearchActivity.class, bundle);
      }
    });

    flSearchRecords.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {

      @Override
      public void onLongClick(View view, final int poistion) {
        // Asks for confirmation first. The record is deleted by its text, and the DAO callback
        // then reloads the list.
        new XPopup.Builder(SearchHistoryListActivity.this).asConfirm("", "确定要删除该条历史记录？",
            new OnConfirmListener() {
              @Override
              public void onConfirm() {
                mRecordsDao.deleteRecord(recordList.get(poistion));
              }
            }).show();

      }
    });

    // Runs after every layout pass. The expand arrow shows only while the layout is limited and
    // its tags overflow, for example when limit is on and the tags need more rows than allowed.
    flSearchRecords.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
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
        // Turning the limit off and redrawing shows every tag. The next layout pass then reports
        // isLimit false and hides the arrow.
        flSearchRecords.setLimit(false);
        mRecordsAdapter.notifyDataChanged();
      }
    });

    clearAllRecords.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        new XPopup.Builder(SearchHistoryListActivity.this).asConfirm("", "确定要删除全部历史记录",
            new OnConfirmListener() {
              @Override
              public void onConfirm() {
                // Brings the limit back so that history saved after the clear folds again once it
                // overflows.
                flSearchRecords.setLimit(true);
                mRecordsDao.deleteUsernameAllRecords();
              }
            }).show();

      }
    });

    mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
      @Override
      public void notifyDataChanged() {
        // Any add or delete reported by the DAO reloads the list, so the tags always come from the
        // stored records.
        initData();
      }
    });
  }

  private void initData() {
    // The query runs on an IO scheduler and the result is handled on the main thread, so the
    // adapter and recordList change only on the UI thread.
    Observable.create(new ObservableOnSubscribe<List<String>>() {
      @Override
      public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
        emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<List<String>>() {
          @Override
          public void accept(List<String> strings) throws Exception {
            recordList.clear();
            // The field now points at the DAO's list, and setData gives the adapter the same list.
            // Tag clicks and long clicks therefore index the rows on screen.
            recordList = strings;
            // initData first runs before the adapter exists. Because the result comes back through
            // the main thread, it normally arrives after the adapter is set, and this check covers
            // the other case.
            if (mRecordsAdapter != null) {
              mRecordsAdapter.setData(recordList);
              mRecordsAdapter.notifyDataChanged();
            }
          }
        });
  }


  @Override
  public void onDestroy() {
    // The static reference is cleared only if it still points at this instance, so a newer
    // instance stays reachable.
    if (sInstance == this) sInstance = null;
    mRecordsDao.closeDatabase();
    mRecordsDao.removeNotifyDataChanged();
    super.onDestroy();
  }


}
