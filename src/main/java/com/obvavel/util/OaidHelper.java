package com.obvavel.util;

import android.content.Context;

/**
 * 设备标识（OAID/VAID）读取入口。certContent 是服务端下发的 MSA 证书，供 MSA 设备标识 SDK 校验用；
 * 本构建不含该 SDK，读不到标识，因此总是回调 onIdMissing，由调用方生成并保存自己的设备码。
 */
public class OaidHelper {
    /**
     * Static, so it is set once and shared by every instance.
     */
    public static String certContent;

    public void start(Context context, DensityUtils.DeviceIdCallback callback) {
        // Called synchronously, before start returns.
        callback.onIdMissing();
    }
}
