/*
 * Retrofit interface declaring the app's HTTP calls: content lists (interests, genres, home,
 * stations, news, trending, podcasts), device settings and event logging, chat registration and
 * messaging, media upload, and audio-fingerprint requests. Almost every method returns an RxJava
 * Observable of Response<T>. Through the RxJava2CallAdapterFactory in ServiceGenerator, the
 * request runs on subscribe, and a non-2xx HTTP status arrives as a Response to inspect rather
 * than as an error, while I/O failures go to onError. Relative paths resolve against
 * ServiceGenerator.API_URL. Most calls take the key as an x-api-key header argument, and
 * GsonConverterFactory turns @Body objects into JSON and replies into the model classes.
 */
package uae.arn.radio.mvp.arnplay.network;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import uae.arn.radio.mvp.arnplay.model.settings.OtherInterestsResp;
import uae.arn.radio.mvp.arnplay.model.acr.ApiForARCBody;
import uae.arn.radio.mvp.arnplay.model.acr.ApiForARCLogBody;
import uae.arn.radio.mvp.arnplay.model.acr.ApiForARCLogResp;
import uae.arn.radio.mvp.arnplay.model.acr.ApiForARCResp;
import uae.arn.radio.mvp.arnplay.model.album_art.AlbumArtResp;
import uae.arn.radio.mvp.arnplay.model.all_news.GetAllNewsResp;
import uae.arn.radio.mvp.arnplay.model.all_podcasts.AllPodcastsResp;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.AllRadioStationsResp;
import uae.arn.radio.mvp.arnplay.model.all_trending.GetAllTrendingResp;
import uae.arn.radio.mvp.arnplay.model.chat_register.ChatRegisterBody;
import uae.arn.radio.mvp.arnplay.model.chat_register.ChatRegisterResp;
import uae.arn.radio.mvp.arnplay.model.clips_per_show_podcast_station.ClipsPerShowPodcastStationResp;
import uae.arn.radio.mvp.arnplay.model.deep_link_news_trending.DeepLinkTrendingOrNewsFromResponse;
import uae.arn.radio.mvp.arnplay.model.get_all_genres.AllGenresResp;
import uae.arn.radio.mvp.arnplay.model.home_updated.UpdatedHomeResult;
import uae.arn.radio.mvp.arnplay.model.image_upload.ImageUploadResponse;
import uae.arn.radio.mvp.arnplay.model.shows_per_podcast_station.ShowPerPodcastStationResp;
import uae.arn.radio.mvp.arnplay.model.update.UpdateInterestBody;
import uae.arn.radio.mvp.arnplay.model.update.UpdateInterestsResult;
import uae.arn.radio.mvp.arnplay.model.update_log.UpdateLogBody;
import uae.arn.radio.mvp.arnplay.model.update_log.UpdateLogResult;
import uae.arn.radio.mvp.chat.auto_sync.AutoReplyOrSyncBody;
import uae.arn.radio.mvp.chat.auto_sync.AutoReplyOrSyncResponse;
import uae.arn.radio.mvp.chat.model.IsChatUserRegisteredResponse;
import uae.arn.radio.mvp.chat.model.LoginLogoutResponse;
import uae.arn.radio.mvp.chat.welcome_message.WelcomeMessageResponse;

public interface NetworkService {


    /**
     * Fetches the interest list with only the key. getAllInterestsForSetting hits the same path
     * with one extra query.
     */
    @GET("app/interests")
    Observable<Response<OtherInterestsResp>> getAllInterests(
            @Header("x-api-key") String apiKey
    );

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so a null device_id
     * or event_source is simply omitted.
     */
    @GET("app/genres")
    Observable<Response<AllGenresResp>> getAllGenres(@Header("x-api-key") String apiKey,
                                                      @Query("device_id") String deviceId,
                                                      @Query("event_source") String event_source
    );

    /**
     * Same app/interests endpoint, adding existing_interests so the reply can reflect interests
     * the caller already has.
     */
    @GET("app/interests")
    Observable<Response<OtherInterestsResp>> getAllInterestsForSetting(
            @Header("x-api-key") String apiKey,
            @Query("existing_interests") String existingInterests
    );

