package unnamed;

import android.content.Context;

import com.telravik.tool.router.service.IToolWebFunctionService;

/** The provider that the route tables register under {@link IToolWebFunctionService}. */
public class ToolWebFunctionProvider implements IToolWebFunctionService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
