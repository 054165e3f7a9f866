package frame.dp.work.util;

import frame.dp.work.data.DataStore;

public class DataBaseProvider {
    /**
     * A new store of class cls, made with its no-argument constructor.
     */
    public static DataStore create(Class<?> cls) {
        try {
            return (DataStore) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + cls.getName(), e);
        }
    }
}
