/*
 * Holds typed references to every view that the fragment_my_oncall_times layout requires, so
 * callers can reach the calendar, month controls, on-call status, schedule list, loading and error
 * views without looking them up by id. Either inflate overload creates the view tree and hands its
 * root to bind. bind searches under that root for each required id in a fixed order and passes the
 * views it finds to the private constructor. All references are final and set once, so an instance
 * stays tied to the one tree it was bound from. A tree that lacks any listed id cannot be bound,
 * and bind throws instead of returning a partial object.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.chip.Chip;
import com.kizitonwose.calendar.view.CalendarView;

/**
 * A view binding class for the layout R.layout.fragment_my_oncall_times
 *
 */
public final class FragmentMyOncallTimesBinding implements ViewBinding {

	/**
	 * Outermost view of the bound tree. bind casts the view it receives to FrameLayout, so the
	 * layout's top element must be a FrameLayout or a subclass; otherwise a ClassCastException is
	 * thrown, but only after every child lookup has succeeded.
	 */
	@NonNull
	private final FrameLayout rootView;

	/**
	 * A view with the id R.id.bottom_space
	 *
	 */
	@NonNull
	public final Space bottomSpace;

	/**
	 * A view with the id R.id.calendarContainer
	 *
	 */
	@NonNull
	public final ConstraintLayout calendarContainer;

	/**
	 * A view with the id R.id.calendar_on_call_state_divider
	 *
	 */
	@NonNull
	public final View calendarOnCallStateDivider;

	/**
	 * A view with the id R.id.calendarView
	 *
	 */
	@NonNull
	public final CalendarView calendarView;

	/**
	 * A view with the id R.id.container_schedules
	 *
	 */
	@NonNull
	public final LinearLayoutCompat containerSchedules;

	/**
	 * A view with the id R.id.currentText
	 *
	 */
	@NonNull
	public final SecureTextView currentText;

	/**
	 * A view with the id R.id.error_view
	 *
	 */
	@NonNull
	public final EmptyStateView errorView;

	/**
	 * A view with the id R.id.loadingContainer
	 *
	 */
	@NonNull
	public final ConstraintLayout loadingContainer;

	/**
	 * A view with the id R.id.month_back
	 *
	 */
	@NonNull
	public final AppCompatImageView monthBack;

	/**
	 * A view with the id R.id.month_forward
	 *
	 */
	@NonNull
	public final AppCompatImageView monthForward;

	/**
	 * A view with the id R.id.month_switch
	 *
	 */
	@NonNull
	public final AppCompatImageView monthSwitch;

	/**
	 * A view with the id R.id.month_switcher
	 *
	 */
	@NonNull
	public final LinearLayoutCompat monthSwitcher;

	/**
	 * A view with the id R.id.month_title
	 *
	 */
	@NonNull
	public final SecureTextView monthTitle;

	/**
	 * A view with the id R.id.notification_configuration_banner_cv
	 *
	 */
	@NonNull
	public final ComposeView notificationConfigurationBannerCv;

	/**
	 * A view with the id R.id.onCallLozenge
	 *
	 */
	@NonNull
	public final Chip onCallLozenge;

	/**
	 * A view with the id R.id.onCallState
	 *
	 */
	@NonNull
	public final LinearLayout onCallState;

	/**
	 * A view with the id R.id.on_call_state_schedule_view_divider
	 *
	 */
	@NonNull
	public final View onCallStateScheduleViewDivider;

	/**
	 * A view with the id R.id.on_call_until_text
	 *
	 */
	@NonNull
	public final SecureTextView onCallUntilText;

	/**
	 * A view with the id R.id.progressBar
	 *
	 */
	@NonNull
	public final ProgressBar progressBar;

	/**
	 * A view with the id R.id.schedules_text
	 *
	 */
	@NonNull
	public final SecureTextView schedulesText;

	/**
	 * A view with the id R.id.scroll_view
	 *
	 */
	@NonNull
	public final NestedScrollView scrollView;

	/**
	 * A view with the id R.id.section_schedules
	 *
	 */
	@NonNull
	public final LinearLayout sectionSchedules;

	/**
	 * A view with the id R.id.topBar
	 *
	 */
	@NonNull
	public final ConstraintLayout topBar;

	/**
	 * A view with the id R.id.upcomingText
	 *
	 */
	@NonNull
	public final SecureTextView upcomingText;

	/**
	 * A view with the id R.id.upcomingTimes
	 *
	 */
	@NonNull
	public final SecureTextView upcomingTimes;

