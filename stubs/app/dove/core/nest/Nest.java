// Stand-in for the Dove HTTP builder's settings (not served): what Dove.birth builds a Retrofit service from.
package app.dove.core.nest;

import java.util.HashMap;
import java.util.Map;

public final class Nest {
    public String baseUrl;
    public Class<?> service;
    public int timeout = 10, readTimeout = 10;
    public final Map<String, String> params = new HashMap<>(), headers = new HashMap<>();

    public static Nest create() { return new Nest(); }

    public Nest baseUrl(String url) { baseUrl = url; return this; }

    public Nest service(Class<?> cls) { service = cls; return this; }

    /** Connect timeout in seconds. */
    public Nest timeout(int seconds) { timeout = seconds; return this; }

    public Nest readTimeout(int seconds) { readTimeout = seconds; return this; }

    /** Query parameters added to every request. */
    public Nest params(Map<String, String> map) { params.putAll(map); return this; }

    public Nest headers(Map<String, String> map) { headers.putAll(map); return this; }
}
