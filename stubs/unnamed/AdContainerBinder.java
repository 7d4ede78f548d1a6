// Stand-in for the maker's ad SDK (not served): where an ad goes (a container), and an optional
// native-ad renderer.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.cyridor.yun.component.views.style.INativeAdRender;

public class AdContainerBinder {
    /** Builds a native ad's style for the given ad type, context and parent. */
    public interface Renderer {
        INativeAdRender create(int adType, Context context, ViewGroup parent, AdRenderConfig config);
    }

    private ViewGroup container;
    private Renderer renderer;

    public void bind(ViewGroup container) {
        this.container = container;
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public Renderer getRenderer() {
        return renderer;
    }
}
