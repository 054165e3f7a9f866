/*
 * Builds the ObjectBox store setup: builder creates a BoxStoreBuilder from a serialized model that
 * holds the single AllData entity, and registers AllData_ as its entity info.
 */
package com.ralvanix.smartruixin.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(AllData_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Each numeric id is paired with a long uid, and this pair must equal the entity's pair in
        // buildEntityAllData; the index and relation counters stay zero because the model defines
        // neither.
        modelBuilder.lastEntityId(1, 3918221968541994059L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityAllData(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityAllData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AllData");
        entityBuilder.id(1, 3918221968541994059L);
        // The last property id and uid repeat those of numData, the highest property id.
        entityBuilder.lastPropertyId(4, 7923906714903618739L);
        ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("databaseId", 6);
        propertyBuilder.id(1, 1990740379730264936L);
        propertyBuilder.flags(1);
        entityBuilder.property("appData", 9).id(2, 806503372613325017L);
        entityBuilder.property("userData", 9).id(3, 7834196669634759547L);
        entityBuilder.property("numData", 9).id(4, 7923906714903618739L);
        entityBuilder.entityDone();
    }
}
