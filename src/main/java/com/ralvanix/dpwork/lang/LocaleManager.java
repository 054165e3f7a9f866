package com.ralvanix.dpwork.lang;

import frame.dp.work.lang.LangUtil;

/**
 * The language the user chose (see LangUtil.language), kept across restarts.
 */
public class LocaleManager {
    private static final LocaleManager instance = new LocaleManager();

    public static LocaleManager getInstance() {
        return instance;
    }

    public int getLanguage() {
        return LangUtil.language;
    }

    /**
     * Stores the choice; screens already open keep their language until the app restarts.
     */
    public void setLanguage(int language) {
        LangUtil.language = language;
        if (LangUtil.store != null) {
            LangUtil.store.edit().putInt(LangUtil.KEY, language).apply();
        }
    }
}
