/*
 * Holds a fixed catalogue of nineteen radio stations as three parallel families of constants:
 * numeric channel ids, numeric station ids and string root media ids. Hand-written switches
 * convert between them. getAllChannelsRootMediaIds lists every root id, and getStationIdFromRootId
 * turns a root id into a station id. getStationGenre and getStationIcon turn a station id into its
 * root id or its logo drawable. Channel and station ids share the values 1 to 19, and 0 means no
 * station. The families are linked only by these switches, so all of them must be kept in step.
 */
package uae.arn.radio.mvp.utils;

import java.util.ArrayList;
import java.util.List;

import uae.arn.radio.R;

/**
 * Everything here is static and the class keeps no state. A new station needs a constant in each
 * family, an entry in the list and a case in every switch. Otherwise the missing mapping falls
 * through to the 0 or null fallback.
 */
public class StationFactory {
    /**
     * Virgin radio Dubai 104.4
     */
    public static final int CHANNEL_ID_VIRGIN_RADIO = 1;
    /**
     * Radio Tag 91.1
     */
    public static final int CHANNEL_ID_TAG_91_1 = 2;
    /**
     * AL Khaleejiya 100.9
     */
    public static final int CHANNEL_ID_AL_KHALEEJIYA = 3;
    /**
     * Dubai 92
     */
    public static final int CHANNEL_ID_DUBAI_92 = 4;
    /**
     * Radio shoma 93.4
     */
    public static final int CHANNEL_ID_RADIO_SHOMA = 5;
    /**
     * HIT 96.7
     */
    public static final int CHANNEL_ID_HIT = 6;
    /**
     * AL Arabiyya 99.
     */
    public static final int CHANNEL_ID_AL_ARABIYA = 7;

    /**
     * City 1016.
     */
    public static final int CHANNEL_ID_CITY = 8;


    /**
     * Dubai eye 103.8
     */
    public static final int CHANNEL_ID_DUBAI_EYE = 9;

    /**
     * Virgin Radio Chill .
     */
    public static final int CHANNEL_ID_VIRGIN_RADIO_CHILL = 10;

    /**
     * Channel City Dance
     */
    public static final int CHANNEL_ID_CITY_DANCE = 11;

    /**
     * Channel City Dil Se
     */
    public static final int CHANNEL_ID_CITY_DIL_SE = 12;

    /**
     * Channel Hit Dance .
     */
    public static final int CHANNEL_ID_HIT_CLASSIC = 13;

    /**
     * Channel Dubai 92 Smooth.
     */
    public static final int CHANNEL_ID_DUBAI_92_SMOOTH = 14;

    /**
     * Channel Dubai 92 Rock.
     */
    public static final int CHANNEL_ID_DUBAI_92_ROCK = 15;

    /**
     * Al Khaleejiya classic.
     */
    public static final int CHANNEL_ID_KHALEEJIYA_CLASSIC = 16;

    /**
     * Al Arabia Cassette .
     */
    public static final int CHANNEL_ID_AL_ARABIYA_CASSATTE = 17;

    /**
     * Virgin Radio beat
     */
    public static final int CHANNEL_ID_VIRGIN_RADIO_BEAT = 18;

    /**
     * Dubai Dragon
     */
    public static final int CHANNEL_ID_DUBAI_DRAGON = 19;
    /**
     * Indicates an invalid channel id
     */
    public final static int CHANNEL_ID_NONE = 0;

    /**
     * Virgin radio Dubai 104.4
     */
    public static final int STATION_ID_VIRGIN_RADIO = 1;
    /**
     * Radio Tag 91.1
     */
    public static final int STATION_ID_TAG_91_1 = 2;
    /**
     * AL Khaleejiya 100.9
     */
    public static final int STATION_ID_AL_KHALEEJIYA = 3;
    /**
     * Dubai 92
     */
    public static final int STATION_ID_DUBAI_92 = 4;
    /**
     * Radio shoma 93.4
     */
    public static final int STATION_ID_RADIO_SHOMA = 5;
    /**
     * HIT 96.7
     */
    public static final int STATION_ID_HIT = 6;
    /**
     * AL Arabiyya 99.
     */
    public static final int STATION_ID_AL_ARABIYA = 7;

