/*
 * Computes an HMAC-SHA256 of the stored data under the stored key and returns it Base64-encoded,
 * yielding an empty string if any step throws.
 */
package com.valroto.foxfast.universal.utilities;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACSha256 {
    private final String HMAC_SHA_256_AlGORITHM = "HmacSHA256";

    private final String key;
    private final String data;


    public HMACSha256(String key, String data) {
        this.key = key;
        this.data = data;
    }

    public String HmacSha256() {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), HMAC_SHA_256_AlGORITHM);
            Mac mac = Mac.getInstance(HMAC_SHA_256_AlGORITHM);
            mac.init(keySpec);
            byte[] result = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // Base64.DEFAULT wraps its output with line breaks, so all whitespace is stripped to
            // give a single-line signature.
            return Base64.encodeToString(result, Base64.DEFAULT).replaceAll("\\s+", "");
        } catch (Exception e) {
            Log.v("GeneralSecEx", "Exc " + e.getLocalizedMessage());
            // Callers can only tell a failure from a real signature by this empty string.
            return "";
        }
    }
}
