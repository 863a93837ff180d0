/*
 * Lets a test wait for work that background threads hand back to the main thread. until polls a
 * condition for up to 10 seconds of wall-clock time. Between checks it sleeps 10 ms so other
 * threads can run, then advances the main looper 10 ms so callbacks posted there get executed.
 * logged builds such a condition from the log lines Robolectric has captured.
 */
package testing;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until a condition holds, for work that other threads finish. */
public final class Wait {
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before the deadline. A condition that is already true returns
        // at once, and fail ends the loop by throwing AssertionError.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            // Without this, callbacks posted to the paused main looper would never run, and the
            // condition could not become true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Whether a log line starts with the text. */
    public static Callable<Boolean> logged(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                    // This is a prefix match: "Ad loaded" matches "Ad loaded: 3".
                    if (item.msg.startsWith(text)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }
}