    /**
     * City 1016.
     */
    public static final int STATION_ID_CITY = 8;


    /**
     * Dubai eye 103.8
     */
    public static final int STATION_ID_DUBAI_EYE_ = 9;

    /**
     * Virgin Radio Chill .
     */
    public static final int STATION_ID_VIRGIN_RADIO_CHILL = 10;

    /**
     * City Dance Radio .
     */
    public static final int STATION_ID_CITY_DANCE = 11;
    /**
     * City Dil Se Radio .
     */
    public static final int STATION_ID_CITY_DIL_SE = 12;
    /**
     * Hit Dance Radio .
     */
    public static final int STATION_ID_HIT_CLASSIC = 13;

    /**
     * Channel Dubai 92 Smooth.
     */
    public static final int STATION_ID_DUBAI_92_SMOOTH = 14;

    /**
     * Channel Dubai 92 Rock.
     */
    public static final int STATION_ID_DUBAI_92_ROCK = 15;


    /**
     * Al Khaleejiya classic.
     */
    public static final int STATION_ID_AL_KHALEEJIYA_CLASSIC = 16;

    /**
     * Al Arabia Cassette.
     */
    public static final int STATION_ID_AL_ARABIYA_CASSATTE = 17;

    /**
     * Virgin Radio Beat.
     */
    public static final int STATION_ID_VIRGIN_RADIO_BEAT = 18;

    /**
     * Dubai Dragon.
     */
    public static final int STATION_ID_DUBAI_DRAGON = 19;

    /**
     * Channel Dubai 92 Rock.
     */
    public static final String ROOT_MEDIA_ID_DUBAI_92_ROCK = "dubai_92_rock";


    /**
     * Channel City Dance .
     */
    public static final String ROOT_MEDIA_ID_CITY_DANCE = "city_dance";

    /**
     * Channel City Dil Se .
     */
    public static final String ROOT_MEDIA_ID_CITY_DIL_SE = "city_dil_se";

    /**
     * Channel Hit Dance .
     */
    public static final String ROOT_MEDIA_ID_HIT_CLASSIC = "hit_dance";

    /**
     * Channel Dubai 92 Smooth.
     */
    public static final String ROOT_MEDIA_ID_DUBAI_92_SMOOTH = "dubai_92_smooth";

    /**
     * Virgin Radio Chill
     */
    public static final String ROOT_MEDIA_ID_VIRGIN_RADIO_CHILL = "virgin_radio_chill";

    /**
     * Root media ids are compared as exact strings, because a String switch uses equals. Case and
     * spelling must match character for character; for example, "Hit_96_7" would not map to
     * station 6.
     */
    public static final String ROOT_MEDIA_ID_AL_KHALEEJIYA = "al_khaleejiya";
    public static final String ROOT_MEDIA_ID_AL_ARABIYA = "al_arabiya";
    public static final String ROOT_MEDIA_ID_RADIO_SHOMA = "radio_shoma";
    public static final String ROOT_MEDIA_ID_CITY = "radio_city";
    public static final String ROOT_MEDIA_ID_DUBAI_92 = "dubai_92";
    public static final String ROOT_MEDIA_ID_HIT = "hit_96_7";
    public static final String ROOT_MEDIA_ID_DUBAI_EYE_ = "dubai_eye";
    public static final String ROOT_MEDIA_ID_TAG_91_1 = "tag_91_1";
    public static final String ROOT_MEDIA_ID_VIRGIN_RADIO = "virgin_radio_dubai";

    /**
     * Stored or incoming root ids must match these string values, which do not always repeat the
     * constant's name. Code should refer to the constants rather than retyping the text.
     */
    public static final String ROOT_MEDIA_ID_AL_KHALEEJIYA_CLASSIC = "khalijiya_classic";
    public static final String ROOT_MEDIA_ID_AL_ARABIYA_CASSATTE = "arabiya_cassatte";

    public static final String ROOT_MEDIA_ID_VIRGIN_RADIO_BEAT = "virgin_radio_beat";


    public static final String ROOT_MEDIA_ID_DUBAI_DRAGON = "dubai_dragon";


