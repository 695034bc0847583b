/*
 * Robolectric tests run SeachCommunity_List_Activity, the community picker, against TestBackend.
 * setUp resets the backend, records a tap on ClickFastUtil, opens the picker with an empty intent
 * and blocks until 11 rows are bound. Helpers bind every adapter row into a fresh view holder to
 * read names and distances, read the history tags from fl_search_records, type a search and press
 * Enter, and answer the latest AlertDialog. The tests cover the nearest-first list and its paging,
 * search with its history tags, and deleting history behind confirmations.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeachCommunityListTest {

    /**
     * Built afresh in each setUp, and every helper reads its views.
     */
    private SeachCommunity_List_Activity picker;

    @Before
    public void setUp() {
        TestBackend.fresh();
        // The fast-tap guard's last tap outlives a test while the clock starts over: mark a tap
        // now so each test's first guarded tap, 600 ms on, goes through as in a fresh process.
        ClickFastUtil.isFastClick();
        // Opened as the community tab opens it: no extras.
        picker = Robolectric.buildActivity(SeachCommunity_List_Activity.class, new Intent()).setup().get();
        // Each test starts only after the first load has produced 11 rows.
        TestBackend.waitFor(() -> names().size() == 11);
    }

    /** The list's rows, as its own adapter binds them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<View> rows() {
        // Each row is created and bound directly through the adapter rather than read from the
        // RecyclerView's children, so rows off screen are included and every call returns new
        // views.
        RecyclerView list = picker.findViewById(R.id.listView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (View row : rows()) names.add(((TextView) row.findViewById(R.id.tvCmmunityName)).getText().toString());
        return names;
    }

    private List<String> tags() {
        ViewGroup tags = picker.findViewById(R.id.fl_search_records);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) texts.add(((TextView) tags.getChildAt(i)).getText().toString());
        return texts;
    }

    private View tag(String text) {
        ViewGroup tags = picker.findViewById(R.id.fl_search_records);
        // indexOf gives -1 for a missing tag, and ViewGroup.getChildAt(-1) returns null, so acting
        // on an absent tag fails.
        return tags.getChildAt(tags().indexOf(text));
    }

    /** Types the name into the box and presses Enter. */
    private void search(String name) {
        EditText box = picker.findViewById(R.id.search_edittext);
        // Focus is set both on the box and in the shadow activity's record of the current focus,
        // and Enter is then sent as a key-down and key-up pair.
        box.requestFocus();
        shadowOf(picker).setCurrentFocus(box);
        box.setText(name);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Answers the confirmation that is showing with the given button, after checking its question. */
    private static void answer(String question, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(question, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        // Idles the main looper so that the button's effect has run before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsCommunitiesNearestFirstPagedToTheEndUnderAHeadingThatCannotBePicked() {
        List<View> rows = rows();
        // Row 0 is the heading, and it has no distance shown.
        assertEquals("东莞市", names().get(0));
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.tvDistance).getVisibility());
        double last = -1;
        for (View row : rows.subList(1, rows.size())) {
            String distance = ((TextView) row.findViewById(R.id.tvDistance)).getText().toString();
            assertTrue(distance, distance.endsWith("km"));
            // Each distance is parsed after dropping "km", e.g. "1.25km" gives 1.25, and must not
            // decrease down the list.
            double km = Double.parseDouble(distance.substring(0, distance.length() - 2));
            assertTrue(km >= last);
            last = km;
        }

        SmartRefreshLayout footer = picker.findViewById(R.id.refreshLayout);
        // onLoadMore is called directly with the refresh layout; the next page brings the list to
        // 16 distinct names, and a further call adds nothing.
        picker.onLoadMore(footer);
        TestBackend.waitFor(() -> names().size() == 16);
        assertEquals("each page appended once", 16, new java.util.HashSet<>(names()).size());
        picker.onLoadMore(footer);
        TestBackend.settle();
        assertEquals(16, names().size());

        // Moves the clock past the fast-tap guard so the heading tap is not dropped; the picker
        // stays open because the heading cannot be picked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        rows.get(0).findViewById(R.id.LL_item).performClick();
        assertFalse(picker.isFinishing());
    }

    @Test
    public void enterSearchesTheTypedNameKeepsItInHistoryAndItsTagSearchesAgain() {
        search("乌沙");
        // The result holds two rows: the heading and one community.
        TestBackend.waitFor(() -> names().size() == 2);
        assertEquals("乌沙怡景苑", names().get(1));
        TestBackend.waitFor(() -> tags().contains("乌沙"));

        ((EditText) picker.findViewById(R.id.search_edittext)).setText("");
        // Clearing the box brings back the full first load of 11 rows.
        TestBackend.waitFor(() -> names().size() == 11);

        // Tapping a history tag refills the box and runs that search again.
        tag("乌沙").performClick();
        assertEquals("乌沙", ((EditText) picker.findViewById(R.id.search_edittext)).getText().toString());
        TestBackend.waitFor(() -> names().size() == 2);
        // settle then confirms that no later load changes the count.
        TestBackend.settle();
        assertEquals("乌沙怡景苑", names().get(1));
        assertEquals(2, names().size());
    }

    @Test
    public void historyIsDeletedOnlyAfterConfirming() {
        search("乌沙");
        TestBackend.waitFor(() -> names().size() == 2);
        search("霄边");
        TestBackend.waitFor(() -> tags().size() == 2);

        tag("乌沙").performLongClick();
        // Cancelling the single-delete confirmation leaves both tags in place.
        answer("确定要删除该条历史记录？", DialogInterface.BUTTON_NEGATIVE);
        TestBackend.settle();
        assertEquals(2, tags().size());

        tag("乌沙").performLongClick();
        answer("确定要删除该条历史记录？", DialogInterface.BUTTON_POSITIVE);
        TestBackend.waitFor(() -> tags().size() == 1);
        assertEquals("霄边", tags().get(0));

        // Clearing all history asks for confirmation as well, and then empties the tags.
        picker.findViewById(R.id.clear_all_records).performClick();
        answer("确定要删除全部历史记录？", DialogInterface.BUTTON_POSITIVE);
        TestBackend.waitFor(() -> tags().isEmpty());
    }
}
