package app.network;

import app.crypto.EndecryptKt;

import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;

import e.f.e.f_2;
import e.f.e.g_2;

import g.c0;
import g.e0;
import g.g0;
import g.z;

import j.u;

import java.util.concurrent.TimeUnit;

/**
 * Builds HTTP clients whose base URL and static URLs are decrypted from Constants with the same
 * key.
 */
public class ApiClient {

    /**
     * Decrypted once when the class loads; later changes in Constants are not picked up.
     */
    public static String firebaseUrl = EndecryptKt.decrypt(Constants.getFirebaseURL(), Constants.getEncryptionKey());
    public static String liveStreamingUrl = EndecryptKt.decrypt(Constants.getLiveStreaming(), Constants.getEncryptionKey());


    /*
     * Builds a client for the decrypted base URL without extra request headers.
     * */
    public static u createClient() {
        g.l0.a interceptor = new g.l0.a();
        // Logging level NONE, so the interceptor records nothing.
        interceptor.d(g.l0.a.a_2.NONE);

        c0.a httpClient = new c0().I();
        httpClient.a(interceptor);
        // The 60 s and 5 min timeouts allow slow responses, such as long match data.
        httpClient.H(60, TimeUnit.SECONDS);
        httpClient.c(5, TimeUnit.MINUTES);
        httpClient.a(new z() {
            @Override
            public g0 a(z.a chain) {
                e0 original = chain.i();
                e0.a requestBuilder = original.h();

                e0 request = requestBuilder.b();
                return chain.a(request);
            }
        });

        f_2 gson = new g_2().d().b();

        c0 client = httpClient.b();


        // The base URL is decrypted again for each client built, not read from a cached field.
        u.b builder = new u.b().b(EndecryptKt.decrypt(Constants.getBaseURL(), Constants.getEncryptionKey())).a(j.z.a.a.f(gson)).f(client);

        return builder.d();
    }

    /*
     * Same as createClient, but every request carries the "key" header.
     * */
    public static u createAuthenticatedClient() {
        g.l0.a interceptor = new g.l0.a();
        interceptor.d(g.l0.a.a_2.NONE);

        c0.a httpClient = new c0().I();
        httpClient.a(interceptor);
        httpClient.H(60, TimeUnit.SECONDS);
        httpClient.c(5, TimeUnit.MINUTES);
        httpClient.a(new z() {
            @Override
            public g0 a(z.a chain) {
                e0 original = chain.i();
                e0.a requestBuilder = original.h();
                // The header value is read for each request, not once when the client is built.
                requestBuilder.a("key", Constants.getHeaderKey());

                e0 request = requestBuilder.b();
                return chain.a(request);
            }
        });

        f_2 gson = new g_2().d().b();

        c0 client = httpClient.b();


        u.b builder = new u.b().b(EndecryptKt.decrypt(Constants.getBaseURL(), Constants.getEncryptionKey())).a(j.z.a.a.f(gson)).f(client);

        return builder.d();
    }
}