	/**
	 * Private, so bind is the only way to build an instance, and each argument has already passed
	 * a non-null check there. The parameters follow the same order as the fields and as the
	 * lookups in bind.
	 */
	private FragmentMyOncallTimesBinding(@NonNull FrameLayout rootView, @NonNull Space bottomSpace,
			@NonNull ConstraintLayout calendarContainer, @NonNull View calendarOnCallStateDivider,
			@NonNull CalendarView calendarView, @NonNull LinearLayoutCompat containerSchedules,
			@NonNull SecureTextView currentText, @NonNull EmptyStateView errorView,
			@NonNull ConstraintLayout loadingContainer, @NonNull AppCompatImageView monthBack,
			@NonNull AppCompatImageView monthForward, @NonNull AppCompatImageView monthSwitch,
			@NonNull LinearLayoutCompat monthSwitcher, @NonNull SecureTextView monthTitle,
			@NonNull ComposeView notificationConfigurationBannerCv, @NonNull Chip onCallLozenge,
			@NonNull LinearLayout onCallState, @NonNull View onCallStateScheduleViewDivider,
			@NonNull SecureTextView onCallUntilText, @NonNull ProgressBar progressBar,
			@NonNull SecureTextView schedulesText, @NonNull NestedScrollView scrollView,
			@NonNull LinearLayout sectionSchedules, @NonNull ConstraintLayout topBar,
			@NonNull SecureTextView upcomingText, @NonNull SecureTextView upcomingTimes) {
		// Each assignment stores a reference only, so the fields point at the very views inside
		// the inflated tree. Changing a field's view therefore changes what is on screen.
		this.rootView = rootView;
		this.bottomSpace = bottomSpace;
		this.calendarContainer = calendarContainer;
		this.calendarOnCallStateDivider = calendarOnCallStateDivider;
		this.calendarView = calendarView;
		this.containerSchedules = containerSchedules;
		this.currentText = currentText;
		this.errorView = errorView;
		this.loadingContainer = loadingContainer;
		this.monthBack = monthBack;
		this.monthForward = monthForward;
		this.monthSwitch = monthSwitch;
		this.monthSwitcher = monthSwitcher;
		this.monthTitle = monthTitle;
		this.notificationConfigurationBannerCv = notificationConfigurationBannerCv;
		this.onCallLozenge = onCallLozenge;
		this.onCallState = onCallState;
		this.onCallStateScheduleViewDivider = onCallStateScheduleViewDivider;
		this.onCallUntilText = onCallUntilText;
		this.progressBar = progressBar;
		this.schedulesText = schedulesText;
		this.scrollView = scrollView;
		this.sectionSchedules = sectionSchedules;
		this.topBar = topBar;
		this.upcomingText = upcomingText;
		this.upcomingTimes = upcomingTimes;
	}