    /**
     * Returns a new list on each call, so callers may change it freely. It holds all nineteen root
     * ids, each once, in insertion order rather than numeric id order.
     */
    public static List<String> getAllChannelsRootMediaIds() {
        List<String> channels = new ArrayList<String>();
        // After the first two entries, the order is ids 9, 6, 4, 8, 5, 7, 3, then 10 to 19
        // ascending. Anything built from this list keeps that order.
        channels.add(StationFactory.ROOT_MEDIA_ID_VIRGIN_RADIO);
        channels.add(StationFactory.ROOT_MEDIA_ID_TAG_91_1);
        channels.add(StationFactory.ROOT_MEDIA_ID_DUBAI_EYE_);
        channels.add(StationFactory.ROOT_MEDIA_ID_HIT);
        channels.add(StationFactory.ROOT_MEDIA_ID_DUBAI_92);
        channels.add(StationFactory.ROOT_MEDIA_ID_CITY);
        channels.add(StationFactory.ROOT_MEDIA_ID_RADIO_SHOMA);
        channels.add(StationFactory.ROOT_MEDIA_ID_AL_ARABIYA);
        channels.add(StationFactory.ROOT_MEDIA_ID_AL_KHALEEJIYA);
        channels.add(StationFactory.ROOT_MEDIA_ID_VIRGIN_RADIO_CHILL);
        channels.add(StationFactory.ROOT_MEDIA_ID_CITY_DANCE);
        channels.add(StationFactory.ROOT_MEDIA_ID_CITY_DIL_SE);
        channels.add(StationFactory.ROOT_MEDIA_ID_HIT_CLASSIC);
        channels.add(StationFactory.ROOT_MEDIA_ID_DUBAI_92_SMOOTH);
        channels.add(StationFactory.ROOT_MEDIA_ID_DUBAI_92_ROCK);
        channels.add(StationFactory.ROOT_MEDIA_ID_AL_KHALEEJIYA_CLASSIC);
        channels.add(StationFactory.ROOT_MEDIA_ID_AL_ARABIYA_CASSATTE);
        channels.add(StationFactory.ROOT_MEDIA_ID_VIRGIN_RADIO_BEAT);
        channels.add(StationFactory.ROOT_MEDIA_ID_DUBAI_DRAGON);
        return channels;
    }


