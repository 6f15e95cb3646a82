// Stand-in for the mobile ads SDK: rewarded ad; every load fills unless a test says not, a show is shown then dismissed.
package w0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import F.e_2;

public class a_2 {
    // Test hooks: while set, every load fails; shows counts shows.
    public static boolean failLoad;
    public static int shows;

    private final String adUnitId;
    private e_2 callback;

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context ctx, String adUnitId, b_2 callback) {
        post(() -> {
            if (failLoad) {
                callback.m(new m0.l_2("No fill for " + adUnitId));
            } else {
                callback.p(new a_2(adUnitId));
            }
        });
    }

    public void d(e_2 cb) {
        callback = cb;
    }

    public void show(Activity a) {
        shows++;
        post(() -> {
            e_2 cb = callback;
            if (cb != null) {
                cb.q();
                cb.l();
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