    @Headers("Content-Type: application/json")
    @POST("app/device-settings/update")
    Observable<Response<UpdateInterestsResult>> updateInterests(
            @Body UpdateInterestBody updateInterestBody,
            @Header("x-api-key") String apiKey
            );

    /**
     * Posts one UpdateLogBody. The reply model carries a status code and a body string.
     */
    @Headers("Content-Type: application/json")
    @POST("app/log/device-selection")
    Observable<Response<UpdateLogResult>> logTheMoves(
            @Body UpdateLogBody updateLogBody,
            @Header("x-api-key") String apiKey
    );

    /**
     * The only content call returning a plain Call, so it does nothing until execute or enqueue is
     * called, and it bypasses the Observable pipeline. It sends app_version alongside device_id.
     */
    @GET("app/home/v2")
    @Headers("Content-Type: application/json")
    Call<UpdatedHomeResult> getHomeV2(@Header("x-api-key") String apiKey,
                                      @Query("device_id") String deviceId,
                                      @Query("app_version") String appVersion
    );

    /**
     * Older home endpoint, with only device_id and no app_version.
     */
    @GET("app/home")
    Observable<Response<UpdatedHomeResult>> getHome(@Header("x-api-key") String apiKey,
                                                    @Query("device_id") String deviceId
    );

    @GET("app/radio-stations")
    Observable<Response<AllRadioStationsResp>> getAllRadioStations(@Header("x-api-key") String apiKey,
                                                                    @Query("device_id") String deviceId,
                                                                    @Query("event_source") String event_source
    );

    /**
     * First fetch of the news list. getAllNewsIndexing adds last_post_date to the same path.
     */
    @GET("app/news")
    Observable<Response<GetAllNewsResp>> getAllNews(@Header("x-api-key") String apiKey,
                                                    @Query("device_id") String deviceId,
                                                    @Query("event_source") String event_source
    );

    /**
     * Same app/news endpoint plus last_post_date. If that value is null, the query is dropped and
     * the request matches getAllNews.
     */
    @GET("app/news")
    Observable<Response<GetAllNewsResp>> getAllNewsIndexing(@Header("x-api-key") String apiKey,
                                                    @Query("device_id") String deviceId,
                                                    @Query("last_post_date") String last_post_date,
                                                    @Query("event_source") String event_source

    );



    /**
     * First fetch of the trending list. The indexing variant adds a page query.
     */
    @GET("app/trending")
    Observable<Response<GetAllTrendingResp>> getAllTrending(@Header("x-api-key") String apiKey,
                                                              @Query("device_id") String deviceId,
                                                            @Query("event_source") String event_source
    );

    /**
     * Trending fetch with a page parameter passed as a String.
     */
    @GET("app/trending")
    Observable<Response<GetAllTrendingResp>> getAllTrendingIndexing(@Header("x-api-key") String apiKey,
                                                              @Query("device_id") String deviceId,
                                                              @Query("page") String page,
                                                                    @Query("event_source") String event_source

    );

    /**
     * The post type and id are typed Object, and Retrofit turns each into query text through the
     * converter, by default toString(). For example, an Integer 42 becomes post_id=42.
     */
    @GET("app/post-content")
    Observable<Response<DeepLinkTrendingOrNewsFromResponse>> deepLinkGetNewsOrTrendingDetailFrom(@Query("post_type") Object post_type,
                                                                                                  @Query("post_id") Object post_id,
                                                                                                  @Header("x-api-key") String apiKey
    );




    @GET("app/podcast-stations")
    Observable<Response<AllPodcastsResp>> getAllPodcastStations(@Header("x-api-key") String apiKey,
                                                                 @Query("device_id") String deviceId,
                                                                @Query("event_source") String event_source
    );

    /**
     * Lists the shows of one podcast station, returned as ShowPerPodcastStationResp with its List
     * of Show.
     */
    @GET("app/podcasts/shows")
    Observable<Response<ShowPerPodcastStationResp>> getShowsPerPodcastStation(@Header("x-api-key") String apiKey,
                                                                @Query("station_id") String stationId
    );


