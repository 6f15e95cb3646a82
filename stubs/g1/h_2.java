// Stand-in for the consent SDK: the consent information, set from Y0.a_2's test settings and the user's answers.
package g1;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class h_2 {
    // 0 unknown, 1 not required, 2 required, 3 obtained.
    int status;
    boolean canRequestAds;
    private boolean formAvailable;
    private int privacyOptions;

    public h_2() {
        apply();
    }

    public boolean a() {
        return canRequestAds;
    }

    public int b() {
        return status;
    }

    // 1 privacy options not required, 3 required.
    public int c() {
        return privacyOptions;
    }

    public boolean d() {
        return formAvailable;
    }

    /**
     * Takes no request parameters and sends no request, while the consent SDK's update takes
     * parameters and asks a server.
     */
    public void requestConsentInfoUpdate(Activity a, f_2 onUpdated, e_2 onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (Y0.a_2.updateFails()) {
                onFailed.a();
                return;
            }
            apply();
            onUpdated.a();
        });
    }

    private void apply() {
        if (Y0.a_2.formRequired()) {
            if (status != 3) {
                status = 2;
                canRequestAds = false;
            }
            formAvailable = true;
            privacyOptions = 3;
        } else {
            status = 1;
            canRequestAds = true;
            formAvailable = false;
            privacyOptions = 1;
        }
    }
}
