package com.obvavel.aftersales;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvavel.AppHost;
import com.obvavel.AppTest;
import com.obvavel.R;
import com.obvavel.api.data.OrderBean;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the after-sales application tests share: the order the type list hands on (as
 * AfterSalesActivity reads it from the order detail), and doing and reading what the user does
 * and sees.
 */
public abstract class AfterSalesScreens extends AppTest {
    protected final AppHost host = new AppHost();
    /** How many "after_status_change" broadcasts the app sent. */
    protected int statusChanges;

    @Before
    public void listenForStatusChanges() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statusChanges++;
            }
        }, new IntentFilter("after_status_change"));
    }

    /** Order YC20240001 (self-run, paid online) with the three lines the stand-in knows. */
    protected static OrderBean order() {
        return new Gson().fromJson("{\"orderId\":\"YC20240001\",\"orderStatus\":\"6\",\"payTypeId\":\"1\",\"isZiYingFlag\":1,"
                + "\"selfCanReturn\":1,\"selfReturnApplyStatus\":0,\"supplyId\":\"S1\",\"supplyName\":\"安康医药自营店\","
                + "\"orderTotal\":150.0,\"bdName\":\"李业务\",\"productList\":["
                + "{\"orderDetailId\":\"9001\",\"spuCode\":\"SPU9001\",\"productName\":\"阿莫西林胶囊\",\"spec\":\"0.25g*24粒\",\"productPrice\":12.5,\"quantity\":10},"
                + "{\"orderDetailId\":\"9002\",\"spuCode\":\"SPU9002\",\"productName\":\"板蓝根颗粒\",\"spec\":\"10g*20袋\",\"productPrice\":8.0,\"quantity\":4},"
                + "{\"orderDetailId\":\"9003\",\"spuCode\":\"SPU9003\",\"productName\":\"维生素C片\",\"spec\":\"100mg*100片\",\"productPrice\":3.5,\"quantity\":2}]}",
                OrderBean.class);
    }

    protected View find(int id) {
        return host.top().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    protected void type(int id, String text) {
        ((TextView) find(id)).setText(text);
    }

    /** Taps the view and lets the app settle; toast() then tells the toast this tap brought. */
    protected Activity click(View view) {
        host.click(view);
        return host.settle(600);
    }

    protected Activity click(int id) {
        return click(find(id));
    }

    /** Taps the row (or button, not a tab) showing this text on the screen on top. */
    protected Activity tap(String text) {
        host.until(() -> AppHost.text(host.top().getWindow().getDecorView(), text) != null);
        return click(AppHost.text(host.top().getWindow().getDecorView(), text));
    }

    /** Row of a list on the screen on top, once loaded and laid out. */
    protected View row(int listId, int position) {
        RecyclerView list = (RecyclerView) find(listId);
        host.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected int rows(int listId) {
        RecyclerView.Adapter adapter = ((RecyclerView) find(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The message of the tip dialog on the screen, or null. */
    protected static String dialog() {
        TextView message = (TextView) AppHost.dialog(R.id.tips_dialog_message);
        return message == null ? null : message.getText().toString();
    }

    protected Activity confirmDialog() {
        return click(AppHost.dialog(R.id.tips_dialog_confirm));
    }

    /** Lets the app run until the path has been called this many times. */
    protected Activity await(String path, int calls) {
        if (!host.until(() -> backend.calls(path).size() >= calls)) {
            throw new AssertionError(path + " not called");
        }
        return host.settle();
    }

    /** Picks one photo through SelectPicWayActivity, the gallery app answering with a JPEG file. */
    protected Activity pickPhoto() throws Exception {
        Activity picker = host.top();
        click(R.id.select_pic);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        int uploads = backend.calls("uploadfile").size();
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return await("uploadfile", uploads + 1);
    }
}
