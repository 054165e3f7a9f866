/*
 * Gives typed access to the child views of the debug_screen_layout resource. inflate builds the
 * view tree, optionally adds it to a parent, and hands the root to bind. bind looks up 61 required
 * children by ID in a fixed order and passes them to the constructor, which copies them into
 * public final fields. If any lookup returns null, bind throws a NullPointerException naming the
 * first missing ID, so an instance exists only when every lookup succeeded. Most children are
 * reachable through two fields, a numbered one and one named after the ID, while three looked-up
 * views are kept in no field.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

/**
 * The fields are plain final references captured once, at bind time, and are never refreshed. If
 * code later removes or replaces a child in the tree, the matching field keeps pointing at the old
 * view object. Because many views sit in two fields, a change made through one field shows through
 * its twin: setting text on deviceName, for example, changes the view held by textView1.
 */
public final class DebugScreenLayoutBinding implements ViewBinding {
    /**
     * Holds the view found under R.id.hitEdit, the sixth lookup in bind. No named field refers to
     * it, so code that needs this input must use the numbered name.
     */
    public final EditText editText1;
    /**
     * editText2 to editText18 receive the whiteTouch views in the order bind looks them up. That
     * order sorts the IDs as text: 1, then 10 to 17, then 2 to 9. Tracing it, editText10 is the
     * ninth of them and holds the whiteTouch17 view, the same object as the whiteTouch17 field.
     */
    public final EditText editText10;
    public final EditText editText11;
    public final EditText editText12;
    public final EditText editText13;
    public final EditText editText14;
    public final EditText editText15;
    public final EditText editText16;
    public final EditText editText17;
    public final EditText editText18;
    /**
     * Holds the whiteTouch1 view, the first whiteTouch lookup; it is the same object as the
     * whiteTouch1 field.
     */
    public final EditText editText2;
    /**
     * Holds the whiteTouch10 view, which is second in the textual ID order, so editText3 and
     * whiteTouch10 refer to one EditText.
     */
    public final EditText editText3;
    public final EditText editText4;
    public final EditText editText5;
    public final EditText editText6;
    public final EditText editText7;
    public final EditText editText8;
    /**
     * Holds whiteTouch16. After editText10 (whiteTouch17) the sequence jumps back to whiteTouch2
     * at editText11, so the suffix of editTextN never equals the whiteTouch number it holds.
     */
    public final EditText editText9;
    /**
     * Holds the backTouch view, the first lookup in bind and the only ImageView the binding keeps;
     * no named field duplicates it.
     */
    public final ImageView imageView;
    /**
     * Holds the bgTouch view, looked up second. Unlike linearLayout2 onward, its number is not
     * shifted, because it comes before the two lookups the constructor skips.
     */
    public final LinearLayout linearLayout1;
    /**
     * Applying the offset of two, this field receives parameter linearLayout12. That is the ninth
     * jiaTouch lookup, which is jiaTouch17 in the textual ID order, and it is the same object as
     * the jiaTouch17 field.
     */
    public final LinearLayout linearLayout10;
    public final LinearLayout linearLayout11;
    public final LinearLayout linearLayout12;
    public final LinearLayout linearLayout13;
    public final LinearLayout linearLayout14;
    public final LinearLayout linearLayout15;
    public final LinearLayout linearLayout16;
    public final LinearLayout linearLayout17;
    public final LinearLayout linearLayout18;
    /**
     * First field of the jianTouch group: it receives parameter linearLayout21, the jianTouch1
     * view. Fields linearLayout19 through linearLayout35 hold all seventeen jianTouch views, in
     * the order 1, 10 to 17, 2 to 9.
     */
    public final LinearLayout linearLayout19;
    /**
     * Holds the jiaTouch1 view. From this field on, the numbered LinearLayout fields lag the
     * constructor parameters by two, so field linearLayoutN receives parameter linearLayout(N+2).
     * Fields 2 to 18 hold the seventeen jiaTouch views.
     */
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout20;
    public final LinearLayout linearLayout21;
    public final LinearLayout linearLayout22;
    public final LinearLayout linearLayout23;
    public final LinearLayout linearLayout24;
    public final LinearLayout linearLayout25;
    public final LinearLayout linearLayout26;
    public final LinearLayout linearLayout27;
    public final LinearLayout linearLayout28;
    public final LinearLayout linearLayout29;
    /**
     * Holds jiaTouch10, the second jiaTouch lookup, because "10" sorts before "2" as text.
     */
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout30;
    public final LinearLayout linearLayout31;
    public final LinearLayout linearLayout32;
    public final LinearLayout linearLayout33;
    public final LinearLayout linearLayout34;
    /**
     * Holds jianTouch9, the last jianTouch lookup, passed in as parameter linearLayout37.
     */
    public final LinearLayout linearLayout35;
    /**
     * Holds the rightTouch view, passed in as parameter linearLayout38. No named field duplicates
     * it, so it is reached only through this numbered name.
     */
    public final LinearLayout linearLayout36;
    /**
     * Holds the sendTouch view from parameter linearLayout39, also with no named twin. The
     * topStateLin view, which bind looks up right after it, has no field at all.
     */
    public final LinearLayout linearLayout37;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final LinearLayout linearLayout8;
    public final LinearLayout linearLayout9;
    /**
     * The view given to bind, cast to ConstraintLayout. It is what getRoot returns, and it is the
     * view to add to a window or parent.
     */
    public final ConstraintLayout rootView;
    /**
     * Holds the deviceName view; this field and the deviceName field are filled from the same
     * constructor parameter.
     */
    public final TextView textView1;
    /**
     * Holds the positionName view, the same object as the positionName field.
     */
    public final TextView textView2;

