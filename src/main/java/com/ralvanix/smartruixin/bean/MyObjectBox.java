package com.ralvanix.smartruixin.bean;

import h.a.c;
import h.a.g_2;

public class MyObjectBox {
    public static c builder() {
        c builder = new c(getModel());
        builder.f(AllData_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        g_2 modelBuilder = new g_2();
        // The id and value here repeat the AllData entity's pair set in buildEntityAllData.
        modelBuilder.d(1, 3918221968541994059L);
        modelBuilder.e(0, 0L);
        modelBuilder.f(0, 0L);
        buildEntityAllData(modelBuilder);
        return modelBuilder.a();
    }

    private static void buildEntityAllData(g_2 modelBuilder) {
        g_2.a entityBuilder = modelBuilder.c("AllData");
        entityBuilder.d(1, 3918221968541994059L);
        // Repeats numData's id and value, the last property added below; they must change
        // together.
        entityBuilder.e(4, 7923906714903618739L);
        g_2.b propertyBuilder = entityBuilder.f("databaseId", 6);
        propertyBuilder.d(1, 1990740379730264936L);
        propertyBuilder.c(1);
        entityBuilder.f("appData", 9).d(2, 806503372613325017L);
        entityBuilder.f("userData", 9).d(3, 7834196669634759547L);
        entityBuilder.f("numData", 9).d(4, 7923906714903618739L);
        entityBuilder.c();
    }
}
