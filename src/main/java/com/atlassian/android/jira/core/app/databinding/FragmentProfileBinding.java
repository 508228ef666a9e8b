/*
 * Holds typed references to the views of the fragment_profile layout, so callers can reach the
 * toolbar, app bar, scroll container, info view and the profile item rows without repeated id
 * lookups. A caller gets an instance from inflate, which builds the layout and then delegates to
 * bind, or from bind directly on a view that already holds that hierarchy. bind resolves every
 * required child by id and calls the private constructor only once all are found, so every public
 * field of a returned instance is non-null. The private root and the public rootV refer to the
 * same ConstraintLayout object.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.features.profile.ProfileInfoView;
import com.atlassian.android.jira.core.features.profile.ProfileItemView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProfileItemView appSwitcherPIV;

    @NonNull
    public final ProfileItemView feedbackPIV;

    @NonNull
    public final ProfileItemView invitePIV;

    @NonNull
    public final ProfileItemView notificationSettings;

    @NonNull
    public final AppBarLayout profileAbl;

    @NonNull
    public final NestedScrollView profileContentNestedScrollView;

    @NonNull
    public final ProfileInfoView profileInfoView;

    @NonNull
    public final LinearLayout profileOptionsLinearLayout;

    @NonNull
    public final Toolbar profileToolbar;

    @NonNull
    public final ProfileItemView ratePIV;

    /**
     * Set from a cast of the root itself rather than from a child lookup, so it is the same
     * instance that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootV;

    @NonNull
    public final ProfileItemView settingsPIV;

    @NonNull
    public final ProfileItemView whatsNewPIV;

    /**
     * Private so that instances come only from bind, which has already checked that each argument
     * was found; the constructor stores the references without checking them again.
     */
    private FragmentProfileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProfileItemView appSwitcherPIV,
            @NonNull ProfileItemView feedbackPIV,
            @NonNull ProfileItemView invitePIV,
            @NonNull ProfileItemView notificationSettings,
            @NonNull AppBarLayout profileAbl,
            @NonNull NestedScrollView profileContentNestedScrollView,
            @NonNull ProfileInfoView profileInfoView,
            @NonNull LinearLayout profileOptionsLinearLayout,
            @NonNull Toolbar profileToolbar,
            @NonNull ProfileItemView ratePIV,
            @NonNull ConstraintLayout rootV,
            @NonNull ProfileItemView settingsPIV,
            @NonNull ProfileItemView whatsNewPIV
    ) {
        this.rootView = rootView;
        this.appSwitcherPIV = appSwitcherPIV;
        this.feedbackPIV = feedbackPIV;
        this.invitePIV = invitePIV;
        this.notificationSettings = notificationSettings;
        this.profileAbl = profileAbl;
        this.profileContentNestedScrollView = profileContentNestedScrollView;
        this.profileInfoView = profileInfoView;
        this.profileOptionsLinearLayout = profileOptionsLinearLayout;
        this.profileToolbar = profileToolbar;
        this.ratePIV = ratePIV;
        this.rootV = rootV;
        this.settingsPIV = settingsPIV;
        this.whatsNewPIV = whatsNewPIV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container, and the
        // caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent while keeping attachToRoot false lets the inflater build layout params
        // suited to parent, but leaves attaching to the explicit addView below. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the new hierarchy at once, so a layout that lacks a required id fails here,
        // at inflate time.
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Breaks out of the labelled block with the id of the first missing view.
        int id;
        missingId: {
            // Each step writes id before its lookup, so after a break id holds the id that failed.
            // The lookups run in this fixed order, so if both appSwitcherPIV and whatsNewPIV are
            // absent, the error names appSwitcherPIV.
            id = R.id.appSwitcherPIV;
            // findChildViewById searches only the descendants of rootView. It returns null when no
            // descendant has the id, or when rootView is not a ViewGroup.
            ProfileItemView appSwitcherPIV = ViewBindings.findChildViewById(rootView, id);
            if (appSwitcherPIV == null) {
                break missingId;
            }

            id = R.id.feedbackPIV;
            ProfileItemView feedbackPIV = ViewBindings.findChildViewById(rootView, id);
            if (feedbackPIV == null) {
                break missingId;
            }

            id = R.id.invitePIV;
            ProfileItemView invitePIV = ViewBindings.findChildViewById(rootView, id);
            if (invitePIV == null) {
                break missingId;
            }

            id = R.id.notificationSettings;
            ProfileItemView notificationSettings = ViewBindings.findChildViewById(rootView, id);
            if (notificationSettings == null) {
                break missingId;
            }

            id = R.id.profileAbl;
            AppBarLayout profileAbl = ViewBindings.findChildViewById(rootView, id);
            if (profileAbl == null) {
                break missingId;
            }

            id = R.id.profileContentNestedScrollView;
            NestedScrollView profileContentNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (profileContentNestedScrollView == null) {
                break missingId;
            }

            id = R.id.profileInfoView;
            ProfileInfoView profileInfoView = ViewBindings.findChildViewById(rootView, id);
            if (profileInfoView == null) {
                break missingId;
            }

            id = R.id.profileOptionsLinearLayout;
            LinearLayout profileOptionsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileOptionsLinearLayout == null) {
                break missingId;
            }

            id = R.id.profileToolbar;
            Toolbar profileToolbar = ViewBindings.findChildViewById(rootView, id);
            if (profileToolbar == null) {
                break missingId;
            }

            id = R.id.ratePIV;
            ProfileItemView ratePIV = ViewBindings.findChildViewById(rootView, id);
            if (ratePIV == null) {
                break missingId;
            }

            // This cast sits between the ratePIV and settingsPIV checks. If the root is not a
            // ConstraintLayout, it throws ClassCastException here rather than the missing-view
            // exception, and settingsPIV and whatsNewPIV are never looked up.
            ConstraintLayout rootV = (ConstraintLayout) rootView;

            id = R.id.settingsPIV;
            ProfileItemView settingsPIV = ViewBindings.findChildViewById(rootView, id);
            if (settingsPIV == null) {
                break missingId;
            }

            id = R.id.whatsNewPIV;
            ProfileItemView whatsNewPIV = ViewBindings.findChildViewById(rootView, id);
            if (whatsNewPIV == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The root is cast again for the private
            // field, which yields the same object as rootV.
            return new FragmentProfileBinding(
                    (ConstraintLayout) rootView,
                    appSwitcherPIV,
                    feedbackPIV,
                    invitePIV,
                    notificationSettings,
                    profileAbl,
                    profileContentNestedScrollView,
                    profileInfoView,
                    profileOptionsLinearLayout,
                    profileToolbar,
                    ratePIV,
                    rootV,
                    settingsPIV,
                    whatsNewPIV
            );
        }
        // Turns the integer id into its full resource name, in package:type/entry form, so the
        // message shows a readable layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partial binding, so callers never receive a binding with a
        // view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
