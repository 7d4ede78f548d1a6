package unnamed;

import android.content.Context;

import com.wedev.tools.arouter.IWeatherService;

/** The provider that the route tables register under {@link IWeatherService}. */
public class WeatherServiceProvider implements IWeatherService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
