package com.ralvanix.smartruixin.bean;

import h.a.d_2;
import h.a.i_2;
import h.a.k.a;
import h.a.k.b;

public final class AllData_ implements d_2<AllData> {
    public static final String __DB_NAME = "AllData";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "AllData";

    public static final Class<AllData> __ENTITY_CLASS = AllData.class;

    public static final a<AllData> __CURSOR_FACTORY = new AllDataCursor.Factory();

    public static final AllDataIdGetter __ID_GETTER = new AllDataIdGetter();

    /**
     * Must be initialized before the property fields below, which pass __INSTANCE; moving it after
     * them would pass null.
     */
    public static final AllData_ __INSTANCE = new AllData_();

    /**
     * Property ids 1 to 4 must match the ids given to the same properties in
     * MyObjectBox.buildEntityAllData.
     */
    public static final i_2<AllData> databaseId = new i_2(__INSTANCE, 0, 1, long.class, "databaseId", true, "databaseId");

    public static final i_2<AllData> appData = new i_2(__INSTANCE, 1, 2, String.class, "appData");

    public static final i_2<AllData> userData = new i_2(__INSTANCE, 2, 3, String.class, "userData");

    public static final i_2<AllData> numData = new i_2(__INSTANCE, 3, 4, String.class, "numData");

    public static final i_2<AllData>[] __ALL_PROPERTIES = new i_2[]{databaseId, appData, userData, numData};

    public static final i_2<AllData> __ID_PROPERTY = databaseId;

    @Override
    public i_2<AllData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public i_2<AllData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public a<AllData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public b<AllData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Class<AllData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * This literal must stay equal to __ENTITY_NAME, __DB_NAME and the name used in MyObjectBox.
     */
    @Override
    public String getEntityName() {
        return "AllData";
    }

    @Override
    public int getEntityId() {
        // Must match __ENTITY_ID and the entity id in MyObjectBox.
        return 1;
    }

    @Override
    public String getDbName() {
        return "AllData";
    }

    public static final class AllDataIdGetter implements b<AllData> {
        @Override
        public long getId(AllData entity) {
            return entity.getDatabaseId();
        }
    }
}
