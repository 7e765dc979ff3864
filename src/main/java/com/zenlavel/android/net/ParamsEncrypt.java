package com.zenlavel.android.net;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okio.ByteString;

/**
 * Signs request params with the current VenusKey: adds "timestamp" (local ms plus the server time
 * offset) and "sign" = lower-case hex MD5 (UTF-8) of the params sorted by name, joined as
 * "k1=v1&k2=v2...", followed by "&key=" and the plain key ("" while there is none). An earlier
 * timestamp and sign are dropped first, so signing twice gives the same result as once.
 */
public class ParamsEncrypt implements Encrypt<Map<String, String>, Map<String, String>> {
    static final String TIMESTAMP = "timestamp";
    static final String SIGN = "sign";

    @Override
    public Map<String, String> encrypt(Map<String, String> input) throws IOException {
        // Works on a copy, so the caller's map is never changed.
        Map<String, String> params = new HashMap<>(input);
        params.remove(TIMESTAMP);
        params.remove(SIGN);

        VenusKey key = VenusKey.getKey();
        // Before any key is set, there is no time offset and the sign uses an empty key.
        long deltaTime = key != null ? key.getDeltaTime() : 0;
        String plainKey = key != null && key.getPlainKey() != null ? key.getPlainKey() : "";

        params.put(TIMESTAMP, String.valueOf(System.currentTimeMillis() + deltaTime));
        params.put(SIGN, sign(params, plainKey));
        return params;
    }

    private static String sign(Map<String, String> params, String plainKey) {
        StringBuilder text = new StringBuilder();
        // TreeMap sorts by name. For example, {b=2, a=1} with key K signs "a=1&b=2&key=K". Null
        // values sign as empty text.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        // The key is appended after the sorted params and is never sorted in with them.
        text.append("&key=").append(plainKey);
        return ByteString.encodeUtf8(text.toString()).md5().hex();
    }
}
