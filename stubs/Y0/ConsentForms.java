// Stand-in for the consent SDK: loads the consent form and shows the privacy-options form.
package Y0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import g1.d_2;
import g1.h_2;
import g1.i;
import g1.j_2;
import g1.k_2;

/**
 * A form load succeeds only while info.d() holds, and the privacy-options listener always gets a
 * null error.
 */
public class ConsentForms {
    private final h_2 info;

    ConsentForms(h_2 info) {
        this.info = info;
    }

    public void b(k_2 onLoaded, j_2 onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (info.d()) {
                onLoaded.a(new d_2(info, "Consent"));
            } else {
                onFailed.b(new i("No form available"));
            }
        });
    }

    public void e(Activity a, j0.c_2 listener) {
        new d_2(info, "Privacy options").show(a, () -> listener.a(null));
    }
}
