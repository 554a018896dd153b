/*
 * Each chat presenter is driven here with a view from ViewRecorder, and the test waits for the
 * named view callback before checking the arguments it carried against what the TestHost server
 * recorded or returned. The first test chains register, login and the registered-user check for
 * one mobile number, so each later step depends on the server state the earlier one left. The
 * second test fetches a station's welcome message, then runs one auto-reply presenter twice, once
 * for success and once for failure. It then calls ArnApi directly to check the request path.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import retrofit2.Response;
import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.model.chat_register.ChatRegisterBody;
import uae.arn.radio.mvp.arnplay.ui.view.ChatAutoReplyOrSyncMessageMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.ChatLoginMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.ChatRegisterMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.ChatWelcomeMessageMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.IsChatUserRegisteredMvpView;
import uae.arn.radio.mvp.chat.auto_sync.AutoReplyOrSyncBody;
import uae.arn.radio.mvp.chat.auto_sync.AutoReplyOrSyncResponse;
import uae.arn.radio.mvp.chat.model.IsChatUserRegisteredResponse;
import uae.arn.radio.mvp.chat.welcome_message.WelcomeMessageResponse;
import uae.arn.radio.mvp.helpers.ArnApi;
import uae.arn.radio.server.ApiServer;

/** The chat presenters through NetworkService against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChatPresentersTest {

    /**
     * The one number the first test registers, logs in and then looks up, so all three steps meet
     * the same server record.
     */
    private static final String MOBILE = "+971500000042";

    private ApiServer server;

    @Before
    public void setUp() {
        // Kept so the test can read back what the server stored, such as the SMS code sent for a
        // number.
        server = TestHost.server();
    }

    @Test
    public void registerLoginAndCheckTheUser() {
        ChatRegisterBody body = new ChatRegisterBody();
        body.setCode("4321");
        body.setMobile(MOBILE);
        ViewRecorder register = new ViewRecorder();
        // The presenter answers through its view, not by a return value; await blocks until the
        // named callback fires and returns that callback's arguments.
        new ChatRegisterPresenter(register.as(ChatRegisterMvpView.class)).registerForChatBysendingSMS(body);
        register.await("onRegisterForChatSuccess");
        // The code set on the body is the one the server recorded against the number, which shows
        // the request carried it through.
        assertEquals("4321", server.smsCode(MOBILE));

        ViewRecorder login = new ViewRecorder();
        // Login runs only after the register callback has arrived, so the server already knows
        // this number.
        new ChatLoginPresenter(login.as(ChatLoginMvpView.class)).chatLogin("doc-42", MOBILE, "device-42");
        login.await("onChatLoginSuccess");

        ViewRecorder check = new ViewRecorder();
        new IsChatUserRegisteredPresenter(check.as(IsChatUserRegisteredMvpView.class)).isChatUserExists(MOBILE, "device-42");
        // Argument 0 of the success callback is the server's response object.
        IsChatUserRegisteredResponse user = (IsChatUserRegisteredResponse) check.await("onChatUserRegisteredSuccess")[0];
        assertTrue(user.getStatus());
        assertEquals("doc-42", user.getUser_doc_id());
        // A user just registered has no subscriptions, and the response gives an empty list rather
        // than null.
        assertEquals(Collections.emptyList(), user.getSubscriptions());
    }

    @Test
    public void welcomeMessageAndAutoRepliesOfAStation() {
        ViewRecorder welcome = new ViewRecorder();
        new ChatWelcomeMessagePresenter(welcome.as(ChatWelcomeMessageMvpView.class)).welcomeMessage(1, "+971500000043", "doc-43");
        WelcomeMessageResponse message = (WelcomeMessageResponse) welcome.await("onWelcomeMessageChatSuccess")[0];
        // Only the opening of the text is checked.
        assertTrue(message.getTextMessage().startsWith("Welcome to City FM"));

        Radio radio = new Radio();
        AutoReplyOrSyncBody body = new AutoReplyOrSyncBody();
        body.setMobile("+971500000043");
        body.setMsgText("A song request please");
        ViewRecorder sync = new ViewRecorder();
        ChatAutoReplyOrSyncMessagePresenter presenter = new ChatAutoReplyOrSyncMessagePresenter(sync.as(ChatAutoReplyOrSyncMessageMvpView.class));
        presenter.autoReplyOrSyncMessage("city-fm", body, radio);
        Object[] args = sync.await("onAutoReplyOrSyncMessageChatSuccess");
        AutoReplyOrSyncResponse replies = (AutoReplyOrSyncResponse) args[0];
        assertEquals("Your request is noted, stay tuned!", replies.getReplies().get(0).getTextMessage());
        // The callback's second argument must be the very Radio instance passed to
        // autoReplyOrSyncMessage.
        assertSame(radio, args[1]);

        // An error status (no such station) reaches the failure callback.
        presenter.autoReplyOrSyncMessage("no-such-station", body, radio);
        // The same presenter and recorder are reused; the unknown station ID makes the server
        // answer with an error status, and await now waits for the failure callback instead.
        assertNotNull(sync.await("onAutoReplyOrSyncMessageChatFailure")[0]);

        // ArnApi's auto-reply request goes out to the station's own path.
        Response<AutoReplyOrSyncResponse> autoReply = ServiceGenerator.createService(ArnApi.class)
                .getAutoReply("city-fm", ServiceGenerator.API_KEY, body).blockingFirst();
        // blockingFirst waits for the single Response. The lookahead regex strips whatever the
        // base URL puts in front of "/messaging/", so only the station-specific part of the path
        // is compared.
        assertEquals("/messaging/get-auto-reply/city-fm", autoReply.raw().request().url().encodedPath()
                .replaceFirst(".*(?=/messaging/)", ""));
    }
}
