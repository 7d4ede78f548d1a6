package unnamed;

import com.wedev.tools.arouter.IModuleVariantService;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a variant's service: the variant creates the cards; a variant with no background assets of its
 * own (as this one) gets no variant URL and no variant ids, and the page keeps its own backgrounds.
 */
public abstract class BaseVariantHolderFactory implements IModuleVariantService {

    @Override
    public String getBackgroundUrl(String weatherType, String adCode) {
        return "";
    }

    @Override
    public String resolveVariantUrl(String weatherText, String adCode) {
        return "";
    }

    @Override
    public List<Integer> parseVariantIds(String weatherText, String adCode) {
        return new ArrayList<>();
    }
}
