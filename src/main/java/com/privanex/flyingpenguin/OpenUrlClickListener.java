/*
 * Click handler in the privacy dialog that opens the consent_url resource with an ACTION_VIEW
 * intent. Any exception, such as no app being able to handle the link, is swallowed, so the click
 * then does nothing.
 */
package com.privanex.flyingpenguin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenUrlClickListener implements View.OnClickListener {
    final PrivacyDialog dialog;

    OpenUrlClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyDialog dialog = this.dialog;
        try {
            String url = dialog.activity.getResources().getString(R.string.consent_url);
            Uri parsed = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", parsed);
            dialog.activity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
