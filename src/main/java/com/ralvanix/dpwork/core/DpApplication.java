/*
 * Base application that configures itself in onCreate from annotations on its own subclass. Each
 * bind method reads either class-level annotations or public fields marked @DataBase or @Http, and
 * writes the results into instance fields, the static application reference or shared utilities.
 * onCreate then feeds those values into density, toast, dialog, language, crash and logger setup,
 * and finally calls the onInitFinished hook. The bind steps must run before the setup that reads
 * their output; for example, bindLandscape and bindDensity must run before getAdaptedWidth.
 * getStaticDataBase lets code that holds no instance find a bound data store through the static
 * reference.
 */
package com.ralvanix.dpwork.core;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.multidex.MultiDexApplication;

import com.ralvanix.dpwork.core.kotlin.DpApplicationKt;

import frame.dp.work.annotation.Bind;
import frame.dp.work.annotation.CrashReport;
import frame.dp.work.annotation.DataBase;
import frame.dp.work.annotation.Density;
import frame.dp.work.annotation.Landscape;
import frame.dp.work.annotation.Lang;
import frame.dp.work.annotation.http.Http;
import frame.dp.work.data.DataStore;
import com.ralvanix.dpwork.dialog.DialogManager;
import frame.dp.work.lang.LangUtil;
import frame.dp.work.util.DataBaseProvider;
import app.ui.DensityAdapter;
import app.ui.Logger;
import app.ui.ObjectStore;
import app.ui.ToastUtil;
import app.dove.core.Dove;
import app.dove.core.nest.Nest;
import f.t.a.b;
import f.t.a.c;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 应用程序超类
 */
public abstract class DpApplication extends MultiDexApplication {
    public boolean crashReportEnabled;
    public float designWidth = 360; // 一般程序的标准设计宽度

    public int screenScale;

    public DpApplication() {
        crashReportEnabled = false;
        screenScale = 1;
    }

    /**
     * 在带{@link DataBase}注解的字段中查找与传入对象相同的数据仓库，找不到返回null，反射出错时交由Kotlin实现处理
     */
    public static <T extends DataStore> T getStaticDataBase(T store) {
        try {
            // application is null until bindDataBase runs. getClass then throws, and the outer
            // catch hands the lookup to the Kotlin companion.
            Field[] fs = application.getClass().getFields();
            for (Field f : fs) {
                if (f.getAnnotation(DataBase.class) != null) {
                    f.setAccessible(true);
                    try {
                        DataStore ws = (DataStore) f.get(application);
                        // The comparison is by reference, so a match needs the very same object in
                        // the field, and the result is either store itself or null.
                        if (ws == store) {
                            return (T) ws;
                        }
                    } catch (IllegalAccessException e) {
                        // A field that can't be read is skipped after its trace is printed, and
                        // the search goes on with the next field.
                        e.printStackTrace();
                    }
                }
            }
            return null;
        } catch (Exception e) {
            return DpApplicationKt.Companion.findBoundField(store);
        }
    }

    /**
     * bindDataBase sets this, and getStaticDataBase reads it. Static fields are reachable without
     * an instance.
     */
    public static Object application;

