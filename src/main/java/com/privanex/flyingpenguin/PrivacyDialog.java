package com.privanex.flyingpenguin;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Builds the consent dialog that holds the message, the consent caption, the policy link and the
 * EULA link.
 */
public final class PrivacyDialog {

   final MainActivity activity;
   AlertDialog dialog;

   public PrivacyDialog(final MainActivity ma_param) {
      this.dialog = null;
      this.activity = ma_param;
   }

   public final void showPrivacyDialog() {
      final AlertDialog.Builder b_builder1 = new AlertDialog.Builder(this.activity);
      b_builder1.setTitle(R.string.popup_title);
      if(this.activity.consentMode == 0) {
         b_builder1.setCancelable(false);
      }
      // The scroll view keeps the whole text stack reachable when it is taller than the screen.
      final ScrollView sv_scroll_1 = new ScrollView(this.activity.getApplicationContext());
      final LinearLayout ll_mainLayout_1 = new LinearLayout(this.activity.getApplicationContext());
      ll_mainLayout_1.setOrientation(LinearLayout.VERTICAL);
      sv_scroll_1.addView(ll_mainLayout_1);
      final TextView tv_textView_1 = new TextView(this.activity);
      tv_textView_1.setText(R.string.popup_message);
      ll_mainLayout_1.addView(tv_textView_1);
      final TextView tv_textView_cmp_1 = new TextView(this.activity);
      tv_textView_cmp_1.setText(R.string.popup_caption);
      tv_textView_cmp_1.setOnClickListener(new DialogButtonListener(this));
      ll_mainLayout_1.addView(tv_textView_cmp_1);
      final TextView tv_textView_1_manage = new TextView(this.activity);
      tv_textView_1_manage.setText(R.string.manage_consent);
      ll_mainLayout_1.addView(tv_textView_1_manage);
      final TextView tv_textView_1_policy = new TextView(this.activity);
      // The leading newline puts a blank line between the manage-consent text and the link.
      SpannableString ss_content = new SpannableString("\nPrivacy Policy");
      // The underline spans the whole string, from 0 to its length.
      ss_content.setSpan(new UnderlineSpan(), 0, ss_content.length(), 0);
      tv_textView_1_policy.setText(ss_content);
      tv_textView_1_policy.setOnClickListener(new OpenUrlClickListener(this));
      ll_mainLayout_1.addView(tv_textView_1_policy);
      final TextView tv_textView_1_eula = new TextView(this.activity);
      ss_content = new SpannableString("EULA");
      ss_content.setSpan(new UnderlineSpan(), 0, ss_content.length(), 0);
      tv_textView_1_eula.setText(ss_content);
      tv_textView_1_eula.setOnClickListener(new EulaClickListener(this));
      ll_mainLayout_1.addView(tv_textView_1_eula);
      b_builder1.setView(sv_scroll_1);
      b_builder1.setPositiveButton("I accept", new AcceptClickListener(this));
      // Cancel exists only after an earlier choice, meaning any mode other than 0.
      if(this.activity.consentMode != 0) {
         b_builder1.setNegativeButton("Cancel", new CancelClickListener());
      }
      // The dialog is kept in the field, which stays null until this method runs.
      this.dialog = b_builder1.create();
      this.dialog.show();
   }
}
