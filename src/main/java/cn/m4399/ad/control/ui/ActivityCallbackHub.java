/*
 * Forwards the lifecycle events of one chosen activity to a caller's callback. It does this by
 * registering an application-wide ActivityLifecycleCallbacks that filters activities by identity.
 * The wrapper is kept in a static map keyed by the callback, so unregister can find and remove the
 * exact object the Application holds. register and unregister must therefore be given the same
 * callback instance.
 */
package cn.m4399.ad.control.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells a callback when one activity resumes, pauses or is destroyed.
 */
public class ActivityCallbackHub {
    /**
     * Keyed by callback, so registering the same callback twice replaces the first wrapper in the
     * map. That first wrapper then stays registered with the Application.
     */
    private static final Map<ActivityLifecycleCallback, Application.ActivityLifecycleCallbacks> forwarders =
            new HashMap<>();

    public static void register(final Activity activity, final ActivityLifecycleCallback callback) {
        Application.ActivityLifecycleCallbacks forwarder = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                // Every activity of the app passes through this wrapper, so comparing by reference
                // picks out only the registered one.
                if (resumed == activity) {
                    callback.onActivityResumed(resumed);
                }
            }

            @Override
            public void onActivityPaused(Activity paused) {
                if (paused == activity) {
                    callback.onActivityPaused(paused);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Nothing removes the wrapper when the activity is destroyed, so the caller still
                // has to call unregister.
                if (a == activity) {
                    callback.onActivityDestroyed(a);
                }
            }
        };
        forwarders.put(callback, forwarder);
        activity.getApplication().registerActivityLifecycleCallbacks(forwarder);
    }

    public static void unregister(Activity activity, ActivityLifecycleCallback callback) {
        // An unknown callback is ignored. The activity is used only to reach its Application.
        Application.ActivityLifecycleCallbacks forwarder = forwarders.remove(callback);
        if (forwarder != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(forwarder);
        }
    }

    public interface ActivityLifecycleCallback {
        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivityDestroyed(Activity activity);
    }
}
