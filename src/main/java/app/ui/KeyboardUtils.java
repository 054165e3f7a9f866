/*
 * Hides or shows the soft keyboard for one EditText. It switches the field's focusability, the
 * window's soft-input state and the input method request together.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    public static void hideKeyboard(Activity act, EditText editText){
        // With focusability off, the requestFocus below cannot give this field focus.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.requestFocus();
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        InputMethodManager imm = (InputMethodManager)act.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    public static void showKeyboard(Activity act, EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final InputMethodManager imm = (InputMethodManager)act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The forced show request is posted through the view to run 200 ms later, after the focus
        // request above.
        editText.postDelayed(() -> imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED), 200);
    }
}
