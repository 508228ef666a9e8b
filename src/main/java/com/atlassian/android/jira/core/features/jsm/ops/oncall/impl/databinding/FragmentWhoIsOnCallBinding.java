/*
 * Binds the who-is-on-call layout, inflated from R.layout.fragment_who_is_on_call. Its
 * ConstraintLayout root holds a ComposeView, a Toolbar, a Space, a TabLayout inside a
 * LinearLayout, an AppBarLayout and a ViewPager2. inflate hands the root to bind, which resolves
 * seven children in a fixed order. bind throws a NullPointerException naming the first id it
 * cannot find. All references are set once through the private constructor and never change, so
 * each new view tree needs a new binding.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentWhoIsOnCallBinding implements ViewBinding {
    /**
     * The binding only finds this ComposeView and does not set any content on it.
     */
    public final ComposeView onboardingViewTabSelector;
    public final Toolbar oncallToolbar;
    private final ConstraintLayout rootView;
    public final Space spaceBottomNav;
    /**
     * tabLayout and viewPager2 are kept as separate references. Nothing in this class connects
     * them, so any link between tabs and pages has to be made by the code using the binding.
     */
    public final TabLayout tabLayout;
    public final LinearLayout tabLayoutContainer;
    public final AppBarLayout titleAbl;
    public final ViewPager2 viewPager2;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private FragmentWhoIsOnCallBinding(ConstraintLayout rootView, ComposeView onboardingViewTabSelector, Toolbar oncallToolbar, Space spaceBottomNav, TabLayout tabLayout, LinearLayout tabLayoutContainer, AppBarLayout titleAbl, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.onboardingViewTabSelector = onboardingViewTabSelector;
        this.oncallToolbar = oncallToolbar;
        this.spaceBottomNav = spaceBottomNav;
        this.tabLayout = tabLayout;
        this.tabLayoutContainer = tabLayoutContainer;
        this.titleAbl = titleAbl;
        this.viewPager2 = viewPager2;
    }

    /**
     * Inflates with a null parent and no attachment, leaving the caller to place the root.
     */
    public static FragmentWhoIsOnCallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches, and the root is added to viewGroup only when attachToParent is
     * true. viewGroup must be non-null in that case, or addView throws.
     */
    public static FragmentWhoIsOnCallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_who_is_on_call, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run in field order, so when several ids are missing only the first is named. For
     * example, if both oncall_toolbar and tab_layout are absent, the message names oncall_toolbar.
     */
    public static FragmentWhoIsOnCallBinding bind(View view) {
        int id = R.id.onboarding_view_tab_selector;
        ComposeView onboardingViewTabSelector = (ComposeView) ViewBindings.findChildViewById(view, id);
        if (onboardingViewTabSelector != null) {
            id = R.id.oncall_toolbar;
            Toolbar oncallToolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (oncallToolbar != null) {
                id = R.id.space_bottom_nav;
                Space spaceBottomNav = (Space) ViewBindings.findChildViewById(view, id);
                if (spaceBottomNav != null) {
                    id = R.id.tab_layout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                    if (tabLayout != null) {
                        id = R.id.tab_layout_container;
                        LinearLayout tabLayoutContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (tabLayoutContainer != null) {
                            id = R.id.titleAbl;
                            AppBarLayout titleAbl = (AppBarLayout) ViewBindings.findChildViewById(view, id);
                            if (titleAbl != null) {
                                id = R.id.view_pager_2;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                if (viewPager2 != null) {
                                    // The root is cast to ConstraintLayout only after all seven
                                    // children were found.
                                    return new FragmentWhoIsOnCallBinding((ConstraintLayout) view, onboardingViewTabSelector, oncallToolbar, spaceBottomNav, tabLayout, tabLayoutContainer, titleAbl, viewPager2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id was last set before the failed lookup, so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