    /**
     * Same TextView as textView1, taken from the constructor's textView parameter.
     */
    public final TextView deviceName;

    /**
     * Same LinearLayout as linearLayout2. bind finds it as its seventh lookup and passes it as
     * parameter linearLayout4.
     */
    public final LinearLayout jiaTouch1;

    /**
     * Passed as parameter linearLayout5 and also stored in linearLayout3, since the ID order puts
     * 10 directly after 1.
     */
    public final LinearLayout jiaTouch10;

    public final LinearLayout jiaTouch11;

    public final LinearLayout jiaTouch12;

    public final LinearLayout jiaTouch13;

    public final LinearLayout jiaTouch14;

    public final LinearLayout jiaTouch15;

    public final LinearLayout jiaTouch16;

    public final LinearLayout jiaTouch17;

    /**
     * Comes after jiaTouch17 in lookup order, so it arrives as parameter linearLayout13 and is
     * also held in linearLayout11.
     */
    public final LinearLayout jiaTouch2;

    public final LinearLayout jiaTouch3;

    public final LinearLayout jiaTouch4;

    public final LinearLayout jiaTouch5;

    public final LinearLayout jiaTouch6;

    public final LinearLayout jiaTouch7;

    public final LinearLayout jiaTouch8;

    /**
     * The last jiaTouch lookup: parameter linearLayout20, also held in linearLayout18.
     */
    public final LinearLayout jiaTouch9;

    /**
     * Parameter linearLayout21, also held in linearLayout19. The jianTouch fields follow the same
     * 1, 10 to 17, 2 to 9 order as the jiaTouch ones.
     */
    public final LinearLayout jianTouch1;

    public final LinearLayout jianTouch10;

    public final LinearLayout jianTouch11;

    public final LinearLayout jianTouch12;

    public final LinearLayout jianTouch13;

    public final LinearLayout jianTouch14;

    public final LinearLayout jianTouch15;

    public final LinearLayout jianTouch16;

    public final LinearLayout jianTouch17;

    /**
     * Parameter linearLayout30, also held in linearLayout28.
     */
    public final LinearLayout jianTouch2;

    public final LinearLayout jianTouch3;

    public final LinearLayout jianTouch4;

    public final LinearLayout jianTouch5;

    public final LinearLayout jianTouch6;

    public final LinearLayout jianTouch7;

    public final LinearLayout jianTouch8;

    /**
     * Parameter linearLayout37 and field linearLayout35, the last of the jianTouch group.
     */
    public final LinearLayout jianTouch9;

    /**
     * Found after all the jianTouch lookups; the same TextView as textView2.
     */
    public final TextView positionName;

    /**
     * The first whiteTouch lookup, arriving as parameter editText2 and also stored in field
     * editText2. The whiteTouch indices do not shift, because no EditText lookup is skipped.
     */
    public final EditText whiteTouch1;

    public final EditText whiteTouch10;

    public final EditText whiteTouch11;

    public final EditText whiteTouch12;

    public final EditText whiteTouch13;

    public final EditText whiteTouch14;

    public final EditText whiteTouch15;

    public final EditText whiteTouch16;

    public final EditText whiteTouch17;

