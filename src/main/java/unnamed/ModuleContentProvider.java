package unnamed;

import android.content.Context;

import com.wedev.tools.arouter.IModuleContentService;

/** The provider that the route tables register under {@link IModuleContentService}. */
public class ModuleContentProvider implements IModuleContentService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
