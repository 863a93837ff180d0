/*
 * Streams the file through MD5 in 8 KB reads and formats the 16 result bytes as 32 hex digits.
 */
package com.altavel.adsdk.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileDigest {

    /**
     * The MD5 of the file at path, as lower-case hex.
     */
    public static String digest(String path) throws IOException {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm is raised as IOException, so callers handle a single checked
            // type.
            throw new IOException(e);
        }
        InputStream in = new FileInputStream(path);
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                md.update(buf, 0, n);
            }
        } finally {
            in.close();
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : md.digest()) {
            // b & 0xff maps -1 to 255, giving "ff"; %02x pads 10 to "0a".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
