// Stand-in for the maker's ad SDK (not served): the ad callbacks, all empty by default.
// Java, so that overrides of onAdFailed may take String or String?.
package unnamed;

public class AdEventListener {
    public void onAdLoaded() {}

    public void onAdShown() {}

    public void onAdExposed() {}

    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdSkipped() {}

    public void onAdFailed(String msg) {}

    public void onAdError(AdError error) {}
}
