/*
 * encode masks the value, Base64-encodes it and url-encodes it in one step. toString returns the
 * result for use in a url.
 */
package com.altavel.adsdk;

import com.altavel.adsdk.utils.Base64Codec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A query parameter value masked with a key: the value's bytes XOR the key's, in Base64, url encoded.
 */
public class ParamEncoder {
    private final String encoded;

    private ParamEncoder(String encoded) {
        this.encoded = encoded;
    }

    public static ParamEncoder encode(String value, String key) {
        try {
            byte[] data = value.getBytes("UTF-8");
            byte[] mask = key.getBytes("UTF-8");
            // The key repeats: five value bytes with a two-byte key use key bytes 0,1,0,1,0. An
            // empty key leaves the bytes unchanged, and the guard avoids a modulo by zero.
            for (int i = 0; mask.length > 0 && i < data.length; i++) {
                data[i] ^= mask[i % mask.length];
            }
            return new ParamEncoder(URLEncoder.encode(Base64Codec.encode(data), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return encoded;
    }
}
