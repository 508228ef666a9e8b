/*
 * Gives typed access to the views of the schedule detail layout. inflate builds the view tree from
 * R.layout.fragment_schedule_detail and hands its root to bind. bind looks up nineteen child views
 * by id and stores them, with the root, in final fields. A caller either runs inflate, which calls
 * bind, or calls bind alone on a tree inflated elsewhere. The references are set once in the
 * private constructor, so every field is non-null on any instance that exists. A missing child
 * stops bind with a NullPointerException naming that resource id, and a root that is not a
 * ConstraintLayout fails its cast.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;
import com.atlassian.jira.jsm.ops.oncall.impl.presentation.common.OnCallSwipeRefreshLayout;
import com.atlassian.jira.jsm.ops.oncall.impl.presentation.schedules.view.ScheduleTimelineView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

/**
 * Instances come only from bind, because the constructor is private, so a binding always refers to
 * one fully resolved view tree. When the layout gains or loses a view, the field list, the
 * constructor parameters and the lookups in bind must change together.
 */
public final class FragmentScheduleDetailBinding implements ViewBinding {
    /**
     * Like every public field here, this is looked up once in bind and never reassigned. It stays
     * tied to the tree that was bound, so a recreated view tree needs a new binding.
     */
    public final SecureTextView buttonAddOverride;
    public final SecureTextView buttonReload;
    public final SecureTextView buttonTakeOnCall;
    public final AppCompatImageView calendarIcon;
    /**
     * Held as a ConstraintLayout Placeholder and looked up by the id center like any other child.
     */
    public final Placeholder center;
    public final LinearLayout containerErrorState;
    public final SecureTextView containerErrorTv;
    public final LinearLayout containerNoRotationsState;
    public final ConstraintLayout containerOverride;
    public final LinearLayout containerTimelines;
    public final LinearLayout content;
    /**
     * Kept private and exposed only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final NestedScrollView scrollView;
    public final OnCallSwipeRefreshLayout swipeRefresh;
    /**
     * The three timeline fields share one type and are told apart only by their ids. Swapping two
     * ids in the layout would not fail in bind; it would silently put the wrong view behind a
     * field.
     */
    public final ScheduleTimelineView timelineViewFinal;
    public final ScheduleTimelineView timelineViewOverride;
    public final ScheduleTimelineView timelineViewSchedule;
    public final SecureTextView timezoneLabelTextView;
    public final Toolbar toolbar;
    public final View viewToolbarLine;

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
     * root that bind received without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Stores the references without checks. bind, its only caller, has already rejected every null
     * before reaching it.
     */
    private FragmentScheduleDetailBinding(ConstraintLayout rootView, SecureTextView buttonAddOverride, SecureTextView buttonReload, SecureTextView buttonTakeOnCall, AppCompatImageView calendarIcon, Placeholder center, LinearLayout containerErrorState, SecureTextView containerErrorTv, LinearLayout containerNoRotationsState, ConstraintLayout containerOverride, LinearLayout containerTimelines, LinearLayout content, NestedScrollView scrollView, OnCallSwipeRefreshLayout swipeRefresh, ScheduleTimelineView timelineViewFinal, ScheduleTimelineView timelineViewOverride, ScheduleTimelineView timelineViewSchedule, SecureTextView timezoneLabelTextView, Toolbar toolbar, View viewToolbarLine) {
        this.rootView = rootView;
        this.buttonAddOverride = buttonAddOverride;
        this.buttonReload = buttonReload;
        this.buttonTakeOnCall = buttonTakeOnCall;
        this.calendarIcon = calendarIcon;
        this.center = center;
        this.containerErrorState = containerErrorState;
        this.containerErrorTv = containerErrorTv;
        this.containerNoRotationsState = containerNoRotationsState;
        this.containerOverride = containerOverride;
        this.containerTimelines = containerTimelines;
        this.content = content;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.timelineViewFinal = timelineViewFinal;
        this.timelineViewOverride = timelineViewOverride;
        this.timelineViewSchedule = timelineViewSchedule;
        this.timezoneLabelTextView = timezoneLabelTextView;
        this.toolbar = toolbar;
        this.viewToolbarLine = viewToolbarLine;
    }

