/*
 * Holds string constants that name lookup keys for the app's user-facing texts. The class has only
 * static final String fields, so callers use them directly as lookup keys. Most keys come in an
 * Arabic form with an "AR" infix and an English form with an "EN" infix, differing only in that
 * infix.
 */
package uae.arn.radio.mvp.utils;

public class ARNTAG {

    /**
     * Unlike the paired keys below, this key has no language infix, so one value serves both
     * languages.
     */
    public static final String KEY_androidApplicationName = "androidApplicationName";

    /**
     * Arabic-side keys; most have an English twin in the EN block further down that shares the
     * same suffix.
     */
    public static final String  KEY_androidARLatestNews = "androidARLatestNews";
    public static final String  KEY_androidARNotificationCentre = "androidARNotificationCentre";
    public static final String  KEY_androidARPushAskToON = "androidARPushAskToON";
    /**
     * Deny and Allow appear only in Arabic form here, alongside the separate AllowNotification and
     * DenyNotification keys that exist in both languages.
     */
    public static final String  KEY_androidARDeny = "androidARDeny";
    public static final String  KEY_androidARAllow = "androidARAllow";
    public static final String  KEY_androidARLocalNews = "androidARLocalNews";
    public static final String  KEY_androidARInternational = "androidARInternational";
    public static final String  KEY_androidARSports = "androidARSports";
    public static final String  KEY_androidAREntertainment = "androidAREntertainment";
    public static final String  KEY_androidARBusiness = "androidARBusiness";
    public static final String  KEY_androidARHome = "androidARHome";
    public static final String  KEY_androidARCustomise = "androidARCustomise";
    public static final String  KEY_androidARAboutUs = "androidARAboutUs";
    public static final String  KEY_androidARAllowNotification = "androidARAllowNotification";
    public static final String  KEY_androidARDenyNotification = "androidARDenyNotification";
    /**
     * The upgrade, version-code, Upgrade and Later keys carry no language infix, and the
     * select-language key is EN-only, even though they sit in this group.
     */
    public static final String  KEY_androidAppUpgradeTitle = "androidAppUpgradeTitle";
    public static final String  KEY_androidAppUpgradeDesc = "androidAppUpgradeDesc";
    public static final String  KEY_androidENSelectAppLanguage = "androidENSelectAppLanguage";
    public static final String  KEY_androidForceUpgrade = "androidForceUpgrade";
    public static final String  KEY_androidUpgrade = "androidUpgrade";
    public static final String  KEY_androidLater = "androidLater";
    public static final String  KEY_androidAppVersionCode = "androidAppVersionCode";
    public static final String  KEY_androidARSponsoredBy = "androidARSponsoredBy";
    /**
     * This value repeats the "KEY_" prefix of the constant name, unlike every other value in the
     * class, so any stored entry must use that exact string.
     */
    public static final String  KEY_androidOffline = "KEY_androidOffline";

    // Date Key
    public static final String  KEY_androidARJan = "androidARJan";
    /**
     * Month-name keys exist only in Arabic form, January through December.
     */
    public static final String  KEY_androidARFeb = "androidARFeb";
    public static final String  KEY_androidARMar = "androidARMar";
    public static final String  KEY_androidARApr = "androidARApr";
    public static final String  KEY_androidARMay = "androidARMay";
    public static final String  KEY_androidARJun = "androidARJun";
    public static final String  KEY_androidARJul = "androidARJul";
    public static final String  KEY_androidARAug = "androidARAug";
    public static final String  KEY_androidARSep = "androidARSep";
    public static final String  KEY_androidAROct = "androidAROct";
    public static final String  KEY_androidARNov = "androidARNov";
    public static final String  KEY_androidARDec = "androidARDec";

