/*
 * Static metadata that tells ObjectBox how AllData maps to the store: its name, its entity id, the
 * four properties, which of them is the id, how to read that id, and how to make cursors. Each
 * interface getter returns one of these constants.
 */
package com.ralvanix.smartruixin.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AllData_ implements EntityInfo<AllData> {
    public static final String __DB_NAME = "AllData";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "AllData";

    public static final Class<AllData> __ENTITY_CLASS = AllData.class;

    public static final CursorFactory<AllData> __CURSOR_FACTORY = new AllDataCursor.Factory();

    public static final AllDataIdGetter __ID_GETTER = new AllDataIdGetter();

    /**
     * Declared before the Property fields because they pass __INSTANCE to their constructors;
     * static fields are initialised in order, so moving it below them would hand them null.
     */
    public static final AllData_ __INSTANCE = new AllData_();

    /**
     * The third argument, the property id, runs from 1 to 4 and must equal the ids given in
     * MyObjectBox; AllDataCursor reads these ids when writing.
     */
    public static final Property<AllData> databaseId = new Property(__INSTANCE, 0, 1, long.class, "databaseId", true, "databaseId");

    public static final Property<AllData> appData = new Property(__INSTANCE, 1, 2, String.class, "appData");

    public static final Property<AllData> userData = new Property(__INSTANCE, 2, 3, String.class, "userData");

    public static final Property<AllData> numData = new Property(__INSTANCE, 3, 4, String.class, "numData");

    public static final Property<AllData>[] __ALL_PROPERTIES = new Property[]{databaseId, appData, userData, numData};

    public static final Property<AllData> __ID_PROPERTY = databaseId;

    @Override
    public Property<AllData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AllData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<AllData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<AllData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Class<AllData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // These literals repeat __ENTITY_NAME, __ENTITY_ID and __DB_NAME, so changing one of those
        // constants means changing these too.
        return "AllData";
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public String getDbName() {
        return "AllData";
    }

    public static final class AllDataIdGetter implements IdGetter<AllData> {
        @Override
        public long getId(AllData entity) {
            return entity.getDatabaseId();
        }
    }
}
