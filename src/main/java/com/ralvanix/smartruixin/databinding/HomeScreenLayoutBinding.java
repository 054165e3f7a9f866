/*
 * Gives direct references to the views of home_screen_layout, a ConstraintLayout root whose
 * descendants include a SmartRefreshLayout, a ClassicsHeader, a RecyclerView, a NoScrollViewPager,
 * rounded frames, and several text and image views. Both inflate calls end in bind, which looks up
 * each required child by id in alphabetical id order, throws on the first one absent, and
 * otherwise hands them all to the constructor. Field names do not follow id names, so the fields
 * below note the id each is bound from. The binding holds only these view references.
 */
package com.ralvanix.smartruixin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvanix.smartruixin.weight.NoScrollViewPager;
import com.prohua.roundlayout.RoundAngleFrameLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvanix.smartruixin.R;

public final class HomeScreenLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound from R.id.addTouch, the first id bind checks.
     */
    @NonNull
    public final ImageView bannerImage;

    /**
     * Bound from R.id.bgImg.
     */
    @NonNull
    public final ImageView logoImage;

    /**
     * Bound from R.id.delMoveLin.
     */
    @NonNull
    public final LinearLayout headerContainer;

    /**
     * Bound from R.id.erTouch.
     */
    @NonNull
    public final ImageView arrowImage;

    /**
     * Bound from R.id.finshMoveLin.
     */
    @NonNull
    public final LinearLayout tabContainer;

    /**
     * Bound from R.id.homeTouch.
     */
    @NonNull
    public final LinearLayout contentContainer;

    /**
     * Bound from R.id.homeTv.
     */
    @NonNull
    public final TextView statusText;

    /**
     * Bound from R.id.refreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Bound from R.id.settingLinTouch.
     */
    @NonNull
    public final RoundAngleFrameLayout topCard;

    /**
     * Bound from R.id.tabLayoutRecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from R.id.tongBuMoveLin.
     */
    @NonNull
    public final LinearLayout footerContainer;

    /**
     * Bound from R.id.topHasMoveLin.
     */
    @NonNull
    public final RoundAngleFrameLayout bottomCard;

    /**
     * Bound from R.id.viewPager; its class is NoScrollViewPager, and a view of another class under
     * this id fails the cast in bind.
     */
    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Bound from R.id.weatherInfo.
     */
    @NonNull
    public final TextView firstLabel;

    /**
     * Bound from R.id.weatherInfo2.
     */
    @NonNull
    public final TextView secondLabel;

    /**
     * Bound from R.id.weatherTv, the last id bind checks.
     */
    @NonNull
    public final TextView thirdLabel;

    /**
     * Bound from R.id.topStateLin; it is declared after the labels, although its lookup comes
     * before viewPager's.
     */
    @NonNull
    public final LinearLayout spareLinear;

    /**
     * header and spareRelative are taken here and checked for by bind, but no field
     * keeps them. Reach those views through the root.
     */
    public HomeScreenLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView bannerImage, @NonNull ImageView logoImage,
            @NonNull ClassicsHeader header, @NonNull LinearLayout headerContainer,
            @NonNull ImageView arrowImage, @NonNull LinearLayout tabContainer,
            @NonNull LinearLayout contentContainer, @NonNull TextView statusText,
            @NonNull RelativeLayout spareRelative, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RoundAngleFrameLayout topCard, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout footerContainer, @NonNull RoundAngleFrameLayout bottomCard,
            @NonNull LinearLayout spareLinear, @NonNull NoScrollViewPager viewPager,
            @NonNull TextView firstLabel, @NonNull TextView secondLabel,
            @NonNull TextView thirdLabel) {
        // Each field takes the argument of the same name; the views stay part of the hierarchy
        // under root, and the binding only points at them.
        this.root = root;
        this.bannerImage = bannerImage;
        this.logoImage = logoImage;
        this.headerContainer = headerContainer;
        this.arrowImage = arrowImage;
        this.tabContainer = tabContainer;
        this.contentContainer = contentContainer;
        this.statusText = statusText;
        this.refreshLayout = refreshLayout;
        this.topCard = topCard;
        this.recyclerView = recyclerView;
        this.footerContainer = footerContainer;
        this.bottomCard = bottomCard;
        this.viewPager = viewPager;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.spareLinear = spareLinear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root cast in bind, the same ConstraintLayout instance on every call.
        return root;
    }

    @NonNull
    public static HomeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root is returned detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root rather than parent; the
        // optional attach follows by hand and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception comes after the root is
        // already in parent.
        return bind(root);
    }

    @NonNull
    public static HomeScreenLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each break leaves this block with id holding the failed lookup, skipping the return and
        // reaching the throw. Only the first absent id in lookup order is reported: if both
        // classHeader and viewPager were gone, the message would name classHeader.
        missingId: {
            id = R.id.addTouch;
            ImageView bannerImage = (ImageView) rootView.findViewById(id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.bgImg;
            ImageView logoImage = (ImageView) rootView.findViewById(id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.classHeader;
            // A view with this id but of another class fails the cast with ClassCastException,
            // which bind does not turn into the missing-view message.
            ClassicsHeader header = (ClassicsHeader) rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.delMoveLin;
            LinearLayout headerContainer = (LinearLayout) rootView.findViewById(id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.erTouch;
            ImageView arrowImage = (ImageView) rootView.findViewById(id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.finshMoveLin;
            LinearLayout tabContainer = (LinearLayout) rootView.findViewById(id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.homeTouch;
            LinearLayout contentContainer = (LinearLayout) rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.homeTv;
            TextView statusText = (TextView) rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.id_stickynavlayout_indicator;
            RelativeLayout spareRelative = (RelativeLayout) rootView.findViewById(id);
            if (spareRelative == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.settingLinTouch;
            RoundAngleFrameLayout topCard = (RoundAngleFrameLayout) rootView.findViewById(id);
            if (topCard == null) {
                break missingId;
            }

            id = R.id.tabLayoutRecyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tongBuMoveLin;
            LinearLayout footerContainer = (LinearLayout) rootView.findViewById(id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.topHasMoveLin;
            RoundAngleFrameLayout bottomCard = (RoundAngleFrameLayout) rootView.findViewById(id);
            if (bottomCard == null) {
                break missingId;
            }

            id = R.id.topStateLin;
            LinearLayout spareLinear = (LinearLayout) rootView.findViewById(id);
            if (spareLinear == null) {
                break missingId;
            }

            id = R.id.viewPager;
            NoScrollViewPager viewPager = (NoScrollViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.weatherInfo;
            TextView firstLabel = (TextView) rootView.findViewById(id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.weatherInfo2;
            TextView secondLabel = (TextView) rootView.findViewById(id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.weatherTv;
            TextView thirdLabel = (TextView) rootView.findViewById(id);
            if (thirdLabel == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; this cast runs only after all nineteen
            // lookups succeed.
            return new HomeScreenLayoutBinding((ConstraintLayout) rootView, bannerImage, logoImage,
                    header, headerContainer, arrowImage, tabContainer, contentContainer,
                    statusText, spareRelative, refreshLayout, topCard, recyclerView, footerContainer,
                    bottomCard, spareLinear, viewPager, firstLabel, secondLabel, thirdLabel);
        }
        // getResourceName yields the package:type/entry form, so a failed first lookup gives a
        // name ending in id/addTouch.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException whose message is the fixed prefix followed by that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
