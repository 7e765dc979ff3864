/*
 * Opens the task detail through the bridge call "customerDetail" with a task type and a user id.
 * It then checks the progress header, the store rows and their buttons, paging at the list's end,
 * and the unpaid-order countdown. Each check reads both the views and the requests the backend
 * recorded; row() finds a store's row from its name by climbing two levels up from the name's
 * TextView. Joining a visit must both change the row and last, as a second opening shows the store
 * still joined.
 */
package com.obvavel;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import backend.Backend;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Task detail, opened from the page's gl://customerDetail. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest extends AppTest {

    /** The row of the store named, as shown. */
    private static View row(View root, String store) {
        // Assumes the name sits exactly two levels below the row view; a layout change here breaks
        // every row lookup.
        return (View) AppHost.text(root, store).getParent().getParent();
    }

    @Test
    public void showsProgressAndStoresAndJoinsAVisit() {
        AppHost host = new AppHost();
        TaskDetailActivity detail = (TaskDetailActivity) HomeUi.bridge(host, "customerDetail", "{\"type\":1,\"userId\":\"10001\"}");
        View root = detail.getWindow().getDecorView();
        assertTrue(host.until(() -> AppHost.text(root, "康宁药房") != null));
        assertTrue(AppHost.text(root, "未达成有效客户标准") != null);
        // The label counts what is left: 20 needed minus 5 done gives 15.
        assertEquals("完成进度：还剩15人", ((TextView) root.findViewById(R.id.task_progress_label)).getText().toString());
        ProgressBar progress = root.findViewById(R.id.task_progress_progress);
        assertEquals(5, progress.getProgress());
        assertEquals(20, progress.getMax());
        Backend.Call call = last("mobile/dcso/effect/taskDetail");
        assertEquals("10001", call.params.get("userId"));
        assertEquals("1", call.params.get("type"));
        // A store already in the plan can't be added again.
        assertFalse(row(root, "仁和大药房").findViewById(R.id.item_btn_plan).isEnabled());

        TextView plan = row(root, "康宁药房").findViewById(R.id.item_btn_plan);
        host.click(plan);
        // The button must both change its text and disable itself; until() waits for both.
        assertTrue(host.until(() -> "已加入拜访计划".equals(plan.getText().toString()) && !plan.isEnabled()));
        Backend.Call join = last("mobile/dcso/effect/joinVisit");
        assertEquals("E01", join.params.get("enterpriseId"));
        assertEquals("康宁药房", join.params.get("enterpriseName"));
        // The tap is reported as a clue conversion: operate type 3, with the task type and count.
        assertTrue(host.until(() -> !backend.calls("mobile/dcso/clueConversion/saveClueConversion").isEmpty()));
        Backend.Call report = last("mobile/dcso/clueConversion/saveClueConversion");
        assertEquals("3", report.params.get("operateType"));
        assertEquals("1", report.params.get("clueType"));
        assertEquals("11", report.params.get("clueCount"));

        // The products and often-bought screens each open for this store; each is finished and
        // settled so the detail is back on top for the next tap.
        host.click(row(root, "康宁药房").findViewById(R.id.item_btn_products));
        assertTrue(host.until(() -> host.top() instanceof InterestedActivity));
        assertEquals("E01", host.top().getIntent().getStringExtra("enterpriseId"));
        assertEquals("10001", host.top().getIntent().getStringExtra("userId"));
        host.top().finish();
        host.settle();
        host.click(row(root, "康宁药房").findViewById(R.id.item_btn_list));
        assertTrue(host.until(() -> host.top() instanceof OftenBuyListActivity));
        host.top().finish();
        host.settle();

        // The plan is kept: the store shows as joined when the task is opened again.
        detail.finish();
        // A fresh screen for the same task, so the disabled button has to come from the saved plan
        // and not from the first screen's state.
        View again = HomeUi.bridge(host, "customerDetail", "{\"type\":1,\"userId\":\"10001\"}").getWindow().getDecorView();
        assertTrue(host.until(() -> AppHost.text(again, "康宁药房") != null));
        assertFalse(row(again, "康宁药房").findViewById(R.id.item_btn_plan).isEnabled());
    }

    @Test
    public void loadsTheNextPageAtTheEndOfTheList() {
        AppHost host = new AppHost();
        View root = HomeUi.bridge(host, "customerDetail", "{\"type\":1,\"userId\":\"10001\"}").getWindow().getDecorView();
        XRecyclerView list = root.findViewById(R.id.list);
        // The first page holds ten stores.
        assertTrue(host.until(() -> list.getAdapter().getItemCount() == 10));
        // Drags up to eight times, stopping as soon as a second page request is seen, so a slow
        // layout doesn't fail the test.
        for (int i = 0; i < 8 && backend.calls("mobile/dcso/effect/taskDetail").size() < 2; i++) {
            HomeUi.drag(list, -list.getHeight() + 20);
        }
        // One more store arrives, 10 plus 1, from the request for page 2.
        assertTrue(host.until(() -> list.getAdapter().getItemCount() == 11));
        assertEquals("2", last("mobile/dcso/effect/taskDetail").params.get("pageId"));
        // That was the last page: no more requests.
        HomeUi.drag(list, -list.getHeight() + 20);
        host.settle();
        assertEquals(2, backend.calls("mobile/dcso/effect/taskDetail").size());
    }

    @Test
    public void unpaidOrdersCountDownAndReloadWhenTimeIsUp() {
        // Changed before the host starts so that the twelfth store, index 11, comes back with a
        // 3000 cancel time.
        JsonObject order = backend.data("home").getAsJsonArray("taskStores").get(11).getAsJsonObject();
        order.addProperty("noPayCancelTime", "3000");
        AppHost host = new AppHost();
        View root = HomeUi.bridge(host, "customerDetail", "{\"type\":6,\"userId\":\"10001\"}").getWindow().getDecorView();
        assertTrue(host.until(() -> AppHost.text(root, "安康药店") != null));
        assertTrue(AppHost.text(root, "未付款客户") != null);
        // Unpaid-order tasks (type 6) hide the progress header and show an order warning with the
        // unpaid count and total instead.
        assertEquals(View.GONE, root.findViewById(R.id.task_progress_view).getVisibility());
        assertTrue(((TextView) root.findViewById(R.id.order_warn_unpaid_num)).getText().toString().contains("2"));
        assertTrue(((TextView) root.findViewById(R.id.order_warn_total)).getText().toString().contains("356.00"));
        assertEquals(1, backend.calls("mobile/dcso/effect/taskDetail").size());
        // The time runs out (the host moves the app's clock along with the real one the backend
        // keeps its deadline by): the list reloads, without the orders cancelled by then.
        assertTrue(host.until(() -> backend.calls("mobile/dcso/effect/taskDetail").size() == 2));
        // The reload starts again from the first page.
        assertEquals("1", last("mobile/dcso/effect/taskDetail").params.get("pageId"));
        // That store's orders are cancelled by then, so it drops out of the list.
        assertTrue(host.until(() -> AppHost.text(root, "安康药店") == null));
    }
}
