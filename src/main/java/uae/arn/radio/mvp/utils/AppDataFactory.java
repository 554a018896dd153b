package uae.arn.radio.mvp.utils;

import android.content.Context;

import java.util.List;

import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.data.AppData;
import uae.arn.radio.mvp.data.Channel;
import uae.arn.radio.mvp.data.Station;

/**
 * This class sets AppData from shared preference and then provide access to functions for easily searching application data
 */
public class AppDataFactory {

    /**
     * Null when nothing has been stored yet or the stored JSON is absent; each lookup checks for
     * this first.
     */
    private AppData appData;

    /**
     * constructor
     *
     * @param context constructor fetches the AppData from shared preferences and stores in local variable
     */
    public AppDataFactory(Context context) {
        // Read once here; later saves to preferences are not seen by this instance.
        this.appData = AppPrefs.getAppData(context);
    }

    /**
     * Function used to find channel by id
     *
     * @param id id of channel to be searched
     * @return Channel obj if found otherwise null
     */
    public Channel findChannelById(int id) {

        if (this.appData == null) {
            return null;
        }

        // Linear scan in list order; the first channel with the given id wins when ids repeat.
        for (Channel channel : this.appData.getChannels()) {

            if (id == channel.getId()) {
                return channel;
            }
        }

        // Null also covers an empty channel list.
        return null;
    }

    /**
     * Function used to find channel id to which this station belongs
     *
     * @param id station id for which we want to find channel id
     * @return channel id if found otherwise 0
     */
    public int findChannelIdByStationId(int id) {

        if (this.appData == null) {
            return 0;
        }

        // Uses 0 as the not-found value, so a channel whose id is 0 can't be told apart from a
        // miss.
        for (Channel channel : this.appData.getChannels()) {

            for (Station station : channel.getStations()) {

                if (station.getStationId() == id) {
                    return channel.getId();
                }
            }
        }

        return 0;
    }

    /**
     * Function used to return default station
     *
     * @param stations stations array
     * @return default station
     */
    public Station findDefaultStation(List<Station> stations) {

        // Takes no null guard on the list; the first station flagged default wins.
        for (Station station : stations) {

            if (station.isDefault()) {
                return station;
            }
        }

        return null;
    }

    /**
     * Function used to find station by id
     *
     * @param id station id to be searched
     * @return Station obj if found otherwise null
     */
    public Station findStationById(int id) {

        if (this.appData == null) {
            return null;
        }

        // Searches every channel in order and returns the first station matching the id, even if
        // the id occurs in several channels.
        for (Channel channel : this.appData.getChannels()) {

            for (Station station : channel.getStations()) {

                if (station.getStationId() == id) {
                    return station;
                }
            }
        }

        return null;
    }

    /**
     * Getter method for appData
     *
     * @return appData
     */
    public AppData getAppData() {
        // Serialises the whole object on every call, at error log level.
        ARNLog.e("K...", "K app data : " + JsonUtil.toJson(appData));
        return appData;
    }
}
