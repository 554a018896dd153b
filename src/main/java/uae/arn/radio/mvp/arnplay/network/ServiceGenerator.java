package uae.arn.radio.mvp.arnplay.network;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds shared static builders, so every service created here uses one base URL and one client
 * setup.
 */
public class ServiceGenerator {

    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl("https://service.example/api/v1/")

            .addConverterFactory(GsonConverterFactory.create());
    /**
     * Built first without the logging client. It is replaced on the first createService call.
     */
    private static Retrofit retrofit = retrofitBuilder.build();
    // BASIC keeps API keys and request bodies out of the log
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);

    public static <S> S createService(Class<S> serviceClass) {

        // Adds the interceptor only once. Repeated calls then reuse the same Retrofit instead of
        // stacking interceptors and rebuilding.
        if (!clientBuilder.interceptors().contains(loggingInterceptor)) {
            clientBuilder.addInterceptor(loggingInterceptor);
            retrofitBuilder.client(clientBuilder.build());
            retrofit = retrofitBuilder.build();
        }
        // Each call returns a new proxy, but all proxies share the Retrofit instance built above.
        return retrofit.create(serviceClass);
    }

}
