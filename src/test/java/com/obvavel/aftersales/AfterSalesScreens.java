package com.obvavel.aftersales;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obvavel.AppHost;
import com.obvavel.AppTest;
import com.obvavel.HomeUi;
import com.obvavel.R;
import com.obvavel.WebViewActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the after-sales tests share: the entry of a stand-in order, opened from the home page after
 * login as the user opens it, and doing and reading what the user does and sees.
 */
public abstract class AfterSalesScreens extends AppTest {
    /**
     * A new instance per test, so each test gets its own host and a zero statusChanges.
     */
    protected final AppHost host = new AppHost();
    /** How many "after_status_change" broadcasts the app sent. */
    protected int statusChanges;
    /** The home page, once logged in. */
    private WebViewActivity page;

    @Before
    public void listenForStatusChanges() {
        // Registered before each test, so only the broadcasts sent during that test are counted.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statusChanges++;
            }
        }, new IntentFilter("after_status_change"));
    }

    /**
     * The after-sales entry of the customer C1001's order, as the home page's gl://afterSale opens
     * it (after login, back on the page from an earlier entry), with its type list loaded.
     */
    protected AfterSalesActivity openEntry(String orderId) {
        // Logs in once per test; later entries reuse the same home page.
        if (page == null) {
            page = host.logIn();
        }
        // Screens above the page are finished so the bridge call comes from the home page, as when
        // the user opens it.
        while (host.top() != page) {
            host.top().finish();
            host.settle();
        }
        Activity entry = HomeUi.bridge(host, page, "afterSale", "{\"orderId\":\"" + orderId + "\",\"customerId\":\"8801\",\"custId\":\"C1001\"}");
        // The entry's type list loads from the backend; wait for its rows.
        host.until(() -> rows(R.id.rv_after_sales) > 0);
        return (AfterSalesActivity) entry;
    }

    /** Picks the type on the entry's list and taps next, which opens the type's screen. */
    protected Activity choose(String typeName) {
        tap(typeName);
        return click(R.id.tv_after_sales_next);
    }

    /** The entry's history tab, once it lists this many applications. */
    protected RecyclerView history(int rows) {
        click(R.id.after_sales_history_layout);
        RecyclerView list = (RecyclerView) find(R.id.rv_application_record);
        assertTrue(host.until(() -> list.getChildCount() == rows));
        return list;
    }

    /** Cancels the application of the history's row through CancelReturnDialog; the row then shows it cancelled. */
    protected void cancel(RecyclerView list, int position) {
        click(list.getChildAt(position).findViewById(R.id.tv_cancel_return));
        click(AppHost.dialog(R.id.notification_permission_dialog_cancel));
        assertTrue(host.until(() -> "已取消".equals(text(list.getChildAt(position), R.id.tv_return_status))));
    }

    protected View find(int id) {
        return host.top().findViewById(id);
    }

    protected String text(int id) {
        return text(host.top().getWindow().getDecorView(), id);
    }

    /** The text of the TextView of this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected void type(int id, String text) {
        ((TextView) find(id)).setText(text);
    }

    /** Taps the view and lets the app settle; toast() then tells the toast this tap brought. */
    protected Activity click(View view) {
        host.click(view);
        // Settling after the tap puts the toast and any new screen from this tap in place before
        // the next read.
        return host.settle(600);
    }

    protected Activity click(int id) {
        return click(find(id));
    }

    /** Taps the row (or button, not a tab) showing this text on the screen on top. */
    protected Activity tap(String text) {
        // The text may come from a backend list, so wait for it to show before tapping.
        host.until(() -> AppHost.text(host.top().getWindow().getDecorView(), text) != null);
        return click(AppHost.text(host.top().getWindow().getDecorView(), text));
    }

    /** Row of a list on the screen on top, once loaded and laid out. */
    protected View row(int listId, int position) {
        RecyclerView list = (RecyclerView) find(listId);
        // findViewHolderForAdapterPosition stays null until the row is laid out, so wait for both
        // the data and the layout.
        host.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected int rows(int listId) {
        RecyclerView.Adapter adapter = ((RecyclerView) find(listId)).getAdapter();
        // 0 before an adapter is set, so callers can poll it.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The message of the tip dialog on the screen, or null. */
    protected static String dialog() {
        // Null when no tip dialog is showing.
        TextView message = (TextView) AppHost.dialog(R.id.tips_dialog_message);
        return message == null ? null : message.getText().toString();
    }

    protected Activity confirmDialog() {
        return click(AppHost.dialog(R.id.tips_dialog_confirm));
    }

    /** Lets the app run until the path has been called this many times. */
    protected Activity await(String path, int calls) {
        // Throws rather than returning false, so a missing call fails the test at once.
        if (!host.until(() -> backend.calls(path).size() >= calls)) {
            throw new AssertionError(path + " not called");
        }
        // Settles after the call so the app has handled the response.
        return host.settle();
    }

    /** Picks one photo through SelectPicWayActivity, the gallery app answering with a JPEG file. */
    protected Activity pickPhoto() throws Exception {
        // 8 is the side in pixels of the one square photo.
        return pickPhotos(8);
    }

    /** Picks square photos of these sides at once, the gallery app answering with a JPEG file each. */
    protected Activity pickPhotos(int... sides) throws Exception {
        Activity picker = host.top();
        click(R.id.select_pic);
        // A fixed seed writes the same images on every run.
        Random grain = new Random(1);
        ClipData picked = null;
        for (int i = 0; i < sides.length; i++) {
            int[] pixels = new int[sides[i] * sides[i]];
            for (int p = 0; p < pixels.length; p++) {
                // Alpha forced to FF, so every pixel is opaque.
                pixels[p] = grain.nextInt() | 0xFF000000;
            }
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(pixels, sides[i], sides[i], Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The first file creates the ClipData and the rest are added as items; with no sides
            // it stays null.
            if (picked == null) {
                picked = ClipData.newRawUri("photos", Uri.fromFile(file));
            } else {
                picked.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        // Counted before the result, so the wait below covers only the uploads this pick starts.
        int uploads = backend.calls("uploadfile").size();
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Intent answer = new Intent();
        answer.setClipData(picked);
        // The result goes to the screen that was on top before select_pic was tapped, answering
        // the gallery request.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, answer);
        // One upload per picked photo.
        return await("uploadfile", uploads + sides.length);
    }
}
