/*
 * Starts a WeatherServer for each test with two canned questionnaire pages, points the app config
 * at it through WeatherHost.useServer, and stops it afterwards. One test saves push switches
 * through SettingViewModel and checks both the form the server received and the success log line.
 * The other fetches the questionnaire's first page and page 2 through WeatherQuestionLoader. Both
 * tests wait with WeatherHost.waitFor, which runs the main looper between checks so that callbacks
 * posted there can run.
 */
package com.lanbefen.weather;

import static org.junit.Assert.assertEquals;

import com.lanbefen.keephealth.net.bean.WeatherQuestionTestBean;
import com.lanbefen.weather.model.bean.PushSwitchBean;
import com.lanbefen.weather.server.WeatherServer;
import com.lanbefen.weather.viewmodel.SettingViewModel;
import com.telravik.tool.network.response.IResponse;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.WeatherQuestionLoader;

/** The push switches and the questionnaire, against the weather server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushAndQuestionnaireTest {
    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        // the questionnaire's path and page parameter are hidden (""): its pages sit at the root
        server = WeatherServer.start(WeatherServer.texts(
                "", "{\"page\":1,\"title\":\"Your weather\",\"questions\":[\"Do you check the weather daily?\"]}",
                "?=2", "{\"page\":2,\"title\":\"Your weather\",\"questions\":[\"Rain alerts?\",\"Heat alerts?\"]}"));
        // This must follow start, because useServer reads the server's URL.
        WeatherHost.useServer(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pushSwitchesReachTheServer() throws Exception {
        PushSwitchBean bean = new PushSwitchBean();
        bean.weatherNotify = true;
        bean.holidayCountdownNotify = true;
        // calenderNotify is left at its default, yet the server receives it as "false", so all
        // three switches are sent.
        new SettingViewModel(RuntimeEnvironment.getApplication()).savePushSwitch(bean);
        // The view model logs under this tag once the request returns, and its first line is the
        // signal to stop waiting.
        WeatherHost.waitFor(() -> ShadowLog.getLogsForTag("SettingViewModel").size() > 0);

        assertEquals("设置/取消推送：onSuccess", ShadowLog.getLogsForTag("SettingViewModel").get(0).msg);
        Map<String, String> expected = new HashMap<>();
        expected.put("weatherNotify", "true");
        expected.put("calenderNotify", "false");
        expected.put("holidayCountdownNotify", "true");
        // posted returns the form fields that were sent to that path.
        assertEquals(expected, server.posted("push/notify"));
    }

    @Test
    public void questionnaireAndItsPagesLoad() throws Exception {
        WeatherQuestionTestBean[] got = new WeatherQuestionTestBean[2];
        // onFailure does nothing, so a failed fetch leaves its slot null and the wait below ends
        // with an AssertionError after 10 s.
        WeatherQuestionLoader.getInstance().fetchQuestions(new IResponse<WeatherQuestionTestBean>() {
            @Override
            public void onSuccess(WeatherQuestionTestBean response) {
                got[0] = response;
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
        // Both requests are in flight at once, and the array slots keep each answer apart whatever
        // order they arrive in.
        WeatherQuestionLoader.getInstance().fetchQuestionPage(2, new IResponse<WeatherQuestionTestBean>() {
            @Override
            public void onSuccess(WeatherQuestionTestBean response) {
                got[1] = response;
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
        WeatherHost.waitFor(() -> got[0] != null && got[1] != null);

        // page and questions come from the JSON bodies served in setUp.
        assertEquals(1, got[0].page);
        assertEquals("Do you check the weather daily?", got[0].questions.get(0));
        assertEquals(2, got[1].page);
        assertEquals(2, got[1].questions.size());
    }
}
