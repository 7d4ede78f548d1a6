// Stand-in for the maker's ad SDK (not served): a native-ad style that supplies the ad's view.
package com.cyridor.yun.component.views.style;

import android.view.View;

public interface INativeAdRender {
    View getAdView();
}
