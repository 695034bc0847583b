/*
 * Drives the search-history screen through its search box and its row of saved-term tags, checking
 * what each search starts and what it saves. Each test begins with TestBackend.fresh(). The
 * helpers open the screen, type and submit a term, read the tags in display order and answer the
 * latest confirm dialog. TestBackend.settle() follows each action so the screen's pending work has
 * landed before assertions read the tags or the started intent.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.fragment.home.HomeFragment;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryListActivityTest {

    /**
     * Set by openHistory or by the first test's own build; every helper reads it, so one of those
     * must run first.
     */
    private SearchHistoryListActivity history;

    @Before
    public void setUp() {
        TestBackend.fresh();
    }

    private void openHistory() {
        history = Robolectric.buildActivity(SearchHistoryListActivity.class).setup().get();
        TestBackend.settle();
    }

    /** Types the text and presses the keyboard's search key; returns the screen it opened, if any. */
    private Intent search(String text) {
        EditText box = history.findViewById(R.id.search_edittext);
        box.setText(text);
        // Submits through the editor action, as the keyboard's search key does, rather than
        // through any button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.settle();
        // Null when the search started nothing, which is how the empty-search test detects a
        // refusal.
        return shadowOf(history).getNextStartedActivity();
    }

    private ViewGroup tagLayout() {
        return history.findViewById(R.id.fl_search_records);
    }

    private List<String> tags() {
        List<String> tags = new ArrayList<>();
        // Children are read in layout order, which the tests expect to be newest first; each must
        // be a TextView, or the cast throws ClassCastException.
        for (int i = 0; i < tagLayout().getChildCount(); i++) tags.add(((TextView) tagLayout().getChildAt(i)).getText().toString());
        return tags;
    }

    private void confirm(String message, boolean yes) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking the message first makes a wrong or stale dialog fail here instead of being
        // answered.
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        TestBackend.settle();
    }

    @Test
    public void aSearchSavesTheTermAndOpensItsResultsAndTappingASavedTermSearchesItAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        TestBackend.settle();
        home.getView().findViewById(R.id.tvSearch).performClick();
        // The search entry's intent is used unchanged, so whatever extras it carries reach the
        // history screen.
        history = Robolectric.buildActivity(SearchHistoryListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        Intent toResults = search("锦厦");
        assertEquals(RentHouseSearchActivity.class.getName(), toResults.getComponent().getClassName());
        assertEquals("锦厦", toResults.getStringExtra("SearchContent"));
        RentHouseSearchActivity results = Robolectric.buildActivity(RentHouseSearchActivity.class, toResults).setup().get();
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<HouseRecordsBean, ?> rows = (BaseQuickAdapter<HouseRecordsBean, ?>)
                ((RecyclerView) results.findViewById(R.id.rvHomeHouse)).getAdapter();
        Set<String> jinxia = Set.of("10001", "10002", "10003", "10004", "10005", "10006"); // 锦厦花园's houses in the seed
        // Compared as a set, so row order is free, but any extra or missing house keeps the wait
        // polling.
        TestBackend.waitFor(() -> {
            Set<String> ids = new HashSet<>();
            for (HouseRecordsBean row : rows.getData()) ids.add(row.getHousId());
            return ids.equals(jinxia);
        });

        search("乌沙");
        // The newer term comes first, so 锦厦 is now at index 1, the tag tapped next.
        assertEquals(List.of("乌沙", "锦厦"), tags());
        tagLayout().getChildAt(1).performClick();
        assertEquals("锦厦", shadowOf(history).getNextStartedActivity().getStringExtra("SearchContent"));
    }

    @Test
    public void anEmptySearchIsRefusedAndNotSaved() {
        openHistory();
        // Whitespace-only text counts as empty: no screen starts, a toast refuses it and nothing
        // is saved.
        assertNull(search("   "));
        assertEquals("搜索结果不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), tags());
    }

    @Test
    public void savedTermsAreDeletedOneOrAllOnlyAfterAConfirm() {
        openHistory();
        search("长安");
        search("虎门");
        search("东城");
        assertEquals(List.of("东城", "虎门", "长安"), tags());

        // Index 1 is 虎门, the middle of three; answering No first proves the long-press alone
        // deletes nothing.
        tagLayout().getChildAt(1).performLongClick();
        confirm("确定要删除该条历史记录？", false);
        assertEquals(List.of("东城", "虎门", "长安"), tags());
        tagLayout().getChildAt(1).performLongClick();
        confirm("确定要删除该条历史记录？", true);
        assertEquals(List.of("东城", "长安"), tags());

        history.findViewById(R.id.clear_all_records).performClick();
        confirm("确定要删除全部历史记录", true);
        assertEquals(List.of(), tags());
        // Reopening the screen shows that clear-all reached the stored history, not just the
        // visible tags.
        openHistory();
        assertEquals(List.of(), tags());
    }
}
