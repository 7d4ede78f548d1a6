package unnamed;

import android.content.Context;

import com.telravik.tool.router.service.ILaunchModuleService;

/** The provider that the route tables register under {@link ILaunchModuleService}. */
public class ToolLaunchProvider implements ILaunchModuleService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
