/*
 * Base activity, parameterized by a view binding class, that sets itself up only when it is the
 * root of its task. onCreate reads @ScreenStyle to pick the status bar font colour, inflates the
 * binding by reflection into here, and shows the binding's root view. It then styles the status
 * bar and calls the subclass's initContent.
 */
package com.ralvanix.dpwork.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.ralvanix.dpwork.annotation.BindLayout;
import com.ralvanix.dpwork.annotation.ScreenStyle;
import frame.dp.work.lang.LangUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * DpLogo页
 */
public abstract class DpLogo<T extends ViewBinding> extends Activity {


    public boolean blackFont = false;
    /**
     * Holds the binding built by bindDpLayout; onCreate sets it before initContent, so subclasses
     * can use it there.
     */
    public T here;
    /**
     * @deprecated 使用{@link DpLogo#bindDpLayout(LayoutInflater)}代替
     */
    @Deprecated
    public void bindLayout(Object j) {
        Annotation[] annotations = j.getClass().getDeclaredAnnotations();
        for (Annotation annotation : annotations) {
            if (annotation instanceof BindLayout) {
                BindLayout bindLayout = (BindLayout) annotation;
                bindLayout.value();
            }
        }
    }

    public void bindStatus(Object j) {
        Annotation[] annotations = j.getClass().getDeclaredAnnotations();
        for (Annotation annotation : annotations) {
            if (annotation instanceof ScreenStyle) {
                ScreenStyle style = (ScreenStyle) annotation;
                this.blackFont = style.blackFont();
            }
        }
    }

    public abstract void initContent();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LangUtil.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // When the activity is started into a task it does not root, it finishes at once and skips
        // all setup, so initContent never runs.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        bindStatus(this);
        here = bindDpLayout(getLayoutInflater());
        setContentView(here.getRoot());
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(this.blackFont, 0.2f);
        statusBar.init();
        initContent();
    }

    public T bindDpLayout(LayoutInflater inflater) {
        // This works only when the runtime class directly extends DpLogo with a concrete binding
        // type, whose static inflate(LayoutInflater) is invoked with a null receiver. Otherwise,
        // or on any reflection error, it returns null, and here.getRoot() in onCreate then fails.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;

            try {
                return (T) ((Class<?>) pt.getActualTypeArguments()[0]).getMethod("inflate", LayoutInflater.class)
                        .invoke(null, inflater);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
