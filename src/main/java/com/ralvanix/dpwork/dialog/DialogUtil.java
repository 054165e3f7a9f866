package com.ralvanix.dpwork.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {
    /**
     * Shows and returns a spinning progress dialog; setTitle on it changes the title later.
     */
    public static Dialog createDialog(Context context, String title, DialogInterface.OnCancelListener cancelListener, boolean cancelable, String message) {
        return ProgressDialog.show(context, title, message, true, cancelable, cancelListener);
    }
}