    /**
     * Clips of one show, with last_clip_date as a second query. A null date is left out of the
     * URL.
     */
    @GET("app/podcasts/clips")
    Observable<Response<ClipsPerShowPodcastStationResp>> getClipsPerShowPodcastStation(@Header("x-api-key") String apiKey,
            @Query("show_id") String showId,
            @Query("last_clip_date") String last_clip_date
    );


    /**
     * Sends no x-api-key, only the term and entity queries, to the relative path "search" on the
     * same base URL.
     */
    @GET("search")
    Observable<Response<AlbumArtResp>> getAlbumArt(@Query("term") String term,
                                                   @Query("entity") String entity
    );

    @GET("users/register/{user_doc_id}/{mobile_number}/{device_id}")
    Observable<Response<LoginLogoutResponse>> loginToChat(@Path("user_doc_id") Object user_doc_id,
                                                             @Path("mobile_number") Object mobileNumber,
                                                            @Path("device_id") Object deviceId,
                                                             @Header("x-api-key") String apiKey
    );

    /**
     * Same path rules as loginToChat, without the device id segment.
     */
    @GET("users/un-register/{user_doc_id}/{mobile_number}")
    Observable<Response<LoginLogoutResponse>> logoutFromChat(@Path("user_doc_id") Object user_doc_id,
            @Path("mobile_number") Object mobileNumber,
            @Header("x-api-key") String apiKey
    );


    /**
     * Checks registration by mobile number and device id, both required path values.
     */
    @GET("users/is-registered/{mobile_number}/{device_id}")
    Observable<Response<IsChatUserRegisteredResponse>> isChatUserRegistered(@Path("mobile_number") Object mobileNumber,
                                                          @Path("device_id") Object deviceId,
                                                          @Header("x-api-key") String apiKey
    );

    /**
     * radioId goes in the path, and phone and userDocId go in the query, where null values are
     * omitted.
     */
    @GET("message-bot/welcome-message/{radioId}")
    Observable<Response<WelcomeMessageResponse>> getWelcomeMessage(@Path("radioId") Object radioId,
                                                                  @Header("x-api-key") String apiKey,
                                                                  @Query("phone") String phone,
                                                                  @Query("userDocId") String userDocId);

    /**
     * Posts an AutoReplyOrSyncBody as JSON to the station's message-sync path. radioId must not be
     * null.
     */
    @Headers("Content-Type: application/json")
    @POST("messaging/message-sync/{radioId}")
    Observable<Response<AutoReplyOrSyncResponse>> callAutoReplyORSyncForMessage(@Path("radioId") Object radioId
            , @Header("x-api-key") String apiKey
            , @Body AutoReplyOrSyncBody autoReplyOrSyncBody
    );


    /**
     * Posts a ChatRegisterBody as JSON to send-sms-code.
     */
    @Headers("Content-Type: application/json")
    @POST("send-sms-code")
    Observable<Response<ChatRegisterResp>> chatRegister(
            @Body ChatRegisterBody chatRegisterBody,
            @Header("x-api-key") String apiKey
    );

    /**
     * Same upload path as FileUploadService, here with the key passed per call and an Observable
     * result. The "slug" text part comes first, then the nameless image part.
     */
    @Multipart
    @POST("message-bot/media-upload")
    Observable<Response<ImageUploadResponse>> chatRegisterImageUpload
            (@Part("slug") RequestBody slug, @Part MultipartBody.Part image,
             @Header("x-api-key") String apiKey
            );


    /**
     * Posts an audio-fingerprint event log as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("app/audio-fingerprint/events")
    Observable<Response<ApiForARCLogResp>> logARC(
            @Body ApiForARCLogBody apiForARCLogBody,
            @Header("x-api-key") String apiKey
    );

    /**
     * Posts an ApiForARCBody to app/audio-fingerprint. The reply model is ApiForARCResp.
     */
    @Headers("Content-Type: application/json")
    @POST("app/audio-fingerprint")
    Observable<Response<ApiForARCResp>> testARC(
            @Body ApiForARCBody apiForARCBody,
            @Header("x-api-key") String apiKey
    );

}
