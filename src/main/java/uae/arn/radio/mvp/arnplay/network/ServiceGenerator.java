package uae.arn.radio.mvp.arnplay.network;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds shared static builders, so every service created here uses one base URL and one client
 * setup.
 */
public class ServiceGenerator {

    /**
     * Base URL and x-api-key, from the system properties arn.api.url and arn.api.key when set
     * (e.g. to point a run at a local server), else the service's own values. Read once, when this
     * class is first used.
     */
    public static final String API_URL = System.getProperty("arn.api.url", "https://service.example/api/v1/");
    public static final String API_KEY = System.getProperty("arn.api.key", "YOUR_API_KEY");

    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(API_URL)

            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    /**
     * Built first without the logging client. It is replaced on the first createService call.
     */
    private static Retrofit retrofit = retrofitBuilder.build();
    // BASIC keeps API keys and request bodies out of the log
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    // The upload interfaces fix the key in @Headers; this gives those requests API_KEY as well.
    private static Interceptor apiKeyInterceptor = chain -> {
        Request request = chain.request();
        if (request.header("x-api-key") != null) {
            request = request.newBuilder().header("x-api-key", API_KEY).build();
        }
        return chain.proceed(request);
    };

    public static <S> S createService(Class<S> serviceClass) {

        // Adds the interceptor only once. Repeated calls then reuse the same Retrofit instead of
        // stacking interceptors and rebuilding.
        if (!clientBuilder.interceptors().contains(loggingInterceptor)) {
            clientBuilder.addInterceptor(apiKeyInterceptor);
            clientBuilder.addInterceptor(loggingInterceptor);
            retrofitBuilder.client(clientBuilder.build());
            retrofit = retrofitBuilder.build();
        }
        // Each call returns a new proxy, but all proxies share the Retrofit instance built above.
        return retrofit.create(serviceClass);
    }

}
