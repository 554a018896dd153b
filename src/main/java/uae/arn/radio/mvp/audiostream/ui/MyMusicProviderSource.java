/*
 * Declares only String constants that serve as key names for custom track and player metadata
 * values. With no methods, the interface works purely as a shared namespace for these keys.
 */
package uae.arn.radio.mvp.audiostream.ui;

public interface MyMusicProviderSource {

    /**
     * Interface fields are implicitly public static final compile-time constants, so their values
     * are inlined into the classes that read them; changing a value means recompiling those
     * classes too.
     */
    String CUSTOM_METADATA_TRACK_RADIO_STATION_EVENT_ID = "__RADIO_STATION_LOGGING_EVENT_ID__";
    String CUSTOM_METADATA_TRACK_RADIO_STATION_SHOW_CLIP_SMALL_ID = "__RADIO_STATION_LOGGINGS_SHOW_CLIP_SMALL_ID___";
    String CUSTOM_METADATA_TRACK_RADIO_STATION_CLIP_SHOW_ID = "__RADIO_STATION_LOGGINGS_CLIP_SHOW_ID___";
    String CUSTOM_METADATA_TRACK_RADIO_STATION_SUB_EVENT_ID = "__RADIO_STATION_LOGGINGSUB_EVENT_ID___";
    String CUSTOM_METADATA_TRACK_RADIO_STATION_ICON_URL = "__RADIO_STATION_ICON_URL__";
    String CUSTOM_METADATA_TRACK_RADIO_STATION_ID_FOR_LOGGING = "__RADIO_STATION_ID_FOR_LOGGING__";
    String CUSTOM_METADATA_TRACK_DEFAULT_ALBUM_ART_URL = "__DEFAULT_ALBUM_ART__";

    /**
     * Each string value here differs from every other key in this interface, so no two constants
     * name the same entry.
     */
    String CUSTOM_METADATA_TRACK_BACKGROUND_COLOR = "__BACKGROUND_COLOR__";
    String CUSTOM_METADATA_TRACK_NO_BG_STREAMING_MESSAGE = "__NO_BG_STREAMING_MESSAGE__";
    String CUSTOM_METADATA_TRACK_TEXT_COLOR = "__TEXT_COLOR__";
    String CUSTOM_METADATA_TRACK_DARK_COLOR = "__DARK_COLOR__";
    String CUSTOM_METADATA_TRACK_FOREGROUND_COLOR = "__FOREGROUND_COLOR__";
    String CUSTOM_METADATA_TRACK_FAINT_COLOR = "__FAINT_COLOR__";
    String CUSTOM_METADATA_TRACK_SOCIAL_MEDIA_FB_URL = "__fb__";
    String CUSTOM_METADATA_TRACK_SOCIAL_MEDIA_TW_URL = "__tw__";
    String CUSTOM_METADATA_TRACK_SOCIAL_MEDIA_IG_URL = "__ig__";
    String CUSTOM_METADATA_TRACK_SOCIAL_MEDIA_YT_URL = "__yt__";
    String CUSTOM_METADATA_TRACK_PLAY_ON_BG = "__PLAY_ON_BG__";
    String CUSTOM_PLAYER_TYPE = "___PLAYER_TYPE___";
    String CUSTOM_PLAYER_TRACK_LANGUAGE = "___CUSTOM_PLAYER_TRACK_LANGUAGE___";
    String CUSTOM_METADATA_TRACK_SOURCE_HD = "__SOURCE__HD";
    String CUSTOM_METADATA_TRACK_SOURCE_DATA_SAVER = "__SOURCE__DATA_SAVER";

    /**
     * These four keys are only column-aligned differently and behave exactly like the constants
     * above.
     */
    String   CUSTOM_IS_COUNTRY_ALLOWED               = "__IS_COUNTRY_ALLOWED___";
    String   CUSTOM_RADIO_SLUG                       = "__CUSTOM_RADIO_SLUG___";
    String   CUSTOM_RADIO_LOGO                       = "__CUSTOM_RADIO-LOGO__";
    String   CUSTOM_RADIO_MESSAGE_ENABLED            = "__CUSTOM_RADIO_MESSAGE_ENABLED___";
}