    /**
     * Inverse of getStationGenre for the nineteen known root ids: for example, "hit_96_7" gives 6
     * and "dubai_dragon" gives 19. Any other string falls to the default. A null argument throws
     * NullPointerException, because a String switch calls hashCode on its value.
     */
    public static int getStationIdFromRootId(String stationRootMediaId) {
        switch (stationRootMediaId) {
            // Case labels must be distinct compile-time constants, so two root id constants with
            // the same string would stop this switch from compiling. Case order has no effect on
            // the result.
            case StationFactory.ROOT_MEDIA_ID_VIRGIN_RADIO:
                return StationFactory.STATION_ID_VIRGIN_RADIO;
            case StationFactory.ROOT_MEDIA_ID_TAG_91_1:
                return StationFactory.STATION_ID_TAG_91_1;
            case StationFactory.ROOT_MEDIA_ID_DUBAI_EYE_:
                return StationFactory.STATION_ID_DUBAI_EYE_;
            case StationFactory.ROOT_MEDIA_ID_HIT:
                return StationFactory.STATION_ID_HIT;
            case StationFactory.ROOT_MEDIA_ID_DUBAI_92:
                return StationFactory.STATION_ID_DUBAI_92;
            case StationFactory.ROOT_MEDIA_ID_CITY:
                return StationFactory.STATION_ID_CITY;
            case StationFactory.ROOT_MEDIA_ID_RADIO_SHOMA:
                return StationFactory.STATION_ID_RADIO_SHOMA;
            case StationFactory.ROOT_MEDIA_ID_AL_ARABIYA:
                return StationFactory.STATION_ID_AL_ARABIYA;
            case StationFactory.ROOT_MEDIA_ID_AL_KHALEEJIYA:
                return StationFactory.STATION_ID_AL_KHALEEJIYA;
            case StationFactory.ROOT_MEDIA_ID_VIRGIN_RADIO_CHILL:
                return StationFactory.STATION_ID_VIRGIN_RADIO_CHILL;
            case StationFactory.ROOT_MEDIA_ID_CITY_DANCE:
                return StationFactory.STATION_ID_CITY_DANCE;
            case StationFactory.ROOT_MEDIA_ID_CITY_DIL_SE:
                return StationFactory.STATION_ID_CITY_DIL_SE;
            case StationFactory.ROOT_MEDIA_ID_HIT_CLASSIC:
                return StationFactory.STATION_ID_HIT_CLASSIC;
            case StationFactory.ROOT_MEDIA_ID_DUBAI_92_SMOOTH:
                return StationFactory.STATION_ID_DUBAI_92_SMOOTH;
            case StationFactory.ROOT_MEDIA_ID_DUBAI_92_ROCK:
                return StationFactory.STATION_ID_DUBAI_92_ROCK;
            case StationFactory.ROOT_MEDIA_ID_AL_KHALEEJIYA_CLASSIC:
                return StationFactory.STATION_ID_AL_KHALEEJIYA_CLASSIC;
            case StationFactory.ROOT_MEDIA_ID_AL_ARABIYA_CASSATTE:
                return StationFactory.STATION_ID_AL_ARABIYA_CASSATTE;
            case StationFactory.ROOT_MEDIA_ID_VIRGIN_RADIO_BEAT:
                return StationFactory.STATION_ID_VIRGIN_RADIO_BEAT;
            case StationFactory.ROOT_MEDIA_ID_DUBAI_DRAGON:
                return StationFactory.STATION_ID_DUBAI_DRAGON;
            // Unknown root ids give CHANNEL_ID_NONE, which is 0, a value no station constant uses,
            // so callers can test the result against it.
            default:
                return CHANNEL_ID_NONE;
        }
    }

    /**
     * Returns the root media id string for a station id, the reverse of getStationIdFromRootId;
     * for example, 4 gives "dubai_92". Channel id constants give the same answer, since their
     * values match the station ids one for one.
     */
    public static String getStationGenre(int mStationId) {

        switch (mStationId) {
            // As in the switch above, duplicate station id values would fail to compile here, so
            // this switch also keeps every listed station id distinct.
            case StationFactory.STATION_ID_VIRGIN_RADIO:
                return StationFactory.ROOT_MEDIA_ID_VIRGIN_RADIO;
            case StationFactory.STATION_ID_TAG_91_1:
                return StationFactory.ROOT_MEDIA_ID_TAG_91_1;
            case StationFactory.STATION_ID_DUBAI_EYE_:
                return StationFactory.ROOT_MEDIA_ID_DUBAI_EYE_;
            case StationFactory.STATION_ID_HIT:
                return StationFactory.ROOT_MEDIA_ID_HIT;
            case StationFactory.STATION_ID_DUBAI_92:
                return StationFactory.ROOT_MEDIA_ID_DUBAI_92;
            case StationFactory.STATION_ID_CITY:
                return StationFactory.ROOT_MEDIA_ID_CITY;
            case StationFactory.STATION_ID_RADIO_SHOMA:
                return StationFactory.ROOT_MEDIA_ID_RADIO_SHOMA;
            case StationFactory.STATION_ID_AL_ARABIYA:
                return StationFactory.ROOT_MEDIA_ID_AL_ARABIYA;
            case StationFactory.STATION_ID_AL_KHALEEJIYA:
                return StationFactory.ROOT_MEDIA_ID_AL_KHALEEJIYA;
            case StationFactory.STATION_ID_VIRGIN_RADIO_CHILL:
                return StationFactory.ROOT_MEDIA_ID_VIRGIN_RADIO_CHILL;
            case StationFactory.STATION_ID_CITY_DANCE:
                return StationFactory.ROOT_MEDIA_ID_CITY_DANCE;
            case StationFactory.STATION_ID_CITY_DIL_SE:
                return StationFactory.ROOT_MEDIA_ID_CITY_DIL_SE;
            case StationFactory.STATION_ID_HIT_CLASSIC:
                return StationFactory.ROOT_MEDIA_ID_HIT_CLASSIC;
            case StationFactory.STATION_ID_DUBAI_92_SMOOTH:
                return StationFactory.ROOT_MEDIA_ID_DUBAI_92_SMOOTH;
            case StationFactory.STATION_ID_DUBAI_92_ROCK:
                return StationFactory.ROOT_MEDIA_ID_DUBAI_92_ROCK;
            case StationFactory.STATION_ID_AL_KHALEEJIYA_CLASSIC:
                return StationFactory.ROOT_MEDIA_ID_AL_KHALEEJIYA_CLASSIC;
            case StationFactory.STATION_ID_AL_ARABIYA_CASSATTE:
                return StationFactory.ROOT_MEDIA_ID_AL_ARABIYA_CASSATTE;
            case StationFactory.STATION_ID_VIRGIN_RADIO_BEAT:
                return StationFactory.ROOT_MEDIA_ID_VIRGIN_RADIO_BEAT;
            case StationFactory.STATION_ID_DUBAI_DRAGON:
                return StationFactory.ROOT_MEDIA_ID_DUBAI_DRAGON;

        }

        // Any id outside 1 to 19, including CHANNEL_ID_NONE, matches no case and returns null, so
        // callers must check before using the string.
        return null;
    }


