/*
 * Runs the launch screen: it checks the network, starts a remote-config fetch, plays a looping
 * clip, and then sends the user down one of two paths chosen by the stored
 * IS_SETTINGS_UPDATED_FIRS_TIME flag. A first-time user gets the onboarding layout: interest
 * labels are requested, shown in a three-column grid, picked, and submitted with the device's
 * ANDROID_ID, after which the flag is set. A returning user gets the loading layout: after a
 * three-second delay the saved remote config decides between a forced upgrade dialog, an optional
 * one, or going straight on. Both paths end by requesting the station lists and the home data.
 * Each answer is stored as JSON in prefs, and the home answer opens MainActivity. Presenters
 * report back through the MVP view callbacks, and state is shared through fields, prefs keys and
 * static fields on MyApplication and AppConst.
 */
package uae.arn.radio.mvp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.loadingview.LoadingView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import dmax.dialog.SpotsDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uae.arn.radio.MyApplication;
import uae.arn.radio.R;
import uae.arn.radio.mvp.arnplay.TextureVideoView;
import uae.arn.radio.mvp.arnplay.model.settings.OtherInterestsResp;
import uae.arn.radio.mvp.arnplay.model.settings.Label;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.AllRadioStationsResp;
import uae.arn.radio.mvp.arnplay.model.get_all_genres.AllGenresResp;
import uae.arn.radio.mvp.arnplay.model.home_updated.UpdatedHomeResult;
import uae.arn.radio.mvp.arnplay.model.update.UpdateInterestBody;
import uae.arn.radio.mvp.arnplay.model.update.UpdateInterestsResult;
import uae.arn.radio.mvp.arnplay.ui.adapter.InterestAdapter;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IMethodCaller;
import uae.arn.radio.mvp.arnplay.ui.presenter.GetAllGenresPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.GetAllRadioPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.GetInterestPresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.HomePresenter;
import uae.arn.radio.mvp.arnplay.ui.presenter.UpdateInterestsPresenter;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllGenresMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllRadioMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.GetInterestsMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.HomeMvpView;
import uae.arn.radio.mvp.arnplay.ui.view.UpdateInterestsMvpView;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.fcm.IntentDataFCM;
import uae.arn.radio.mvp.fcm.MyFirebaseMessagingService;
import uae.arn.radio.mvp.helpers.Environment;
import uae.arn.radio.mvp.utils.AppUtil;
import uae.arn.radio.mvp.utils.DialogItemClickListener;
import uae.arn.radio.mvp.utils.DialogUtils;
import uae.arn.radio.mvp.utils.NetworkHelper;

/**
 * The presenters report their results through the MVP view methods implemented here. The
 * MediaPlayer and SurfaceTexture listener methods exist to satisfy those interfaces, and only
 * onSurfaceTextureAvailable has a body. Most methods wrap their work in try/catch, which logs the
 * exception and lets the screen carry on, so a failed step usually leaves the UI where it was
 * rather than closing the activity.
 */
