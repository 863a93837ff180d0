/*
 * Stand-in for the TT ad platform's express feed loader: it answers a slot with as many ads as the
 * slot asks for (fill, when 0 or more, sets how many the platform has), or an error for a slot
 * without a code id.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public static int fill = -1;
    private final Activity activity;

    TTAdNative(Activity activity) {
        this.activity = activity;
    }

    public void b(a_2 slot, g listener) {
        if (TextUtils.isEmpty(slot.codeId)) {
            listener.onError(40006, "The slot has no code id");
            return;
        }
        List<af> ads = new ArrayList<af>();
        for (int i = 0; i < (fill < 0 ? slot.count : fill); i++) {
            ads.add(new af(activity, slot));
        }
        listener.a(ads);
    }

    public interface g {
        void a(List<af> ads);

        void onError(int code, String message);
    }
}
