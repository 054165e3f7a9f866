/*
 * An ObjectBox cursor for AllData entities. put writes the three string properties of one entity
 * in a single native collect call and stores the returned id back on the entity. Factory lets the
 * store create such a cursor for each transaction.
 */
package com.ralvanix.smartruixin.bean;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class AllDataCursor extends Cursor<AllData> {
    /**
     * Property ids are read once from AllData_, so they follow any change made there.
     */
    private static final AllData_.AllDataIdGetter ID_GETTER = AllData_.__ID_GETTER;
    private static final int __ID_appData = AllData_.appData.id;
    private static final int __ID_userData = AllData_.userData.id;
    private static final int __ID_numData = AllData_.numData.id;

    public AllDataCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, AllData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AllData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AllData entity) {
        String appData = entity.getAppData();
        // A property id of 0 marks the slot as unused, so a null string is left out of the record
        // instead of being stored.
        int __id1 = appData != null ? __ID_appData : 0;
        String userData = entity.getUserData();
        int __id2 = userData != null ? __ID_userData : 0;
        String numData = entity.getNumData();
        int __id3 = numData != null ? __ID_numData : 0;
        long databaseId = collect313311(cursor, entity.getDatabaseId(), 3, __id1, appData, __id2, userData, __id3, numData, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setDatabaseId(databaseId);
        return databaseId;
    }

    public static final class Factory implements CursorFactory<AllData> {
        @Override
        public Cursor<AllData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AllDataCursor(tx, cursor, boxStore);
        }
    }
}