public class SplashActivity extends AppCompatActivity implements GetInterestsMvpView, UpdateInterestsMvpView, HomeMvpView, IMethodCaller, TextureView.SurfaceTextureListener,
                                                                MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
                                                                MediaPlayer.OnVideoSizeChangedListener, GetAllRadioMvpView, GetAllGenresMvpView {
    /**
     * Log tag built from the class's simple name.
     */
    public static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Set once by bindButterKnife and released in onDestroy.
     */
    Unbinder butterKnifeUnbinder;
    /**
     * Clip view for the first-time (onboarding) layout. loadingVideo plays the same clip in the
     * returning-user layout.
     */
    TextureVideoView onboardingVideo;
    TextureVideoView loadingVideo;
    Button getStartedButton;
    Button continueButton;
    ImageView splashLogo;
    TextView chooseText;
    ImageView smallLogo;
    RecyclerView interestsRecycler;
    View shadowView;
    MaterialProgressBar progressBar;
    LoadingView loadingView;
    /**
     * The presenters stay null until initPresenters runs. startSetup runs it before the clip can
     * call back into resumeFlow, which is the first place a presenter is used.
     */
    GetInterestPresenter interestsPresenter;
    UpdateInterestsPresenter updateInterestsPresenter;
    HomePresenter homePresenter;
    SpotsDialog.Builder loadingDialogBuilder = null;
    /**
     * Created empty by setupInterestScreen, and its contents are replaced by interestUpdated. It
     * may hold unselected labels too: submitInterests keeps only those whose isSelected is true.
     */
    private List<Label> selectedInterests;
    /**
     * The most recent label list returned by the interests request.
     */
    private List<Label> fetchedLabels;
    /**
     * Backing list handed to InterestAdapter. It is changed in place (clear/addAll) rather than
     * replaced, so the adapter keeps seeing the same list object.
     */
    private ArrayList<Label> adapterLabels;
    private InterestAdapter interestAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Both animations stay null until animateOutOnboarding loads them, so showOnboardingViews must
     * not run before that.
     */
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    /**
     * Set when the optional upgrade is declined or the upgrade mode is neither "M" nor "O".
     */
    private boolean skipUpgrade;
    /**
     * Assigned in initRemoteConfig, then overwritten in checkAppUpgrade with the copy that AppUtil
     * saved after a successful fetch.
     */
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Always this activity. It is passed to InterestAdapter as its IMethodCaller.
     */
    private IMethodCaller methodCaller;
    /**
     * Wait in milliseconds before checkAppUpgrade reads the saved remote config. This gives the
     * fetch started in startSetup time to finish.
     */
    private static int upgradeCheckDelayMs = 3000;
    private FirebaseAnalytics analytics;
    private MediaPlayer mediaPlayer;
    private GetAllGenresPresenter genresPresenter;
    private GetAllRadioPresenter allRadioPresenter;
    /**
     * Filter value sent with the genres presenter's station request.
     */
    private String viewAllFilter = "viewall";
    /**
     * True once interests have been submitted successfully on some earlier run, as read from
     * prefs. It picks the layout, whether the buttons get click listeners, the branch taken in
     * resumeFlow, and whether a failed home request offers a retry dialog.
     */
    private boolean isSettingUpdated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The calls before setContentView must stay in this order: requestWindowFeature inside
        // makeFullScreen throws if it runs after content has been added.
        super.onCreate(savedInstanceState);
        Environment.check(this);
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            ARNLog.e(TAG, "K  splash on create");
            // The portrait lock is applied on every API level except 26 (O).
            if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
            }
            // makeFullScreen has to run before setContentView.
            makeFullScreen();
            setContentView(R.layout.activity_splash);
            methodCaller = this;
            bindButterKnife();
            // Paired with the unregister in onStop.
            EventBus.getDefault().register(this);
            // Also publishes the analytics instance on MyApplication, where other screens can
            // reach it.
            initFirebaseAnalytics();

            getStartedButton = findViewById(R.id.btn_get_started);
            continueButton = findViewById(R.id.btn_get_continue);
            continueButton.setEnabled(true);
            getStartedButton.setEnabled(true);
            shadowView = findViewById(R.id.view_shadow);
            interestsRecycler = findViewById(R.id.rv_interests);
            smallLogo = findViewById(R.id.iv_arn_logo_small);
            chooseText = findViewById(R.id.tv_choose);
            splashLogo = findViewById(R.id.iv_arn_logo_splash);
            onboardingVideo = findViewById(R.id.videoViewSplash);
            loadingVideo = findViewById(R.id.videoViewSplash1);
            progressBar = findViewById(R.id.progressInterest);
            loadingView = findViewById(R.id.loadingViewList);
            RelativeLayout layoutSplashSetting = findViewById(R.id.rl_splash_layout_0);
            RelativeLayout layoutSplashLoading = findViewById(R.id.rl_splash_layout_1);

            // Without the key the flag keeps its default of false, so a fresh install always takes
            // the onboarding path.
            if (PrefUtils.hasKey(this, "IS_SETTINGS_UPDATED_FIRS_TIME")) {
                isSettingUpdated = (boolean) PrefUtils.getFromPrefs(this, "IS_SETTINGS_UPDATED_FIRS_TIME", false);
            }

            // Exactly one of the two layouts is visible. Both receive their clip later, in
            // playOnboardingVideo.
            if (isSettingUpdated) {
                findViewById(R.id.layout_onboarding).setVisibility(View.GONE);
                findViewById(R.id.layout_loading).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.layout_onboarding).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_loading).setVisibility(View.GONE);
            }

            // When offline, only the dialog is shown, and its Retry button calls startSetup alone.
            // Push extras are therefore read only when the device is online at first launch.
            if (!NetworkHelper.isOnline(this)) {
                showNoConnectionDialog();
            } else {
                startSetup();
                handlePushExtras();
            }

            // This block only logs the result of AppUtil.compareToDay. It runs after setup has
            // been started, so a parse exception here lands in the catch below without undoing
            // anything above.
            Calendar c1 = Calendar.getInstance(); // today

            SimpleDateFormat sdf = new SimpleDateFormat("dd/mm/yyyy");
            Date firstDate = sdf.parse("07/01/2019");
            Calendar c2 = Calendar.getInstance();
            String d1 = sdf.format(c2.getTime());

            SimpleDateFormat dfm =  new SimpleDateFormat("MM/dd/yyyy HH:mm aa");
            Date secondDate = dfm.parse(d1);
            ARNLog.e(TAG, "K time elapsed : " + AppUtil.compareToDay(secondDate, firstDate));

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void initFirebaseAnalytics() {
        try {
            // If this throws, analytics stays null, and the two trigger methods then fail inside
            // their own try blocks.
            analytics = FirebaseAnalytics.getInstance(this);
            if (analytics != null) {
                MyApplication.mFireBaseAnalytics = analytics;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListeners() {
        try {
            // Only first-time users get handlers. On the returning path the onboarding layout is
            // hidden, and its buttons stay without listeners.
            if (!isSettingUpdated) {
                getStartedButton.setOnClickListener(this::onGetStartedClicked);
                continueButton.setOnClickListener(this::onContinueClicked);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }

    }

    private void initPresenters() {
        try {
            // Every presenter is given this activity as its view, so all results come back through
            // the callbacks further down.
            interestsPresenter = new GetInterestPresenter(this);
            genresPresenter = new GetAllGenresPresenter(this);
            updateInterestsPresenter = new UpdateInterestsPresenter(this);
            homePresenter = new HomePresenter(this);
            allRadioPresenter = new GetAllRadioPresenter(this);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void addScrollListener() {
        try {
            // Both callbacks only defer to the base class, so scrolling triggers nothing here.
            interestsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Called once from setupInterestScreen. The grid is built before any labels arrive, and
     * onGetInterestsSuccess fills it later.
     */
    private void setupInterestList() {
        try {
            interestsRecycler.setHasFixedSize(false);
            interestsRecycler.setDrawingCacheEnabled(true);
            interestsRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            interestsRecycler.setNestedScrollingEnabled(false);

            // On the first call adapterLabels is null, so an empty list is created. The append
            // branch runs only if this method is called again after labels have been fetched.
            if (adapterLabels != null) {
                adapterLabels.addAll(fetchedLabels);
            } else {
                adapterLabels = new ArrayList<>();
            }

            // The adapter and layout manager are created only once, so repeated calls reuse them
            // along with the shared adapterLabels list.
            if (interestAdapter == null)
                interestAdapter = new InterestAdapter(this, methodCaller, adapterLabels);

            if (gridLayoutManager == null)
                gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);

            interestsRecycler.setLayoutManager(gridLayoutManager);
            // RecyclerView does not allow the stable-ids setting to change once an adapter has
            // registered observers. It is set here, before the delayed attachAdapter (100 ms
            // later) attaches the adapter.
            interestAdapter.setHasStableIds(true);
            interestsRecycler.postDelayed(this::attachAdapter, 100);
            if (interestAdapter != null) {
                interestAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Called from the clip's onVideoPrepared callback, so the network side of both paths starts
     * only once the clip is ready to play.
     */
    private void resumeFlow() {
        try {
            if (isSettingUpdated) {
                ARNLog.e(TAG, "K isSettingUpdated : " + isSettingUpdated);
                checkAppUpgrade();

            } else {
                ARNLog.e(TAG, "K first flow");
                // First-time users: the interests are requested now, while the Get Started screen
                // is still showing, so the grid can fill before the user taps through.
                if (getStartedButton != null) {
                    getStartedButton.setEnabled(true);
                }
                requestInterests();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Order matters: the selection list and presenters must exist before the list is set up and
     * before any callback can use them.
     */
    private void setupInterestScreen() {
        try {
            selectedInterests = new ArrayList<>();
            initPresenters();
            setupInterestList();
            addScrollListener();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Posted 900 ms after animateOutOnboarding, so the logo and Get Started button finish fading
     * before the picker appears. One fade-in Animation object is started on every view.
     */
    private void showOnboardingViews() {
        if (getStartedButton != null) {
            getStartedButton.setVisibility(View.GONE);
        }
        if (shadowView != null) {
            shadowView.setVisibility(View.VISIBLE);
            shadowView.startAnimation(fadeInAnimation);
        }
        if (continueButton != null) {
            continueButton.setVisibility(View.VISIBLE);
            continueButton.startAnimation(fadeInAnimation);
        }
        if (chooseText != null) {
            // This replaces the "choose N interests" text that onGetInterestsSuccess may already
            // have set.
            chooseText.setText(getResources().getString(R.string.setting_min_msg));
            chooseText.setVisibility(View.VISIBLE);
            chooseText.startAnimation(fadeInAnimation);
        }

        ARNLog.e("SplashActivity", "K limit go visible: " + MyApplication.getContext().getLimitInterests());

        if (smallLogo != null) {
            smallLogo.setVisibility(View.VISIBLE);
            smallLogo.startAnimation(fadeInAnimation);
        }
        if (interestsRecycler != null) {
            interestsRecycler.setVisibility(View.VISIBLE);
            interestsRecycler.startAnimation(fadeInAnimation);
        }
    }

    /**
     * Only switches views. The interests were already requested in resumeFlow.
     */
    private void onGetStartedClicked(View view) {
        ARNLog.e(TAG, "K btnGetStarted clicked ");
        animateOutOnboarding();
    }

    private void onContinueClicked(View view) {
        // Disabled at once so a second tap cannot send a duplicate request. Each later failure
        // path turns it back on.
        continueButton.setEnabled(false);
        if (NetworkHelper.isOnline(this)) {
            submitInterests();
        } else {
            // The offline dialog's Retry button calls submitInterests again.
            showOfflineDialog();
        }
    }

    /**
     * Runs 100 ms after setupInterestScreen, through the RecyclerView's message queue. The null
     * checks cover a view that has already been torn down.
     */
    private void attachAdapter() {
        if (interestsRecycler != null && interestAdapter != null) {
            interestsRecycler.setAdapter(interestAdapter);
        }
    }

    private void closeOnCancel(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * If the device is still offline, the same dialog opens again, so the user loops until online
     * or Cancel closes the screen.
     */
    private void retryStartFlow(DialogInterface dialog, int which) {
        if (!NetworkHelper.isOnline(this)) {
            showNoConnectionDialog();
        } else {
            startSetup();
        }
    }

    private void closeOnCancelOffline(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Retry for the interests request. It opens the dialog again while offline.
     */
    private void retryOffline(DialogInterface dialog, int which) {
        if (!NetworkHelper.isOnline(this)) {
            showNoInternetErrorOnCreate();
        } else {
            requestInterests();
        }
    }

    /**
     * While offline this opens the interests-request dialog, whose Retry calls requestInterests
     * rather than a resubmit, and it turns Continue back on so the user can submit again.
     */
    private void retryUpdateInterests(DialogInterface dialog, int which) {
        if (!NetworkHelper.isOnline(this)) {
            showNoInternetErrorOnCreate();
            continueButton.setEnabled(true);
        } else {
            submitInterests();
        }
    }

    private void closeOnCancelDialog(DialogInterface dialog, int which) {
        finish();
    }


    private void makeFullScreen() {
        try {
            // On API 19 and later, FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen
            // edges. Older versions fall back to FLAG_FULLSCREEN, which hides the status bar.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at makeItFullScreen() Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Starts three independent requests, each keyed by the stored device id. Only the home answer
     * opens MainActivity, and nothing here waits for the two station answers first.
     */
    private void fetchHomeData() {
        try {
            fetchRadioStations();
            fetchRadioStationsFiltered();
            homePresenter.getHome(getDeviceIdFromSP());
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void playOnboardingVideo() {
        try {
            // The flag is read from prefs again before choosing a clip, so this method does not
            // depend on the value cached earlier.
            if (PrefUtils.hasKey(this, "IS_SETTINGS_UPDATED_FIRS_TIME")) {
                isSettingUpdated = (boolean) PrefUtils.getFromPrefs(this, "IS_SETTINGS_UPDATED_FIRS_TIME", false);
            }
            if (isSettingUpdated) {
                // Returning users see the loading clip and a bounce on the second logo. First-time
                // users see the onboarding clip.
                playVideo(loadingVideo);
                didTapButton(findViewById(R.id.iv_arn_logo_splash1));
            } else {
                playVideo(onboardingVideo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void playVideo(TextureVideoView videoView) {
        try {
            // Both layouts play the same bundled asset clip, and it loops.
            AssetFileDescriptor afd = getAssets().openFd("clap_1.mp4");
            videoView.setDataSource(afd);

            videoView.setLooping(true);
            videoView.setListener(new TextureVideoView.MediaPlayerListener() {
                // This callback starts resumeFlow. If the asset cannot be opened, the catch below
                // swallows the error and neither path's network flow starts.
                @Override
                public void onVideoPrepared() {
                    resumeFlow();
                }

                @Override
                public void onVideoEnd() {
                }
            });
            videoView.play();

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void saveSelectedInterests() {
        try {
            // The whole selectedInterests list is stored under interests_selected, including
            // labels whose isSelected is false, unlike the filtered list that submitInterests
            // sends.
            PrefUtils.saveToPrefs(this, "interests_selected", new Gson().toJson(selectedInterests));
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            continueButton.setEnabled(true);
        }
    }

    private void initRemoteConfig() {
        try {
            ARNLog.e(TAG, "K fid: " + FirebaseInstanceId.getInstance().getId());

            // The Firebase installation id is stored in prefs when available.
            if (FirebaseInstanceId.getInstance().getId() != null) {
                PrefUtils.saveInstanceId(this, FirebaseInstanceId.getInstance().getId());
            }

            remoteConfig = FirebaseRemoteConfig.getInstance();
            // A minimum fetch interval of 3600 seconds applies to ordinary fetches.
            // fetchRemoteConfig calls fetch(0), which asks for a fetch regardless of the cache
            // age.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600) // 1 hour in seconds.
                    .build();
            remoteConfig.setConfigSettingsAsync(configSettings);
            // The XML defaults are returned for any key the fetch has not provided.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

            if (remoteConfig != null) {
                // The fetch is started here but not awaited. checkAppUpgrade reads the saved
                // result only after its own delay.
                fetchRemoteConfig();
            } else {
                initRemoteConfig();
            }

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void markSettingsUpdated() {
        try {
            // Once this is true, the next launch takes the returning-user path straight to
            // checkAppUpgrade.
            PrefUtils.saveToPrefs(this, "IS_SETTINGS_UPDATED_FIRS_TIME", true);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            continueButton.setEnabled(true);
        }
    }

    private void showNoConnectionDialog() {
        try {
            // Not cancelable, so the dialog can be left only through Cancel, which finishes the
            // activity, or Retry, which runs startSetup again.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(R.string.error_no_connection);
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> closeOnCancel(dialog, which));
            builder.setPositiveButton(R.string.retry, (dialog, which) -> retryStartFlow(dialog, which));
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void showOfflineDialog() {
        try {
            // Shown when Continue is tapped while offline. Retry resubmits the interests, and
            // Cancel closes the screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(R.string.error_no_connection);
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> closeOnCancelDialog(dialog, which));
            builder.setPositiveButton(R.string.retry, (dialog, which) -> retryUpdateInterests(dialog, which));
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            continueButton.setEnabled(true);
        }
    }

    private void showForcedUpgradeDialog() {
        try {
            // The title, description and button text come from the remote config. The dialog sets
            // up no way to continue into the app: one button opens the store listing and records
            // an analytics event, and the other only logs.
            DialogUtils.showUpgradeDialog(this, remoteConfig.getString("androidAppUpgradeTitle"), remoteConfig.getString("androidAppUpgradeDesc"), remoteConfig.getString("androidUpgrade"), new DialogItemClickListener() {
                @Override
                public void onClickNegative() {
                    progressBar.setVisibility(View.GONE);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=uae.arn.radio")));
                    triggerFirebaseEventForAppUpgradeClicked();
                }

                @Override
                public void onClickPositive() {
                    ARNLog.e(TAG, "K what to do ?? ");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void showOptionalUpgradeDialog() {
        try {
            // The fourth remote-config string labels the "later" button. Choosing it continues
            // into the app through fetchHomeData.
            DialogUtils.showUpgradeDialog(this, remoteConfig.getString("androidAppUpgradeTitle"), remoteConfig.getString("androidAppUpgradeDesc"), remoteConfig.getString("androidUpgrade"), remoteConfig.getString("androidLater"), new DialogItemClickListener() {
                @Override
                public void onClickNegative() {
                    progressBar.setVisibility(View.GONE);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=uae.arn.radio")));
                    triggerFirebaseEventForAppUpgradeClicked();
                }

                @Override
                public void onClickPositive() {
                    skipUpgrade = true;
                    fetchHomeData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the context so its interceptors can act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The outer try covers only the scheduling of the Runnable. run() executes later on this
     * thread's Looper, outside that try.
     */
    protected void checkAppUpgrade() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String code;
                    AppUtil appUtil = new AppUtil();
                    // AppUtil's copy exists only after fetchRemoteConfig has succeeded and saved
                    // it. If it is null, the check is skipped and home data is requested.
                    remoteConfig = appUtil.getFireBaseConfig();
                    if (remoteConfig != null) {
                        code = remoteConfig.getString("androidAppVersionCode");
                        String forceUpgrade = remoteConfig.getString("androidForceUpgrade");
                        ARNLog.e(TAG, "K code***** : " + code);
                        ARNLog.e(TAG, "K force upgrade***** : " + forceUpgrade);
                        // An empty version code means no upgrade check. Otherwise the trimmed
                        // value must be numeric: for example " 160 " becomes 160.
                        if (!remoteConfig.getString("androidAppVersionCode").equals("")) {
                            int versionCode = Integer.parseInt(remoteConfig.getString("androidAppVersionCode").trim());
                            ARNLog.e(TAG, "K versionCode***** : " + versionCode);
                            triggerFirebaseEventForAppVersion();
                            // 157 is the version code of this build
                            if (versionCode > 157) {
                                // With a remote code of 160 (above 157): "m" or "M" gives the
                                // forced dialog, "o" or "O" the optional one, and any other mode
                                // goes straight to home data. A remote code of 157 or lower always
                                // goes to home data.
                                if (forceUpgrade.equalsIgnoreCase("M")) {
                                    showForcedUpgradeDialog();
                                } else if (forceUpgrade.equalsIgnoreCase("O")) {
                                    showOptionalUpgradeDialog();
                                } else {
                                    skipUpgrade = true;
                                    fetchHomeData();
                                }
                            } else {
                                fetchHomeData();
                            }
                        } else {
                            fetchHomeData();
                        }
                    } else {
                        ARNLog.e(TAG, "K remote not ready");
                        fetchHomeData();
                    }
                }
            }, upgradeCheckDelayMs);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            // This cleanup runs only if the scheduling itself threw. In that case a returning user
            // still reaches MainActivity, and a first-time user's screen closes.
            progressBar.setVisibility(View.GONE);
            if (isSettingUpdated) {
                openMainActivity();
            } else {
                finish();
            }
        }
    }

    private void openMainActivity() {
        try {
            // Records that interests were chosen before leaving, whichever path got here.
            saveInterestsSelectedFlag();
            ARNLog.e(TAG, " Zebo - " + Build.VERSION.SDK_INT + " - 23");
            Intent toMain = new Intent(this, MainActivity.class);
            // A push's extras (station_slug and the rest) go on to MainActivity, which reads them.
            toMain.putExtras(getIntent());
            // finish() removes the launch screen from the back stack. The transition override
            // applies the fade to the exit.
            startActivity(toMain);
            finish();
            overridePendingTransition(R.anim.fade_out, 0);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "Zebo exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void saveGenres(AllGenresResp body) {
        try {
            // The genres answer is stored as JSON under all_genre_radios.
            PrefUtils.saveToPrefs(this, "all_genre_radios", new Gson().toJson(body));
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void animateOutOnboarding() {
        try {
            // The animations are loaded here, so showOnboardingViews has to wait for this method.
            // The 900 ms delay below covers the fade-out.
            fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.android_fade_in);
            fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.android_fade_out);
            splashLogo.startAnimation(fadeOutAnimation);
            getStartedButton.startAnimation(fadeOutAnimation);
            new Handler().postDelayed(this::showOnboardingViews, 900);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void saveDeviceId(String androidId) {
        try {
            // Later requests read this value through getDeviceIdFromSP.
            PrefUtils.saveToPrefs(this, "device_id", androidId);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void fetchRemoteConfig() {
        try {
            if (remoteConfig != null) {
                // Registering the listener with this activity scopes it to the activity's
                // lifecycle. The callback runs on the main thread.
                remoteConfig.fetch(0)
                        .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                try {
                                    if (task.isSuccessful()) {
                                        // fetchAndActivate activates the fetched values. AppUtil
                                        // then stores the instance that checkAppUpgrade reads
                                        // back.
                                        remoteConfig.fetchAndActivate();
                                        AppUtil appUtil = new AppUtil();
                                        appUtil.saveFireBaseConfig(remoteConfig);
                                        ARNLog.e("K", "K fetch success");
                                        String code = remoteConfig.getString("androidAppVersionCode");
                                        String forceUpgrade = remoteConfig.getString("androidForceUpgrade");
                                        ARNLog.e("K", "K code*****" + code);
                                        ARNLog.e("K", "K force upgrade*****" + forceUpgrade);
                                        ARNLog.e(TAG, "K fid**** :" + FirebaseInstanceId.getInstance().getId());

                                    }
                                    ARNLog.e(TAG, "K firebase initialised");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ARNLog.e(TAG, "K exception in remote config success e : " + e);
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void saveHomeData(UpdatedHomeResult body) {
        try {
            // The home answer is stored as JSON under HOME_DATA for MainActivity's side to read.
            PrefUtils.saveToPrefs(this, "HOME_DATA", new Gson().toJson(body));
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void fetchRadioStationsFiltered() {
        try {
            // Sent through the genres presenter, so its answer arrives in onGetAllGenresSuccess
            // and is saved under all_genre_radios.
            genresPresenter.getAllRadioStations(getDeviceIdFromSP(), viewAllFilter);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            continueButton.setEnabled(true);
        }
    }

    private void saveInterestsSelectedFlag() {
        try {
            // A separate flag from IS_SETTINGS_UPDATED_FIRS_TIME. It is set each time MainActivity
            // is opened.
            PrefUtils.saveToPrefs(this, "isInterestsSelected", true);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void fetchRadioStations() {
        try {
            // Its answer arrives in onGetAllRadioSuccess, which saves it and reads the ad
            // settings.
            allRadioPresenter.getAllRadioStations(getDeviceIdFromSP(), "viewall");
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            continueButton.setEnabled(true);
        }
    }

    private void saveRadioStations(AllRadioStationsResp allRadioStationsResp) {
        try {
            // Stored as JSON under ALL_RADIO_DATA.
            PrefUtils.saveToPrefs(this, "ALL_RADIO_DATA", new Gson().toJson(allRadioStationsResp));
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void showNoInternetErrorOnCreate() {
        try {
            // Shown when the interests request fails or the device is offline on retry. Retry
            // requests the interests again, and Cancel closes the screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(R.string.error_no_connection);
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> closeOnCancelOffline(dialog, which));
            builder.setPositiveButton(R.string.retry, (dialog, which) -> retryOffline(dialog, which));
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Returns "" if no id was ever saved, and null only if the read throws. A returning user
     * depends on the id saved during the first successful submission.
     */
    private String getDeviceIdFromSP() {
        String deviceId = null;
        try {
            deviceId = (String) PrefUtils.getFromPrefs(this, "device_id", "");
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
        return deviceId;
    }

    private void releaseButterKnife() {
        try {
            if (butterKnifeUnbinder != null) {
                butterKnifeUnbinder.unbind();
            }

            if (loadingDialogBuilder != null) {
                // The builder reference is dropped so it does not outlive the activity.
                loadingDialogBuilder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void readScreenMetrics() {
        try {
            // The metrics are read into a local object and are not kept.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void submitInterests() {
        try {
            continueButton.setEnabled(false);
            getStartedButton.setVisibility(View.GONE);
            getStartedButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            // Keeps only the labels marked selected. For example, with a limit of 3, four labels
            // held of which two are selected, the count is 2, so the snackbar is shown and the
            // button is turned back on.
            List<Label> finalLabels = new ArrayList<>();
            for (int i = 0; i < selectedInterests.size(); i++) {
                if (selectedInterests.get(i).isSelected()) {
                    finalLabels.add(selectedInterests.get(i));

                    ARNLog.e(TAG, "K interests selected id : " + selectedInterests.get(i).getId());
                }
            }

            int limitInterests = MyApplication.getContext().getLimitInterests();
            if (finalLabels.size() >= limitInterests) {
                UpdateInterestBody updateInterestBody = new UpdateInterestBody();
                // Push is sent as off in this request.
                updateInterestBody.setPushOn(false);
                // ANDROID_ID becomes the device id in three places: the request body, the
                // application object, and prefs under "device_id". Later calls such as getHome
                // read it back through getDeviceIdFromSP().
                String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                ARNLog.e("splashActivity", "K androidID " + androidId);
                updateInterestBody.setDeviceId(androidId);
                ((MyApplication) getApplication()).setDeviceID(androidId);
                saveDeviceId(androidId);
                ARNLog.e("splashActivity", "K string body to send " + JsonUtil.toJson(finalLabels));
                updateInterestBody.setOsType("android");
                // The chosen labels are sent as one JSON string inside the body, not as a nested
                // array.
                updateInterestBody.setInterests(JsonUtil.toJson(finalLabels));

                ARNLog.e("SplashActivity", "K string input bodyObj : " + JsonUtil.toJson(updateInterestBody));
                updateInterestsPresenter.updateInterest(updateInterestBody);
            } else {
                // The snackbar shows fixed text, whatever limit came from the server.
                Snackbar.make(continueButton, "Please select a minimum of three interests.", Snackbar.LENGTH_LONG).show();
                continueButton.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void handlePushExtras() {
        try {
            ARNLog.e(TAG, "K FCM checking extras .. ");
            // With no extras, isFromPush is reset to false. With extras but no msgType key, it
            // keeps its previous value.
            if (getIntent().getExtras() != null) {
                ARNLog.e(TAG, "K FCM get extras not null ... ");
                // The IntentDataFCM object is local and is not stored. The lasting effect is
                // MyApplication.isFromPush, and MainActivity receives the raw extras through
                // openMainActivity.
                IntentDataFCM intentDataFCM = new IntentDataFCM();
                for (String key : getIntent().getExtras().keySet()) {
                    Object value = getIntent().getExtras().get(key);
                    ARNLog.e(TAG, "K FCM Key: " + key + " Value: " + value);
                    switch (key) {
                        case "msgType":
                            // Each value is cast to String. A non-String value throws
                            // ClassCastException, which ends the loop early in the catch below.
                            intentDataFCM.setMsgType((String) value);
                            MyApplication.isFromPush = true;
                            break;
                        case "mediaUrl":
                            intentDataFCM.setMediaUrl((String) value);
                            break;
                        case "text_message":
                            intentDataFCM.setTextMessage((String) value);
                            break;
                        case "station_language_code":
                            intentDataFCM.setStationLanguageCode((String) value);
                            break;
                        case "thumbnailUrl":
                            intentDataFCM.setThumbnailUrl((String) value);
                            break;
                        case "station_name":
                            intentDataFCM.setStationName((String) value);
                            break;
                        case "station_slug":
                            intentDataFCM.setStationSlug((String) value);
                            break;
                        case "station_uuid":
                            intentDataFCM.setStationUuid((String) value);
                            break;
                        case "station_id":
                            intentDataFCM.setStationId((String) value);
                            break;
                        case "uuid":
                            intentDataFCM.setUuid((String) value);
                            break;
                        case "campaign_name":
                            intentDataFCM.setCampaignName((String) value);
                            break;
                        case "button_blocks":
                            intentDataFCM.setButtonBlocks((String) value);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                MyApplication.isFromPush = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }

    }

    private void requestInterests() {
        try {
            // Needs initPresenters to have run. The answer arrives in onGetInterestsSuccess or
            // onGetInterestsFailure.
            interestsPresenter.getInterests();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void handleDeepLink(Intent intent) {
        try {
            String appLinkAction = intent.getAction();
            Uri appLinkData = intent.getData();
            ARNLog.e(TAG, "K deep link appLinkAction : " + appLinkAction);
            ARNLog.e(TAG, "K deep link appLinkData : " + appLinkData);
            // Only a VIEW intent carrying a URI is recorded, and only while the network is
            // available. The flag and URL are stored in prefs for later screens.
            if (Intent.ACTION_VIEW.equals(appLinkAction) && appLinkData != null && AppUtil.isNetWorkAvailable(this)) {
                String deepData = appLinkData.toString();
                ARNLog.e(TAG, "K deep link data : " + deepData);
                saveIsFromDeepLinkToSP(true);
                saveDeepLinkUrlToSP(deepData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void bindButterKnife() {
        try {
            // Binds only once. The unbinder is released in onDestroy.
            if (butterKnifeUnbinder == null) {
                butterKnifeUnbinder = ButterKnife.bind(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void startSetup() {
        try {
            // The remote-config fetch starts first, giving it the clip's preparation time plus
            // checkAppUpgrade's delay to finish.
            initRemoteConfig();
            if (PrefUtils.hasKey(this, "IS_SETTINGS_UPDATED_FIRS_TIME")) {
                isSettingUpdated = (boolean) PrefUtils.getFromPrefs(this, "IS_SETTINGS_UPDATED_FIRS_TIME", false);
            }
            // Must come before playOnboardingVideo, because the clip's prepared callback uses the
            // presenters created here.
            setupInterestScreen();
            readScreenMetrics();
            setClickListeners();
            playOnboardingVideo();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    /**
     * Empties the list shared with the adapter and detaches the adapter. onGetInterestsSuccess
     * refills the list and attaches the adapter again.
     */
    public void clearAdapter() {
        try {
            ARNLog.e("SplashActivity", "K clear adapter");
            if (adapterLabels != null) {
                adapterLabels.clear();
            }
            if (interestAdapter != null) {
                interestAdapter.notifyDataSetChanged();
            }
            if (interestsRecycler != null) {
                interestsRecycler.setAdapter(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    @Override
    public void onGetInterestsSuccess(OtherInterestsResp getInterests) {
        try {
            ARNLog.e("SplashActivity", "K interest success resp : " + JsonUtil.toJson(getInterests));
            // A null or empty answer leaves the grid and the limit as they were.
            if (getInterests != null && getInterests.getLabels() != null && getInterests.getLabels().size() != 0) {
                clearAdapter();
                fetchedLabels = getInterests.getLabels();
                // Appending to the same list object that the adapter holds is how the new labels
                // reach the grid.
                adapterLabels.addAll(fetchedLabels);
                ARNLog.e("SplashActivity", "K interests later : " + adapterLabels.size());
                // For example, minInterestSelections of 3 sets the limit to 3 and the prompt to
                // the choose text, then 3, then the interests text. A missing value sets the limit
                // to 1 and leaves the prompt unchanged.
                if (getInterests.getMinInterestSelections() != null) {
                    MyApplication.getContext().setLimitInterests(getInterests.getMinInterestSelections());
                    chooseText.setText(getResources().getString(R.string.splash_choose) + " " + MyApplication.getContext().getLimitInterests() + " " + getResources().getString(R.string.splash_choose_interests));
                    ARNLog.e("SplashActivity", "K limit success: " + MyApplication.getContext().getLimitInterests());
                } else {
                    MyApplication.getContext().setLimitInterests(1);
                }

                interestsRecycler.setAdapter(interestAdapter);
                interestAdapter.notifyDataSetChanged();
                ARNLog.e("SplashActivity", "K changed ");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }

    }

    @Override
    public void onGetInterestsFailure(String errorMessage) {
        try {
            ARNLog.e("SplashActivity", "K interest failure");
            // The dialog's Retry button requests the interests again.
            showNoInternetErrorOnCreate();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }

    }

    @Override
    public void interestUpdated(List<Label> labels) {
        try {
            ARNLog.e("SplashActivity", "K selected interests: " + JsonUtil.toJson(labels));
            // Clears and refills the existing list rather than replacing it. setupInterestScreen
            // must already have created it.
            selectedInterests.clear();
            selectedInterests.addAll(labels);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }

    /**
     * Both wait callbacks are empty. The progress bar is shown and hidden by this activity's own
     * methods instead.
     */
    @Override
    public void showWait() {
    }

    @Override
    public void removeWait() {
    }

    @Override
    public void onGetHomeSuccess(UpdatedHomeResult body) {
        try {
            // The button is turned back on, the answer is saved, and the spinners are stopped
            // before leaving this screen.
            continueButton.setEnabled(true);
            saveHomeData(body);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            if (continueButton != null) {
                continueButton.setEnabled(true);
            }
            if (loadingView != null) {
                loadingView.stop();
                loadingView.setVisibility(View.GONE);
            }
            try {
                // The audio-fingerprint switch from the home answer goes into a static field on
                // AppConst. The finally block makes sure MainActivity opens even if reading it
                // throws.
                AppConst.isAudioFingerprintACRisEnable = body.isAudioFingerPrint();
                ARNLog.e(TAG, "AppConst.isAudioFingerprintACRisEnable - " + AppConst.isAudioFingerprintACRisEnable);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                openMainActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Builds a separate MediaPlayer that draws the same asset clip onto the given texture.
        Surface s = new Surface(surface);
        try {
            mediaPlayer = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd("clap_1.mp4");
            mediaPlayer.setDataSource(afd.getFileDescriptor());
            mediaPlayer.setSurface(s);
            // prepare() is synchronous and runs before the listeners are set, so onPrepared is not
            // called for this preparation. The crop-to-fit scaling mode fills the surface without
            // distortion.
            mediaPlayer.prepare();
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onUpdateInterestsSuccess(UpdateInterestsResult body) {
        try {
            ARNLog.e("SplashActivity", "K interest update success");
            // The flag is stored first so that a later launch takes the returning-user path. Then
            // the same three requests as fetchHomeData start, and the home answer opens
            // MainActivity.
            markSettingsUpdated();
            saveSelectedInterests();
            fetchRadioStations();
            fetchRadioStationsFiltered();
            homePresenter.getHome(getDeviceIdFromSP());
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            continueButton.setEnabled(true);
        }
    }

    @Override
    public void onUpdateInterestsFailure(String errorMessage) {
        try {
            ARNLog.e("SplashActivity", "K interest update failure");
            // The button is turned back on with no message, so the user can tap Continue to submit
            // again.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            continueButton.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    public void didTapButton(View view) {
        // Plays the bounce animation on the given view.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        view.startAnimation(myAnim);
        new Handler().postDelayed(() -> {

        }, 3500);
    }

    public void saveDeepLinkUrlToSP(String url) {
        try {
            // Stores the deep-link URL under DEEP_LINK_URL.
            PrefUtils.saveToPrefs(this, "DEEP_LINK_URL", url);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    public String getDeepLinkUrlFromSP() {
        // Returns "" when no deep link was stored.
        return (String) PrefUtils.getFromPrefs(this, "DEEP_LINK_URL", "");
    }

    public void saveIsFromDeepLinkToSP(boolean isFromDeepLink) {
        try {
            // Stores the deep-link flag under IS_FROM_DEEP_LINK.
            PrefUtils.saveToPrefs(this, "IS_FROM_DEEP_LINK", isFromDeepLink);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    public boolean getIsFromDeepLinkFromSP() {
        // Returns false when no deep link was recorded.
        return (boolean) PrefUtils.getFromPrefs(this, "IS_FROM_DEEP_LINK", false);
    }

    public int getFcmPushNotificationFromSP(String key) {
        int msgStored = 0;
        try {
            // Returns 0 when the key is missing, or when the read or Integer cast throws.
            msgStored = (int) PrefUtils.getFromPrefs(this, key, 0);
            ARNLog.e(TAG, "K FCM store message for key: " + msgStored);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K FCM exception while getting FCM push notification number SP : " + e);
        }
        return msgStored;
    }

    public void triggerFirebaseEventForAppUpgradeClicked() {
        try {
            // The event carries a fixed version string and the device's ANDROID_ID. If analytics
            // is null, the call throws and the catch only logs it.
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            Bundle bundle = new Bundle();
            bundle.putString("appVersion", "157");
            bundle.putString("appID", androidId);
            analytics.logEvent("ANDROID_APP_UPGRADE_CLICKED_PROD", bundle);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "Exception at app version upgrade clicked : " + e);
        }
    }

    public void triggerFirebaseEventForAppVersion() {
        try {
            // Logged when the remote version code is non-empty, before it is compared.
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            Bundle bundle = new Bundle();
            bundle.putString("appVersion", "157");
            bundle.putString("appID", androidId);
            analytics.logEvent("ANDROID_APP_VERSION_PROD", bundle);
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "Exception at app version trigger for firebase : " + e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MyFirebaseMessagingService.MessageEvent event) {
        ARNLog.e(TAG, "K FCM got message from service with Eventbus");
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Checks the launch intent for a deep link every time the screen resumes.
            handleDeepLink(getIntent());
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Registration happens only in onCreate, so after a stop and restart this activity no
        // longer receives events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings and drops the dialog builder.
        releaseButterKnife();
    }

    /**
     * Re-enables the button and hides the progress bar. A returning user, who has no button to
     * press, is offered Retry (the home request again) or Cancel (closes this screen).
     */
    @Override
    public void onGetHomeFailure(String errorMessage) {
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (continueButton != null) {
                continueButton.setEnabled(true);
            }
            continueButton.setEnabled(true);
            // First-time users get no dialog here. Their re-enabled Continue button resubmits the
            // interests and then requests home data again.
            if (isSettingUpdated) {
                showHomeRetryDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    private void showHomeRetryDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(R.string.error_no_connection);
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> finish());
            // Retry requests only the home data again, not the station lists.
            builder.setPositiveButton(R.string.retry, (dialog, which) -> homePresenter.getHome(getDeviceIdFromSP()));
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    @Override
    public void onGetAllGenresSuccess(AllGenresResp body) {
        // A null answer is ignored, so nothing is saved.
        if (body != null) {
            try {
                saveGenres(body);
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            }
        }
    }

    @Override
    public void onGetAllRadioSuccess(AllRadioStationsResp body) {
        if (body != null) {
            try {
                // The stations are saved before the ad values are parsed. The three fields are set
                // in order, so a non-numeric duration leaves the data saved and adsShow updated,
                // while adsDuration and adsInterval keep their old values.
                saveRadioStations(body);
                // the chat's ad pop-ups take their count, duration and interval from this answer
                AppConst.adsShow = Integer.parseInt(body.getAdSettings().getShow());
                AppConst.adsDuration = Integer.parseInt(body.getAdSettings().getDuration());
                AppConst.adsInterval = Integer.parseInt(body.getAdSettings().getInterval());
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
            }
        }
    }

    /**
     * Failures of either station request are ignored. Only the home request decides whether this
     * screen moves on.
     */
    @Override
    public void onGetAllRadioFailure(String errorMessage) {
    }

    @Override
    public void onGetAllGenresFailure(String errorMessage) {
    }

}
