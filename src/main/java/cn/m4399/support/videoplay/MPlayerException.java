/*
 * Wraps a playback failure and reuses the cause's message as its own.
 */
package cn.m4399.support.videoplay;

public class MPlayerException extends Exception {
    public MPlayerException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
