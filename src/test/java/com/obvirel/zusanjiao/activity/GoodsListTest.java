/*
 * Robolectric tests for the goods flow. In the first test, MainActivity's mall tab lists
 * categories, a category row starts Goods_List_Activity, and that screen's right header button
 * starts Search_GoodsList_Activity. The search tests type into the box and send a real Enter
 * press. They read result titles and history tags back from the views, binding each row through
 * its adapter with row and texts. Every test starts from TestBackend.fresh() and uses
 * TestBackend.waitFor on each asynchronous load before asserting, because the exact counts of 6, 7
 * and 10 rows depend on the backend's seeded data.
 */
package com.obvirel.zusanjiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** A category's goods list, opened from the 周边 tab, and the goods search it leads to. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    @Before
    public void setUp() {
        // Each test gets the backend's fresh data, so the counts asserted below are the same on
        // every run.
        TestBackend.fresh();
        // ClickFastUtil keeps the last tap across tests while the clock starts again; this takes
        // the reset, so a first tap here is not dropped.
        ClickFastUtil.isFastClick();
    }

    /** Row i of a list, bound by its adapter as the list would bind it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int i) {
        // The holder is created and bound directly instead of taken from the RecyclerView's
        // children, so any position can be read whether or not it was laid out on screen. The
        // unchecked cast lets the adapter accept its own holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static List<String> texts(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        // Walks every item the adapter reports, in adapter order, so rows off screen are included
        // too; an empty adapter gives an empty list.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** The shown view with exactly this text under root, or null. */
    private static View findText(View root, String text) {
        // A matching TextView counts only if it is shown, so hidden text, or text under a hidden
        // parent, is skipped. contentEquals compares characters, so styled text still matches. The
        // search is depth first in child order and returns the first hit.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aCategoryOpensItsGoodsWhoseButtonOpensTheGoodsSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mall).performClick();
        // The category list lives in the fragment tagged "mall". Its adapter is only set once
        // categories arrive, which is why the wait is on a non-null adapter rather than on a row
        // count.
        RecyclerView categories = main.getSupportFragmentManager().findFragmentByTag("mall").getView().findViewById(R.id.Re_list);
        TestBackend.waitFor(() -> categories.getAdapter() != null);
        // The category is located by its name's index among all rows, so the test does not depend
        // on category order; the click goes to the row's Ll_item of a freshly bound copy.
        row(categories, texts(categories, R.id.tvGoodsName).indexOf("二手闲置")).findViewById(R.id.Ll_item).performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        // Building the list screen from the exact Intent the category row started carries over
        // whatever extras the row set, and the back_title check depends on them.
        Goods_List_Activity list = Robolectric.buildActivity(Goods_List_Activity.class, opened).setup().get();
        assertEquals("二手闲置", ((TextView) list.findViewById(R.id.back_title)).getText().toString());
        RecyclerView goods = list.findViewById(R.id.rvHomeHouse);
        TestBackend.waitFor(() -> goods.getAdapter().getItemCount() > 0);
        // Titles are compared as a set because their order is not asserted. The count check below
        // then rules out a duplicate, which the set alone would hide.
        assertEquals(new HashSet<>(Arrays.asList("九成新 捷安特山地车", "二手冰箱 双门 190L", "二手 iPad 第九代 64G",
                "二手 儿童自行车 16寸", "二手 沙发 三人位", "二手 显示器 27寸")), new HashSet<>(texts(goods, R.id.tvtitle)));
        assertEquals(6, goods.getAdapter().getItemCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past ClickFastUtil's window
        list.findViewById(R.id.Ll_img_right).performClick();
        assertEquals(Search_GoodsList_Activity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    // ----- goods search, opened as the list opens it

    private Search_GoodsList_Activity openSearch() {
        return Robolectric.buildActivity(Search_GoodsList_Activity.class).setup().get();
    }

    /** Types text in the box and presses Enter there, with the box focused. */
    private static void search(Search_GoodsList_Activity screen, String text) {
        EditText box = screen.findViewById(R.id.search_edittext);
        box.setText(text);
        box.requestFocus();
        // Robolectric's activity reports focus only when told
        shadowOf(screen).setCurrentFocus(box);
        // Enter goes through the activity rather than to the box, so it travels to the focused
        // view as a hardware key would; that is why focus is set first.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static List<String> results(Search_GoodsList_Activity screen) {
        return texts(screen.findViewById(R.id.listView), R.id.tvtitle);
    }

    private static ViewGroup tags(Search_GoodsList_Activity screen) {
        return screen.findViewById(R.id.fl_search_records);
    }

    private static List<String> history(Search_GoodsList_Activity screen) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tags(screen).getChildCount(); i++) {
            out.add(((TextView) tags(screen).getChildAt(i)).getText().toString());
        }
        return out;
    }

    /**
     * Exercises searching, the results and history panels switching, and history persisting across
     * two openings of the search screen.
     */
    @Test
    public void aSearchFindsGoodsByTitleAndKeepsTheTermInHistory() {
        Search_GoodsList_Activity screen = openSearch();
        search(screen, "二手");
        TestBackend.waitFor(() -> !results(screen).isEmpty());
        // Seven titles contain the term. Only five of the category's six goods contain it (the
        // bicycle does not), so the search reaches beyond that one category.
        assertEquals(7, results(screen).size());
        for (String title : results(screen)) assertTrue(title, title.contains("二手"));
        assertTrue(screen.findViewById(R.id.Ll_list).isShown());
        // Tapping the box swaps the results panel Ll_list out for the history, which must by then
        // hold the term just searched.
        screen.findViewById(R.id.search_edittext).performClick();
        assertFalse(screen.findViewById(R.id.Ll_list).isShown());
        TestBackend.waitFor(() -> history(screen).equals(Arrays.asList("二手")) && tags(screen).isShown());

        // A second screen opened from scratch still lists the term, so the history outlives the
        // activity that saved it.
        Search_GoodsList_Activity again = openSearch();
        TestBackend.waitFor(() -> history(again).equals(Arrays.asList("二手")));
        assertTrue(tags(again).isShown());
        // Tapping a tag searches again: the box is filled with the tag's text and the same seven
        // results come back.
        tags(again).getChildAt(0).performClick();
        TestBackend.waitFor(() -> results(again).size() == 7);
        assertEquals("二手", ((TextView) again.findViewById(R.id.search_edittext)).getText().toString());
    }

    @Test
    public void aPullToRefreshAfterASearchKeepsItsKeyword() {
        Search_GoodsList_Activity screen = openSearch();
        search(screen, "二手");
        TestBackend.waitFor(() -> results(screen).size() == 7);
        // A one-element array, because the anonymous observer can only capture effectively final
        // locals.
        boolean[] reloaded = {false};
        RecyclerView list = screen.findViewById(R.id.listView);
        // The wait below passes only once the adapter reports a full change, so the assertions
        // after it read the refreshed data and not the earlier search.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        // The refresh listener is called directly instead of simulating a drag. The results must
        // still be the seven 二手 matches, not the whole catalogue.
        screen.onRefresh(screen.findViewById(R.id.refreshLayout));
        TestBackend.waitFor(() -> reloaded[0]);
        assertEquals(7, results(screen).size());
        for (String title : results(screen)) assertTrue(title, title.contains("二手"));
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyViewAndClearingTheBoxListsAllGoods() {
        Search_GoodsList_Activity screen = openSearch();
        // A term that matches nothing; the empty view is found by its text anywhere in the window.
        search(screen, "榴莲");
        TestBackend.waitFor(() -> findText(screen.getWindow().getDecorView(), "没有加载到数据") != null);

        ((TextView) screen.findViewById(R.id.search_edittext)).setText("");
        TestBackend.waitFor(() -> results(screen).size() == 10);
        assertNull(findText(screen.getWindow().getDecorView(), "没有加载到数据"));
    }

    private static AlertDialog confirm(String message) {
        // The most recently created dialog is checked to be showing with exactly this message
        // before a button is pressed, so a tap never lands on an older dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void historyIsDeletedOnlyAfterConfirming() {
        Search_GoodsList_Activity screen = openSearch();
        search(screen, "大米");
        search(screen, "空调");
        search(screen, "荔枝");
        // Three distinct terms give three tags. Their order is not asserted, so the 大米 tag is
        // located by its position in before.
        TestBackend.waitFor(() -> history(screen).size() == 3);
        List<String> before = history(screen);

        int rice = before.indexOf("大米");
        tags(screen).getChildAt(rice).performLongClick();
        // Cancelling must leave the history unchanged. There is nothing to wait for, so settle
        // runs the pending work before the comparison.
        confirm("确定要删除该条历史记录？").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestBackend.settle();
        assertEquals(before, history(screen));
        // The same index still points at 大米 because the cancelled delete removed nothing.
        tags(screen).getChildAt(rice).performLongClick();
        confirm("确定要删除该条历史记录？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> history(screen).size() == 2);
        assertFalse(history(screen).contains("大米"));

        // Clear-all asks with its own message and empties the history once confirmed.
        screen.findViewById(R.id.clear_all_records).performClick();
        confirm("确定要删除全部历史记录？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> history(screen).isEmpty());
    }
}
