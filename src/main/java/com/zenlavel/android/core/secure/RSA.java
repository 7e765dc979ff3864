package com.zenlavel.android.core.secure;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public final class RSA {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private RSA() {
    }

    /**
     * Decrypts RSA/PKCS#1 v1.5 data, block by block, with a Base64 PKCS#8 private key. A key that
     * does not parse or data that does not decrypt throws.
     */
    public static byte[] decryptByPrivateKey(byte[] data, String privateKey) throws Exception {
        byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
        RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);

        // Each PKCS#1 block is exactly the modulus length in bytes. For example, a 2048-bit key
        // gives (2048 + 7) / 8 = 256.
        int blockSize = (key.getModulus().bitLength() + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The data is decrypted in modulus-sized chunks and the plain parts are joined in order.
        // Empty data gives an empty array.
        for (int offset = 0; offset < data.length; offset += blockSize) {
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return out.toByteArray();
    }
}
