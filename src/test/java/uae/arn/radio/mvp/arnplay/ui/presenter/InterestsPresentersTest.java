/*
 * Runs the interest presenters in the order the app uses them against the API server. It loads all
 * interests, then loads them with a saved selection, sends that selection as the device's settings
 * and posts a log event. Each presenter gets a ViewRecorder proxy of its MvpView, and the test
 * awaits its success callback. What was sent is read back from the ApiServer's stored device
 * settings and log entries.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.arnplay.model.settings.Label;
import uae.arn.radio.mvp.arnplay.model.settings.OtherInterestsResp;
import uae.arn.radio.mvp.arnplay.model.update.UpdateInterestBody;
import uae.arn.radio.mvp.arnplay.model.update_log.UpdateLogBody;
import uae.arn.radio.mvp.arnplay.ui.view.GetInterestsForSettingMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.GetInterestsMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.UpdateInterestsMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.UpdateLogsMvpView;
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.server.ApiServer;

/** Interests, interest updates and logs through NetworkService against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InterestsPresentersTest {

    /**
     * Kept from setUp to read back stored settings and log entries.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestHost.server();
    }

    /**
     * Ids of the labels marked selected, in list order; an empty list if none are.
     */
    private static List<Integer> selectedIds(List<Label> labels) {
        List<Integer> ids = new ArrayList<>();
        for (Label label : labels) {
            if (label.isSelected()) {
                ids.add(label.getId());
            }
        }
        return ids;
    }

    @Test
    public void interestsLoadSelectionsAreSentAndLogsPosted() {
        ViewRecorder interests = new ViewRecorder();
        new GetInterestPresenter(interests.as(GetInterestsMvpView.class)).getInterests();
        OtherInterestsResp all = (OtherInterestsResp) interests.await("onGetInterestsSuccess")[0];
        // The wait indicator is shown and removed before the success callback.
        assertEquals(Arrays.asList("showWait", "removeWait", "onGetInterestsSuccess"), interests.calls);
        assertEquals(6, all.getLabels().size());
        // The response asks for at least three selections.
        assertEquals(Integer.valueOf(3), all.getMinInterestSelections());

        ViewRecorder settings = new ViewRecorder();
        // The comma-separated ids 2 and 5 come back marked selected among the six labels.
        new GetInterestForSettingsPresenter(settings.as(GetInterestsForSettingMvpView.class)).getInterestsFromSettings("2,5");
        List<Label> labels = ((OtherInterestsResp) settings.await("onGetInterestsSuccess")[0]).getLabels();
        assertEquals(Arrays.asList(2, 5), selectedIds(labels));

        // As SplashActivity sends them: the chosen labels as a JSON string in the body.
        List<Label> chosen = new ArrayList<>();
        for (Label label : labels) {
            if (label.isSelected()) {
                chosen.add(label);
            }
        }
        UpdateInterestBody body = new UpdateInterestBody();
        body.setPushOn(false);
        body.setDeviceId("device-interests");
        body.setOsType("android");
        // JsonUtil.toJson turns the chosen labels into the string the interests field holds; the
        // server keeps that string, so it is parsed back below as Label[].
        body.setInterests(JsonUtil.toJson(chosen));
        ViewRecorder update = new ViewRecorder();
        new UpdateInterestsPresenter(update.as(UpdateInterestsMvpView.class)).updateInterest(body);
        update.await("onUpdateInterestsSuccess");
        JsonObject stored = server.deviceSettings("device-interests");
        // The round trip keeps 2 and 5 selected.
        assertEquals(Arrays.asList(2, 5), selectedIds(Arrays.asList(JsonUtil.toModel(stored.get("interests").getAsString(), Label[].class))));

        UpdateLogBody log = new UpdateLogBody();
        log.setDeviceId("device-interests");
        // The value set here shows up in the entry's event_section field.
        log.setEvenSection("stations");
        ViewRecorder logs = new ViewRecorder();
        new UpdateLogsPresenter(logs.as(UpdateLogsMvpView.class)).updateLogs(log);
        logs.await("onUpdateLogsSuccess");
        List<JsonObject> entries = server.logEntries();
        // Only the newest entry is checked, since earlier entries may already be in the list.
        assertEquals("stations", entries.get(entries.size() - 1).get("event_section").getAsString());
    }
}