    /**
     * Weekday keys are listed from Saturday through Friday and also exist only in Arabic form.
     */
    public static final String  KEY_androidARSat = "androidARSat";
    public static final String  KEY_androidARSun = "androidARSun";
    public static final String  KEY_androidARMon = "androidARMon";
    public static final String  KEY_androidARTue = "androidARTue";
    public static final String  KEY_androidARWed = "androidARWed";
    public static final String  KEY_androidARThu = "androidARThu";
    public static final String  KEY_androidARFri = "androidARFri";

    /**
     * Arabic error-message keys; their English twins are the last two constants in the class.
     */
    public static final String  KEY_androidARErrNoFeeds = "androidARErrNoFeeds";
    public static final String  KEY_androidARErrSomethingWrong = "androidARErrSomethingWrong";

    /**
     * Relative-time keys, named by age bucket from moments ago up to yesterday; no English
     * counterparts are declared.
     */
    public static final String  KEY_androidARMomentsAgo = "androidARMomentsAgo";
    public static final String  KEY_androidARTwoMintsAgo = "androidARTwoMintsAgo";
    public static final String  KEY_androidARThreeToTenMins = "androidARThreeToTenMins";
    public static final String  KEY_androidARMinuteAgo = "androidARMinuteAgo";
    public static final String  KEY_androidARElevenToSixtyMins = "androidARElevenToSixtyMins";
    public static final String  KEY_androidARAnHourAgo = "androidARAnHourAgo";
    public static final String  KEY_androidARTwoHoursAgo = "androidARTwoHoursAgo";
    public static final String  KEY_androidARThreeToTenHrs = "androidARThreeToTenHrs";
    public static final String  KEY_androidARHoursAgo = "androidARHoursAgo";
    public static final String  KEY_androidARElevenToTwentyFourHrs = "androidARElevenToTwentyFourHrs";
    public static final String  KEY_androidARAgo = "androidARAgo";
    public static final String  KEY_androidARYesterday = "androidARYesterday";
    /**
     * These three Arabic keys match the EN NotificationIfAllow, NotificationIfDeny and PushTurnON
     * keys below.
     */
    public static final String  KEY_androidARNotificationIfAllow = "androidARNotificationIfAllow";
    public static final String  KEY_androidARNotificationIfDeny = "androidARNotificationIfDeny";
    public static final String  KEY_androidARPushTurnON = "androidARPushTurnON";


    /**
     * English-side keys; apart from Malayalam and FeelGood, each has an Arabic twin above with the
     * same suffix.
     */
    public static final String KEY_androidENLatestNews = "androidENLatestNews";
    public static final String KEY_androidENNotificationCentre = "androidENNotificationCentre";
    public static final String KEY_androidENPushAskToON = "androidENPushAskToON";
    public static final String KEY_androidENLocalNews = "androidENLocalNews";
    public static final String KEY_androidENInternational = "androidENInternational";
    public static final String KEY_androidENSports = "androidENSports";
    public static final String KEY_androidENEntertainment = "androidENEntertainment";
    public static final String KEY_androidENBusiness = "androidENBusiness";
    public static final String KEY_androidENHome = "androidENHome";
    public static final String KEY_androidENCustomise = "androidENCustomise";
    public static final String KEY_androidENAboutUs = "androidENAboutUs";
    public static final String KEY_androidENAllowNotification = "androidENAllowNotification";
    public static final String KEY_androidENDenyNotification = "androidENDenyNotification";
    public static final String KEY_androidENNotificationIfAllow = "androidENNotificationIfAllow";
    public static final String KEY_androidENNotificationIfDeny = "androidENNotificationIfDeny";
    /**
     * Malayalam and FeelGood have no Arabic counterpart in this class.
     */
    public static final String KEY_androidENMalayalam = "androidENMalayalam";
    public static final String KEY_androidENSponsoredBy = "androidENSponsoredBy";
    public static final String KEY_androidENFeelGood = "androidENFeelGood";
    public static final String KEY_androidENPushTurnON = "androidENPushTurnON";
    public static final String KEY_androidENErrSomethingWrong = "androidENErrSomethingWrong";
    public static final String KEY_androidENErrNoFeeds = "androidENErrNoFeeds";

}
