package com.obvavel;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.obvavel.db.address.dbmanager.AddressDbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The address database and its refresh (its picker runs in the after-sales tests). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTest {
    private final AppHost host = new AppHost();
    private final AddressDbManager db = new AddressDbManager();

    /** The refresh the app runs at start has filled the database shipped without regions. */
    private void startupRefreshDone() {
        // Two entries at level 1 under "0" show that the startup refresh has finished.
        assertTrue(host.until(() -> db.queryAddressBeanList("0", 1).size() == 2));
    }

    @Test
    public void refreshFillsTheEmptyDatabaseThenTakesASecondPageAndADelete() {
        startupRefreshDone();
        assertEquals(1, db.queryAddressBeanList("440305", 4).size());
        JsonArray changes = backend.data("address").getAsJsonArray("addresses");
        // Adds 500 new rows with versions 13 to 512. With the one row already there, this gives 1
        // + 500 = 501 under "110101".
        for (int i = 0; i < 500; i++) {
            changes.add(new JsonParser().parse("{code:'110101" + (100 + i) + "', name:'街道" + i
                    + "', level:4, parentCode:'110101', isDelete:0, version:" + (13 + i) + "}"));
        }
        // A delete carrying the highest version, 513, removes the only row under "440305".
        changes.add(new JsonParser().parse("{code:'440305001', level:4, isDelete:1, version:513}"));
        db.checkAddressVersion(1);
        assertTrue(host.until(() -> db.queryAddressBeanList("440305", 4).isEmpty()));
        assertEquals(501, db.queryAddressBeanList("110101", 4).size());
        // The test expects the refresh to request a second page while still passing the version it
        // started from, 12.
        Backend.Call page = last("tms/address/getUpdatedAddress");
        assertEquals("2", page.params.get("pageNum"));
        assertEquals("12", page.params.get("version"));
    }
}
