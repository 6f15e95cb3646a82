// Stand-in for the promo panel's listener interface.
package ads;

public interface AdEventListener {
    void onAdClosed();

    void onAdEvent(String adType, String adNetwork);

    void onAdDismissed();

    void onAdStatus(String banner, String networkName);
}
