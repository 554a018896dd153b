/*
 * Collects a user name and a mobile number with a country-code picker, checks them, confirms the
 * number in a dialog, then asks the host MainActivity whether that full number is already
 * registered for chat. The answer comes back through resultOfISUserRegisteredForChat. A registered
 * user goes on to load old messages. A new user goes through startChatRegistration, which for the
 * "+971" code sends a random code through the presenter, whose outcome returns to
 * onRegisterForChatSuccess or onRegisterForChatFailure, and for other codes stores the user at
 * once. userName, mobileNumber and countryCode are shared state filled before each step and read
 * again by later callbacks.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.hbb20.CountryCodePicker;

import java.security.SecureRandom;
import java.util.Locale;

import net.skoumal.fragmentback.BackFragment;

import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentChatRegisterBindingImpl;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.chat_register.ChatRegisterBody;
import uae.arn.radio.mvp.arnplay.model.chat_register.ChatRegisterResp;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IChatMethodCaller;
import uae.arn.radio.mvp.arnplay.ui.presenter.ChatRegisterPresenter;
import uae.arn.radio.mvp.arnplay.ui.view.ChatRegisterMvpView;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.chat.model.IsChatUserRegisteredResponse;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.helpers.ArnFirAuth;
import uae.arn.radio.mvp.utils.NetworkHelper;

public class ChatRegisterFragment extends Fragment implements IChatMethodCaller, View.OnClickListener, ChatRegisterMvpView, BackFragment
{

    public static final String TAG = ChatRegisterFragment.class.getSimpleName();
    /**
     * Created in onCreateView and set back to null in onDestroy; every UI method below reads views
     * through it.
     */
    private FragmentChatRegisterBindingImpl binding = null;
    /**
     * Set in onAttach only when the host is a BaseActivity; used as the context for dialogs and
     * toasts, and cleared in onDestroy.
     */
    private BaseActivity activity = null;
    private ChatRegisterPresenter presenter = null;
    /**
     * Nothing in this class changes it, so every store and registration call passes true as the
     * push preference.
     */
    private boolean pushEnabled = true;
    /**
     * Caption saved in onConfirmYes before the waiting text replaces it, so
     * onRegisterForChatFailure can put it back; null until the first confirmation.
     */
    private CharSequence registerButtonText = null;
    /**
     * countryCode holds the picker value with its plus sign; it is first set in setupListeners, so
     * initContent must have run before the register button is used.
     */
    private String userName, mobileNumber, countryCode;

    public ChatRegisterFragment()
    {
    }

    /**
     * Rereads both fields and sends the country code joined to the number without leading zeros to
     * the activity's check, e.g. "+971" and "00501" give "+971501"; the answer arrives later in
     * resultOfISUserRegisteredForChat.
     */
    private void checkUserRegistered()
    {
        try
        {
            userName = binding.etInputUserName.getText().toString();
            mobileNumber = removeLeadingZeroes(binding.etMobileNumberInput.getText().toString());
            ((MainActivity) getActivity()).isUserRegisteredForChat(countryCode + mobileNumber);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at funRegisterUser: " + e);
        }
    }

    /**
     * Produces a four-digit code padded with zeros so every code has the same length, e.g. n = 42
     * gives "0042".
     */
    private String generateRandomCode()
    {
        SecureRandom rand = new SecureRandom();
        int n = rand.nextInt(10000); // Gives n such that 0 <= n < 10000
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return (String.format(Locale.US, "%04d", n));
    }

    private void initPresenter()
    {
        try
        {
            // The presenter gets this fragment as its view, so its results arrive in the
            // ChatRegisterMvpView methods below.
            presenter = new ChatRegisterPresenter(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at initRecyclerViewContent : " + e);
        }
    }

    private void setupListeners()
    {
        binding.btnRegister.setOnClickListener(this);
        binding.rlSpace.setOnClickListener(this);


        // The dialog title is read once here and returned by the provider; the no-result and
        // search-hint texts pass the library's own strings through unchanged.
        String selectCountryText = getContext().getResources().getString(R.string.select_country);

        ARNLog.e("Dondon", selectCountryText);

        binding.ccp.setCustomDialogTextProvider(new CountryCodePicker.CustomDialogTextProvider()
        {
            @Override
            public String getCCPDialogTitle(CountryCodePicker.Language language, String s)
            {
                return selectCountryText;
            }

            @Override
            public String getCCPDialogNoResultACK(CountryCodePicker.Language language, String s)
            {
                return s;
            }

            @Override
            public String getCCPDialogSearchHintText(CountryCodePicker.Language language, String s)
            {
                return s;
            }
        });

        binding.ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener()
        {
            @Override
            public void onCountrySelected()
            {
                // Keeps countryCode in step with the picker, plus sign included, so the "+971"
                // comparisons below see the chosen country.
                countryCode = binding.ccp.getSelectedCountryCodeWithPlus();
            }
        });

        // countryCode starts as "+971" until the user picks another country; that value selects
        // the nine-digit rule and the SMS path.
        countryCode = "+971";

    }


    private void onSettingsClicked(View view)
    {
        ARNLog.e(TAG, "K  settings clicked from chat register");
        ((MainActivity) getActivity()).addMenuTop();
    }

    /**
     * Disables the button and hides the inputs so the request cannot be sent twice, saving the
     * caption before replacing it.
     */
    private void onConfirmYes(DialogInterface dialog, int id)
    {
        binding.btnRegister.setEnabled(false);
        binding.llMobileInput.setVisibility(View.GONE);
        binding.etInputUserName.setVisibility(View.GONE);
        registerButtonText = binding.btnRegister.getText();
        binding.btnRegister.setText("Please wait ...");
        // The fields are read inside this call, so it must come before they are overwritten on the
        // next lines; onRegisterForChatFailure refills them from the saved fields.
        checkUserRegistered();
        binding.etInputUserName.setText(" ");
        binding.etMobileNumberInput.setText(" ");

    }

    /**
     * Cancel on the no-connection dialog closes the whole host activity, not only this fragment.
     */
    private void finishActivity(DialogInterface dialog, int id)
    {
        activity.finish();
    }

    /**
     * Retry checks the network again and either shows the same dialog once more or builds the
     * content, so the user loops until online or cancels.
     */
    private void onRetryConnection(DialogInterface dialog, int id)
    {
        if (!NetworkHelper.isOnline(activity))
        {
            showNoConnectionDialog();
        }
        else
        {
            initContent();
        }
    }

    /**
     * Presenter first, then listeners; only called when online, so while offline no click is
     * wired.
     */
    private void initContent()
    {
        initPresenter();
        setupListeners();
    }

    @Override
    public int getBackPriority()
    {
        return 0;
    }

    /**
     * Captures the inputs at the moment of asking; the message reads e.g. "+971 501234567 Is
     * mobile number correct ?".
     */
    private void showConfirmDialog()
    {
        userName = binding.etInputUserName.getText().toString();
        mobileNumber = removeLeadingZeroes(binding.etMobileNumberInput.getText().toString());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable, so the user must answer; "No" only closes the dialog and leaves the
        // fields for editing.
        builder.setCancelable(false);
        builder.setTitle("Mobile Confirmation");
        builder.setMessage(countryCode + " " + mobileNumber + " Is mobile number correct ?");

        builder.setNegativeButton(R.string.string_no, (dialog, id) ->
        {
        });
        builder.setPositiveButton(R.string.string_yes, (dialog, id) -> onConfirmYes(dialog, id));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The camera callbacks of IChatMethodCaller have no effect in this fragment.
     */
    @Override
    public void cameraOpened(Object message)
    {

    }

    @Override
    public void cameraOpenedForImage(Object message)
    {

    }

    @Override
    public void cameraOpenedForVideo(Object message)
    {

    }

    public static ChatRegisterFragment newInstance()
    {
        // The arguments bundle stays empty; the fragment takes no parameters.
        Bundle args = new Bundle();
        ChatRegisterFragment fragment = new ChatRegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Not cancelable: the only ways out are Retry and Cancel.
     */
    private void showNoConnectionDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage(R.string.error_no_connection);
        builder.setNegativeButton(R.string.cancel, (dialog, id) -> finishActivity(dialog, id));
        builder.setPositiveButton(R.string.retry, (dialog, id) -> onRetryConnection(dialog, id));
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    private void startChatRegistration()
    {
        try
        {
            ARNLog.e(TAG, "20220603 - " + "userName:" + userName + " - " + "mobileNumber:" + mobileNumber);

            // Only "+971" numbers take the SMS path: the code is saved through the activity, sent
            // in the body with the full number, and the outcome returns to
            // onRegisterForChatSuccess or onRegisterForChatFailure.
            if (countryCode.equalsIgnoreCase("+971"))
            {

                String code = generateRandomCode();
                ARNLog.e(TAG, "20220603 - " + "generateRandomCodeFor code generated");


                ((MainActivity) getActivity()).storeUserAuthCodeForChatToSP(code);

                ChatRegisterBody body = new ChatRegisterBody();
                body.setCode(code);
                body.setMobile(countryCode + mobileNumber);

                ((MainActivity) getActivity()).storeUserNameForChatToSP(userName);
                ((MainActivity) getActivity()).storeUserNumberForChatToSP("+971" + mobileNumber);
                ((MainActivity) getActivity()).storeUserIsPushEnableForChatToSP(pushEnabled);
                // Name, number and push flag are stored before the request goes out, so they are
                // already saved when the response arrives.
                presenter.registerForChatBysendingSMS(body);
            }
            else
            {

                ((MainActivity) getActivity()).storeUserNameForChatToSP(userName);
                ((MainActivity) getActivity()).storeUserNumberForChatToSP(countryCode + mobileNumber);
                ((MainActivity) getActivity()).storeUserIsPushEnableForChatToSP(pushEnabled);
                ((MainActivity) getActivity()).storeUserToFirestore(userName, countryCode + mobileNumber, pushEnabled);
                ((MainActivity) getActivity()).storeIsUserRegisteredForChatToSP(true);
                ((MainActivity) getActivity()).addChatRadioFragment();

            }


        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at startChatUserRegistration : " + e);
        }
    }

    /**
     * The pattern removes a run of leading zeros, but the lookahead keeps the last character when
     * all are zeros: "00501" gives "501", "000" gives "0", "" stays "". A null input throws inside
     * the try and yields "".
     */
    public static String removeLeadingZeroes(String str)
    {
        try
        {
            String strPattern = "^0+(?!$)";
            str = str.replaceFirst(strPattern, "");
            return str;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception remove 0 = " + e);
            return "";
        }
    }

    /**
     * Only writes a log entry; no adapter is touched.
     */
    public void clearAdapter()
    {
        try
        {
            ARNLog.e(TAG, "K clear adapter");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at clearAdapter : " + e);
        }
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Any other host leaves activity null, so dialogs and toasts here depend on a BaseActivity
        // host.
        if (context instanceof BaseActivity)
        {
            this.activity = (BaseActivity) context;
        }
    }

    /**
     * Asks the activity to show the home screen and reports the back press as handled by returning
     * true; returns false only if something throws, such as a host that is not MainActivity.
     */
    @Override
    public boolean onBackPressed()
    {
        try
        {

            ARNLog.e(TAG, "K bask press register frag handle it");
            ((MainActivity) getActivity()).addHomeFragment();
            // When the saved deep-link flag is set, it is cleared together with the deep-link
            // fields kept in AppConst.
            if (((MainActivity) getActivity()).getIsFromDeepLinkFromSP())
            {
                ((MainActivity) getActivity()).saveIsFromDeepLinkToSP(false);
                AppConst.storeDeepLinkForRadioMessage = false;
                AppConst.deepLinkRadioSelected = null;
                AppConst.deepLinkAutoSend = false;
                AppConst.deepLinkRadioMessage = "";
                AppConst.deepLinkRadioSlug = "";
            }

            // Puts the progress bar, the rlSpace area and the sync overlay back to their normal
            // state, matching what syncComplete sets.
            if (binding.progressChatRegister != null && binding.progressChatRegister.getVisibility() == View.VISIBLE)
            {
                binding.progressChatRegister.setVisibility(View.GONE);
            }
            if (binding.rlSpace != null && binding.rlSpace.getVisibility() == View.GONE)
            {
                binding.rlSpace.setVisibility(View.VISIBLE);
            }
            if (binding.fmSync != null && binding.fmSync.getVisibility() == View.VISIBLE)
            {
                binding.fmSync.setVisibility(View.GONE);
            }

            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at onBackPressed : " + e);
            return false;
        }
    }

    @Override
    public void onClick(View v)
    {

        // Checks in order: a name, a number, a number that is not empty or "0" after stripping
        // zeros, and for "+971" exactly nine digits. "0501234567" becomes "501234567", nine
        // digits, so the dialog opens, while "50123" gets the toast. Other codes accept any
        // nonzero number.
        switch (v.getId())
        {
            case R.id.btn_register:
                ArnFirAuth.checkIfAuthorized();

                if (TextUtils.isEmpty(binding.etInputUserName.getText()))
                {
                    Toast.makeText(activity, "Please add user name ", Toast.LENGTH_LONG).show();
                }
                else if (TextUtils.isEmpty(binding.etMobileNumberInput.getText()))
                {
                    Toast.makeText(activity, "Please add mobile number ", Toast.LENGTH_LONG).show();
                }
                else
                {
                    String finalMobNum = removeLeadingZeroes(binding.etMobileNumberInput.getText().toString());
                    // Stored before the checks, so mobileNumber holds the stripped number even
                    // when a toast rejects it.
                    mobileNumber = finalMobNum;

                    ARNLog.e(TAG, "K finalMobNum = " + finalMobNum);
                    if (TextUtils.isEmpty(finalMobNum) || finalMobNum.equalsIgnoreCase("0"))
                    {
                        Toast.makeText(activity, "Please enter valid mobile number ", Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        if (countryCode.equalsIgnoreCase("+971"))
                        {
                            if (finalMobNum.length() == 9)
                            {
                                showConfirmDialog();
                            }
                            else
                            {
                                Toast.makeText(activity, "Please enter valid mobile number ", Toast.LENGTH_LONG).show();
                            }
                        }
                        else
                        {
                            showConfirmDialog();
                        }
                    }

                }
                break;

            case R.id.rl_space:
                // Tapping the blank area hides the soft keyboard.
                try
                {
                    ((MainActivity) getActivity()).hideSoftKeyboard();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    ARNLog.e(TAG, "K exception at onClick rl_space: " + e);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {

        binding = (FragmentChatRegisterBindingImpl) DataBindingUtil.inflate(inflater, R.layout.fragment_chat_register, container, false);

        // Forces the mobile row left to right so the country code and digits keep their order
        // under right-to-left layouts.
        binding.llMobileInput.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        try
        {
            // Only the settings icon is wired here; the other listeners are set up in
            // onViewCreated once the network check passes.
            binding.layPlay.ivSettings.setOnClickListener(v -> onSettingsClicked(v));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at onCreateView : " + e);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        binding = null;
        activity = null;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * Undoes onConfirmYes: enables the button, shows the inputs again, refills them with the saved
     * name and zero-stripped number, and restores the caption if one was saved. The message
     * argument is not shown.
     */
    @Override
    public void onRegisterForChatFailure(String message)
    {
        ARNLog.e(TAG, "K register send sms failure : ");
        Toast.makeText(activity, "Something went wrong, Please try again later.. ", Toast.LENGTH_SHORT).show();
        binding.btnRegister.setEnabled(true);
        binding.llMobileInput.setVisibility(View.VISIBLE);
        binding.etInputUserName.setVisibility(View.VISIBLE);
        binding.etInputUserName.setText(userName);
        binding.etMobileNumberInput.setText(mobileNumber);
        if (registerButtonText != null)
        {
            binding.btnRegister.setText(registerButtonText);
        }

    }


    /**
     * Hands the name, the number without its country code and the push flag to the completion
     * screen.
     */
    @Override
    public void onRegisterForChatSuccess(ChatRegisterResp response)
    {
        ARNLog.e(TAG, "K register send sms success :  ");
        binding.btnRegister.setEnabled(true);
        ((MainActivity) getActivity()).addChatRegisterCompleteFragment(userName, mobileNumber, pushEnabled);
    }


    /**
     * onStart and onResume hide the bottom player and onStop shows it again, so it stays hidden
     * only while this fragment is visible.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        try
        {
            ((MainActivity) getActivity()).hideBottomPlayer();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at onResume : " + e);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        try
        {
            ((MainActivity) getActivity()).hideBottomPlayer();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at onStart : " + e);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        try
        {
            ARNLog.e(TAG, "K onStop");
            ((MainActivity) getActivity()).showBottomPlayer();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at onStop : " + e);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        // With no connection only the dialog appears and nothing is wired until Retry succeeds.
        if (!NetworkHelper.isOnline(activity))
        {
            showNoConnectionDialog();
        }
        else
        {
            initContent();

        }
    }

    /**
     * Hides the progress bar; showWait shows it.
     */
    @Override
    public void removeWait()
    {
        ARNLog.e(TAG, "K show wait : ");
        binding.progressChatRegister.setVisibility(View.GONE);
    }

    /**
     * Receives the activity's answer to checkUserRegistered. A true status hands the saved details
     * to the activity to load old messages; a false status or a null response is treated as a new
     * user.
     */
    public void resultOfISUserRegisteredForChat(IsChatUserRegisteredResponse response)
    {
        try
        {
            if (response != null)
            {
                if (response.getStatus())
                {
                    ARNLog.e(TAG, "K user alredy registered for chat ");
                    ((MainActivity) getActivity()).getOldMessages(response, userName, countryCode, mobileNumber, pushEnabled);
                }
                else
                {
                    ARNLog.e(TAG, "K fresh user , data not available in db ");
                    startChatRegistration();
                }
            }
            else
            {
                startChatRegistration();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at resultOfISUserRegisteredForChat : " + e);
        }
    }


    @Override
    public void showWait()
    {
        ARNLog.e(TAG, "K remove wait : ");
        binding.progressChatRegister.setVisibility(View.VISIBLE);
    }


    /**
     * Hides the progress bar and sync overlay, shows rlSpace again, then opens the chat radio
     * screen.
     */
    public void syncComplete()
    {
        try
        {
            binding.progressChatRegister.setVisibility(View.GONE);
            binding.rlSpace.setVisibility(View.VISIBLE);
            binding.fmSync.setVisibility(View.GONE);
            ((MainActivity) getActivity()).addChatRadioFragment();

        }
        catch (Exception e)
        {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at syncComplete : " + e);
        }
    }
}
