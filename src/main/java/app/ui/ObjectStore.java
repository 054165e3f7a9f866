/*
 * Keeps Serializable objects in one shared store opened under the name "userInfo". Each object's
 * key is its fully qualified class name, so put and get meet on the same class. init must run
 * before putObject or getObject.
 */
package app.ui;

import android.content.Context;

import f.l.a.a;
import f.l.a.b;

import java.io.Serializable;

public class ObjectStore {
    public static ObjectStore instance;
    public b store;//持久存储对象
    public static void init(Context context){
        instance = new ObjectStore();
        b.k(context);
        instance.store = b.i("userInfo");
    }
    public static <T extends Serializable> void putObject(T  object)
    {
        a editor = instance.store.edit();
        editor.a(object.getClass().getName(), object);
        editor.apply();
    }
    public static <T extends Serializable> T getObject(Class cls)
    {
        try
        {
            // cls needs an accessible no-argument constructor; if creating the instance fails,
            // null is returned.
            return (T) instance.store.j(cls.getName(), (Serializable) cls.newInstance());
        }
        catch (IllegalAccessException | InstantiationException e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