    /**
     * Shares its view with editText11, since whiteTouch2 follows whiteTouch17 in the textual
     * order.
     */
    public final EditText whiteTouch2;

    public final EditText whiteTouch3;

    public final EditText whiteTouch4;

    public final EditText whiteTouch5;

    public final EditText whiteTouch6;

    public final EditText whiteTouch7;

    public final EditText whiteTouch8;

    /**
     * The last lookup in bind, arriving as parameter editText18 and also stored in field
     * editText18.
     */
    public final EditText whiteTouch9;

    // linearLayout2, linearLayout3 and linearLayout40 are required by bind but not kept
    public DebugScreenLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, EditText editText, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14, LinearLayout linearLayout15, LinearLayout linearLayout16, LinearLayout linearLayout17, LinearLayout linearLayout18, LinearLayout linearLayout19, LinearLayout linearLayout20, LinearLayout linearLayout21, LinearLayout linearLayout22, LinearLayout linearLayout23, LinearLayout linearLayout24, LinearLayout linearLayout25, LinearLayout linearLayout26, LinearLayout linearLayout27, LinearLayout linearLayout28, LinearLayout linearLayout29, LinearLayout linearLayout30, LinearLayout linearLayout31, LinearLayout linearLayout32, LinearLayout linearLayout33, LinearLayout linearLayout34, LinearLayout linearLayout35, LinearLayout linearLayout36, LinearLayout linearLayout37, TextView textView2, LinearLayout linearLayout38, LinearLayout linearLayout39, LinearLayout linearLayout40, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, EditText editText8, EditText editText9, EditText editText10, EditText editText11, EditText editText12, EditText editText13, EditText editText14, EditText editText15, EditText editText16, EditText editText17, EditText editText18) {
        // rootView is the very view passed to bind, not one found by ID among its descendants.
        this.rootView = constraintLayout;
        this.imageView = imageView;
        // bgTouch arrives as linearLayout, the one LinearLayout parameter without a number, and
        // fills linearLayout1.
        this.linearLayout1 = linearLayout;
        // textView here is the deviceName view, so textView1 and deviceName (set below) share it.
        this.textView1 = textView;
        // editText is the hitEdit view; no named field holds it.
        this.editText1 = editText;
        // From here each numbered LinearLayout field takes the parameter two numbers higher:
        // linearLayout2 gets linearLayout4 (jiaTouch1), and linearLayout35 gets linearLayout37
        // (jianTouch9). Adding or removing a LinearLayout parameter before this point shifts every
        // pairing below it.
        this.linearLayout2 = linearLayout4;
        this.linearLayout3 = linearLayout5;
        this.linearLayout4 = linearLayout6;
        this.linearLayout5 = linearLayout7;
        this.linearLayout6 = linearLayout8;
        this.linearLayout7 = linearLayout9;
        this.linearLayout8 = linearLayout10;
        this.linearLayout9 = linearLayout11;
        this.linearLayout10 = linearLayout12;
        this.linearLayout11 = linearLayout13;
        this.linearLayout12 = linearLayout14;
        this.linearLayout13 = linearLayout15;
        this.linearLayout14 = linearLayout16;
        this.linearLayout15 = linearLayout17;
        this.linearLayout16 = linearLayout18;
        this.linearLayout17 = linearLayout19;
        this.linearLayout18 = linearLayout20;
        // This is where the pairings switch from the jiaTouch group to the jianTouch group:
        // parameter linearLayout21 is the first jianTouch lookup.
        this.linearLayout19 = linearLayout21;
        this.linearLayout20 = linearLayout22;
        this.linearLayout21 = linearLayout23;
        this.linearLayout22 = linearLayout24;
        this.linearLayout23 = linearLayout25;
        this.linearLayout24 = linearLayout26;
        this.linearLayout25 = linearLayout27;
        this.linearLayout26 = linearLayout28;
        this.linearLayout27 = linearLayout29;
        this.linearLayout28 = linearLayout30;
        this.linearLayout29 = linearLayout31;
        this.linearLayout30 = linearLayout32;
        this.linearLayout31 = linearLayout33;
        this.linearLayout32 = linearLayout34;
        this.linearLayout33 = linearLayout35;
        this.linearLayout34 = linearLayout36;
        this.linearLayout35 = linearLayout37;
        // textView2 is the positionName view. It is stored between the jianTouch views and
        // rightTouch because that is where bind looks it up.
        this.textView2 = textView2;
        // linearLayout36 and linearLayout37 take rightTouch and sendTouch from parameters
        // linearLayout38 and linearLayout39.
        this.linearLayout36 = linearLayout38;
        this.linearLayout37 = linearLayout39;
        // EditText fields use the same index as their parameters, since every EditText lookup is
        // stored; editText2 to editText18 are the whiteTouch views.
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.editText7 = editText7;
        this.editText8 = editText8;
        this.editText9 = editText9;
        this.editText10 = editText10;
        this.editText11 = editText11;
        this.editText12 = editText12;
        this.editText13 = editText13;
        this.editText14 = editText14;
        this.editText15 = editText15;
        this.editText16 = editText16;
        this.editText17 = editText17;
        // editText18 is whiteTouch9, the final lookup in bind; it is assigned again below as
        // whiteTouch9.
        this.editText18 = editText18;
        // Second round: the same objects are stored again under their ID names. deviceName reuses
        // textView, which is already in textView1.
        this.deviceName = textView;
        // The jiaTouch fields are listed in the same 1, 10 to 17, 2 to 9 order as the parameters,
        // so each line pairs one ID with one parameter. Here jiaTouch1 takes linearLayout4, which
        // is also in field linearLayout2.
        this.jiaTouch1 = linearLayout4;
        this.jiaTouch10 = linearLayout5;
        this.jiaTouch11 = linearLayout6;
        this.jiaTouch12 = linearLayout7;
        this.jiaTouch13 = linearLayout8;
        this.jiaTouch14 = linearLayout9;
        this.jiaTouch15 = linearLayout10;
        this.jiaTouch16 = linearLayout11;
        this.jiaTouch17 = linearLayout12;
        // jiaTouch2 takes linearLayout13, the first of the single-digit IDs after jiaTouch17.
        this.jiaTouch2 = linearLayout13;
        this.jiaTouch3 = linearLayout14;
        this.jiaTouch4 = linearLayout15;
        this.jiaTouch5 = linearLayout16;
        this.jiaTouch6 = linearLayout17;
        this.jiaTouch7 = linearLayout18;
        this.jiaTouch8 = linearLayout19;
        // jiaTouch9 takes linearLayout20, the last jiaTouch lookup, which is also in field
        // linearLayout18.
        this.jiaTouch9 = linearLayout20;
        // The jianTouch fields start at parameter linearLayout21 and pair with fields
        // linearLayout19 through linearLayout35 above.
        this.jianTouch1 = linearLayout21;
        this.jianTouch10 = linearLayout22;
        this.jianTouch11 = linearLayout23;
        this.jianTouch12 = linearLayout24;
        this.jianTouch13 = linearLayout25;
        this.jianTouch14 = linearLayout26;
        this.jianTouch15 = linearLayout27;
        this.jianTouch16 = linearLayout28;
        this.jianTouch17 = linearLayout29;
        // jianTouch2 takes linearLayout30, the tenth jianTouch lookup, which is also in field
        // linearLayout28.
        this.jianTouch2 = linearLayout30;
        this.jianTouch3 = linearLayout31;
        this.jianTouch4 = linearLayout32;
        this.jianTouch5 = linearLayout33;
        this.jianTouch6 = linearLayout34;
        this.jianTouch7 = linearLayout35;
        this.jianTouch8 = linearLayout36;
        this.jianTouch9 = linearLayout37;
        // positionName reuses textView2, already stored in the textView2 field.
        this.positionName = textView2;
        // The whiteTouch fields map to editText2 through editText18 in lookup order; whiteTouch1
        // shares its view with editText2.
        this.whiteTouch1 = editText2;
        this.whiteTouch10 = editText3;
        this.whiteTouch11 = editText4;
        this.whiteTouch12 = editText5;
        this.whiteTouch13 = editText6;
        this.whiteTouch14 = editText7;
        this.whiteTouch15 = editText8;
        this.whiteTouch16 = editText9;
        this.whiteTouch17 = editText10;
        // whiteTouch2 shares its view with editText11, the tenth whiteTouch lookup.
        this.whiteTouch2 = editText11;
        this.whiteTouch3 = editText12;
        this.whiteTouch4 = editText13;
        this.whiteTouch5 = editText14;
        this.whiteTouch6 = editText15;
        this.whiteTouch7 = editText16;
        this.whiteTouch8 = editText17;
        // This is the final assignment. Every field is non-null after it, because bind calls the
        // constructor only with views it has checked.
        this.whiteTouch9 = editText18;
    }

    /**
     * Returns the ConstraintLayout passed to bind, narrowing the View return type of ViewBinding
     * so callers get layout-specific methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent and without attaching. LayoutInflater then ignores the root
     * element's layout_ attributes, so the caller must set layout params when it adds the view
     * somewhere.
     */
    public static DebugScreenLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z decides whether the new tree is added to viewGroup. viewGroup must be non-null when z is
     * true, otherwise the addView call throws NullPointerException.
     */
    public static DebugScreenLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // viewGroup. viewGroup is still passed so that the root's layout params are built for that
        // parent.
        View inflate = layoutInflater.inflate(R.layout.debug_screen_layout, viewGroup, false);
        if (z) {
            // The view is added before bind runs, so if bind then throws, the inflated view is
            // already inside viewGroup.
            viewGroup.addView(inflate);
        }
        // bind receives the inflated root whether or not it was attached.
        return bind(inflate);
    }

    /**
     * Works on any view whose tree holds all the required IDs, including one inflated elsewhere.
     * The root itself must be a ConstraintLayout for the final cast to succeed.
     */
    public static DebugScreenLayoutBinding bind(View view) {
        // i always holds the ID of the lookup in progress. A failed lookup leaves it unchanged, so
        // the message after the nesting names exactly that ID.
        int i = R.id.backTouch;
        // findViewById checks the view and its descendants. If the ID belongs to a view of a
        // different type, the cast throws ClassCastException rather than the lookup returning
        // null.
        ImageView imageView = (ImageView) view.findViewById(R.id.backTouch);
        // Each found view opens one more nested block. A null at any level skips all later lookups
        // and falls through to the throw.
        if (imageView != null) {
            i = R.id.bgTouch;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.bgTouch);
            if (linearLayout != null) {
                i = R.id.bottomLin;
                // bottomLin is required here even though the constructor keeps no reference to it.
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.bottomLin);
                if (linearLayout2 != null) {
                    i = R.id.bottomSendBt;
                    // bottomSendBt is likewise required but not stored.
                    LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.bottomSendBt);
                    if (linearLayout3 != null) {
                        i = R.id.deviceName;
                        // The deviceName view feeds both textView1 and deviceName.
                        TextView textView = (TextView) view.findViewById(R.id.deviceName);
                        if (textView != null) {
                            i = R.id.hitEdit;
                            // hitEdit is the only EditText that is not a whiteTouch view.
                            EditText editText = (EditText) view.findViewById(R.id.hitEdit);
                            if (editText != null) {
                                i = R.id.jiaTouch1;
                                // The jiaTouch IDs are looked up in text order, so jiaTouch10
                                // comes after jiaTouch1, not jiaTouch2. This order sets their
                                // positions as parameters linearLayout4 to linearLayout20.
                                LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.jiaTouch1);
                                if (linearLayout4 != null) {
                                    i = R.id.jiaTouch10;
                                    LinearLayout linearLayout5 = (LinearLayout) view.findViewById(R.id.jiaTouch10);
                                    if (linearLayout5 != null) {
                                        i = R.id.jiaTouch11;
                                        LinearLayout linearLayout6 = (LinearLayout) view.findViewById(R.id.jiaTouch11);
                                        if (linearLayout6 != null) {
                                            i = R.id.jiaTouch12;
                                            LinearLayout linearLayout7 = (LinearLayout) view.findViewById(R.id.jiaTouch12);
                                            if (linearLayout7 != null) {
                                                i = R.id.jiaTouch13;
                                                LinearLayout linearLayout8 = (LinearLayout) view.findViewById(R.id.jiaTouch13);
                                                if (linearLayout8 != null) {
                                                    i = R.id.jiaTouch14;
                                                    LinearLayout linearLayout9 = (LinearLayout) view.findViewById(R.id.jiaTouch14);
                                                    if (linearLayout9 != null) {
                                                        i = R.id.jiaTouch15;
                                                        LinearLayout linearLayout10 = (LinearLayout) view.findViewById(R.id.jiaTouch15);
                                                        if (linearLayout10 != null) {
                                                            i = R.id.jiaTouch16;
                                                            LinearLayout linearLayout11 = (LinearLayout) view.findViewById(R.id.jiaTouch16);
                                                            if (linearLayout11 != null) {
                                                                i = R.id.jiaTouch17;
                                                                LinearLayout linearLayout12 = (LinearLayout) view.findViewById(R.id.jiaTouch17);
                                                                if (linearLayout12 != null) {
                                                                    // jiaTouch2 follows jiaTouch17 and becomes parameter
                                                                    // linearLayout13.
                                                                    i = R.id.jiaTouch2;
                                                                    LinearLayout linearLayout13 = (LinearLayout) view.findViewById(R.id.jiaTouch2);
                                                                    if (linearLayout13 != null) {
                                                                        i = R.id.jiaTouch3;
                                                                        LinearLayout linearLayout14 = (LinearLayout) view.findViewById(R.id.jiaTouch3);
                                                                        if (linearLayout14 != null) {
                                                                            i = R.id.jiaTouch4;
                                                                            LinearLayout linearLayout15 = (LinearLayout) view.findViewById(R.id.jiaTouch4);
                                                                            if (linearLayout15 != null) {
                                                                                i = R.id.jiaTouch5;
                                                                                LinearLayout linearLayout16 = (LinearLayout) view.findViewById(R.id.jiaTouch5);
                                                                                if (linearLayout16 != null) {
                                                                                    i = R.id.jiaTouch6;
                                                                                    LinearLayout linearLayout17 = (LinearLayout) view.findViewById(R.id.jiaTouch6);
                                                                                    if (linearLayout17 != null) {
                                                                                        i = R.id.jiaTouch7;
                                                                                        LinearLayout linearLayout18 = (LinearLayout) view.findViewById(R.id.jiaTouch7);
                                                                                        if (linearLayout18 != null) {
                                                                                            i = R.id.jiaTouch8;
                                                                                            LinearLayout linearLayout19 = (LinearLayout) view.findViewById(R.id.jiaTouch8);
                                                                                            if (linearLayout19 != null) {
                                                                                                i = R.id.jiaTouch9;
                                                                                                LinearLayout linearLayout20 = (LinearLayout) view.findViewById(R.id.jiaTouch9);
                                                                                                if (linearLayout20 != null) {
                                                                                                    i = R.id.jianTouch1;
                                                                                                    // The jianTouch IDs follow the same text order and
                                                                                                    // become parameters linearLayout21 to
                                                                                                    // linearLayout37.
                                                                                                    LinearLayout linearLayout21 = (LinearLayout) view.findViewById(R.id.jianTouch1);
                                                                                                    if (linearLayout21 != null) {
                                                                                                        i = R.id.jianTouch10;
                                                                                                        LinearLayout linearLayout22 = (LinearLayout) view.findViewById(R.id.jianTouch10);
                                                                                                        if (linearLayout22 != null) {
                                                                                                            i = R.id.jianTouch11;
                                                                                                            LinearLayout linearLayout23 = (LinearLayout) view.findViewById(R.id.jianTouch11);
                                                                                                            if (linearLayout23 != null) {
                                                                                                                i = R.id.jianTouch12;
                                                                                                                LinearLayout linearLayout24 = (LinearLayout) view.findViewById(R.id.jianTouch12);
                                                                                                                if (linearLayout24 != null) {
                                                                                                                    i = R.id.jianTouch13;
                                                                                                                    LinearLayout linearLayout25 = (LinearLayout) view.findViewById(R.id.jianTouch13);
                                                                                                                    if (linearLayout25 != null) {
                                                                                                                        i = R.id.jianTouch14;
                                                                                                                        LinearLayout linearLayout26 = (LinearLayout) view.findViewById(R.id.jianTouch14);
                                                                                                                        if (linearLayout26 != null) {
                                                                                                                            i = R.id.jianTouch15;
                                                                                                                            LinearLayout linearLayout27 = (LinearLayout) view.findViewById(R.id.jianTouch15);
                                                                                                                            if (linearLayout27 != null) {
                                                                                                                                i = R.id.jianTouch16;
                                                                                                                                LinearLayout linearLayout28 = (LinearLayout) view.findViewById(R.id.jianTouch16);
                                                                                                                                if (linearLayout28 != null) {
                                                                                                                                    i = R.id.jianTouch17;
                                                                                                                                    LinearLayout linearLayout29 = (LinearLayout) view.findViewById(R.id.jianTouch17);
                                                                                                                                    if (linearLayout29 != null) {
                                                                                                                                        i = R.id.jianTouch2;
                                                                                                                                        LinearLayout linearLayout30 = (LinearLayout) view.findViewById(R.id.jianTouch2);
                                                                                                                                        if (linearLayout30 != null) {
                                                                                                                                            i = R.id.jianTouch3;
                                                                                                                                            LinearLayout linearLayout31 = (LinearLayout) view.findViewById(R.id.jianTouch3);
                                                                                                                                            if (linearLayout31 != null) {
                                                                                                                                                i = R.id.jianTouch4;
                                                                                                                                                LinearLayout linearLayout32 = (LinearLayout) view.findViewById(R.id.jianTouch4);
                                                                                                                                                if (linearLayout32 != null) {
                                                                                                                                                    i = R.id.jianTouch5;
                                                                                                                                                    LinearLayout linearLayout33 = (LinearLayout) view.findViewById(R.id.jianTouch5);
                                                                                                                                                    if (linearLayout33 != null) {
                                                                                                                                                        i = R.id.jianTouch6;
                                                                                                                                                        LinearLayout linearLayout34 = (LinearLayout) view.findViewById(R.id.jianTouch6);
                                                                                                                                                        if (linearLayout34 != null) {
                                                                                                                                                            i = R.id.jianTouch7;
                                                                                                                                                            LinearLayout linearLayout35 = (LinearLayout) view.findViewById(R.id.jianTouch7);
                                                                                                                                                            if (linearLayout35 != null) {
                                                                                                                                                                i = R.id.jianTouch8;
                                                                                                                                                                LinearLayout linearLayout36 = (LinearLayout) view.findViewById(R.id.jianTouch8);
                                                                                                                                                                if (linearLayout36 != null) {
                                                                                                                                                                    i = R.id.jianTouch9;
                                                                                                                                                                    LinearLayout linearLayout37 = (LinearLayout) view.findViewById(R.id.jianTouch9);
                                                                                                                                                                    if (linearLayout37 != null) {
                                                                                                                                                                        i = R.id.positionName;
                                                                                                                                                                        // positionName is the second TextView and becomes
                                                                                                                                                                        // parameter textView2.
                                                                                                                                                                        TextView textView2 = (TextView) view.findViewById(R.id.positionName);
                                                                                                                                                                        if (textView2 != null) {
                                                                                                                                                                            i = R.id.rightTouch;
                                                                                                                                                                            // rightTouch and sendTouch become parameters
                                                                                                                                                                            // linearLayout38 and linearLayout39 and are stored
                                                                                                                                                                            // as linearLayout36 and linearLayout37.
                                                                                                                                                                            LinearLayout linearLayout38 = (LinearLayout) view.findViewById(R.id.rightTouch);
                                                                                                                                                                            if (linearLayout38 != null) {
                                                                                                                                                                                i = R.id.sendTouch;
                                                                                                                                                                                LinearLayout linearLayout39 = (LinearLayout) view.findViewById(R.id.sendTouch);
                                                                                                                                                                                if (linearLayout39 != null) {
                                                                                                                                                                                    i = R.id.topStateLin;
                                                                                                                                                                                    // topStateLin must exist for bind to succeed, even
                                                                                                                                                                                    // though the constructor does not store it.
                                                                                                                                                                                    LinearLayout linearLayout40 = (LinearLayout) view.findViewById(R.id.topStateLin);
                                                                                                                                                                                    if (linearLayout40 != null) {
                                                                                                                                                                                        i = R.id.whiteTouch1;
                                                                                                                                                                                        // The whiteTouch IDs, in text order, become
                                                                                                                                                                                        // parameters editText2 to editText18.
                                                                                                                                                                                        EditText editText2 = (EditText) view.findViewById(R.id.whiteTouch1);
                                                                                                                                                                                        if (editText2 != null) {
                                                                                                                                                                                            i = R.id.whiteTouch10;
                                                                                                                                                                                            EditText editText3 = (EditText) view.findViewById(R.id.whiteTouch10);
                                                                                                                                                                                            if (editText3 != null) {
                                                                                                                                                                                                i = R.id.whiteTouch11;
                                                                                                                                                                                                EditText editText4 = (EditText) view.findViewById(R.id.whiteTouch11);
                                                                                                                                                                                                if (editText4 != null) {
                                                                                                                                                                                                    i = R.id.whiteTouch12;
                                                                                                                                                                                                    EditText editText5 = (EditText) view.findViewById(R.id.whiteTouch12);
                                                                                                                                                                                                    if (editText5 != null) {
                                                                                                                                                                                                        i = R.id.whiteTouch13;
                                                                                                                                                                                                        EditText editText6 = (EditText) view.findViewById(R.id.whiteTouch13);
                                                                                                                                                                                                        if (editText6 != null) {
                                                                                                                                                                                                            i = R.id.whiteTouch14;
                                                                                                                                                                                                            EditText editText7 = (EditText) view.findViewById(R.id.whiteTouch14);
                                                                                                                                                                                                            if (editText7 != null) {
                                                                                                                                                                                                                i = R.id.whiteTouch15;
                                                                                                                                                                                                                EditText editText8 = (EditText) view.findViewById(R.id.whiteTouch15);
                                                                                                                                                                                                                if (editText8 != null) {
                                                                                                                                                                                                                    i = R.id.whiteTouch16;
                                                                                                                                                                                                                    EditText editText9 = (EditText) view.findViewById(R.id.whiteTouch16);
                                                                                                                                                                                                                    if (editText9 != null) {
                                                                                                                                                                                                                        i = R.id.whiteTouch17;
                                                                                                                                                                                                                        EditText editText10 = (EditText) view.findViewById(R.id.whiteTouch17);
                                                                                                                                                                                                                        if (editText10 != null) {
                                                                                                                                                                                                                            i = R.id.whiteTouch2;
                                                                                                                                                                                                                            EditText editText11 = (EditText) view.findViewById(R.id.whiteTouch2);
                                                                                                                                                                                                                            if (editText11 != null) {
                                                                                                                                                                                                                                i = R.id.whiteTouch3;
                                                                                                                                                                                                                                EditText editText12 = (EditText) view.findViewById(R.id.whiteTouch3);
                                                                                                                                                                                                                                if (editText12 != null) {
                                                                                                                                                                                                                                    i = R.id.whiteTouch4;
                                                                                                                                                                                                                                    EditText editText13 = (EditText) view.findViewById(R.id.whiteTouch4);
                                                                                                                                                                                                                                    if (editText13 != null) {
                                                                                                                                                                                                                                        i = R.id.whiteTouch5;
                                                                                                                                                                                                                                        EditText editText14 = (EditText) view.findViewById(R.id.whiteTouch5);
                                                                                                                                                                                                                                        if (editText14 != null) {
                                                                                                                                                                                                                                            i = R.id.whiteTouch6;
                                                                                                                                                                                                                                            EditText editText15 = (EditText) view.findViewById(R.id.whiteTouch6);
                                                                                                                                                                                                                                            if (editText15 != null) {
                                                                                                                                                                                                                                                i = R.id.whiteTouch7;
                                                                                                                                                                                                                                                EditText editText16 = (EditText) view.findViewById(R.id.whiteTouch7);
                                                                                                                                                                                                                                                if (editText16 != null) {
                                                                                                                                                                                                                                                    i = R.id.whiteTouch8;
                                                                                                                                                                                                                                                    EditText editText17 = (EditText) view.findViewById(R.id.whiteTouch8);
                                                                                                                                                                                                                                                    if (editText17 != null) {
                                                                                                                                                                                                                                                        i = R.id.whiteTouch9;
                                                                                                                                                                                                                                                        EditText editText18 = (EditText) view.findViewById(R.id.whiteTouch9);
                                                                                                                                                                                                                                                        if (editText18 != null) {
                                                                                                                                                                                                                                                            // The root cast is the last check. A layout whose
                                                                                                                                                                                                                                                            // root is not a ConstraintLayout passes every lookup
                                                                                                                                                                                                                                                            // and then fails here with ClassCastException. The
                                                                                                                                                                                                                                                            // arguments are positional, so their order must
                                                                                                                                                                                                                                                            // match the constructor exactly.
                                                                                                                                                                                                                                                            return new DebugScreenLayoutBinding((ConstraintLayout) view, imageView, linearLayout, linearLayout2, linearLayout3, textView, editText, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14, linearLayout15, linearLayout16, linearLayout17, linearLayout18, linearLayout19, linearLayout20, linearLayout21, linearLayout22, linearLayout23, linearLayout24, linearLayout25, linearLayout26, linearLayout27, linearLayout28, linearLayout29, linearLayout30, linearLayout31, linearLayout32, linearLayout33, linearLayout34, linearLayout35, linearLayout36, linearLayout37, textView2, linearLayout38, linearLayout39, linearLayout40, editText2, editText3, editText4, editText5, editText6, editText7, editText8, editText9, editText10, editText11, editText12, editText13, editText14, editText15, editText16, editText17, editText18);
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. For example, if jianTouch3 is absent, i was last set
        // to R.id.jianTouch3, and the message ends with that ID's full resource name from
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