	/**
	 * Returns the FrameLayout that bind received, which is the view a host puts on screen. The
	 * return type is narrower than the plain View declared by ViewBinding.
	 */
	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 * Passes a null parent, so the root's layout_ attributes are not resolved against any
	 * container and nothing is attached.
	 */
	@NonNull
	public static FragmentMyOncallTimesBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * When attachToParent is true, parent must be non-null because addView is called on it below.
	 */
	@NonNull
	public static FragmentMyOncallTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent is passed only so the root gets layout parameters suited to that container.
		// attachToRoot stays false so that inflate returns the layout's own root rather than
		// parent, and bind needs that root as its starting view.
		View root = inflater.inflate(R.layout.fragment_my_oncall_times, parent, false);
		// Attaching by hand after inflating has the same end effect as attachToRoot true while
		// keeping a handle on the layout root. For example, inflate(inflater, container, true)
		// adds the root as container's last child and then binds it.
		if (attachToParent) {
			parent.addView(root);
		}
		// Binding runs after any attach, so if an id is missing, the exception comes after the
		// root may already have been added to parent.
		return bind(root);
	}

	/**
	 * Looks up every required view by id and stops at the first one that is absent. Because the
	 * order is fixed, when several ids are missing the error names the earliest one in this
	 * sequence.
	 */
	@NonNull
	public static FragmentMyOncallTimesBinding bind(@NonNull View rootView) {
		// Always holds the id being looked up at that moment, so after a break it still names the
		// view that was not found.
		int id;
		// Labeled block that gives a single failure exit. Any failed lookup breaks out to the
		// error code after the block, and the return inside is reached only when all lookups
		// succeed.
		missingId: {
			// findChildViewById searches the descendants of rootView at any depth, not rootView
			// itself. For example, if bottom_space and calendarContainer are found but
			// calendar_on_call_state_divider is not, id still holds
			// R.id.calendar_on_call_state_divider at the break, and the exception names that
			// resource.
			id = R.id.bottom_space;
			Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
			if (bottomSpace == null) {
				break missingId;
			}

			id = R.id.calendarContainer;
			ConstraintLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
			if (calendarContainer == null) {
				break missingId;
			}

			id = R.id.calendar_on_call_state_divider;
			View calendarOnCallStateDivider = ViewBindings.findChildViewById(rootView, id);
			if (calendarOnCallStateDivider == null) {
				break missingId;
			}

			// The generic lookup result is cast to CalendarView on assignment. A view with this id
			// but of another class therefore fails with a ClassCastException here, not with the
			// missing-view error.
			id = R.id.calendarView;
			CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
			if (calendarView == null) {
				break missingId;
			}

			id = R.id.container_schedules;
			LinearLayoutCompat containerSchedules = ViewBindings.findChildViewById(rootView, id);
			if (containerSchedules == null) {
				break missingId;
			}

			id = R.id.currentText;
			SecureTextView currentText = ViewBindings.findChildViewById(rootView, id);
			if (currentText == null) {
				break missingId;
			}

			id = R.id.error_view;
			EmptyStateView errorView = ViewBindings.findChildViewById(rootView, id);
			if (errorView == null) {
				break missingId;
			}

			id = R.id.loadingContainer;
			ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
			if (loadingContainer == null) {
				break missingId;
			}

			id = R.id.month_back;
			AppCompatImageView monthBack = ViewBindings.findChildViewById(rootView, id);
			if (monthBack == null) {
				break missingId;
			}

			id = R.id.month_forward;
			AppCompatImageView monthForward = ViewBindings.findChildViewById(rootView, id);
			if (monthForward == null) {
				break missingId;
			}

			id = R.id.month_switch;
			AppCompatImageView monthSwitch = ViewBindings.findChildViewById(rootView, id);
			if (monthSwitch == null) {
				break missingId;
			}

			id = R.id.month_switcher;
			LinearLayoutCompat monthSwitcher = ViewBindings.findChildViewById(rootView, id);
			if (monthSwitcher == null) {
				break missingId;
			}

			id = R.id.month_title;
			SecureTextView monthTitle = ViewBindings.findChildViewById(rootView, id);
			if (monthTitle == null) {
				break missingId;
			}

			// The banner is a ComposeView, which hosts Compose UI. Binding only locates it and
			// sets no content on it.
			id = R.id.notification_configuration_banner_cv;
			ComposeView notificationConfigurationBannerCv = ViewBindings.findChildViewById(rootView, id);
			if (notificationConfigurationBannerCv == null) {
				break missingId;
			}

			id = R.id.onCallLozenge;
			Chip onCallLozenge = ViewBindings.findChildViewById(rootView, id);
			if (onCallLozenge == null) {
				break missingId;
			}

			id = R.id.onCallState;
			LinearLayout onCallState = ViewBindings.findChildViewById(rootView, id);
			if (onCallState == null) {
				break missingId;
			}

			id = R.id.on_call_state_schedule_view_divider;
			View onCallStateScheduleViewDivider = ViewBindings.findChildViewById(rootView, id);
			if (onCallStateScheduleViewDivider == null) {
				break missingId;
			}

			id = R.id.on_call_until_text;
			SecureTextView onCallUntilText = ViewBindings.findChildViewById(rootView, id);
			if (onCallUntilText == null) {
				break missingId;
			}

			id = R.id.progressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.schedules_text;
			SecureTextView schedulesText = ViewBindings.findChildViewById(rootView, id);
			if (schedulesText == null) {
				break missingId;
			}

			id = R.id.scroll_view;
			NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
			if (scrollView == null) {
				break missingId;
			}

			id = R.id.section_schedules;
			LinearLayout sectionSchedules = ViewBindings.findChildViewById(rootView, id);
			if (sectionSchedules == null) {
				break missingId;
			}

			id = R.id.topBar;
			ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
			if (topBar == null) {
				break missingId;
			}

			id = R.id.upcomingText;
			SecureTextView upcomingText = ViewBindings.findChildViewById(rootView, id);
			if (upcomingText == null) {
				break missingId;
			}

			id = R.id.upcomingTimes;
			SecureTextView upcomingTimes = ViewBindings.findChildViewById(rootView, id);
			if (upcomingTimes == null) {
				break missingId;
			}

			// Only reached when every lookup returned a view. The FrameLayout cast of rootView is
			// the last step before the object is built.
			return new FragmentMyOncallTimesBinding((FrameLayout) rootView, bottomSpace, calendarContainer,
					calendarOnCallStateDivider, calendarView, containerSchedules, currentText, errorView,
					loadingContainer, monthBack, monthForward, monthSwitch, monthSwitcher, monthTitle,
					notificationConfigurationBannerCv, onCallLozenge, onCallState, onCallStateScheduleViewDivider,
					onCallUntilText, progressBar, schedulesText, scrollView, sectionSchedules, topBar, upcomingText,
					upcomingTimes);
		}
		// Only reached through a break. getResourceName turns the numeric id into its
		// package:type/name form, so the message shows which entry is absent from the layout.
		String missingId = rootView.getResources().getResourceName(id);
		// A NullPointerException is thrown even though nothing was dereferenced, because a field
		// that must be non-null could not be filled.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
