package com.obvavel;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.obvavel.aftersales.AddressOptActivity;
import com.obvavel.aftersales.CollectGoodsAddressActivity;
import com.obvavel.aftersales.ReturnActivity;
import com.obvavel.bean.AddressOptBean;
import com.obvavel.db.address.dbmanager.AddressDbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35: the address database, its refresh, and the two pickers. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTest {
    private final AppHost host = new AppHost();
    private final AddressDbManager db = new AddressDbManager();

    /** The refresh the app runs at start has filled the database shipped without regions. */
    private void startupRefreshDone() {
        assertTrue(host.until(() -> db.queryAddressBeanList("0", 1).size() == 2));
    }

    /** Taps the row named name on the page shown by the picker's pager. */
    private void choose(ViewPager pager, String name) {
        RecyclerView rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView()
                .findViewById(R.id.collect_goods_address_fragment_recyclerView);
        assertTrue(name, host.until(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView row = rows.getChildAt(i).findViewById(R.id.collect_goods_address_item_name);
                if (name.equals(row.getText().toString())) {
                    return rows.getChildAt(i).performClick();
                }
            }
            return false;
        }));
        host.settle();
    }

    @Test
    public void refreshFillsTheEmptyDatabaseThenTakesASecondPageAndADelete() {
        startupRefreshDone();
        assertEquals(1, db.queryAddressBeanList("440305", 4).size());
        JsonArray changes = backend.data("address").getAsJsonArray("addresses");
        for (int i = 0; i < 500; i++) {
            changes.add(new JsonParser().parse("{code:'110101" + (100 + i) + "', name:'街道" + i
                    + "', level:4, parentCode:'110101', isDelete:0, version:" + (13 + i) + "}"));
        }
        changes.add(new JsonParser().parse("{code:'440305001', level:4, isDelete:1, version:513}"));
        db.checkAddressVersion(1);
        assertTrue(host.until(() -> db.queryAddressBeanList("440305", 4).isEmpty()));
        assertEquals(501, db.queryAddressBeanList("110101", 4).size());
        Backend.Call page = last("tms/address/getUpdatedAddress");
        assertEquals("2", page.params.get("pageNum"));
        assertEquals("12", page.params.get("version"));
    }

    @Test
    public void modifyAddressPicksFourLevelsFromTheDatabaseForTheReceiver() {
        startupRefreshDone();
        // An order with a red-bill invoice, whose receiver can be changed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnActivity.class);
        intent.putExtra("map", new HashMap<>()).putExtra("childOrderId", "YC20240001-1").putExtra("orderId", "YC20240001")
                .putExtra("type", "0").putExtra("checkPosition", "-1").putExtra("isZiYing", true).putExtra("custId", "8801");
        Activity form = host.start(intent);
        assertTrue(host.until(() -> "王药师".equals(((TextView) form.findViewById(R.id.receiver_name_tv)).getText().toString())));
        form.findViewById(R.id.receiver_info_layout).performClick();
        host.settle();
        form.findViewById(R.id.modify_address_tv).performClick();
        Activity picker = host.settle();
        assertEquals(CollectGoodsAddressActivity.class, picker.getClass());
        ViewPager pager = picker.findViewById(R.id.collect_goods_address_viewpager);
        choose(pager, "广东省");
        choose(pager, "深圳市");
        choose(pager, "南山区");
        choose(pager, "南头街道");
        assertEquals(form, host.top());
        assertEquals("广东省 深圳市 南山区 南头街道", ((TextView) form.findViewById(R.id.modify_address_tv)).getText().toString());
        assertEquals("广东省深圳市南山区南头街道", ((TextView) form.findViewById(R.id.modify_detail_address_et)).getText().toString());
    }

    @Test
    public void onlinePickerReturnsProvinceCityAndCounty() {
        Activity picker = host.start(new Intent(RuntimeEnvironment.getApplication(), AddressOptActivity.class));
        ViewPager pager = picker.findViewById(R.id.address_opt_viewpager);
        choose(pager, "广东省");
        choose(pager, "广州市");
        choose(pager, "天河区");
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("广东省 广州市 天河区", result.getStringExtra("result"));
        assertEquals("440106", ((AddressOptBean) result.getSerializableExtra("district")).getInfoCode());
        assertEquals("440000", backend.calls("ycapp/citys").get(0).params.get("provinceCode"));
    }
}
