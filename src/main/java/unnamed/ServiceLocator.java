package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wedev.tools.arouter.IModuleVariantService;
import com.wedev.tools.arouter.IModuleWidgetService;

/** Looks up the modules' services through ARouter. */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private ServiceLocator() {}

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public IModuleWidgetService getWidgetService() {
        return ARouter.getInstance().navigation(IModuleWidgetService.class);
    }

    /** The variant's service, by its route (the variant's provider index registers none). */
    public IModuleVariantService getVariantService() {
        return (IModuleVariantService) ARouter.getInstance().build("/variant/IModuleVariantService").navigation();
    }
}
