/*
 * Runs a chat registration screen where the user types a code into four boxes, one character per
 * box. The four boxes are joined and compared, ignoring case, with the code MainActivity keeps in
 * its preferences. A match finishes registration through Firebase anonymous sign-in and
 * MainActivity. The text on the resend button holds the screen's state: "Resend" lets the user ask
 * for a new code, a "Resend in" countdown blocks that, and "Submit" marks a matched code.
 * Listeners are attached only after a network check passes. Most calls into the host cast it to
 * MainActivity inside try/catch blocks, which log failures instead of throwing them.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Locale;

import net.skoumal.fragmentback.BackFragment;

import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentChatRegisterCompleteBindingImpl;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.utils.NetworkHelper;

/**
 * Implements OnClickListener so that setupListeners can route the clicks of its three views to
 * onClick. Implements BackFragment so that onBackPressed can take over the back key while this
 * screen is shown.
 */
public class ChatRegisterCompleteFragment extends Fragment implements View.OnClickListener, BackFragment {

    /**
     * Set in onAttach only when the host is a BaseActivity and cleared in onDestroy. It is used
     * for the network check, the dialogs and the toasts, so it stays null under any other host.
     */
    private BaseActivity activity;

    public static final String TAG = ChatRegisterCompleteFragment.class.getSimpleName();

    private String userName;
    private String mobileNumber;
    /**
     * Assigned only in onCreate, and only when arguments are present. A fragment created without
     * newInstance therefore leaves this null, and the code-match branch of onClick then fails
     * inside its catch block.
     */
    private FirebaseAuth auth;

    /**
     * Null after onDestroy. Every timer callback and watcher reads this binding, so none of them
     * may run past that point.
     */
    private FragmentChatRegisterCompleteBindingImpl mBinding = null;
    /**
     * Holds only the most recently started timer. startTimer replaces the reference without
     * stopping the old one, so the old timer must be cancelled first: onClick does this directly,
     * and onResume relies on the cancel already done in onPause.
     */
    CountDownTimer countDownTimer = null;

    /**
     * The keys written here, including the ones containing spaces, must match the keys onCreate
     * reads, or userName and mobileNumber come back null.
     */
    public static ChatRegisterCompleteFragment newInstance(String userName, String mobileNumber, boolean isPush) {

        Bundle args = new Bundle();
        args.putString("user name", userName);
        args.putString("mobile number", mobileNumber);
        args.putBoolean("isPushOn", isPush);
        ChatRegisterCompleteFragment fragment = new ChatRegisterCompleteFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_register_complete, container, false);

        // Puts focus in the first box, so typing starts there. The key and text listeners in
        // setupListeners then move focus from box to box.
        mBinding.et1.requestFocus();

