/*
 * Holds direct references to every view of the card-rooted item_schedule layout that callers need.
 * That covers the header, timeline and labels, the action text views, the error, success,
 * no-rotations and shimmer-loading containers, a progress container, an override section with a
 * ComposeView, and spacing, divider and placeholder views. Either inflate overload creates the
 * layout and hands its root to bind. bind looks up 28 children by ID in one fixed order and passes
 * them to the private constructor only if all are present. The first missing ID aborts binding
 * with a NullPointerException that names it. All fields are final and set once, so a binding
 * describes exactly one inflated card.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;
import com.atlassian.jira.jsm.ops.oncall.impl.presentation.schedules.view.ScheduleTimelineView;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ItemScheduleBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the inflated root to CardView before it
   * lands here.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed fields such as this Barrier depend on the layout declaring a view of a matching class.
   * The generic lookup result is cast at assignment in bind, so a mismatched class throws
   * ClassCastException there, not NullPointerException.
   */
  @NonNull
  public final Barrier barrierBottomOfContainer;

  @NonNull
  public final SecureTextView buttonAddOverride;

  @NonNull
  public final SecureTextView buttonReload;

  @NonNull
  public final SecureTextView buttonTakeOnCall;

  @NonNull
  public final LinearLayoutCompat containerErrorState;

  @NonNull
  public final SecureTextView containerErrorTv;

  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final LinearLayoutCompat containerNextOnCalls;

  @NonNull
  public final LinearLayoutCompat containerNoRotationsState;

  @NonNull
  public final LinearLayoutCompat containerOnCalls;

  @NonNull
  public final LinearLayoutCompat containerOverride;

  @NonNull
  public final FrameLayout containerProgressBar;

  @NonNull
  public final LinearLayoutCompat containerSuccessState;

  /**
   * Declared as plain View, so bind accepts any view class under divider_override and no class
   * cast can fail for it.
   */
  @NonNull
  public final View dividerOverride;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final LozengeView labelDisabled;

  @NonNull
  public final LinearLayoutCompat onCallShimmerLoadingState;

  /**
   * Held as a ComposeView, so callers can set Compose content into it; bind only checks that it
   * exists.
   */
  @NonNull
  public final ComposeView onboardingViewOverride;

  @NonNull
  public final ScheduleTimelineView scheduleTimelineView;

  @NonNull
  public final Space spaceCenter;

  @NonNull
  public final SecureTextView textViewNextOnCallLabel;

  @NonNull
  public final SecureTextView textViewOnCallLabel;

  @NonNull
  public final SecureTextView textViewScheduleName;

  @NonNull
  public final SecureTextView textViewScheduleTimeZone;

  /**
   * viewLoadingLeft1, viewLoadingLeft2, viewLoadingRight1 and viewLoadingRight2 are plain Views,
   * so only their presence is checked, not their class.
   */
  @NonNull
  public final View viewLoadingLeft1;

  @NonNull
  public final View viewLoadingLeft2;

  @NonNull
  public final View viewLoadingRight1;

  @NonNull
  public final View viewLoadingRight2;

  private ItemScheduleBinding(@NonNull CardView rootView,
      @NonNull Barrier barrierBottomOfContainer, @NonNull SecureTextView buttonAddOverride,
      @NonNull SecureTextView buttonReload, @NonNull SecureTextView buttonTakeOnCall,
      @NonNull LinearLayoutCompat containerErrorState, @NonNull SecureTextView containerErrorTv,
      @NonNull ConstraintLayout containerHeader, @NonNull LinearLayoutCompat containerNextOnCalls,
      @NonNull LinearLayoutCompat containerNoRotationsState,
      @NonNull LinearLayoutCompat containerOnCalls, @NonNull LinearLayoutCompat containerOverride,
      @NonNull FrameLayout containerProgressBar,
      @NonNull LinearLayoutCompat containerSuccessState, @NonNull View dividerOverride,
      @NonNull AppCompatImageView icArrow, @NonNull LozengeView labelDisabled,
      @NonNull LinearLayoutCompat onCallShimmerLoadingState,
      @NonNull ComposeView onboardingViewOverride,
      @NonNull ScheduleTimelineView scheduleTimelineView, @NonNull Space spaceCenter,
      @NonNull SecureTextView textViewNextOnCallLabel, @NonNull SecureTextView textViewOnCallLabel,
      @NonNull SecureTextView textViewScheduleName,
      @NonNull SecureTextView textViewScheduleTimeZone, @NonNull View viewLoadingLeft1,
      @NonNull View viewLoadingLeft2, @NonNull View viewLoadingRight1,
      @NonNull View viewLoadingRight2) {
    this.rootView = rootView;
    this.barrierBottomOfContainer = barrierBottomOfContainer;
    this.buttonAddOverride = buttonAddOverride;
    this.buttonReload = buttonReload;
    this.buttonTakeOnCall = buttonTakeOnCall;
    this.containerErrorState = containerErrorState;
    this.containerErrorTv = containerErrorTv;
    this.containerHeader = containerHeader;
    this.containerNextOnCalls = containerNextOnCalls;
    this.containerNoRotationsState = containerNoRotationsState;
    this.containerOnCalls = containerOnCalls;
    this.containerOverride = containerOverride;
    this.containerProgressBar = containerProgressBar;
    this.containerSuccessState = containerSuccessState;
    this.dividerOverride = dividerOverride;
    this.icArrow = icArrow;
    this.labelDisabled = labelDisabled;
    this.onCallShimmerLoadingState = onCallShimmerLoadingState;
    this.onboardingViewOverride = onboardingViewOverride;
    this.scheduleTimelineView = scheduleTimelineView;
    this.spaceCenter = spaceCenter;
    this.textViewNextOnCallLabel = textViewNextOnCallLabel;
    this.textViewOnCallLabel = textViewOnCallLabel;
    this.textViewScheduleName = textViewScheduleName;
    this.textViewScheduleTimeZone = textViewScheduleTimeZone;
    this.viewLoadingLeft1 = viewLoadingLeft1;
    this.viewLoadingLeft2 = viewLoadingLeft2;
    this.viewLoadingRight1 = viewLoadingRight1;
    this.viewLoadingRight2 = viewLoadingRight2;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use card methods without a
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate with true returns the parent instead of the card.
    // bind would then search the parent, and the CardView cast would fail.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; attachToParent true with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Every step below sets id before its lookup, so breaking out of this labelled block leaves id
    // on the first missing view. Lookups run in the listed order, so only that first absence is
    // reported even if later views are also missing.
    missingId: {
      id = R.id.barrier_bottom_of_container;
      // findChildViewById searches the children of rootView, not rootView itself, so an ID placed
      // on the card root would not satisfy any of these lookups.
      Barrier barrierBottomOfContainer = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomOfContainer == null) {
        break missingId;
      }

      id = R.id.button_add_override;
      SecureTextView buttonAddOverride = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddOverride == null) {
        break missingId;
      }

      id = R.id.button_reload;
      SecureTextView buttonReload = ViewBindings.findChildViewById(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      id = R.id.button_take_on_call;
      SecureTextView buttonTakeOnCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakeOnCall == null) {
        break missingId;
      }

      id = R.id.container_error_state;
      LinearLayoutCompat containerErrorState = ViewBindings.findChildViewById(rootView, id);
      if (containerErrorState == null) {
        break missingId;
      }

      id = R.id.container_error_tv;
      SecureTextView containerErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (containerErrorTv == null) {
        break missingId;
      }

      // R.id values are shared by name across a module's layouts, so this is the same constant
      // ItemMyOnCallTimesBinding uses for its header. The two layouts must each still declare
      // container_header for both bindings to succeed.
      id = R.id.container_header;
      ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.container_next_on_calls;
      LinearLayoutCompat containerNextOnCalls = ViewBindings.findChildViewById(rootView, id);
      if (containerNextOnCalls == null) {
        break missingId;
      }

      id = R.id.container_no_rotations_state;
      LinearLayoutCompat containerNoRotationsState = ViewBindings.findChildViewById(rootView, id);
      if (containerNoRotationsState == null) {
        break missingId;
      }

      id = R.id.container_on_calls;
      LinearLayoutCompat containerOnCalls = ViewBindings.findChildViewById(rootView, id);
      if (containerOnCalls == null) {
        break missingId;
      }

      id = R.id.container_override;
      LinearLayoutCompat containerOverride = ViewBindings.findChildViewById(rootView, id);
      if (containerOverride == null) {
        break missingId;
      }

      id = R.id.container_progress_bar;
      FrameLayout containerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (containerProgressBar == null) {
        break missingId;
      }

      id = R.id.container_success_state;
      LinearLayoutCompat containerSuccessState = ViewBindings.findChildViewById(rootView, id);
      if (containerSuccessState == null) {
        break missingId;
      }

      // No cast can fail here because the target type is View; only absence is checked.
      id = R.id.divider_override;
      View dividerOverride = ViewBindings.findChildViewById(rootView, id);
      if (dividerOverride == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.label_disabled;
      LozengeView labelDisabled = ViewBindings.findChildViewById(rootView, id);
      if (labelDisabled == null) {
        break missingId;
      }

      id = R.id.on_call_shimmer_loading_state;
      LinearLayoutCompat onCallShimmerLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (onCallShimmerLoadingState == null) {
        break missingId;
      }

      id = R.id.onboarding_view_override;
      ComposeView onboardingViewOverride = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewOverride == null) {
        break missingId;
      }

      // Same R.id.schedule_timeline_view constant as in ItemMyOnCallTimesBinding. Here it must
      // resolve to a ScheduleTimelineView, or the assignment throws ClassCastException.
      id = R.id.schedule_timeline_view;
      ScheduleTimelineView scheduleTimelineView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimelineView == null) {
        break missingId;
      }

      id = R.id.space_center;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = R.id.text_view_next_on_call_label;
      SecureTextView textViewNextOnCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewNextOnCallLabel == null) {
        break missingId;
      }

      id = R.id.text_view_on_call_label;
      SecureTextView textViewOnCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnCallLabel == null) {
        break missingId;
      }

      id = R.id.text_view_schedule_name;
      SecureTextView textViewScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (textViewScheduleName == null) {
        break missingId;
      }

      id = R.id.text_view_schedule_time_zone;
      SecureTextView textViewScheduleTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (textViewScheduleTimeZone == null) {
        break missingId;
      }

      // The four loading placeholders are checked in order left 1, left 2, right 1, right 2. If
      // several are missing, the message names left 1 first.
      id = R.id.view_loading_left_1;
      View viewLoadingLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingLeft1 == null) {
        break missingId;
      }

      id = R.id.view_loading_left_2;
      View viewLoadingLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingLeft2 == null) {
        break missingId;
      }

      id = R.id.view_loading_right_1;
      View viewLoadingRight1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingRight1 == null) {
        break missingId;
      }

      id = R.id.view_loading_right_2;
      View viewLoadingRight2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingRight2 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. A root that is not a CardView throws
      // ClassCastException here, after every child was already found.
      return new ItemScheduleBinding((CardView) rootView, barrierBottomOfContainer,
          buttonAddOverride, buttonReload, buttonTakeOnCall, containerErrorState, containerErrorTv,
          containerHeader, containerNextOnCalls, containerNoRotationsState, containerOnCalls,
          containerOverride, containerProgressBar, containerSuccessState, dividerOverride,
          icArrow, labelDisabled, onCallShimmerLoadingState, onboardingViewOverride,
          scheduleTimelineView, spaceCenter, textViewNextOnCallLabel, textViewOnCallLabel,
          textViewScheduleName, textViewScheduleTimeZone, viewLoadingLeft1, viewLoadingLeft2,
          viewLoadingRight1, viewLoadingRight2);
    }
    // getResourceName yields package:type/entry. Example: if button_reload is the first missing
    // view, id holds R.id.button_reload and the message names its package:id/button_reload entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so a caller catching ClassCastException alone
    // would not see this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
