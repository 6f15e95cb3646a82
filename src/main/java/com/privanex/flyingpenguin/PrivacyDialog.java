package com.privanex.flyingpenguin;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class PrivacyDialog {

   final MainActivity activity;
   /**
    * Null until showPrivacyDialog runs; it is then set to the dialog that was created.
    */
   AlertDialog dialog;

   public PrivacyDialog(final MainActivity activity) {
      this.dialog = null;
      this.activity = activity;
   }

   public final void showPrivacyDialog() {
      final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
      builder.setTitle(R.string.popup_title);
      // With cancelable off, back presses and taps outside the dialog do not close it.
      if(this.activity.consentMode == 0) {
         builder.setCancelable(false);
      }
      final ScrollView scrollView = new ScrollView(this.activity.getApplicationContext());
      final LinearLayout layout = new LinearLayout(this.activity.getApplicationContext());
      layout.setOrientation(LinearLayout.VERTICAL);
      scrollView.addView(layout);
      final TextView messageView = new TextView(this.activity);
      messageView.setText(R.string.popup_message);
      layout.addView(messageView);
      final TextView captionView = new TextView(this.activity);
      captionView.setText(R.string.popup_caption);
      captionView.setOnClickListener(new DialogButtonListener(this));
      layout.addView(captionView);
      final TextView manageView = new TextView(this.activity);
      manageView.setText(R.string.manage_consent);
      layout.addView(manageView);
      final TextView policyView = new TextView(this.activity);
      // The leading newline adds a blank line between the consent text and the links.
      SpannableString link = new SpannableString("\nPrivacy Policy");
      // The underline covers the whole text, from 0 to its length, so it looks like a link;
      // OpenUrlClickListener handles taps on it.
      link.setSpan(new UnderlineSpan(), 0, link.length(), 0);
      policyView.setText(link);
      policyView.setOnClickListener(new OpenUrlClickListener(this));
      layout.addView(policyView);
      final TextView eulaView = new TextView(this.activity);
      link = new SpannableString("EULA");
      link.setSpan(new UnderlineSpan(), 0, link.length(), 0);
      eulaView.setText(link);
      eulaView.setOnClickListener(new EulaClickListener(this));
      layout.addView(eulaView);
      builder.setView(scrollView);
      builder.setPositiveButton("I accept", new AcceptClickListener(this));
      // The Cancel button is added only outside mode 0.
      if(this.activity.consentMode != 0) {
         builder.setNegativeButton("Cancel", new CancelClickListener());
      }
      this.dialog = builder.create();
      this.dialog.show();
   }
}
