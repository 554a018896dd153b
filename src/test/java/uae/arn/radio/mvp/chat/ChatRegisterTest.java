package uae.arn.radio.mvp.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uae.arn.radio.R;
import uae.arn.radio.TestHost;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.fragment.ChatRadioFragment;
import uae.arn.radio.mvp.fragment.ChatRegisterCompleteFragment;
import uae.arn.radio.mvp.fragment.ChatRegisterFragment;

@RunWith(RobolectricTestRunner.class)
public class ChatRegisterTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        TestHost.server();
        FirebaseFirestore.resetForTests();
        FirebaseAuth.resetForTests();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void uaeRegistrationWithRightCodeReachesStationList() {
        activity.openChat();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof ChatRegisterFragment);
        View root = shown().getView();
        ((EditText) root.findViewById(R.id.et_input_user_name)).setText("Test User");
        ((EditText) root.findViewById(R.id.et_mobile_number_input)).setText("0501234567");
        root.findViewById(R.id.btn_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.waitUntil(() -> shown() instanceof ChatRegisterCompleteFragment, 10000);
        String code = TestHost.server().smsCode("+971501234567");
        assertNotNull(code);
        View page = shown().getView();
        ((EditText) page.findViewById(R.id.et1)).setText(code.substring(0, 1));
        ((EditText) page.findViewById(R.id.et2)).setText(code.substring(1, 2));
        ((EditText) page.findViewById(R.id.et3)).setText(code.substring(2, 3));
        ((EditText) page.findViewById(R.id.et4)).setText(code.substring(3, 4));
        page.findViewById(R.id.btn_resend).performClick();
        TestHost.waitUntil(() -> shown() instanceof ChatRadioFragment, 10000);
        QuerySnapshot users = FirebaseFirestore.getInstance().collection("users").get().getResult();
        assertEquals(1, users.size());
        assertEquals("+971501234567", users.getDocuments().get(0).getData().get("mobile"));
    }
}