    /**
     * onCreate calls this only when crashReportEnabled is true; the callback's overrides log each
     * throwable under the AndroidRuntime tag, together with the main thread or the failing thread.
     */
    public final void initCrashHandler() {
        b.h(getApplicationContext(), new c() {
            @Override
            public void d(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void f(Throwable e) {
                Log.e("AndroidRuntime", ("--->onUncaughtExceptionHappened:" + Looper.getMainLooper().getThread()) + "<---", e);
            }

            @Override
            public void g(Thread t, Throwable e) {
                Log.e("AndroidRuntime", ("--->onUncaughtExceptionHappened:" + t) + "<---", e);
                new Handler(Looper.getMainLooper()).post(() -> {
                });
            }

            @Override
            public void e() {

            }
        });
    }

    public int getAdaptedWidth() {
        return ((int) designWidth) * screenScale;
    }

    public void bind(Object j) {
        Annotation[] annotations = j.getClass().getDeclaredAnnotations();
        for (Annotation annotation : annotations) {
            if (annotation instanceof Bind) {
                Bind bind = (Bind) annotation;
                bind.value();
            }
        }
    }

    public void bindCrash(Object j) {
        Annotation[] annotations = j.getClass().getDeclaredAnnotations();
        for (Annotation annotation : annotations) {
            if (annotation instanceof CrashReport) {
                crashReportEnabled = true;
            }
        }
    }

    public void bindDataBase(Object j) {
        Class<?> cls = j.getClass();
        Field[] fs = cls.getFields();
        application = j;
        for (Field f : fs) {
            DataBase dataBase = f.getAnnotation(DataBase.class);
            if (dataBase != null) {
                f.setAccessible(true);
                try {
                    f.set(this, DataBaseProvider.create(dataBase.value()));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void bindDensity(Object j) {
        Annotation[] annotations = j.getClass().getDeclaredAnnotations();
        for (Annotation annotation : annotations) {
            if (annotation instanceof Density) {
                Density density = (Density) annotation;
                designWidth = density.value();
            }
        }
    }

    /**
     * 绑定 Dove and init
     */
    public void bindDoveInit(Object j) {
        Class<?> cls = j.getClass();
        Field[] fs = cls.getFields();
        for (Field field : fs) {
            Http http = field.getAnnotation(Http.class);
            if (http != null) {
                try {
                    field.setAccessible(true);
                    String url = http.url();
                    Class<?> apiCls = http.interfaceClass();
                    String[] globals = http.globalParams();
                    String[] headers = http.headers();
                    int conn = http.connectTime();
                    int discon = http.disConnectTime();
                    HashMap<String, String> pars = new HashMap<>();
                    HashMap<String, String> hs = new HashMap<>();
                    // Each entry is split on colons. The first entry without a colon ends its
                    // loop, so later entries are dropped; with extra colons only the second piece
                    // is kept, so "a:b:c" maps a to b.
                    for (int i = 0; i < globals.length; i++) {
                        String[] kv = globals[i].split(":");
                        if (kv.length < 2) break;
                        pars.put(kv[0], kv[1]);
                    }
                    for (int i = 0; i < headers.length; i++) {
                        String[] kv = headers[i].split(":");
                        if (kv.length < 2) break;
                        hs.put(kv[0], kv[1]);
                    }
                    // Each @Http field gets its own client, built from that annotation's URL,
                    // params, headers, connect and read timeouts and interface class, and the
                    // client is stored into that field on this.
                    Nest config = Nest.create()
                            .baseUrl(url)
                            .params(pars)
                            .headers(hs)
                            .timeout(conn)
                            .readTimeout(discon)
                            .service(apiCls);
                    field.set(this, Dove.birth(getBaseContext(), config));
                } catch (IllegalAccessException | Fragment.InstantiationException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void bindLandscape(Object j) {
        Annotation[] annotations = j.getClass().getDeclaredAnnotations();
        for (Annotation annotation : annotations) {
            if (annotation instanceof Landscape) {
                screenScale = 2;
            }
        }
    }

    public void bindLang(Object j) {
        Annotation[] annotations = j.getClass().getDeclaredAnnotations();
        for (Annotation annotation : annotations) {
            if (annotation instanceof Lang) {
                Lang lang = (Lang) annotation;
                // This writes a static on LangUtil, so the chosen language is global; it runs
                // before LangUtil.init in onCreate.
                LangUtil.language = lang.value();
            }
        }
    }

    public final void applyLanguage() {
        LangUtil.apply(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The language is applied again on every configuration change.
        applyLanguage();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ObjectStore.init(getBaseContext());
        bind(this);
        bindLandscape(this);
        bindDensity(this);
        bindCrash(this);
        bindLang(this);
        bindDoveInit(this);
        // This also sets application, which getStaticDataBase depends on.
        bindDataBase(this);
        // This runs after bindLandscape and bindDensity, so the adapter receives the final
        // designWidth * screenScale.
        DensityAdapter.initAdapter(this, getAdaptedWidth());
        ToastUtil.init(getBaseContext());
        DialogManager.init();
        LangUtil.init(this);

        // crashReportEnabled only holds its final value once bindCrash above has run.
        if (crashReportEnabled) {
            initCrashHandler();
        }

        Logger.initTag(this.getBaseContext());
        // Subclasses override onInitFinished to run code after all of the setup above; the base
        // version does nothing.
        onInitFinished();
    }

    public void onInitFinished() {

    }

}
