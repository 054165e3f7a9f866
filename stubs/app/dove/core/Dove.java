// Stand-in for the Dove HTTP builder (not served): a Retrofit service on OkHttp with the RxJava2 call adapter and the Gson converter.
package app.dove.core;

import android.content.Context;
import app.dove.core.nest.Nest;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class Dove {
    /** Headers sent with every request of every service, read at each request. */
    private static final Map<String, String> headers = new ConcurrentHashMap<>();

    /** The clients of the services built so far, whose running calls bind() cancels. */
    private static final List<OkHttpClient> clients = new CopyOnWriteArrayList<>();

    private Dove() {}

    /** Ties the services' running calls to owner (the main activity): they are cancelled when it is destroyed. */
    public static void bind(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) for (OkHttpClient c : clients) c.dispatcher().cancelAll();
        });
    }

    public static void reset() { headers.clear(); }

    public static void addHeader(String key, String value) { headers.put(key, value); }

    @SuppressWarnings("unchecked")
    public static <T> T birth(Context context, Nest nest) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(nest.timeout, TimeUnit.SECONDS)
                .readTimeout(nest.readTimeout, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder b = chain.request().newBuilder();
                    HttpUrl.Builder url = chain.request().url().newBuilder();
                    for (Map.Entry<String, String> e : nest.params.entrySet()) url.addQueryParameter(e.getKey(), e.getValue());
                    for (Map.Entry<String, String> e : nest.headers.entrySet()) b.header(e.getKey(), e.getValue());
                    for (Map.Entry<String, String> e : headers.entrySet()) {
                        if (chain.request().header(e.getKey()) == null) b.header(e.getKey(), e.getValue());
                    }
                    return chain.proceed(b.url(url.build()).build());
                })
                .build();
        clients.add(client);
        return (T) new Retrofit.Builder()
                .baseUrl(nest.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(nest.service);
    }
}
