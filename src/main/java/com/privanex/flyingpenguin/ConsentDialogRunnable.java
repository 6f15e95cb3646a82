/*
 * Builds the privacy dialog on the UI thread from the activity's consent fields. It holds a
 * scrollable vertical list with the privacy message, a consent-state line, and underlined link
 * rows; which rows appear depends on consentMode and consentInfo.c(), and two links are always
 * added. Every link listener gets the shared ConsentDialogHolder, whose dialog field is filled
 * only after create(), so listeners must read it at click time. An OK button with a no-op listener
 * closes the dialog.
 */
package com.privanex.flyingpenguin;

import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

// Builds and shows the privacy dialog on the UI thread
final class ConsentDialogRunnable implements Runnable {
  final ConsentDialogThread thread;

  ConsentDialogRunnable(ConsentDialogThread thread) {
    this.thread = thread;
  }

  @Override
  public void run() {
    final MainActivity activity =
            thread.owner.scene.activity;

    // Created before the listeners so each of them can share it. Its dialog stays unset until the
    // builder creates the dialog at the end.
    final ConsentDialogHolder dialogHolder = new ConsentDialogHolder(activity);

    final android.app.AlertDialog.Builder
      myAlertDialog =
        new android.app.AlertDialog.Builder(activity);

    myAlertDialog.setTitle(com.privanex.flyingpenguin.R.string.menu_privacy_settings);

    ScrollView scrollView = new ScrollView(activity.getApplicationContext());
    LinearLayout linearLayout = new LinearLayout(activity.getApplicationContext());
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    scrollView.addView(linearLayout);

    TextView textView = new TextView(activity);
    textView.setText(com.privanex.flyingpenguin.R.string.privacy_message);
    linearLayout.addView(textView);

    // Current consent state
    TextView textViewConsentState = new TextView(activity);
    // Any mode other than 1, including 0, 2 and 3, gets the second label.
    if (activity.consentMode == 1) {
      textViewConsentState.setText("\n" + activity.getResources().getString(2131623982)
              + ": " + activity.getResources().getString(2131624136));
    } else {
      textViewConsentState.setText("\n" + activity.getResources().getString(2131623982)
              + ": " + activity.getResources().getString(2131624121));
    }
    // The state line is built in every case but attached only here. When consentInfo is null or
    // c() is 3, it is thrown away.
    if (activity.consentInfo != null && activity.consentInfo.c() != 3) {
      linearLayout.addView(textViewConsentState);
    }

    TextView textViewWithdraw = new TextView(activity);
    String withdrawText =
        "\nWithdraw Consent";
    android.text.SpannableString spannableWithdraw = new android.text.SpannableString(withdrawText);
    spannableWithdraw.setSpan(new UnderlineSpan(), 0, spannableWithdraw.length(), 0);
    textViewWithdraw.setText(spannableWithdraw);
    textViewWithdraw.setOnClickListener(
        new RetryClickListener(dialogHolder));
    // Withdraw needs consentMode 1 and c() not 3, Give Consent needs mode 2 and c() not 3, and
    // Privacy Options needs c() equal to 3. So at most one of these three rows is shown.
    if (activity.consentMode == 1 && activity.consentInfo != null) {
      int oldConsentState =
              activity.consentInfo.c();
      if (oldConsentState != 3)
      {
        linearLayout.addView(textViewWithdraw);
      }
    }

    TextView textViewAskAgainLink = new TextView(activity);
    String askAgainLinkText =
        "\nGive Consent";
    android.text.SpannableString spannableAskAgain = new android.text.SpannableString(askAgainLinkText);
    spannableAskAgain.setSpan(new UnderlineSpan(), 0, spannableAskAgain.length(), 0);
    textViewAskAgainLink.setText(spannableAskAgain);
    textViewAskAgainLink.setOnClickListener(
        new ReopenPrivacyDialogListener(dialogHolder));
    if (activity.consentMode == 2 && activity.consentInfo != null) {
      int oldConsentState =
              activity.consentInfo.c();
      if (oldConsentState != 3)
      {
        linearLayout.addView(textViewAskAgainLink);
      }
    }

    TextView textViewPrivacyOptions = new TextView(activity);
    String privacyOptions =
        "\nPrivacy Options";
    android.text.SpannableString spannablePrivacyOptions = new android.text.SpannableString(privacyOptions);
    spannablePrivacyOptions.setSpan(new UnderlineSpan(), 0, spannablePrivacyOptions.length(), 0);
    textViewPrivacyOptions.setText(spannablePrivacyOptions);
    textViewPrivacyOptions.setOnClickListener(
        new AdLoadClickListener(dialogHolder));

    // When consentInfo is null, this row and the three conditional rows above are all skipped.
    // That leaves only the message and the two links below.
    if (activity.consentInfo != null) {
      int loadedConsentState =
              activity.consentInfo.c();
      if (loadedConsentState == 3)
      {
        linearLayout.addView(textViewPrivacyOptions);
      }
    }

    TextView textViewLink = new TextView(activity);
    String linkText = "\nPrivacy Policy";
    android.text.SpannableString spannable = new android.text.SpannableString(linkText);
    spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
    textViewLink.setText(spannable);
    textViewLink.setOnClickListener(
        new RateLinkClickListener(dialogHolder));
    linearLayout.addView(textViewLink);

    TextView supportLink = new TextView(activity);
    // Unlike the other labels, this one has no leading newline, so it sits directly under the
    // Privacy Policy row.
    String supportLinkText = "EULA";
    android.text.SpannableString spannableSpport = new android.text.SpannableString(supportLinkText);
    spannableSpport.setSpan(new UnderlineSpan(), 0, spannableSpport.length(), 0);
    supportLink.setText(spannableSpport);
    supportLink.setOnClickListener(
            new SupportLinkClickListener(dialogHolder));
    linearLayout.addView(supportLink);

    myAlertDialog.setView(scrollView);

    myAlertDialog.setPositiveButton("OK", new NoOpClickListener());

    // The holder receives the dialog before show(), so a click on any row can already reach it.
    dialogHolder.dialog = myAlertDialog.create();
    dialogHolder.dialog.show();
  }
}