        return mBinding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves activity null. NetworkHelper and the AlertDialog.Builder then
        // receive null in onViewCreated.
        if(context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }

    }

    /**
     * Runs after onCreateView, so the binding exists. Listeners are attached here only when
     * online; otherwise they wait until Retry in the dialog succeeds.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (!NetworkHelper.isOnline(activity)) {
            showNoConnectionDialog();
        } else {
            onNetworkAvailable();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the values newInstance stored under the same keys. With no arguments, the
        // FirebaseAuth instance is not fetched either.
        Bundle bundle = getArguments();
        if (bundle != null) {
            auth = FirebaseAuth.getInstance();
            userName = bundle.getString("user name");
            mobileNumber = bundle.getString("mobile number");
            bundle.getBoolean("isPushOn");
        }


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // Hides the keyboard using the view's window token. A null activity or view throws
            // inside the try block and is only logged.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // On Arabic devices the layout is forced to left-to-right
        Locale locales = Locale.getDefault();
        // Compares only the language part of the default locale, so every Arabic region takes this
        // branch.
        if (locales.getLanguage().equals("ar")) {
            getView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            ARNLog.e(TAG, "20220603 : is Arabic " + locales);
            System.out.println("Device language is Arabic");
        } else {
            ARNLog.e(TAG, "20220603 : is English " + locales);
            System.out.println("Device language is not Arabic");
        }

        // hideBottomPlayer runs here and again in onResume, and onStop brings the player back with
        // showBottomPlayer. The bottom player is therefore hidden for as long as this screen is
        // visible.
        try {
            ((MainActivity) getActivity()).hideBottomPlayer();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            ((MainActivity) getActivity()).hideBottomPlayer();

            ARNLog.e(TAG, "K btn text = " + mBinding.btnResend.getText().toString().trim());
            // Chooses between two states by the button's text. Because onPause has already reset
            // the text to "Resend" through cancelTimer, coming back from a pause takes the
            // countdown branch.
            if (!mBinding.btnResend.getText().toString().trim().equalsIgnoreCase("Submit")) {
                // No cancel is needed here, because onPause cancels the running timer before any
                // later resume.
                startTimer(60, mBinding.btnResend);
                mBinding.et1.setEnabled(true);
                mBinding.et2.setEnabled(true);
                mBinding.et3.setEnabled(true);
                mBinding.et4.setEnabled(true);
                mBinding.btnReset.setVisibility(View.VISIBLE);
            } else {
                mBinding.et1.setEnabled(false);
                mBinding.et2.setEnabled(false);
                mBinding.et3.setEnabled(false);
                mBinding.et4.setEnabled(false);
                mBinding.btnReset.setVisibility(View.INVISIBLE);

            }

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }


    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the countdown so that its ticks do not keep rewriting the button while the screen
        // is in the background. cancelTimer also sets the text to "Resend".
        cancelTimer(mBinding.btnResend);
        mBinding.btnResend.setEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Setting "Resend" again here means a matched "Submit" state does not survive a stop.
            // When the listeners are attached, the button's watcher also re-enables the boxes at
            // this point.
            mBinding.btnResend.setText("Resend");
            ARNLog.e(TAG, "K onStop");
            ((MainActivity) getActivity()).showBottomPlayer();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }


    /**
     * Handles three views. The reset button clears the boxes and restarts the countdown. The
     * resend button either asks for a new code or checks the typed code. The spacer area hides the
     * keyboard.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_reset: {
                try {
                    // Clearing the boxes fires their text watchers, but each watcher acts only on
                    // non-empty text, so clearing neither moves focus nor sets "Submit".
                    mBinding.et1.setText("");
                    mBinding.et2.setText("");
                    mBinding.et3.setText("");
                    mBinding.et4.setText("");
                    // Cancels before starting, so only one timer writes to the button.
                    // startTimer(60) then shows about a minute again.
                    cancelTimer(mBinding.btnResend);
                    startTimer(60, mBinding.btnResend);
                } catch (Exception e) {
                    e.printStackTrace();
                    ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
                }
                break;
            }
            case R.id.btn_resend: {

                try {
                    // All four boxes empty means the user is asking for a new code. If any box
                    // holds text, the tap is treated as submitting the code.
                    if (TextUtils.isEmpty(mBinding.et1.getText().toString()) && TextUtils.isEmpty(mBinding.et2.getText().toString()) && TextUtils.isEmpty(mBinding.et3.getText().toString()) && TextUtils.isEmpty(mBinding.et4.getText().toString())) {

                        // A new code can be requested only after the countdown has finished and
                        // reset the text to "Resend". During the countdown the text starts with
                        // "Resend in" and does not equal "Resend", so the else branch shows a wait
                        // toast.
                        if (mBinding.btnResend.getText().toString().equalsIgnoreCase("Resend")) {

                            ((MainActivity) getActivity()).isUserRegisteredForChat(userName + mobileNumber);

                            // Shown right after the MainActivity call is made, without waiting for
                            // any result from it.
                            Toast.makeText(activity, "Code has been sent...", Toast.LENGTH_SHORT).show();
                            // The cancel is followed by a fresh sixty-second countdown. The boxes
                            // are then enabled so the new code can be typed.
                            cancelTimer(mBinding.btnResend);
                            startTimer(60, mBinding.btnResend);
                            mBinding.et1.setEnabled(true);
                            mBinding.et2.setEnabled(true);
                            mBinding.et3.setEnabled(true);
                            mBinding.et4.setEnabled(true);
                            mBinding.btnResend.setEnabled(true);

                        } else {
                            Toast.makeText(activity, "Please wait... ", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        // Each box is trimmed before joining. For example, "1", " 2", "3" and "4 "
                        // join into "1234".
                        String finalInputCode = mBinding.et1.getText().toString().trim() +
                                mBinding.et2.getText().toString().trim() +
                                mBinding.et3.getText().toString().trim() +
                                mBinding.et4.getText().toString().trim();

                        // A null stored code throws at the comparison below and lands in the catch
                        // block. That case is logged, not shown to the user.
                        String userAuthCodeForChatFromSP = ((MainActivity) getActivity()).getUserAuthCodeForChatFromSP();

                        // The same comparison as in checkIfCorrectInput. It is done here again
                        // because the user may tap the button before any watcher has set "Submit".
                        if (userAuthCodeForChatFromSP.equalsIgnoreCase(finalInputCode)) {

                            // An existing Firebase user skips sign-in, and registration completes
                            // at once.
                            if (auth.getCurrentUser() != null) {
                                completeRegistration();
                                return;
                            }
                            // Sign-in is asynchronous, so registration completes later, inside the
                            // completion listener, and only on success.
                            auth.signInAnonymously()
                                    .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                        @Override
                                        public void onComplete(@NonNull Task<AuthResult> task) {
                                            ARNLog.e(TAG, "signInAnonymously:success - " + task.isSuccessful());
                                            // A screen left before sign-in answers has no activity to register with.
                                            if (task.isSuccessful() && isAdded()) {

                                            completeRegistration();
                                            }
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        // A failed sign-in is only logged. The boxes and the
                                        // button keep their current state, so the user can tap
                                        // again.
                                        @Override
                                        public void onFailure(@NonNull Exception exception) {
                                            ARNLog.e(TAG, "signInAnonymously:failure - " + exception.getMessage());

                                        }
                                    });

                        } else {
                            // Shown when the joined code does not match, including a partly filled
                            // code such as "12".
                            Toast.makeText(activity, "Please try again ", Toast.LENGTH_SHORT).show();
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
                }
                break;
            }
            // Taps on the spacer area only hide the keyboard.
            case R.id.rl_space: {
                try {
                    ((MainActivity) getActivity()).hideSoftKeyboard();
                } catch (Exception e) {
                    e.printStackTrace();
                    ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Reads the name, the number and the push flag back from MainActivity's preferences, not from
     * this fragment's arguments. It then disables the button, records the registration and adds
     * the chat radio fragment. This is reached either directly from onClick or from the sign-in
     * completion listener.
     */
    private void completeRegistration() {
        ((MainActivity) getActivity()).storeUserToFirestore(((MainActivity) getActivity()).getUserNameFromSP(), ((MainActivity) getActivity()).getUserNumberFromSP(), ((MainActivity) getActivity()).getIsPushEnableFromSP());
        // Disabling the button stops a second tap from repeating the registration while the next
        // fragment is being added.
        mBinding.btnResend.setEnabled(false);
        ((MainActivity) getActivity()).storeIsUserRegisteredForChatToSP(true);

        ((MainActivity) getActivity()).addChatRadioFragment();
    }

    /**
     * Counts down totaltime seconds on the given TextView, ticking once per second. While the
     * button reads "Submit", ticks and finish both leave the text unchanged.
     */
    public void startTimer(int totaltime, final TextView textView) {
        // The extra second makes the first display show the full minute. For 60 the timer runs
        // 61000 ms, so a first tick near 60999 ms gives 60 seconds, shown as "01:00", not "00:59".
        countDownTimer = new CountDownTimer(totaltime * 1000 + 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // The countdown text is not shown once the button reads "Submit"
                if (mBinding.btnResend.getText().toString().equalsIgnoreCase("Submit")) {
                } else {
                    // Integer division truncates. For example, 59500 ms gives 59 seconds: minutes
                    // 0, seconds 59, shown as "00:59".
                    int seconds = (int) (millisUntilFinished / 1000);
                    int minutes = seconds / 60;
                    seconds = seconds % 60;
                    textView.setText("Resend in  : " + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                }
            }

            // At the end, the text goes back to "Resend", which is the only text that lets a
            // resend go through in onClick.
            public void onFinish() {
                if (mBinding.btnResend.getText().toString().equalsIgnoreCase("Submit")) {
                } else {
                    textView.setText("Resend");
                }
            }
        }.start();
    }

    /**
     * Both checks allow calls before any timer exists and with a null view. Setting "Resend" fires
     * the button's text watcher, which re-enables the boxes.
     */
    public void cancelTimer(TextView textView) {
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (textView != null)
            textView.setText("Resend");
    }

    /**
     * Joins the trimmed boxes and compares them, ignoring case, with the stored code. Any
     * exception, such as a null stored code or a host that is not MainActivity, is logged and
     * yields false.
     */
    public boolean checkIfCorrectInput() {

        boolean isSavedSame = false;
        try {
            String finalInputCode = mBinding.et1.getText().toString().trim() +
                    mBinding.et2.getText().toString().trim() +
                    mBinding.et3.getText().toString().trim() +
                    mBinding.et4.getText().toString().trim();
            String userAuthCodeForChatFromSP = ((MainActivity) getActivity()).getUserAuthCodeForChatFromSP();
            ARNLog.e(TAG, "20220603 - checkIfCorrectInput");
            // A partly filled code cannot equal a longer stored code, so "Submit" appears only
            // once the joined text matches in full.
            isSavedSame = (userAuthCodeForChatFromSP.equalsIgnoreCase(finalInputCode)) ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
        return isSavedSame;

    }

    /**
     * True when at least one box has text, not only when all four are filled. The typed code
     * itself is checked only in checkIfCorrectInput.
     */
    public boolean checkIfOTPEntered() {

        boolean isEntered = false;
        if (!TextUtils.isEmpty(mBinding.et1.getText().toString()) || !TextUtils.isEmpty(mBinding.et2.getText().toString()) || !TextUtils.isEmpty(mBinding.et3.getText().toString()) || !TextUtils.isEmpty(mBinding.et4.getText().toString())) {
            isEntered = true;
        }
        return isEntered;

    }



    /**
     * Clearing the binding and the host reference here means any timer tick or callback that
     * arrives later would meet null fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding = null;
        activity = null;
    }

    /**
     * Returns the fixed priority 0 to the back-handling library.
     */
    @Override
    public int getBackPriority() {
        return 0;
    }

    /**
     * Always replaces this screen with the chat register fragment. Returning true reports the back
     * press as handled, and a failure in the try block returns false so the press is not consumed.
     */
    @Override
    public boolean onBackPressed() {

        try {
            ARNLog.e(TAG, "K bask press register frag handle it");

            ((MainActivity)getActivity()).addChatRegisterFragment();


            // If opened from a deep link, clear the pending deep link state
            if(((MainActivity)getActivity()).getIsFromDeepLinkFromSP()) {
                ((MainActivity)getActivity()).saveIsFromDeepLinkToSP(false);
                // Resets the shared deep-link fields in AppConst together with the preference
                // flag, so that a later screen does not act on a deep link that is no longer
                // pending.
                AppConst.storeDeepLinkForRadioMessage = false;
                AppConst.deepLinkRadioSelected = null;
                AppConst.deepLinkAutoSend = false;
                AppConst.deepLinkRadioMessage = "";
                AppConst.deepLinkRadioSlug = "";

            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            return false;
        }

    }

    /**
     * Only attaches listeners. It runs once from onViewCreated or after each successful Retry.
     */
    private void onNetworkAvailable() {
        setupListeners();

    }

    /**
     * The dialog cannot be dismissed by back or by an outside tap. The user must choose Cancel,
     * which finishes the host activity, or Retry, which checks the network again.
     */
    private void showNoConnectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage(R.string.error_no_connection);
        builder.setNegativeButton(R.string.cancel, (dialog1, which) -> finishActivity(dialog1, which));
        builder.setPositiveButton(R.string.retry, (dialog1, which) -> onRetryClicked(dialog1, which));
        final AlertDialog alert = builder.create();
        alert.show();
    }

    private void finishActivity(DialogInterface dialog, int which) {
        activity.finish();
    }

    /**
     * Shows the same dialog again for as long as the device stays offline, so the user loops here
     * until online or until Cancel.
     */
    private void onRetryClicked(DialogInterface dialog, int which) {
        if (!NetworkHelper.isOnline(activity))
            showNoConnectionDialog();
        else
            onNetworkAvailable();
    }

    /**
     * Wires the clicks, the backspace handling, the button's state watcher and one text watcher
     * per box. Focus moves forward as each box is filled, and each watcher sets "Submit" on a
     * match.
     */
    private void setupListeners() {
        mBinding.rlSpace.setOnClickListener(this);
        mBinding.btnResend.setOnClickListener(this);
        mBinding.btnReset.setOnClickListener(this);

        // Backspace clears the current box, or moves focus to the previous one when empty
        mBinding.et1.setOnKeyListener(new View.OnKeyListener() {
            // Backspace on a box with text clears it and keeps focus there; on an empty box focus
            // stays too, since no box comes before this one.
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (!TextUtils.isEmpty(mBinding.et1.getText().toString())) {
                        mBinding.et1.setText("");
                        mBinding.et1.requestFocus();
                    } else {
                        mBinding.et1.requestFocus();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still does its
                // own handling of the key.
                return false;
            }
        });
        // Backspace on the second box, when it is empty, moves focus back to the first box.
        mBinding.et2.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (!TextUtils.isEmpty(mBinding.et2.getText().toString())) {
                        mBinding.et2.setText("");
                        mBinding.et2.requestFocus();
                    } else {
                        mBinding.et1.requestFocus();
                    }
                }
                return false;
            }
        });
        // Backspace on the third box, when it is empty, moves focus back to the second box.
        mBinding.et3.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (!TextUtils.isEmpty(mBinding.et3.getText().toString())) {
                        mBinding.et3.setText("");
                        mBinding.et3.requestFocus();
                    } else {
                        mBinding.et2.requestFocus();
                    }
                }
                return false;
            }
        });
        // Backspace on the fourth box, when it is empty, moves focus back to the third box.
        mBinding.et4.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (!TextUtils.isEmpty(mBinding.et4.getText().toString())) {
                        mBinding.et4.setText("");
                        mBinding.et4.requestFocus();
                    } else {
                        mBinding.et3.requestFocus();
                    }
                }
                return false;
            }
        });


        // Keeps the boxes and the reset button in step with the button text. "Submit" locks the
        // boxes and hides reset, while any other text unlocks them and shows reset. Because of
        // this, cancelTimer and each countdown tick also re-enable the boxes.
        mBinding.btnResend.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (mBinding.btnResend.getText().toString().trim().equalsIgnoreCase("Submit")) {
                    mBinding.et1.setEnabled(false);
                    mBinding.et2.setEnabled(false);
                    mBinding.et3.setEnabled(false);
                    mBinding.et4.setEnabled(false);

                    mBinding.btnReset.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.et1.setEnabled(true);
                    mBinding.et2.setEnabled(true);
                    mBinding.et3.setEnabled(true);
                    mBinding.et4.setEnabled(true);

                    mBinding.btnReset.setVisibility(View.VISIBLE);
                }
            }
        });


        // Runs for every change to the first box, including changes made through setText, but acts
        // only when the box has text.
        mBinding.et1.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {

                String getValue = mBinding.et1.getText().toString();
                if (!TextUtils.isEmpty(getValue)) {
                    // Moves focus to the next box once a character is in, so the code can be typed
                    // without tapping each box.
                    mBinding.et2.requestFocus();

                    // checkIfOTPEntered is always true here, since this box is already known to
                    // hold text. The match check that follows decides the outcome.
                    if (checkIfOTPEntered()) {
                        if (checkIfCorrectInput()) {
                            mBinding.btnResend.setText("Submit");
                        }
                    }
                }

            }
        });


        // Same pattern as the first box: a filled second box moves focus to the third one and
        // checks for a match.
        mBinding.et2.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {

                String getValue = mBinding.et2.getText().toString();
                if (!TextUtils.isEmpty(getValue)) {
                    mBinding.et3.requestFocus();
                    if (checkIfOTPEntered()) {
                        if (checkIfCorrectInput()) {
                            mBinding.btnResend.setText("Submit");
                        }
                    }
                }
            }
        });

        // A filled third box moves focus to the fourth one and checks for a match.
        mBinding.et3.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {

                String getValue = mBinding.et3.getText().toString();
                if (!TextUtils.isEmpty(getValue)) {
                    mBinding.et4.requestFocus();
                    if (checkIfOTPEntered()) {
                        if (checkIfCorrectInput()) {
                            mBinding.btnResend.setText("Submit");
                        }
                    }
                }
            }
        });

        // A filled last box moves focus to the resend button, not to another box, and checks for a
        // match.
        mBinding.et4.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String getValue = mBinding.et4.getText().toString();
                if (!TextUtils.isEmpty(getValue)) {
                    // Focus on the button means one more tap submits the code when the watchers
                    // have not already switched the button to "Submit".
                    mBinding.btnResend.requestFocus();
                    if (checkIfOTPEntered()) {
                        if (checkIfCorrectInput()) {
                            mBinding.btnResend.setText("Submit");
                        }
                    }

                }
            }
        });

    }
}
