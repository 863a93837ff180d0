/*
 * Runs an action at once on Wi-Fi, and otherwise asks before running it on another network.
 * showConfirm calls the listener directly with BUTTON_POSITIVE and a null dialog when on Wi-Fi;
 * otherwise it shows a non-cancelable dialog with title, continue and cancel texts. While shown,
 * the dialog watches connectivity broadcasts and the host activity's lifecycle. If Wi-Fi appears
 * while it is showing and the activity is resumed, it dismisses itself and reports BUTTON_POSITIVE
 * as though the user had confirmed. Each dismissal, by button, by Wi-Fi or by activity
 * destruction, releases both registrations through the dismiss listener set in show.
 */
package cn.m4399.ad.control.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.m4399.support.Logger;
import cn.m4399.support.NetworkStatus;
import cn.m4399.support.ResourceFinder;
import cn.m4399.support.ViewInflater;

public class NetworkConfirmDialog extends Dialog {
    private final Activity activity;
    private final DialogInterface.OnClickListener listener;
    /**
     * Three string resource ids in order: title, continue button, cancel button; onCreate reads
     * all three.
     */
    private final int[] textIds;

    private NetworkChangeReceiver networkReceiver;

    private ActivityCallbackHub.ActivityLifecycleCallback activityCallback;

    /**
     * Starts true so a network change before any pause event can still confirm; the lifecycle
     * callback updates it afterwards.
     */
    private boolean resumed = true;

    private NetworkConfirmDialog(@NonNull Activity activity, int[] textIds,
                                 DialogInterface.OnClickListener listener) {
        super(activity, ResourceFinder.styleId("m4399ad.Dialog.Alert"));
        // Back and outside taps cannot close the dialog; only its buttons, Wi-Fi or activity
        // destruction can.
        setCancelable(false);

        this.activity = activity;
        this.listener = listener;
        this.textIds = textIds;
    }

    /**
     * Confirms automatically only if all three hold, so a change to Wi-Fi while the activity is
     * paused waits for onActivityResumed.
     */
    private void confirmWhenConnected() {
        if (isShowing() && resumed && NetworkStatus.isWifi()) {
            // Dismissing first releases the receiver and lifecycle callback before the listener
            // runs.
            dismiss();
            listener.onClick(NetworkConfirmDialog.this, DialogInterface.BUTTON_POSITIVE);
        }
    }

    public static void showConfirm(Activity context, int[] textIds,
                                   final DialogInterface.OnClickListener listener) {
        if (NetworkStatus.isWifi()) {
            // The listener receives a null dialog on this path and must tolerate it.
            listener.onClick(null, DialogInterface.BUTTON_POSITIVE);
        } else {
            new NetworkConfirmDialog(context, textIds, listener).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = ViewInflater.inflater().inflate(ResourceFinder.layoutId("m4399ad_dialog_network_confirm"), null);

        TextView tv = view.findViewById(ResourceFinder.viewId("m4399ad_id_alert_title"));
        tv.setText(textIds[0]);

        // Continue button.
        tv = view.findViewById(ResourceFinder.viewId("m4399ad_id_alert_sure"));
        tv.setText(textIds[1]);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkConfirmDialog.this.dismiss();
                listener.onClick(NetworkConfirmDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });

        // Cancel button.
        tv = view.findViewById(ResourceFinder.viewId("m4399ad_id_alert_cancel"));
        tv.setText(textIds[2]);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkConfirmDialog.this.dismiss();
                // Cancel reports BUTTON_NEUTRAL, not BUTTON_NEGATIVE, so listeners must test for
                // that value.
                listener.onClick(NetworkConfirmDialog.this, DialogInterface.BUTTON_NEUTRAL);
            }
        });

        // Width comes from a dimension resource; height wraps the content.
        int w = ResourceFinder.resources().getDimensionPixelOffset(
                ResourceFinder.dimenId("m4399ad_video_dialog_width"));
        setContentView(view, new FrameLayout.LayoutParams(w, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private void registerActivityCallbacks() {
        activityCallback = new ActivityCallbackHub.ActivityLifecycleCallback() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed = true;
                Logger.debug("******: network type: %s, activity onResumed: %s, " +
                        "dialog showing: %s", NetworkStatus.typeName(), resumed, isShowing());
                confirmWhenConnected();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumed = false;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Dismissing runs the dismiss listener, which releases both registrations.
                dismiss();
            }
        };

        ActivityCallbackHub.register(activity, activityCallback);
    }

    private void registerNetworkReceiver() {
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered on the application context, so the dismiss listener unregisters from that
        // same context.
        activity.getApplicationContext().registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public void show() {
        // Registrations are made after the dialog is shown and are paired with the unregistration
        // in the dismiss listener.
        super.show();

        registerActivityCallbacks();
        registerNetworkReceiver();

        // Release activity lifecycle callbacks and network receiver when dismissed.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ActivityCallbackHub.unregister(activity, activityCallback);
                activity.getApplicationContext().unregisterReceiver(networkReceiver);
            }
        });
    }

    private final class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug("+++++: network type: %s, activity onResumed: %s, dialog"
                    + " showing: %s", NetworkStatus.typeName(), resumed, isShowing());
            // Each connectivity broadcast rechecks the Wi-Fi, showing and resumed conditions.
            confirmWhenConnected();
        }
    }
}
