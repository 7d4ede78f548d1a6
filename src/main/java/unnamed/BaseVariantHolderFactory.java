package unnamed;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.wedev.tools.arouter.IModuleVariantService;
import com.zallerix.branch.R;

import java.util.Arrays;
import java.util.List;

/**
 * Base of a variant's service: the variant creates the cards; the backgrounds of a weather type in a city
 * (a city with a custom look has its own) are the weather server's image and animation, the page's colour
 * and the type's drawable.
 */
public abstract class BaseVariantHolderFactory implements IModuleVariantService {

    @Override
    public String getBackgroundUrl(String weatherType, String adCode) {
        return CityCodeParser.parseImageUrl(weatherType, adCode);
    }

    @Override
    public String resolveVariantUrl(String weatherText, String adCode) {
        return CityCodeParser.parseAnimationUrl(weatherText, AdFlags.flags.get(adCode));
    }

    @Override
    public List<Integer> parseVariantIds(String weatherText, String adCode) {
        return Arrays.asList(ContextCompat.getColor(Utils.getApp(), R.color.weather_page_bg),
                (Integer) WeatherBackgroundResolver.resolve(weatherText, Boolean.TRUE.equals(AdFlags.flags.get(adCode))));
    }
}
