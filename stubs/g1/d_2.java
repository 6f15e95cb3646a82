// Stand-in for the consent SDK: the consent form, a plain dialog whose two buttons set the consent status.
package g1;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public class d_2 {
    private final h_2 info;
    private final String title;

    public d_2(h_2 info, String title) {
        this.info = info;
        this.title = title;
    }

    public void show(Activity a, c_2 onDismissed) {
        // A fixed-text dialog with two buttons replaces the consent SDK's server-configured form.
        new Handler(Looper.getMainLooper()).post(() -> new AlertDialog.Builder(a)
                .setTitle(title)
                .setMessage("We and our ad partners would like to use your data to personalise ads.")
                .setCancelable(false)
                .setPositiveButton("Consent", (dialog, which) -> {
                    info.status = 3;
                    info.canRequestAds = true;
                    onDismissed.a();
                })
                .setNegativeButton("Do not consent", (dialog, which) -> {
                    info.status = 2;
                    info.canRequestAds = false;
                    onDismissed.a();
                })
                .show());
    }
}
