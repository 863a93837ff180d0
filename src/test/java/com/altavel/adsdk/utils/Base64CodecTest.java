/*
 * Checks that Base64Codec encodes each prefix of a six-byte array exactly as java.util.Base64's
 * standard encoder does and decodes it back. Lengths 1 to 6 give len % 3 equal to 1, 2 and 0 twice
 * over, so two, one and no padding characters are all covered. Bytes 0xfb and 0x80 have the high
 * bit set, which catches sign-extension mistakes when bytes are widened.
 */
package com.altavel.adsdk.utils;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class Base64CodecTest {
    @Test
    public void encodeThenDecodeGivesTheBytesBackForEveryPadding() {
        for (int len = 1; len <= 6; len++) {
            byte[] data = Arrays.copyOf(new byte[]{(byte) 0xfb, 0x10, 0x7f, 0, (byte) 0x80, 0x41}, len);
            String text = Base64Codec.encode(data);
            assertEquals(java.util.Base64.getEncoder().encodeToString(data), text);
            assertArrayEquals(data, Base64Codec.decode(text));
        }
    }
}
