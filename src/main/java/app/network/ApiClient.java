/*
 * Builds the Retrofit instances that the app's API calls go through. The base URL, and the static
 * firebaseUrl and liveStreamingUrl strings, all come from EndecryptKt.decrypt applied to Constants
 * values with Constants.getEncryptionKey(). Both factory methods build a new OkHttpClient and
 * Retrofit on every call, with a 60-second read timeout, a 5-minute connect timeout and a lenient
 * Gson converter. They differ only in that createAuthenticatedClient adds a "key" header from
 * Constants.getHeaderKey() to each request.
 */
package app.network;

import app.crypto.EndecryptKt;

import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    /**
     * These two fields are decrypted once, when the class is initialized. If decrypt throws at
     * that point, the class fails to initialize and every use of ApiClient fails with it.
     */
    public static String firebaseUrl = EndecryptKt.decrypt(Constants.getFirebaseURL(), Constants.getEncryptionKey());
    public static String liveStreamingUrl = EndecryptKt.decrypt(Constants.getLiveStreaming(), Constants.getEncryptionKey());


    /*
     * Builds a client for the decrypted base URL without extra request headers.
     * */
    public static Retrofit createClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // With Level.NONE this interceptor passes requests through without logging lines, headers
        // or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
        httpClient.addInterceptor(interceptor);
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        // A connect attempt may wait up to 5 minutes, while each read may stall for up to 60
        // seconds.
        httpClient.connectTimeout(5, TimeUnit.MINUTES);
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // Builds a copy of the outgoing request and sends that copy on through the chain.
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        // Lenient Gson accepts JSON that strict parsing rejects, such as unquoted names or
        // single-quoted strings.
        Gson gson = new GsonBuilder().setLenient().create();

        OkHttpClient client = httpClient.build();


        // The base URL is decrypted again on every call. Retrofit rejects a base URL that has path
        // segments but no trailing slash, so the decrypted value must end in "/" in that case.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(EndecryptKt.decrypt(Constants.getBaseURL(), Constants.getEncryptionKey())).addConverterFactory(GsonConverterFactory.create(gson)).client(client);

        return builder.build();
    }

    /*
     * Same as createClient, but every request carries the "key" header.
     * */
    public static Retrofit createAuthenticatedClient() {
        // Same client setup as createClient, so a timeout change must be made in both methods.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
        httpClient.addInterceptor(interceptor);
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.connectTimeout(5, TimeUnit.MINUTES);
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                // addHeader appends rather than replaces, so a request that already carries "key"
                // would send it twice.
                requestBuilder.addHeader("key", Constants.getHeaderKey());

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        Gson gson = new GsonBuilder().setLenient().create();

        OkHttpClient client = httpClient.build();


        // Uses the same decrypted base URL as createClient, so the two clients reach the same
        // host.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(EndecryptKt.decrypt(Constants.getBaseURL(), Constants.getEncryptionKey())).addConverterFactory(GsonConverterFactory.create(gson)).client(client);

        return builder.build();
    }
}
