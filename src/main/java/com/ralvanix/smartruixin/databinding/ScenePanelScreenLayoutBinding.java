/*
 * Binds the scene_panel_screen_layout resource to typed fields. That layout has a back control,
 * two header texts, eight repeated rows and three trailing layouts. inflate turns the layout into
 * a view tree and passes its root to bind. bind makes thirty lookups in a fixed order, throws
 * naming the first ID that is absent, and otherwise passes all thirty views with the root to the
 * constructor. Most views are then stored twice, once under a row-style name and once under a name
 * matching a layout ID. The two names for one object are not always the same-numbered pair, as
 * traced below.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ralvanix.smartruixin.R;

/**
 * Every field is final and assigned once in the constructor. Changing a property through one name
 * of an aliased pair changes the same on-screen view.
 */
public final class ScenePanelScreenLayoutBinding implements ViewBinding {
    /**
     * The view with ID backTouch.
     */
    public final ImageView backImage;
    /**
     * The view with ID testTouch.
     */
    public final LinearLayout footerBottomLayout;
    /**
     * The view with ID rightTouch.
     */
    public final LinearLayout footerTopLayout;
    /**
     * The view with ID niu1Lin, the same object as niu1Lin below. rowN and niuNLin pair up the
     * same way for N from 1 to 8.
     */
    public final RelativeLayout row1;
    /**
     * The view with ID niu2EndTv, not niu1EndTv. rowNText holds the niu(N+1)EndTv view for N from
     * 1 to 7, so row1Text and niu2EndTv are one object.
     */
    public final TextView row1Text;
    public final RelativeLayout row2;
    /**
     * Follows the same shift: the view found under niu3EndTv, shared with the field niu3EndTv.
     */
    public final TextView row2Text;
    public final RelativeLayout row3;
    public final TextView row3Text;
    public final RelativeLayout row4;
    public final TextView row4Text;
    public final RelativeLayout row5;
    public final TextView row5Text;
    public final RelativeLayout row6;
    public final TextView row6Text;
    public final RelativeLayout row7;
    public final TextView row7Text;
    public final RelativeLayout row8;
    /**
     * The view with ID positionName, shared with the field positionName. The row pattern ends here
     * because there is no niu9EndTv lookup.
     */
    public final TextView row8Text;
    /**
     * Cast to ConstraintLayout in bind, so the layout's root element must be one or bind throws
     * ClassCastException.
     */
    public final ConstraintLayout rootView;
    /**
     * The view with ID niu1EndTv, the same object as the niu1EndTv field.
     */
    public final TextView subtitleText;
    /**
     * The view with ID deviceName, the same object as the deviceName field.
     */
    public final TextView titleText;

    /**
     * Setting text through deviceName or titleText changes the same view.
     */
    public final TextView deviceName;

    /**
     * Alias of subtitleText, not of any rowNText field.
     */
    public final TextView niu1EndTv;

    /**
     * Alias of row1; the layout with ID niu1Lin.
     */
    public final RelativeLayout niu1Lin;

    /**
     * Alias of row1Text, which was found under niu2EndTv.
     */
    public final TextView niu2EndTv;

    public final RelativeLayout niu2Lin;

    public final TextView niu3EndTv;

    public final RelativeLayout niu3Lin;

    /**
     * Alias of row3Text. The same one-lower offset holds from niu2EndTv through niu8EndTv, so
     * niuKEndTv is row(K-1)Text.
     */
    public final TextView niu4EndTv;

    public final RelativeLayout niu4Lin;

    public final TextView niu5EndTv;

    public final RelativeLayout niu5Lin;

    public final TextView niu6EndTv;

    public final RelativeLayout niu6Lin;

    public final TextView niu7EndTv;

    public final RelativeLayout niu7Lin;

    /**
     * Alias of row7Text, the last of the shifted EndTv pairs.
     */
    public final TextView niu8EndTv;

    /**
     * Alias of row8, the layout with ID niu8Lin.
     */
    public final RelativeLayout niu8Lin;

    /**
     * Alias of row8Text.
     */
    public final TextView positionName;

