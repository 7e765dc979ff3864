package com.zenlavel.android.net;

import com.zenlavel.android.common.Charsets;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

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
        Map<String, String> params = new HashMap<>(input);
        params.remove(TIMESTAMP);
        params.remove(SIGN);

        VenusKey key = VenusKey.getKey();
        long deltaTime = key != null ? key.getDeltaTime() : 0;
        String plainKey = key != null && key.getPlainKey() != null ? key.getPlainKey() : "";

        params.put(TIMESTAMP, String.valueOf(System.currentTimeMillis() + deltaTime));
        params.put(SIGN, sign(params, plainKey));
        return params;
    }

    private static String sign(Map<String, String> params, String plainKey) throws IOException {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        text.append("&key=").append(plainKey);

        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(Charsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
