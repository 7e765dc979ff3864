/*
 * Launches the app and checks that it settles on the login screen and that both startup requests,
 * the version check and the app switch, have been sent.
 */
package com.obvavel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A fresh launch goes from the launcher through the loading screen to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void launchReachesLoginAfterStartupChecks() {
        AppHost host = new AppHost();
        assertEquals(LoginActivity.class, host.launch().getClass());
        assertTrue(host.until(() -> !backend.calls("mobile/bd/version/getVersion").isEmpty()
                && !backend.calls("mobile/dcso/getSwitchForApp").isEmpty()));
        // The first version request reports each module's version as one JSON string.
        assertEquals("{\"dataStatistics\":4,\"dcsoSignin\":4}",
                backend.calls("mobile/bd/version/getVersion").get(0).params.get("userversioninfo"));
    }
}