    /**
     * Passes a null parent and does not attach, so the caller is responsible for adding the
     * returned root. With no parent at inflation, the layout_ attributes on the root get no parent
     * layout params to apply to.
     */
    public static FragmentScheduleDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then attaches by hand, so bind receives the same
     * root either way. The parent is still passed so the root gets layout params from it. When
     * attachToParent is true, viewGroup must be non-null, or addView throws a
     * NullPointerException.
     */
    public static FragmentScheduleDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_schedule_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind receives the inflated root, not viewGroup, even after the root was added to
        // viewGroup.
        return bind(root);
    }

    /**
     * Each lookup is nested under the previous check, so the first missing id ends the search. id
     * is reassigned before every lookup, so on falling through it still holds the id that was not
     * found. For example, if every view up to calendarIcon exists but center does not, id equals
     * R.id.center when the throw is reached. ViewBindings.findChildViewById searches below the
     * given view, not the view itself.
     */
    public static FragmentScheduleDetailBinding bind(View view) {
        int id = R.id.button_add_override;
        // Each cast assumes the layout declares this exact class or a subclass under the id. A
        // mismatch throws ClassCastException here rather than the NullPointerException at the end.
        SecureTextView buttonAddOverride = (SecureTextView) ViewBindings.findChildViewById(view, id);
        if (buttonAddOverride != null) {
            id = R.id.button_reload;
            SecureTextView buttonReload = (SecureTextView) ViewBindings.findChildViewById(view, id);
            if (buttonReload != null) {
                id = R.id.button_take_on_call;
                SecureTextView buttonTakeOnCall = (SecureTextView) ViewBindings.findChildViewById(view, id);
                if (buttonTakeOnCall != null) {
                    id = R.id.calendar_icon;
                    AppCompatImageView calendarIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (calendarIcon != null) {
                        id = R.id.center;
                        Placeholder center = (Placeholder) ViewBindings.findChildViewById(view, id);
                        if (center != null) {
                            id = R.id.container_error_state;
                            LinearLayout containerErrorState = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (containerErrorState != null) {
                                id = R.id.container_error_tv;
                                SecureTextView containerErrorTv = (SecureTextView) ViewBindings.findChildViewById(view, id);
                                if (containerErrorTv != null) {
                                    id = R.id.container_no_rotations_state;
                                    LinearLayout containerNoRotationsState = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (containerNoRotationsState != null) {
                                        id = R.id.container_override;
                                        ConstraintLayout containerOverride = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (containerOverride != null) {
                                            id = R.id.container_timelines;
                                            LinearLayout containerTimelines = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (containerTimelines != null) {
                                                id = R.id.content;
                                                LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (content != null) {
                                                    id = R.id.scroll_view;
                                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                    if (scrollView != null) {
                                                        id = R.id.swipe_refresh;
                                                        OnCallSwipeRefreshLayout swipeRefresh = (OnCallSwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                                                        if (swipeRefresh != null) {
                                                            id = R.id.timeline_view_final;
                                                            ScheduleTimelineView timelineViewFinal = (ScheduleTimelineView) ViewBindings.findChildViewById(view, id);
                                                            if (timelineViewFinal != null) {
                                                                id = R.id.timeline_view_override;
                                                                ScheduleTimelineView timelineViewOverride = (ScheduleTimelineView) ViewBindings.findChildViewById(view, id);
                                                                if (timelineViewOverride != null) {
                                                                    id = R.id.timeline_view_schedule;
                                                                    ScheduleTimelineView timelineViewSchedule = (ScheduleTimelineView) ViewBindings.findChildViewById(view, id);
                                                                    if (timelineViewSchedule != null) {
                                                                        id = R.id.timezone_label_text_view;
                                                                        SecureTextView timezoneLabelTextView = (SecureTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (timezoneLabelTextView != null) {
                                                                            id = R.id.toolbar;
                                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                                                            if (toolbar != null) {
                                                                                id = R.id.view_toolbar_line;
                                                                                // There is no cast because the field is plain View,
                                                                                // so any view class may carry this id.
                                                                                View viewToolbarLine = ViewBindings.findChildViewById(view, id);
                                                                                if (viewToolbarLine != null) {
                                                                                    // Reached only when all nineteen lookups succeed.
                                                                                    // The root is cast here, so a root of another type
                                                                                    // fails only after every child was found.
                                                                                    return new FragmentScheduleDetailBinding((ConstraintLayout) view, buttonAddOverride, buttonReload, buttonTakeOnCall, calendarIcon, center, containerErrorState, containerErrorTv, containerNoRotationsState, containerOverride, containerTimelines, content, scrollView, swipeRefresh, timelineViewFinal, timelineViewOverride, timelineViewSchedule, timezoneLabelTextView, toolbar, viewToolbarLine);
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
        // Reached by falling out of whichever nested check failed. getResourceName turns the int
        // id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
