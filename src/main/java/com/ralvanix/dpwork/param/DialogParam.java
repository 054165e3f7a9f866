package com.ralvanix.dpwork.param;

/**
 * What a screen (BaseScreen.launchOption) or a dialog (DialogScreen.dialogParam) is opened with;
 * each screen casts it to its own subclass.
 */
public class DialogParam {
}
