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

/**
 * Binding for a screen with a title area, eight rows and two footer layouts. Each row is a
 * RelativeLayout holding a tip text and a value text. Only the row layout and the value text are
 * exposed.
 */
public final class ScenePanelScreenLayoutBinding implements ViewBinding {
    public final ImageView backImage;
    public final LinearLayout footerBottomLayout;
    public final LinearLayout footerTopLayout;
    /**
     * rowN is the container of the Nth row and rowNText is its value text. The tip texts and
     * contentLayout are checked in bind but not kept.
     */
    public final RelativeLayout row1;
    public final TextView row1Text;
    public final RelativeLayout row2;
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
    public final TextView row8Text;
    /**
     * This is the view bind received, after a cast to ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    public final TextView deviceName;

    public final TextView niu1EndTv;

    public final RelativeLayout niu1Lin;

    public final TextView niu2EndTv;

    public final RelativeLayout niu2Lin;

    public final TextView niu3EndTv;

    public final RelativeLayout niu3Lin;

    public final TextView niu4EndTv;

    public final RelativeLayout niu4Lin;

    public final TextView niu5EndTv;

    public final RelativeLayout niu5Lin;

    public final TextView niu6EndTv;

    public final RelativeLayout niu6Lin;

    public final TextView niu7EndTv;

    public final RelativeLayout niu7Lin;

    public final TextView niu8EndTv;

    public final RelativeLayout niu8Lin;

    public final TextView positionName;

    /**
     * Parameters arrive in the order bind finds them: back image, title, subtitle, then each row's
     * layout, tip text and value text, then the two footers and contentLayout. A new row has to be
     * added in the same position here, in bind and among the fields.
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
        this.deviceName = titleText2;
        this.niu1EndTv = subtitleText2;
        this.niu1Lin = row12;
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
        this.niu8EndTv = row7Text2;
        this.niu8Lin = row82;
        this.positionName = row8Text2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ScenePanelScreenLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root has no layout params from a container until it is added to one.
        return inflate(inflater, null, false);
    }

    public static ScenePanelScreenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the parent only supplies layout params.
        // The root is added afterwards only on request, and parent must then be non-null.
        View root = inflater.inflate(2131427558, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs thirty lookups nested in a fixed order. The first null ends the search and its id goes
     * into the exception, so each call reports only one missing view even when several are absent.
     * The root must be a ConstraintLayout.
     */
    public static ScenePanelScreenLayoutBinding bind(View rootView2) {
        // Holds the id of the view that failed. It starts at the back image's id so the outermost
        // failure needs no assignment.
        int id = 2131230836;
        ImageView backImage2 = (ImageView) rootView2.findViewById(2131230836);
        if (backImage2 != null) {
            TextView titleText2 = (TextView) rootView2.findViewById(2131230987);
            if (titleText2 != null) {
                TextView subtitleText2 = (TextView) rootView2.findViewById(2131231353);
                if (subtitleText2 != null) {
                    // Rows are checked from 1 to 8, each as layout, then tip text, then value
                    // text. A missing tip text in row 1 is reported before any later row is looked
                    // at.
                    RelativeLayout row12 = (RelativeLayout) rootView2.findViewById(2131231354);
                    if (row12 != null) {
                        TextView row1TipText2 = (TextView) rootView2.findViewById(2131231355);
                        if (row1TipText2 != null) {
                            TextView row1Text2 = (TextView) rootView2.findViewById(2131231356);
                            if (row1Text2 != null) {
                                RelativeLayout row22 = (RelativeLayout) rootView2.findViewById(2131231357);
                                if (row22 != null) {
                                    TextView row2TipText2 = (TextView) rootView2.findViewById(2131231358);
                                    if (row2TipText2 != null) {
                                        TextView row2Text2 = (TextView) rootView2.findViewById(2131231359);
                                        if (row2Text2 != null) {
                                            RelativeLayout row32 = (RelativeLayout) rootView2.findViewById(2131231360);
                                            if (row32 != null) {
                                                TextView row3TipText2 = (TextView) rootView2.findViewById(2131231361);
                                                if (row3TipText2 != null) {
                                                    TextView row3Text2 = (TextView) rootView2.findViewById(2131231362);
                                                    if (row3Text2 != null) {
                                                        RelativeLayout row42 = (RelativeLayout) rootView2.findViewById(2131231363);
                                                        if (row42 != null) {
                                                            TextView row4TipText2 = (TextView) rootView2.findViewById(2131231364);
                                                            if (row4TipText2 != null) {
                                                                TextView row4Text2 = (TextView) rootView2.findViewById(2131231365);
                                                                if (row4Text2 != null) {
                                                                    RelativeLayout row52 = (RelativeLayout) rootView2.findViewById(2131231366);
                                                                    if (row52 != null) {
                                                                        TextView row5TipText2 = (TextView) rootView2.findViewById(2131231367);
                                                                        if (row5TipText2 != null) {
                                                                            TextView row5Text2 = (TextView) rootView2.findViewById(2131231368);
                                                                            if (row5Text2 != null) {
                                                                                RelativeLayout row62 = (RelativeLayout) rootView2.findViewById(2131231369);
                                                                                if (row62 != null) {
                                                                                    TextView row6TipText2 = (TextView) rootView2.findViewById(2131231370);
                                                                                    if (row6TipText2 != null) {
                                                                                        TextView row6Text2 = (TextView) rootView2.findViewById(2131231371);
                                                                                        if (row6Text2 != null) {
                                                                                            RelativeLayout row72 = (RelativeLayout) rootView2.findViewById(2131231372);
                                                                                            if (row72 != null) {
                                                                                                TextView row7TipText2 = (TextView) rootView2.findViewById(2131231373);
                                                                                                if (row7TipText2 != null) {
                                                                                                    TextView row7Text2 = (TextView) rootView2.findViewById(2131231374);
                                                                                                    if (row7Text2 != null) {
                                                                                                        RelativeLayout row82 = (RelativeLayout) rootView2.findViewById(2131231375);
                                                                                                        if (row82 != null) {
                                                                                                            TextView row8TipText2 = (TextView) rootView2.findViewById(2131231376);
                                                                                                            if (row8TipText2 != null) {
                                                                                                                TextView row8Text2 = (TextView) rootView2.findViewById(2131231439);
                                                                                                                if (row8Text2 != null) {
                                                                                                                    // The footers and contentLayout come after all eight
                                                                                                                    // rows, so a missing footer is reported only when
                                                                                                                    // every row is present.
                                                                                                                    LinearLayout footerTopLayout2 = (LinearLayout) rootView2.findViewById(2131231476);
                                                                                                                    if (footerTopLayout2 != null) {
                                                                                                                        LinearLayout footerBottomLayout2 = (LinearLayout) rootView2.findViewById(2131231637);
                                                                                                                        if (footerBottomLayout2 != null) {
                                                                                                                            LinearLayout contentLayout = (LinearLayout) rootView2.findViewById(2131231692);
                                                                                                                            if (contentLayout != null) {
                                                                                                                                // Reached only when all thirty lookups returned
                                                                                                                                // non-null, so every stored field is non-null.
                                                                                                                                return new ScenePanelScreenLayoutBinding((ConstraintLayout) rootView2, backImage2, titleText2, subtitleText2, row12, row1TipText2, row1Text2, row22, row2TipText2, row2Text2, row32, row3TipText2, row3Text2, row42, row4TipText2, row4Text2, row52, row5TipText2, row5Text2, row62, row6TipText2, row6Text2, row72, row7TipText2, row7Text2, row82, row8TipText2, row8Text2, footerTopLayout2, footerBottomLayout2, contentLayout);
                                                                                                                            }
                                                                                                                            // Each branch records the id of the lookup that
                                                                                                                            // failed. Moving a lookup means moving its id
                                                                                                                            // assignment with it.
                                                                                                                            id = 2131231692;
                                                                                                                        } else {
                                                                                                                            id = 2131231637;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = 2131231476;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = 2131231439;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = 2131231376;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = 2131231375;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = 2131231374;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = 2131231373;
                                                                                                }
                                                                                            } else {
                                                                                                id = 2131231372;
                                                                                            }
                                                                                        } else {
                                                                                            id = 2131231371;
                                                                                        }
                                                                                    } else {
                                                                                        id = 2131231370;
                                                                                    }
                                                                                } else {
                                                                                    id = 2131231369;
                                                                                }
                                                                            } else {
                                                                                id = 2131231368;
                                                                            }
                                                                        } else {
                                                                            id = 2131231367;
                                                                        }
                                                                    } else {
                                                                        id = 2131231366;
                                                                    }
                                                                } else {
                                                                    id = 2131231365;
                                                                }
                                                            } else {
                                                                id = 2131231364;
                                                            }
                                                        } else {
                                                            id = 2131231363;
                                                        }
                                                    } else {
                                                        id = 2131231362;
                                                    }
                                                } else {
                                                    id = 2131231361;
                                                }
                                            } else {
                                                id = 2131231360;
                                            }
                                        } else {
                                            id = 2131231359;
                                        }
                                    } else {
                                        id = 2131231358;
                                    }
                                } else {
                                    id = 2131231357;
                                }
                            } else {
                                id = 2131231356;
                            }
                        } else {
                            id = 2131231355;
                        }
                    } else {
                        id = 2131231354;
                    }
                } else {
                    id = 2131231353;
                }
            } else {
                id = 2131230987;
            }
        }
        // Single failure path for all missing views. getResourceName needs id to name a resource
        // known to this view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
