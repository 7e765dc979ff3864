package com.obvavel;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import backend.Backend;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A customer's interested products and often-bought products, opened from the page. */
@RunWith(RobolectricTestRunner.class)
public class CustomerProductsTest extends AppTest {
    /**
     * Bridge parameter naming enterprise E01 and user 10001; the assertions on the interesting
     * request expect these same two values back.
     */
    private static final String E01 = "{\"enterpriseId\":\"E01\",\"userId\":\"10001\"}";

    @Test
    public void interestedListsTheCustomersProducts() {
        AppHost host = new AppHost();
        View root = HomeUi.bridge(host, "interestGoods", E01).getWindow().getDecorView();
        assertTrue(host.until(() -> AppHost.text(root, "阿莫西林胶囊") != null));
        assertTrue(AppHost.text(root, "布洛芬缓释胶囊") != null && AppHost.text(root, "感兴趣的商品") != null);
        Backend.Call call = backend.calls("mobile/dcso/effect/interesting").get(0);
        assertEquals("E01", call.params.get("enterpriseId"));
        assertEquals("10001", call.params.get("userId"));
        // A fresh screen asks for the first page, so pageId is "1".
        assertEquals("1", call.params.get("pageId"));
    }

    @Test
    public void interestedShowsTheErrorAndEmptyViewsAndRetries() {
        // The server fails: the error view, whose retry loads again.
        JsonElement products = backend.data("home").remove("interested");
        AppHost host = new AppHost();
        View root = HomeUi.bridge(host, "interestGoods", E01).getWindow().getDecorView();
        View error = root.findViewById(R.id.keep_list_error_layout);
        assertTrue(host.until(() -> error.getVisibility() == View.VISIBLE));
        // While the error view shows, the list itself stays hidden.
        assertEquals(View.GONE, root.findViewById(R.id.interested_recycler).getVisibility());
        backend.data("home").add("interested", products);
        host.click(root.findViewById(R.id.keep_list_error_refresh_tv));
        assertTrue(host.until(() -> AppHost.text(root, "阿莫西林胶囊") != null && error.getVisibility() == View.GONE));

        // A customer with no products: the empty view says so.
        host.top().finish();
        View empty = HomeUi.bridge(host, "interestGoods", "{\"enterpriseId\":\"E02\",\"userId\":\"10001\"}")
                .getWindow().getDecorView();
        assertTrue(host.until(() -> AppHost.text(empty, "抱歉，暂无感兴趣的商品") != null));
    }

    @Test
    public void oftenBuyShowsHotSeenAndBoughtTabs() {
        AppHost host = new AppHost();
        View root = HomeUi.bridge(host, "oftenBuy", E01).getWindow().getDecorView();
        assertTrue(host.until(() -> AppHost.text(root, "板蓝根颗粒") != null && AppHost.text(root, "近30天热销1件") != null));
        ViewGroup strip = (ViewGroup) ((TabLayout) root.findViewById(R.id.often_buy_tab_layout)).getChildAt(0);
        host.click(strip.getChildAt(1));
        assertTrue(host.until(() -> AppHost.text(root, "感冒灵颗粒") != null && AppHost.text(root, "近30天浏览12次") != null));
        host.click(strip.getChildAt(2));
        assertTrue(host.until(() -> AppHost.text(root, "维生素C片") != null && AppHost.text(root, "近30天购买15次") != null));
        String[] types = new String[3];
        for (int i = 0; i < 3; i++) {
            types[i] = backend.calls("mobile/dcso/effect/usuallyList").get(i).params.get("type");
        }
        // Each tab tap makes one more usuallyList call: opening requests type 1, the second tab
        // type 3 and the third tab type 2, so the first three calls read [1, 3, 2].
        assertEquals("[1, 3, 2]", java.util.Arrays.toString(types));
    }
}
