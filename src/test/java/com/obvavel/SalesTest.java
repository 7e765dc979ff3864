/*
 * Drives the sales clue table, opened through the bridge call "statistics", and checks both what
 * it shows and what it asks for. It checks the rows' order and the sort, level and type fields of
 * each clue request, read back through the latest recorded getClue call. rows() flattens the
 * RecyclerView into one string per row so a whole table can be compared at once, and popupItem()
 * finds an entry in whichever popup window opened last. A tap on a value cell in a row opens that
 * row's task detail.
 */
package com.obvavel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sales clue table, opened from the page's gl://statistics. */
@RunWith(RobolectricTestRunner.class)
public class SalesTest extends AppTest {

    /** The table's rows as shown, top down: "name value1 value2 value3". */
    private static List<String> rows(View root) {
        // Only the children the RecyclerView has laid out are read, so rows scrolled off screen
        // are not listed.
        RecyclerView list = root.findViewById(R.id.sales_recycle_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder text = new StringBuilder(cell(row, R.id.sales_column_0));
            for (int id : new int[]{R.id.sales_column_1, R.id.sales_column_2, R.id.sales_column_3}) {
                // Hidden columns are left out, so a row with all three value columns shown reads
                // as "name 8 5 2" and one with none shown as just its name.
                if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                    text.append(' ').append(cell(row, id));
                }
            }
            rows.add(text.toString());
        }
        return rows;
    }

    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Backend.Call lastClue() {
        return last("mobile/dcso/effect/getClue");
    }

    private static View popupItem(String text) {
        return AppHost.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    @Test
    public void showsCluesSortedAndACellOpensItsTask() {
        AppHost host = new AppHost();
        View root = HomeUi.bridge(host, "statistics", "{}").getWindow().getDecorView();
        // Waits until all three rows are laid out before reading them; until() returns false if
        // that never happens, failing the assertion.
        assertTrue(host.until(() -> rows(root).size() == 3));
        // Sorted on the unpaid column, highest first.
        assertEquals("[李文 8 5 2, 张三 3 12 7, 王芳 1 20 11]", rows(root).toString());
        assertEquals("desc", lastClue().params.get("sortRule"));
        assertEquals("6", lastClue().params.get("sortType"));
        assertEquals("0", lastClue().params.get("type"));

        // The first view with this id in the tree is taken as the column's header; a tap there
        // flips the order to ascending, reversing the first value column to 1, 3, 8.
        host.click(root.findViewById(R.id.sales_column_1));
        assertTrue(host.until(() -> "[王芳 1 20 11, 张三 3 12 7, 李文 8 5 2]".equals(rows(root).toString())));
        assertEquals("asc", lastClue().params.get("sortRule"));
        // Sorting on the second column asks with sortType 1 instead of 6, and the rows come back
        // with 5, 12, 20 down that column.
        host.click(root.findViewById(R.id.sales_column_2));
        assertTrue(host.until(() -> "[李文 8 5 2, 张三 3 12 7, 王芳 1 20 11]".equals(rows(root).toString())));
        assertEquals("1", lastClue().params.get("sortType"));

        // A BD's unpaid cell: that BD's unpaid-customer task.
        host.click(((View) AppHost.text(root, "张三").getParent()).findViewById(R.id.sales_column_1));
        // The task opens with page type 6 and the tapped row's user id as extras, and its store
        // list then loads.
        assertTrue(host.until(() -> host.top() instanceof TaskDetailActivity));
        assertEquals("6", host.top().getIntent().getStringExtra("TASK_DETAIL_PAGE"));
        assertEquals("10001", host.top().getIntent().getStringExtra("USER_ID"));
        View detail = host.top().getWindow().getDecorView();
        assertTrue(host.until(() -> AppHost.text(detail, "安康药店") != null));
    }

    @Test
    public void columnsAndLevelAreChosenInTheirPopups() {
        AppHost host = new AppHost();
        View root = HomeUi.bridge(host, "statistics", "{}").getWindow().getDecorView();
        assertTrue(host.until(() -> rows(root).size() == 3));
        host.click(root.findViewById(R.id.sales_filter));
        // Three columns are already chosen, so a fourth is refused with a toast; unticking one
        // first, as the next tap does, frees the slot.
        host.click(popupItem("浏览未下单"));
        assertTrue(ShadowToast.showedToast("亲，最多只能选择3项哦"));
        host.click(popupItem("加车未下单"));
        host.click(popupItem("浏览未下单"));
        assertEquals("浏览未下单", ((TextView) root.findViewById(R.id.sales_column_3_text)).getText().toString());
        // Only the third value column changes, to the newly chosen measure.
        assertEquals("[李文 8 5 4, 张三 3 12 9, 王芳 1 20 3]", rows(root).toString());

        host.click(root.findViewById(R.id.sales_title));
        host.click(popupItem("销售线索-城市"));
        // Switching the title popup to the city level sends type 1 and collapses the table to a
        // single row.
        assertTrue(host.until(() -> "[杭州市 12 37 16]".equals(rows(root).toString())));
        assertEquals("1", lastClue().params.get("type"));
        assertEquals("销售线索-城市", ((TextView) root.findViewById(R.id.sales_title)).getText().toString());
    }
}
