/*
 * One shared instance hands out the widget module's service, asking ARouter for an
 * IModuleWidgetService implementation on every call instead of holding a reference of its own.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wedev.tools.arouter.IModuleWidgetService;

/** The widget module's service, looked up through ARouter. */
public final class WidgetRegistry {
    private static final WidgetRegistry INSTANCE = new WidgetRegistry();

    private WidgetRegistry() {}

    public static WidgetRegistry getInstance() {
        return INSTANCE;
    }

    public IModuleWidgetService getWidgetService() {
        return ARouter.getInstance().navigation(IModuleWidgetService.class);
    }
}
