/*
 * Runs a settings screen with a logout action and a grid of interest labels the user can pick
 * from. When online, onViewCreated builds the grid, reads the saved selection from preferences as
 * JSON, and picks the panel to show from the host's chat-registration flag. It then asks the
 * presenter for all labels. The success callback marks the saved ids as selected and fills the
 * grid. Picks come back through interestUpdated, which replaces the selection and hands it to the
 * host activity. Offline, a dialog offers a retry of the same sequence or closes the activity, and
 * the lifecycle hooks hide and show the host's bottom player.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.skoumal.fragmentback.BackFragment;

import uae.arn.radio.R;
import uae.arn.radio.databinding.FragmentSettingsBindingImpl;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.settings.OtherInterestsResp;
import uae.arn.radio.mvp.arnplay.model.settings.Label;
import uae.arn.radio.mvp.arnplay.ui.adapter.InterestAdapter;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IMethodCaller;
import uae.arn.radio.mvp.arnplay.ui.presenter.GetInterestForSettingsPresenter;
import uae.arn.radio.mvp.arnplay.ui.view.GetInterestsForSettingMvpView;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.utils.NetworkHelper;

public class SettingFragment extends Fragment implements GetInterestsForSettingMvpView, IMethodCaller
        , BackFragment
{
    /**
     * Created in initPresenter with this fragment as its view. It must exist before
     * loadInterestsFromSettings runs.
     */
    private GetInterestForSettingsPresenter presenter = null;
    private FragmentSettingsBindingImpl binding = null;
    private BaseActivity activity = null;
    private InterestAdapter interestAdapter = null;
    private GridLayoutManager layoutManager = null;
    /**
     * The list object handed to InterestAdapter. populateInterests and clearAdapter clear and
     * refill this same object instead of replacing it.
     */
    private ArrayList<Label> displayedLabels = null;
    /**
     * Labels from the latest successful response, with the saved selections already marked.
     */
    private List<Label> fetchedLabels = null;
    /**
     * The selection read from preferences during setup, later overwritten in place by
     * interestUpdated. It must be non-null whenever populateInterests or interestUpdated runs.
     */
    private List<Label> selectedLabels = null;
    private RecyclerView recyclerView = null;
    /**
     * Set to this fragment in onCreate and passed to the adapter as its IMethodCaller.
     */
    private IMethodCaller methodCaller = null;
    /**
     * Comma-separated ids of the saved selected labels, computed before each request.
     */
    private String existingInterests = "";

    public static final String TAG = SettingFragment.class.getSimpleName();

    /**
     * Joins the ids of the labels whose isSelected is true, each followed by a comma, then drops
     * the final comma. For example, ids 3 (selected), 5 (not selected) and 8 (selected) give
     * "3,8". An empty list, or one with nothing selected, gives "". The list must not be null.
     */
    private String buildSelectedIds(List<Label> allSelectedLabels) {
        if (allSelectedLabels.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < allSelectedLabels.size(); i++) {
                if (allSelectedLabels.get(i).isSelected()) {
                    sb.append(allSelectedLabels.get(i).getId());
                    sb.append(",");
                }
            }
            // The length check keeps deleteCharAt from running on an empty builder when nothing
            // was selected.
            if (sb.length() != 0)
                sb.deleteCharAt(sb.length() - 1);
            ARNLog.e(TAG, "K append comma: " + sb.toString());
            return sb.toString();
        }
        return "";
    }

    /**
     * Needs setupViews to have filled selectedLabels and initPresenter to have created the
     * presenter. onViewCreated and retryLoad both call things in that order.
     */
    private void loadInterestsFromSettings() {
        existingInterests = buildSelectedIds(selectedLabels);
        ARNLog.e(TAG, "K existingInterest: " + existingInterests);
        presenter.getInterestsFromSettings("");
    }

    /**
     * Reads the JSON stored under "interests_selected". With no stored value it returns an empty
     * list, and it returns null when reading or parsing throws.
     */
    private List<Label> readInterestsFromPrefs() {
        try {
            List<Label> label = new ArrayList<>();
            Gson gson = new Gson();
            String jsonInterests = (String) PrefUtils.getFromPrefs(getContext(), "interests_selected", "");
            if (!TextUtils.isEmpty(jsonInterests)) {
                // The anonymous TypeToken subclass keeps the generic type List<Label>, so Gson
                // builds Label objects rather than plain maps.
                Type type = new TypeToken<List<Label>>() {
                }.getType();
                label = gson.fromJson(jsonInterests, type);
                return label;
            }
            return label;
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception while getttign interests from SP : " + e);
            return null;
        }
    }

    private void initPresenter() {
        presenter = new GetInterestForSettingsPresenter(this);
    }

    /**
     * Configures the list as a three-column grid and attaches the adapter after a short delay. The
     * adapter and layout manager are created only when absent, so a second call reuses them.
     * Exceptions are logged and swallowed, and the caller goes on to setupViews anyway.
     */
    private void setupRecyclerView() {
        try {
            // This empty list is only a placeholder; setupViews replaces it right after.
            selectedLabels = new ArrayList<>();
            recyclerView = binding.recyclerViewAllInterests;
            recyclerView.setHasFixedSize(false);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            recyclerView.setNestedScrollingEnabled(false);
            if (displayedLabels != null) {
                displayedLabels.addAll(fetchedLabels);
            } else {
                displayedLabels = new ArrayList<>();
            }
            // The adapter keeps the displayedLabels object it was created with, so that list must
            // not be replaced later, only cleared and refilled.
            if (interestAdapter == null) {
                interestAdapter = new InterestAdapter(activity, methodCaller, displayedLabels);
            }
            if (layoutManager == null) {
                layoutManager = new GridLayoutManager(activity, 3);
            }
            recyclerView.setLayoutManager(layoutManager);
            interestAdapter.setHasStableIds(true);
            // The adapter is attached 100 ms later through the view's message queue. attachAdapter
            // checks for null because onDestroy may have run by then.
            recyclerView.postDelayed(this::attachAdapter, 100L);
            if (interestAdapter != null) {
                interestAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            ARNLog.e(TAG, "K exception: " + e);
        }
    }

    private void setupViews() {
        // Overwrites the empty list from setupRecyclerView(). An unreadable stored JSON gives an
        // empty list.
        selectedLabels = readInterestsFromPrefs();
        // Null here means readInterestsFromPrefs threw.
        if (selectedLabels == null)
            selectedLabels = new ArrayList<>();
        // The cast assumes the host is MainActivity. Registered users see the main settings page,
        // while everyone else goes straight to the interest picker.
        boolean isUserRegisteredForChatFromSP = ((MainActivity) getActivity()).getIsUserRegisteredForChatFromSP();
        if (isUserRegisteredForChatFromSP) {
            binding.rlSettingMainPage.setVisibility(View.VISIBLE);
            binding.rlInterestParent.setVisibility(View.GONE);
        } else {
            binding.rlSettingMainPage.setVisibility(View.GONE);
            binding.rlInterestParent.setVisibility(View.VISIBLE);
        }
        binding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });
        // Change swaps the main page for the interest picker and hides the settings icon in the
        // header.
        binding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlSettingMainPage.setVisibility(View.GONE);
                binding.rlInterestParent.setVisibility(View.VISIBLE);
                binding.layPlay.ivSettings.setVisibility(View.GONE);
            }
        });
        binding.layPlay.ivBack.setVisibility(View.VISIBLE);
        // The header back arrow takes the same route as the system back press.
        binding.layPlay.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView appVersion = binding.tvAppVersion;
        if (appVersion != null)
            appVersion.setText(((MainActivity) getActivity()).getBuildVersionName());
        binding.layPlay.ivSettings.setVisibility(View.GONE);
    }

    /**
     * Runs from the delayed post in setupRecyclerView. If the fragment was destroyed first, the
     * null checks skip the attach.
     */
    private void attachAdapter() {
        if (recyclerView != null)
            if (interestAdapter != null)
                recyclerView.setAdapter(interestAdapter);
    }

    /**
     * Hands logout to the host activity. A failed cast or a thrown error is only logged.
     */
    private void onLogoutConfirmed(DialogInterface dialog, int id) {
        try {
            ((MainActivity) getActivity()).logoutChatUser();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e("JsonUtil", "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    private void exitActivity(final DialogInterface dialog, final int which) {
        activity.finish();
    }

    /**
     * When still offline, the dialog is shown again, so the user loops between Retry and Cancel
     * until the device is online.
     */
    private void retryLoad(final DialogInterface dialog, final int which) {
        if (!NetworkHelper.isOnline(activity)) {
            showNoConnectionDialog();
        } else {
            setupRecyclerView();
            setupViews();
            initPresenter();
            loadInterestsFromSettings();
        }
    }

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showLogoutDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        // The dialog can't be dismissed by tapping outside, so only Yes or No close it; No only
        // closes it.
        dialogBuilder.setCancelable(false);

        dialogBuilder.setTitle("Logout Confirmation");
        dialogBuilder.setMessage("Are you sure to log out ?");

        dialogBuilder.setNegativeButton(R.string.string_no, (dialog, which) -> {
        });

        dialogBuilder.setPositiveButton(R.string.string_yes, (dialog, which) -> onLogoutConfirmed(dialog, which));

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Ignores a response with no labels and keeps the current grid. Otherwise it empties the grid
     * and marks each fetched label whose id matches a saved selected label. For example, saved
     * selections 2 and 7 against fetched ids 1, 2, 3 and 7 mark 2 and 7, add 2 to the counter and
     * show four labels.
     */
    private void populateInterests(OtherInterestsResp interests) {
        if (interests == null || interests.getLabels() == null || interests.getLabels().size() == 0) {
            return;
        }
        clearAdapter();
        if (interests.getLabels() != null && interests.getLabels().size() != 0) {
            fetchedLabels = interests.getLabels();
            for (int i = 0; i < selectedLabels.size(); i++) {
                if (selectedLabels.get(i).isSelected()) {
                    for (int j = 0; j < fetchedLabels.size(); j++) {
                        if (selectedLabels.get(i).getId() == fetchedLabels.get(j).getId()) {
                            fetchedLabels.get(j).setSelected(true);
                            // A shared static counter, reset to 0 in onCreate and onDestroy. A
                            // saved id that appears twice adds 2.
                            AppConst.userSelectedInterest += 1;
                        }
                    }
                }
            }
            displayedLabels.addAll(fetchedLabels);
            ARNLog.e(TAG, "K interests added : " + displayedLabels.size());
        }
        // clearAdapter detached the adapter, so it is attached again here.
        recyclerView.setAdapter(interestAdapter);
        interestAdapter.notifyDataSetChanged();
    }

    /**
     * Retry goes to retryLoad and Cancel to exitActivity. Neither a back press nor an outside tap
     * dismisses the dialog.
     */
    private void showNoConnectionDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setCancelable(false);

        dialogBuilder.setMessage(R.string.error_no_connection);

        dialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> exitActivity(dialog, which));

        dialogBuilder.setPositiveButton(R.string.retry, (dialog, which) -> retryLoad(dialog, which));

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Passes the list object itself, after interestUpdated has refilled it. Errors are only
     * logged.
     */
    private void pushInterestsToServer() {
        try {
            ((MainActivity) getActivity()).updateInterestsToServer(selectedLabels);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e("JsonUtil", "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Empties the shared list, tells the adapter, then detaches it from the view.
     * populateInterests attaches it again after refilling.
     */
    public void clearAdapter() {
        try {
            ARNLog.e(TAG, "K clear adapter");
            if (displayedLabels != null)
                displayedLabels.clear();
            if (interestAdapter != null) {
                interestAdapter.notifyDataSetChanged();
            }
            if (recyclerView != null)
                recyclerView.setAdapter(null);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception : " + e);
        }
    }

    @Override
    public void interestUpdated(List<Label> selectedLabels) {
        this.selectedLabels.clear();
        this.selectedLabels.addAll(selectedLabels);
        pushInterestsToServer();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the host isn't a BaseActivity, activity stays null, and the dialogs and adapter are
        // then built with a null context.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public boolean onBackPressed() {
        ARNLog.e(TAG, "KBC on back called ");
        try {
            List<Fragment> fragmentList = ((MainActivity) getActivity()).getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof HomeFragment) {
                    ((MainActivity) getActivity()).addHomeFragment();
                } else if (fragment instanceof TrendingFragment) {
                    ((MainActivity) getActivity()).addTrendingFragment();
                } else if (fragment instanceof NewsFragment) {
                    ((MainActivity) getActivity()).addNewsFragment();
                } else if (fragment instanceof ChatRadioFragment) {
                    ARNLog.e(TAG, "K add chat radio fragment .. 4");
                    ((MainActivity) getActivity()).addChatRadioFragment();
                } else if (fragment instanceof RadioFragment) {
                    ((MainActivity) getActivity()).addRadioFragment();
                } else if (fragment == this) {
                    // The settings screen itself stands for home; other fragments (the mini
                    // player) add nothing, so home is added once.
                    ((MainActivity) getActivity()).addHomeFragment();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e("JsonUtil", "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            return false;
        }
        return true;
    }

    @Override
    public int getBackPriority() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        methodCaller = this;
        // Starts the selection counter fresh for this screen.
        AppConst.userSelectedInterest = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The root isn't attached to parent here; the fragment manager adds it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, parent, false);
        try {
            ((MainActivity) getActivity()).hideNBV();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e("JsonUtil", "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedLabels = null;
        presenter = null;
        binding = null;
        activity = null;
        interestAdapter = null;
        layoutManager = null;
        displayedLabels = null;
        fetchedLabels = null;
        recyclerView = null;
        methodCaller = null;
        existingInterests = null;
        AppConst.userSelectedInterest = 0;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onGetInterestsFailure(String errorMsg) {
        removeWait();
    }

    @Override
    public void onGetInterestsSuccess(OtherInterestsResp interestLabels) {
        // The progress bar is hidden before the null check, so a null response also clears it.
        removeWait();
        if (interestLabels != null) {
            populateInterests(interestLabels);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both onStart and onResume hide the host's bottom player, and onStop shows it again.
        try {
            ((MainActivity) getActivity()).hideBottomPlayer();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e("JsonUtil", "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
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
            ((MainActivity) getActivity()).hideBottomPlayer();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e("JsonUtil", "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "K onStop");
        try {
            ((MainActivity) getActivity()).showBottomPlayer();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e("JsonUtil", "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters here. setupRecyclerView resets selectedLabels, setupViews then reads it
        // from preferences, and the presenter must exist before loadInterestsFromSettings uses it.
        if (!NetworkHelper.isOnline(activity)) {
            showNoConnectionDialog();
        } else {
            setupRecyclerView();
            setupViews();
            initPresenter();
            loadInterestsFromSettings();
        }
    }

    @Override
    public void removeWait() {
        // Dereferencing a null binding after onDestroy throws inside the try and is only logged.
        try {
            if (binding.progressRadio != null)
                binding.progressRadio.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "Exception while removing wait .. " + e);
        }
    }

    @Override
    public void showWait() {
        // The spinner appears only for unregistered users, who see the interest picker; registered
        // users see the main page, so it stays hidden.
        try {
            if (binding.progressRadio != null) {
                boolean isUserRegisteredForChatFromSP = ((MainActivity) getActivity()).getIsUserRegisteredForChatFromSP();
                if (isUserRegisteredForChatFromSP) {
                    binding.progressRadio.setVisibility(View.GONE);
                } else {
                    binding.progressRadio.setVisibility(View.VISIBLE);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e("JsonUtil", "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

}
