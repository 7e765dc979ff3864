/*
 * Fetches the signing key from the server through the same Retrofit setup, records the gap between
 * server and device clocks, decrypts the returned key with RSA and publishes it through
 * VenusKey.setKey. updateKey is synchronized and skips the fetch when a key exists and was
 * refreshed less than one second ago. As a result, several callers that fail at once cause a
 * single fetch.
 */
package com.zenlavel.android.net;

import android.os.SystemClock;
import android.util.Base64;

import timber.log.Timber;

import com.zenlavel.android.common.Charsets;
import com.zenlavel.android.core.secure.RSA;

import retrofit2.Call;
import retrofit2.http.GET;

class VenusApi {
    private volatile long lastUpdateKeyTime = 0;

    /**
     * 解密ckey，获取明文key
     *
     * @param ckey 密文
     * @return 明文key
     */
    private String decryptCkey(String ckey) {
        // Null or empty input gives "" without decoding.
        if (ckey == null || ckey.length() < 1) {
            return "";
        }
        byte[] bytes = Base64.decode(ckey, Base64.DEFAULT);
        try {
            // 解密ckey
            return new String(RSA.decryptByPrivateKey(bytes, "YOUR_RSA_PRIVATE_KEY"), Charsets.UTF_8);
        } catch (Exception e) {
            // Decryption failures are logged and yield "", which updateKey still stores as the
            // plain key.
            Timber.e(e);
            return "";
        }
    }

    synchronized boolean updateKey() {
        // key存在且1秒内刚更新过，不再重复获取
        if (VenusKey.getKey() != null && SystemClock.elapsedRealtime() - lastUpdateKeyTime < 1000) {
            return true;
        }

        try {
            // 从服务器获取key
            VenusService service = Venus.create(VenusService.class);
            retrofit2.Response<VenusKey> response = service.getKey().execute();
            VenusKey venusKey = response.body();
            // Server time minus local time; a null body throws here and is caught below, returning
            // false.
            venusKey.setDeltaTime(venusKey.getStime() - System.currentTimeMillis());
            venusKey.setPlainKey(decryptCkey(venusKey.getCkey()));
            // 更新key
            VenusKey.setKey(venusKey);
            // Set only after a successful fetch, so a failed fetch does not hold off the next
            // attempt.
            lastUpdateKeyTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
        return true;
    }

    interface VenusService {

        /**
         * 获取key
         *
         * @return {@link Call <VenusKey>}
         */
        @GET("mobile/getkey")
        Call<VenusKey> getKey();
    }
}
