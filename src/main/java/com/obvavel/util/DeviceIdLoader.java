/*
 * Runnable that DensityUtils.ensureDeviceId starts on its own thread. It asks OaidHelper for
 * device IDs and, in the callback, passes the first valid candidate to
 * DensityUtils.persistDeviceId.
 */
package com.obvavel.util;

import android.content.Context;

import java.util.UUID;

public class DeviceIdLoader implements Runnable {
    private Context context;
    /**
     * Candidate ID carried between the fallback steps.
     */
    private String uuid;

    public DeviceIdLoader(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        new OaidHelper().start(context, new DensityUtils.DeviceIdCallback() {
            @Override
            public void onIdResolved(String oaid, String vaid) {
                // Fallback order is OAID, then VAID, then a random UUID, each checked with
                // isInvalidId.
                if (!DensityUtils.isInvalidId(oaid)) {
                    uuid = oaid;
                }
                if (DensityUtils.isInvalidId(uuid)) {
                    uuid = vaid;
                }
                if (DensityUtils.isInvalidId(uuid)) {
                    uuid = UUID.randomUUID().toString();
                }
                DensityUtils.persistDeviceId(uuid);
            }

            @Override
            public void onIdMissing() {
                // With no IDs offered, a random UUID is generated so a device ID is still
                // persisted.
                if (DensityUtils.isInvalidId(uuid)) {
                    if (DensityUtils.isInvalidId(uuid)) {
                        uuid = UUID.randomUUID().toString();
                    }
                    DensityUtils.persistDeviceId(uuid);
                }
            }
        });
    }
}
