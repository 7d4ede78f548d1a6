/*
 * Collects int query parameters, then execute sends them with the URL through HttpClientProvider's
 * client and turns the string body into the callback's type. The target type is found once, before
 * sending, by reflection on the callback's class. A body that fails to parse becomes an onFailure
 * call with code "-1".
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.telravik.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A GET with query parameters through the app's HTTP client. The JSON answer is read as the type the
 * callback's IResponse names, and reaches it on the main thread.
 */
public class ParamRequest {
    private final String url;
    /**
     * Keeps insertion order for the query string. Setting the same key again replaces its value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public ParamRequest(String url) {
        this.url = url;
    }

    public ParamRequest param(String key, int value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public <T> void execute(IResponse<T> response) {
        Type type = responseType(response);
        // With no parameters, null is passed instead of an empty map.
        HttpClientProvider.getClient().get(url, params.isEmpty() ? null : params, null, new IResponse<String>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(String body) {
                T value;
                try {
                    // A String target gets the body unchanged. Any other type goes through
                    // fastjson, whose RuntimeException on bad JSON is caught.
                    value = type == String.class ? (T) body : JSON.parseObject(body, type);
                } catch (RuntimeException e) {
                    response.onFailure("-1", String.valueOf(e.getMessage()));
                    return;
                }
                response.onSuccess(value);
            }

            @Override
            public void onFailure(String code, String message) {
                response.onFailure(code, message);
            }
        });
    }

    private static Type responseType(IResponse<?> response) {
        // Walks up the callback's class chain and looks only at interfaces each class declares
        // itself. An anonymous new IResponse<Weather>() gives Weather.
        for (Class<?> c = response.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IResponse.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        // A lambda or a raw IResponse carries no type argument, so the body is then delivered as a
        // plain String.
        return String.class;
    }
}
