/*
 * Lists the radio stations whose attributes enable messaging, and can open one station's chat on
 * its own. Each onResume checks connectivity. When offline it shows a retry dialog that cannot be
 * dismissed; when online it rebuilds the adapter and filters the station list held by the host
 * MainActivity, retrying once after 1.5 s if the host has no list yet. Once stations are shown, a
 * slug from the arguments, a deep-link radio stored in AppConst or the message-studio flag leads
 * to scheduleChatOpen. The radios field is the list given to the adapter and refilled by
 * showChatRadios, and every delayed callback checks isAdded first.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.skoumal.fragmentback.BackFragment;

import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentChatRadioBindingImpl;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.ui.adapter.RadioForChatAdapter;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IChatMethodCaller;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.helpers.ArnFirAuth;
import uae.arn.radio.mvp.utils.NetworkHelper;

public class ChatRadioFragment extends Fragment implements IChatMethodCaller, BackFragment {
    public static final String TAG = ChatRadioFragment.class.getSimpleName();
    private FragmentChatRadioBindingImpl binding = null;
    private BaseActivity activity = null;
    private RecyclerView recyclerView = null;
    private RadioForChatAdapter chatAdapter;
    /**
     * Set to this in onCreate and given to the adapter as its IChatMethodCaller.
     */
    private IChatMethodCaller chatCaller = null;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Null until the first setupAdapter and again after onDestroy; clearAdapter empties it without
     * replacing it.
     */
    private List<Radio> radios;
    /**
     * Slug from the "radioSelected" argument, compared case-insensitively with each station's
     * slug.
     */
    private String radioSlug;
    /**
     * True whenever arguments exist and the message-studio flag is off at view creation. This
     * includes the empty bundle from the no-argument newInstance.
     */
    private boolean openedFromFcm = false;


    public ChatRadioFragment() {
    }

    /**
     * Points recyclerView at the binding's list and attaches the adapter with a vertical
     * LinearLayoutManager. Any exception is only logged.
     */
    private void setupAdapter() {
        try {
            // radios is emptied on every setup, in place once it exists, because the adapter built
            // on the first setup keeps that list. The addAll below adds the empty list to itself,
            // so nothing changes.
            if (radios != null)
                radios.clear();
            else
                radios = new ArrayList<>();
            recyclerView = binding.recyclerViewAllRadiosToChat;
            recyclerView.setHasFixedSize(true);
            if (radios != null) {
                radios.addAll(radios);
            } else {
                radios = new ArrayList<>();
            }
            // The adapter is created only when none exists, so a later setup on the same instance
            // reuses it.
            if (chatAdapter == null)
                chatAdapter = new RadioForChatAdapter(activity, chatCaller, radios);
            if (linearLayoutManager != null) {
                linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(chatAdapter);
            if (chatAdapter != null)
                chatAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            ARNLog.e(TAG, "K exception: " + e);
        }
    }

    /**
     * Keeps only stations whose attributes enable messaging, in the host's order, and shows them.
     * A station with null attributes throws, and then the whole load is dropped with only a log.
     */
    private void loadRadios() {
        try {
            List<Radio> selectedRadios = new ArrayList<>();
            // When the host still has no station list, it is asked to load from preferences.
            // Filtering is then retried after a fixed 1.5 s, unless the screen has been left. If
            // the list is still missing then, nothing is shown.
            List<Radio> allRadios = ((MainActivity) getActivity()).getAllRadiosFromHome();
            if (allRadios != null) {
                for (int i = 0; i < allRadios.size(); i++) {
                    boolean stationIsMsg = allRadios.get(i).getStationAttributes().getMessagingEnabled();
                    if (stationIsMsg) {
                        selectedRadios.add(allRadios.get(i));
                    }
                }
                showChatRadios(selectedRadios);
            } else {
                ((MainActivity) getActivity()).loadAllRadiosFromSP();
                // The retry runs once on the current thread's looper. selectedRadios is still
                // empty at this point, and addMessagingRadios fills it.
                new Handler().postDelayed(() -> {
                    if (isAdded())
                        addMessagingRadios(selectedRadios);
                }, 1500);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Runs the same messaging filter as loadRadios, from the delayed retry. If the host list is
     * still null, it only logs and schedules no further retry.
     */
    private void addMessagingRadios(List<Radio> selectedRadios) {
        List<Radio> allRadios = ((MainActivity) getActivity()).getAllRadiosFromHome();
        if (allRadios != null) {
            for (int i = 0; i < allRadios.size(); i++) {
                boolean stationIsMsg = allRadios.get(i).getStationAttributes().getMessagingEnabled();
                if (stationIsMsg) {
                    selectedRadios.add(allRadios.get(i));
                }
            }
            showChatRadios(selectedRadios);
        } else {
            ARNLog.e(TAG, "K need callback ");
        }
    }

    /**
     * Opens the host's top menu from the settings icon in the play bar.
     */
    private void onSettingsClicked(View view) {
        ARNLog.e(TAG, "K  settings clicked from chat radio");
        ((MainActivity) getActivity()).addMenuTop();
    }

    /**
     * A pending deep link takes priority over the slug. If no deep-link radio is stored, the three
     * deep-link fields are reset so later loads stop trying.
     */
    private void openChatFromSelection() {
        if (AppConst.storeDeepLinkForRadioMessage) {
            ARNLog.e(TAG, "K deep link opened chat for this radio :... ");
            if (AppConst.deepLinkRadioSelected != null) {
                chatAdapter.openChatOfThisRadio(AppConst.deepLinkRadioSelected);
            } else {
                AppConst.storeDeepLinkForRadioMessage = false;
                AppConst.deepLinkRadioMessage = "";
                AppConst.deepLinkAutoSend = false;
            }
        } else {
            ARNLog.e(TAG, "K opened normal / fromRadio / fcm");
            // If the station list is empty, the attempt is repeated every second. It only stops
            // once stations arrive and a slug matches or no match is found, or the screen is left.
            if (radios == null || radios.size() == 0) {
                ARNLog.e(TAG, "K FCM opened chat for this radio else .... " + radios);
                scheduleChatOpen();
            } else {
                for (int i = 0; i < radios.size(); i++) {
                    // Only the first station whose slug matches is opened. A null radioSlug
                    // matches none, so nothing opens.
                    if (radios.get(i).getSlug().equalsIgnoreCase(radioSlug)) {
                        ARNLog.e(TAG, "K FCM opened chat for this radio :... ");
                        chatAdapter.openChatOfThisRadio(radios.get(i));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Cancel closes the whole host activity. The dialog cannot be dismissed any other way.
     */
    private void onCancelClicked(DialogInterface dialogInterface, int i) {
        activity.finish();
    }

    /**
     * Retry checks connectivity again and shows a new dialog while still offline, so the user
     * stays on the dialog until online or until cancelling.
     */
    private void onRetryClicked(DialogInterface dialogInterface, int i) {
        boolean isOnline = NetworkHelper.isOnline(activity);
        if (!isOnline) {
            showNoConnectionDialog();
        } else {
            reloadRadios();
        }
    }

    /**
     * setupAdapter has to run first: it creates radios and sets recyclerView, and showChatRadios
     * uses both when loadRadios finds stations.
     */
    private void reloadRadios() {
        setupAdapter();
        loadRadios();
    }

    /**
     * Makes one attempt after 1 s. openChatFromSelection can schedule again from here, which gives
     * the retry every second.
     */
    private void scheduleChatOpen() {
        new Handler().postDelayed(() -> {
            if (isAdded())
                openChatFromSelection();
        }, 1000);
    }

    /**
     * Public so the host can empty the list. The entries are removed, the adapter is notified, and
     * the adapter is detached from the list view until showChatRadios attaches it again. Each step
     * checks for the null fields left by onDestroy.
     */
    public void clearAdapter() {
        try {
            ARNLog.e(TAG, "K clear adapter");
            if (radios != null)
                radios.clear();
            if (chatAdapter != null) {
                chatAdapter.notifyDataSetChanged();
            }
            if (recyclerView != null)
                recyclerView.setAdapter(null);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception : " + e);
        }
    }

    /**
     * Needs the adapter from setupAdapter. chatAdapter is null before the first onResume and after
     * onDestroy.
     */
    public void notifyCountChangedToAdapter() {
        chatAdapter.notifyCountChanged();
    }

    /**
     * The three camera callbacks of IChatMethodCaller do nothing on this screen.
     */
    @Override
    public void cameraOpened(Object cameraOpened) {

    }

    @Override
    public void cameraOpenedForImage(Object cameraOpenedForImage) {

    }

    @Override
    public void cameraOpenedForVideo(Object cameraOpenedForVideo) {

    }

    @Override
    public int getBackPriority() {
        return 0;
    }

    /**
     * The parameter hides the field of the same name. clearAdapter empties this.radios, the
     * filtered stations are then copied into it, and the adapter is attached again. A null or
     * empty selection changes nothing. The auto-open cases are tried in the order notification,
     * deep link, message studio. Only the studio flag is cleared here, so it leads to a single
     * scheduled attempt.
     */
    private void showChatRadios(List<Radio> radios) {
        ARNLog.e(TAG, "K inside play with resp .. ");
        if (radios != null && radios.size() != 0) {
            clearAdapter();
            this.radios.addAll(radios);
            ARNLog.e(TAG, "K chat radios  added : " + this.radios.size());
            recyclerView.setAdapter(chatAdapter);
            chatAdapter.notifyDataSetChanged();
            if (openedFromFcm) {
                ARNLog.e(TAG, "K chat radios  added : from fcm ");
                scheduleChatOpen();
            } else if (AppConst.storeDeepLinkForRadioMessage) {
                ARNLog.e(TAG, "K chat radios  added : from deep link ");
                scheduleChatOpen();

            } else if (AppConst.isFromMessageStudio) {
                ARNLog.e(TAG, "K chat radios  added : from  studio ");
                scheduleChatOpen();
                AppConst.isFromMessageStudio = false;
            } else {
                ARNLog.e(TAG, "K chat radios  added : from  else ");
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose cancel or retry.
     */
    private void showNoConnectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage(R.string.error_no_connection);
        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> onCancelClicked(dialogInterface, i));
        builder.setPositiveButton(R.string.retry, (dialogInterface, i) -> onRetryClicked(dialogInterface, i));
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Hides the soft keyboard using the window token of the fragment's view; a failure is only
        // logged.
        super.onActivityCreated(savedInstanceState);
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public boolean onBackPressed() {
        try {
            ARNLog.e(TAG, "KBC on back called ");
            ((MainActivity) getActivity()).addHomeFragment();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            return false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatCaller = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_radio, container, false);
        ArnFirAuth.checkIfAuthorized();

        try {
            ((MainActivity) getActivity()).hideSoftKeyboard();
            if (getArguments() != null) {
                radioSlug = getArguments().getString("radioSelected");
                ARNLog.e(TAG, "K  thisRadio string : " + radioSlug);
                // Entry from the message studio is kept apart from the argument entry, so
                // showChatRadios takes the studio case.
                if (!AppConst.isFromMessageStudio) {
                    openedFromFcm = true;
                } else {
                    openedFromFcm = false;
                }
            }
            try {
                binding.layPlay.ivSettings.setOnClickListener(view -> onSettingsClicked(view));
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        activity = null;
        chatAdapter = null;
        linearLayoutManager = null;
        recyclerView = null;
        chatCaller = null;
        radios = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // create adapter
        try {
            ((MainActivity) getActivity()).hideBottomPlayer();
            boolean isOnline = NetworkHelper.isOnline(activity);
            if (!isOnline) {
                showNoConnectionDialog();
            } else {
                reloadRadios();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            getView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            ((MainActivity) getActivity()).hideBottomPlayer();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            ARNLog.e(TAG, "K onStop");
            ((MainActivity) getActivity()).showBottomPlayer();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Forwards to the host's chat screen with the fixed source "fromDeepLink" whatever the caller
     * is; the event and the replace flag pass through unchanged.
     */
    public void openChatOfThisRadio(Radio radio, String fromDeepLinkEvent, boolean fromDeepLinkReplace) {
        try {
            ((MainActivity) getActivity()).addChatFragment(radio, "fromDeepLink", fromDeepLinkReplace, fromDeepLinkEvent);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * The empty bundle still counts as arguments, so onCreateView sets openedFromFcm while the
     * slug is null.
     */
    public static ChatRadioFragment newInstance() {
        Bundle args = new Bundle();
        ChatRadioFragment fragment = new ChatRadioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The slug is stored under the key that onCreateView reads.
     */
    public static ChatRadioFragment newInstance(String thisRadio) {
        Bundle args = new Bundle();
        args.putString("radioSelected", thisRadio);
        ChatRadioFragment fragment = new ChatRadioFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