    /**
     * Maps a station id to the drawable resource of its logo; for example, 9 gives
     * play_logo_dubai_eye_103_8. Channel ids give the same result, since their values coincide.
     */
    public static int getStationIcon(int mStationId) {

        switch (mStationId) {
            case StationFactory.STATION_ID_VIRGIN_RADIO:
                return R.drawable.play_logo_virgin_radio_104_4;
            case StationFactory.STATION_ID_TAG_91_1:
                return R.drawable.play_logo_tag_91_1;
            case StationFactory.STATION_ID_DUBAI_EYE_:
                return R.drawable.play_logo_dubai_eye_103_8;
            case StationFactory.STATION_ID_HIT:
                return R.drawable.play_logo_hit_96_7;
            case StationFactory.STATION_ID_DUBAI_92:
                return R.drawable.play_logo_dubai_92;
            case StationFactory.STATION_ID_CITY:
                return R.drawable.play_logo_city_1016;
            case StationFactory.STATION_ID_RADIO_SHOMA:
                return R.drawable.play_logo_radio_shoma_93_4;
            case StationFactory.STATION_ID_AL_ARABIYA:
                return R.drawable.play_logo_al_arabia_99;
            case StationFactory.STATION_ID_AL_KHALEEJIYA:
                return R.drawable.play_logo_al_khaleejiya_1009;
            case StationFactory.STATION_ID_VIRGIN_RADIO_CHILL:
                return R.drawable.play_logo_virgin_radio_chill;
            case StationFactory.STATION_ID_CITY_DANCE:
                return R.drawable.play_logo_city_dance;
            case StationFactory.STATION_ID_CITY_DIL_SE:
                return R.drawable.play_logo_city_dil_se;
            case StationFactory.STATION_ID_HIT_CLASSIC:
                return R.drawable.play_logo_hit_96_classic;
            case StationFactory.STATION_ID_DUBAI_92_SMOOTH:
                return R.drawable.play_logo_dubai_92_smooth;
            case StationFactory.STATION_ID_DUBAI_92_ROCK:
                return R.drawable.play_logo_dubai_92_rock;
            case StationFactory.STATION_ID_AL_KHALEEJIYA_CLASSIC:
                return R.drawable.play_logo_al_khaleejiya_classic;
            case StationFactory.STATION_ID_AL_ARABIYA_CASSATTE:
                return R.drawable.play_logo_al_arabia_99_cassette;
            case StationFactory.STATION_ID_VIRGIN_RADIO_BEAT:
                return R.drawable.play_logo_virgin_radio_beat;
            case StationFactory.STATION_ID_DUBAI_DRAGON:
                return R.drawable.play_logo_dubai_dragon;
        }

        // 0 is never a valid Android resource id, so this result marks an unknown station. Passing
        // it to a call that loads a drawable throws Resources.NotFoundException.
        return 0;
    }


}