    /**
     * Takes the root and thirty child views positionally, in bind's lookup order. Long runs of
     * TextView and RelativeLayout arguments share a type, so a swapped argument compiles but binds
     * a field to another view.
     */
    public ScenePanelScreenLayoutBinding(ConstraintLayout rootView2, ImageView backImage2, TextView titleText2, TextView subtitleText2, RelativeLayout row12, TextView row1TipText2, TextView row1Text2, RelativeLayout row22, TextView row2TipText2, TextView row2Text2, RelativeLayout row32, TextView row3TipText2, TextView row3Text2, RelativeLayout row42, TextView row4TipText2, TextView row4Text2, RelativeLayout row52, TextView row5TipText2, TextView row5Text2, RelativeLayout row62, TextView row6TipText2, TextView row6Text2, RelativeLayout row72, TextView row7TipText2, TextView row7Text2, RelativeLayout row82, TextView row8TipText2, TextView row8Text2, LinearLayout footerTopLayout2, LinearLayout footerBottomLayout2, LinearLayout contentLayout) {
        this.rootView = rootView2;
        this.backImage = backImage2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.row1 = row12;
        this.row1Text = row1Text2;
        this.row2 = row22;
        this.row2Text = row2Text2;
        this.row3 = row32;
        this.row3Text = row3Text2;
        this.row4 = row42;
        this.row4Text = row4Text2;
        this.row5 = row52;
        this.row5Text = row5Text2;
        this.row6 = row62;
        this.row6Text = row6Text2;
        this.row7 = row72;
        this.row7Text = row7Text2;
        this.row8 = row82;
        this.row8Text = row8Text2;
        this.footerTopLayout = footerTopLayout2;
        this.footerBottomLayout = footerBottomLayout2;
        // From here on, each assignment gives a second name to a view already stored above; no new
        // view is introduced.
        this.deviceName = titleText2;
        // subtitleText2 came from the niu1EndTv lookup, so this name matches the ID it was found
        // under.
        this.niu1EndTv = subtitleText2;
        this.niu1Lin = row12;
        // row1Text2 came from the niu2EndTv lookup, which is why it lands here rather than in
        // niu1EndTv.
        this.niu2EndTv = row1Text2;
        this.niu2Lin = row22;
        this.niu3EndTv = row2Text2;
        this.niu3Lin = row32;
        this.niu4EndTv = row3Text2;
        this.niu4Lin = row42;
        this.niu5EndTv = row4Text2;
        this.niu5Lin = row52;
        this.niu6EndTv = row5Text2;
        this.niu6Lin = row62;
        this.niu7EndTv = row6Text2;
        this.niu7Lin = row72;
        // row7Text2 came from niu8EndTv, so the highest EndTv field points at the seventh row's
        // text.
        this.niu8EndTv = row7Text2;
        this.niu8Lin = row82;
        // row8Text2 came from the positionName lookup. The eight rowNText views therefore map to
        // niu2EndTv through niu8EndTv, plus positionName.
        this.positionName = row8Text2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ScenePanelScreenLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ScenePanelScreenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params here. Attaching happens
        // below, so that bind receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.scene_panel_screen_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScenePanelScreenLayoutBinding bind(View rootView2) {
        // id starts at the first lookup's ID because the outermost if has no else. Each inner else
        // overwrites it with the ID whose lookup returned null at that depth.
        int id = R.id.backTouch;
        // findViewById returns null if no view in the tree has this ID. The cast throws
        // ClassCastException if one exists with another type.
        ImageView backImage2 = (ImageView) rootView2.findViewById(R.id.backTouch);
        if (backImage2 != null) {
            // The view found under deviceName becomes the titleText argument.
            TextView titleText2 = (TextView) rootView2.findViewById(R.id.deviceName);
            if (titleText2 != null) {
                // The niu1EndTv view is fetched before the first row group and becomes
                // subtitleText.
                TextView subtitleText2 = (TextView) rootView2.findViewById(R.id.niu1EndTv);
                if (subtitleText2 != null) {
                    // From here the rows are checked as groups of three lookups: niuNLin, niuNTv,
                    // then niu(N+1)EndTv. For N = 1 that is niu1Lin, niu1Tv and niu2EndTv.
                    RelativeLayout row12 = (RelativeLayout) rootView2.findViewById(R.id.niu1Lin);
                    if (row12 != null) {
                        // A missing niu1Tv fails the whole bind, just like any other absent view.
                        TextView row1TipText2 = (TextView) rootView2.findViewById(R.id.niu1Tv);
                        if (row1TipText2 != null) {
                            // The next row's EndTv closes this group and becomes row1Text, which
                            // is the source of the one-step offset between the row fields and the
                            // niu EndTv fields.
                            TextView row1Text2 = (TextView) rootView2.findViewById(R.id.niu2EndTv);
                            if (row1Text2 != null) {
                                RelativeLayout row22 = (RelativeLayout) rootView2.findViewById(R.id.niu2Lin);
                                if (row22 != null) {
                                    TextView row2TipText2 = (TextView) rootView2.findViewById(R.id.niu2Tv);
                                    if (row2TipText2 != null) {
                                        TextView row2Text2 = (TextView) rootView2.findViewById(R.id.niu3EndTv);
                                        if (row2Text2 != null) {
                                            RelativeLayout row32 = (RelativeLayout) rootView2.findViewById(R.id.niu3Lin);
                                            if (row32 != null) {
                                                TextView row3TipText2 = (TextView) rootView2.findViewById(R.id.niu3Tv);
                                                if (row3TipText2 != null) {
                                                    TextView row3Text2 = (TextView) rootView2.findViewById(R.id.niu4EndTv);
                                                    if (row3Text2 != null) {
                                                        RelativeLayout row42 = (RelativeLayout) rootView2.findViewById(R.id.niu4Lin);
                                                        if (row42 != null) {
                                                            TextView row4TipText2 = (TextView) rootView2.findViewById(R.id.niu4Tv);
                                                            if (row4TipText2 != null) {
                                                                // For N = 4 the group is niu4Lin, niu4Tv, niu5EndTv,
                                                                // and the last one becomes row4Text.
                                                                TextView row4Text2 = (TextView) rootView2.findViewById(R.id.niu5EndTv);
                                                                if (row4Text2 != null) {
                                                                    RelativeLayout row52 = (RelativeLayout) rootView2.findViewById(R.id.niu5Lin);
                                                                    if (row52 != null) {
                                                                        TextView row5TipText2 = (TextView) rootView2.findViewById(R.id.niu5Tv);
                                                                        if (row5TipText2 != null) {
                                                                            TextView row5Text2 = (TextView) rootView2.findViewById(R.id.niu6EndTv);
                                                                            if (row5Text2 != null) {
                                                                                RelativeLayout row62 = (RelativeLayout) rootView2.findViewById(R.id.niu6Lin);
                                                                                if (row62 != null) {
                                                                                    TextView row6TipText2 = (TextView) rootView2.findViewById(R.id.niu6Tv);
                                                                                    if (row6TipText2 != null) {
                                                                                        TextView row6Text2 = (TextView) rootView2.findViewById(R.id.niu7EndTv);
                                                                                        if (row6Text2 != null) {
                                                                                            RelativeLayout row72 = (RelativeLayout) rootView2.findViewById(R.id.niu7Lin);
                                                                                            if (row72 != null) {
                                                                                                TextView row7TipText2 = (TextView) rootView2.findViewById(R.id.niu7Tv);
                                                                                                if (row7TipText2 != null) {
                                                                                                    TextView row7Text2 = (TextView) rootView2.findViewById(R.id.niu8EndTv);
                                                                                                    if (row7Text2 != null) {
                                                                                                        // The eighth group starts here; its third lookup is
                                                                                                        // positionName rather than an EndTv ID.
                                                                                                        RelativeLayout row82 = (RelativeLayout) rootView2.findViewById(R.id.niu8Lin);
                                                                                                        if (row82 != null) {
                                                                                                            TextView row8TipText2 = (TextView) rootView2.findViewById(R.id.niu8Tv);
                                                                                                            if (row8TipText2 != null) {
                                                                                                                // positionName follows niu8Tv, taking the slot that
                                                                                                                // niu(N+1)EndTv takes in the earlier groups.
                                                                                                                TextView row8Text2 = (TextView) rootView2.findViewById(R.id.positionName);
                                                                                                                if (row8Text2 != null) {
                                                                                                                    // The last three lookups, rightTouch, testTouch and
                                                                                                                    // topStateLin, become footerTopLayout,
                                                                                                                    // footerBottomLayout and the constructor's
                                                                                                                    // contentLayout argument.
                                                                                                                    LinearLayout footerTopLayout2 = (LinearLayout) rootView2.findViewById(R.id.rightTouch);
                                                                                                                    if (footerTopLayout2 != null) {
                                                                                                                        LinearLayout footerBottomLayout2 = (LinearLayout) rootView2.findViewById(R.id.testTouch);
                                                                                                                        if (footerBottomLayout2 != null) {
                                                                                                                            LinearLayout contentLayout = (LinearLayout) rootView2.findViewById(R.id.topStateLin);
                                                                                                                            if (contentLayout != null) {
                                                                                                                                // This line is reached only when all thirty lookups
                                                                                                                                // succeed. The root must be a ConstraintLayout, or
                                                                                                                                // the cast throws ClassCastException.
                                                                                                                                return new ScenePanelScreenLayoutBinding((ConstraintLayout) rootView2, backImage2, titleText2, subtitleText2, row12, row1TipText2, row1Text2, row22, row2TipText2, row2Text2, row32, row3TipText2, row3Text2, row42, row4TipText2, row4Text2, row52, row5TipText2, row5Text2, row62, row6TipText2, row6Text2, row72, row7TipText2, row7Text2, row82, row8TipText2, row8Text2, footerTopLayout2, footerBottomLayout2, contentLayout);
                                                                                                                            }
                                                                                                                            // The else branches unwind in reverse lookup order,
                                                                                                                            // so the ID recorded is the one that failed at that
                                                                                                                            // nesting depth.
                                                                                                                            id = R.id.topStateLin;
                                                                                                                        } else {
                                                                                                                            id = R.id.testTouch;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = R.id.rightTouch;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = R.id.positionName;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.niu8Tv;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.niu8Lin;
                                                                                                        }
                                                                                                    } else {
                                                                                                        // For example, if niu8EndTv is missing, the lookups
                                                                                                        // for niu8Lin and everything after it are never
                                                                                                        // made. This ID is reported even if those views are
                                                                                                        // absent too.
                                                                                                        id = R.id.niu8EndTv;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.niu7Tv;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.niu7Lin;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.niu7EndTv;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.niu6Tv;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.niu6Lin;
                                                                                }
                                                                            } else {
                                                                                id = R.id.niu6EndTv;
                                                                            }
                                                                        } else {
                                                                            id = R.id.niu5Tv;
                                                                        }
                                                                    } else {
                                                                        id = R.id.niu5Lin;
                                                                    }
                                                                } else {
                                                                    // Here row4's text lookup failed, so row4 and every
                                                                    // later row were not checked.
                                                                    id = R.id.niu5EndTv;
                                                                }
                                                            } else {
                                                                id = R.id.niu4Tv;
                                                            }
                                                        } else {
                                                            id = R.id.niu4Lin;
                                                        }
                                                    } else {
                                                        id = R.id.niu4EndTv;
                                                    }
                                                } else {
                                                    id = R.id.niu3Tv;
                                                }
                                            } else {
                                                id = R.id.niu3Lin;
                                            }
                                        } else {
                                            id = R.id.niu3EndTv;
                                        }
                                    } else {
                                        id = R.id.niu2Tv;
                                    }
                                } else {
                                    id = R.id.niu2Lin;
                                }
                            } else {
                                id = R.id.niu2EndTv;
                            }
                        } else {
                            // niu1Tv is the first tip text checked; failing here skips all later
                            // rows.
                            id = R.id.niu1Tv;
                        }
                    } else {
                        id = R.id.niu1Lin;
                    }
                } else {
                    id = R.id.niu1EndTv;
                }
            } else {
                // Reached when deviceName is missing. A missing backTouch skips every branch and
                // leaves id at its starting value.
                id = R.id.deviceName;
            }
        }
        // getResourceName turns the int ID into its full package:type/entry form for the message,
        // and the exception type is NullPointerException whichever view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
