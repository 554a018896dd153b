/*
 * Declares the Retrofit endpoints for the radio backend plus a shared OkHttp client with
 * two-minute read and connect timeouts. Each method returns an RxJava Observable of a Retrofit
 * Response, so the request runs on subscription and a non-success status code arrives as a
 * Response rather than as an error. Every endpoint passes the API key in the x-api-key header.
 */
package uae.arn.radio.mvp.helpers;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import uae.arn.radio.mvp.arnplay.model.all_radio_stations.AllRadioStationsResp;
import uae.arn.radio.mvp.arnplay.model.update.UpdateInterestBody;
import uae.arn.radio.mvp.arnplay.model.update.UpdateInterestsResult;
import uae.arn.radio.mvp.chat.auto_sync.AutoReplyOrSyncBody;
import uae.arn.radio.mvp.chat.auto_sync.AutoReplyOrSyncResponse;

public interface ArnApi {

    /**
     * Interface fields are implicitly static and final, so this client is built once, when the
     * interface is first initialized.
     */
    OkHttpClient client = buildClient();

    static OkHttpClient buildClient() {
        return new OkHttpClient.Builder()
                .readTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(2, TimeUnit.MINUTES)
                .build();
    }


    /**
     * Retrofit leaves out any query parameter whose argument is null.
     */
    @GET(ArnUrls.getRadioStations)
    Observable<Response<AllRadioStationsResp>> getAllRadioStations(@Header("x-api-key") String key,
                                                                   @Query("device_id") String device_id,
                                                                   @Query("event_source") String source,
                                                                   @Query("app_version") Float version);


    /**
     * This path literal is the same string as ArnUrls.updateDevSettings.
     */
    @Headers("Content-Type: application/json")
    @POST("app/device-settings/update/v2")
    Observable<Response<UpdateInterestsResult>> updateInterests(@Body UpdateInterestBody interest,
                                                                @Header("x-api-key") String key
    );


     /****  auto reply api ***/

    @Headers("Content-Type: application/json")
    @POST(ArnUrls.getAutoReply)
    Observable<Response<AutoReplyOrSyncResponse>> getAutoReply(@Path("radioId") Object radioId,
                                                               @Header("x-api-key") String key,
                                                               @Body AutoReplyOrSyncBody body);


}
