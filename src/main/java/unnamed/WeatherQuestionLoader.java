/*
 * Keeps one lazily created shared loader that sends questionnaire requests: one call fetches the
 * questions and the other fetches a single page by sending the page number as a parameter, and
 * both pass the result to the caller's response callback.
 */
package unnamed;

import com.telravik.tool.network.response.IResponse;
import com.lanbefen.keephealth.net.bean.WeatherQuestionTestBean;

/**
 *  问卷管理类
 */
public class WeatherQuestionLoader {
    public static volatile WeatherQuestionLoader INSTANCE = null;

    public static WeatherQuestionLoader getInstance() {
        if (INSTANCE == null) {
            synchronized (WeatherQuestionLoader.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (INSTANCE == null) {
                    INSTANCE = new WeatherQuestionLoader();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 获取问卷内容
     */
    public void fetchQuestions(IResponse<WeatherQuestionTestBean> response) {
        NetRequests.request(ApiUrls.build(StringDecoder.decode("")))
                .execute(response);
    }

    public void fetchQuestionPage(int page, IResponse<WeatherQuestionTestBean> response) {
        ParamRequest request = NetRequests.paramRequest(ApiUrls.build(StringDecoder.decode("")));
        // The page number is sent exactly as given, with no range check.
        request.param(StringDecoder.decode(""), page);
        request.execute(response);
    }
}
