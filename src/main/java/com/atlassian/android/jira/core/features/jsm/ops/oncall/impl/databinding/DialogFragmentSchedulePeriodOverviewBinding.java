/*
 * Binds the views of the dialog_fragment_schedule_period_overview layout to typed fields, so
 * callers can reach the participant details, the time rows, the override reason and the
 * add-override button without repeated lookups. Both inflate overloads end in bind, which finds
 * every required child by id under a ConstraintLayout root. bind either returns a fully populated
 * binding or throws. Once built, a binding holds fixed references into one inflated view tree and
 * never looks views up again.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class DialogFragmentSchedulePeriodOverviewBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, returned by getRoot. bind casts the view it is given
   * to ConstraintLayout, so a layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final SecureTextView buttonAddOverride;

  @NonNull
  public final ConstraintLayout containerParticipant;

  @NonNull
  public final LinearLayoutCompat containerTimes;

  @NonNull
  public final SecureTextView textViewEndTime;

  @NonNull
  public final SecureTextView textViewOverrideReason;

  @NonNull
  public final SecureTextView textViewParticipantName;

  @NonNull
  public final LozengeView textViewParticipantType;

  @NonNull
  public final SecureTextView textViewStartTime;

  @NonNull
  public final SecureTextView textViewTimesLabel;

  /**
   * The constructor is private so that instances come only from bind, which passes an argument
   * here only after finding it non-null.
   */
  private DialogFragmentSchedulePeriodOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull SecureTextView buttonAddOverride,
      @NonNull ConstraintLayout containerParticipant, @NonNull LinearLayoutCompat containerTimes,
      @NonNull SecureTextView textViewEndTime, @NonNull SecureTextView textViewOverrideReason,
      @NonNull SecureTextView textViewParticipantName, @NonNull LozengeView textViewParticipantType,
      @NonNull SecureTextView textViewStartTime, @NonNull SecureTextView textViewTimesLabel) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.buttonAddOverride = buttonAddOverride;
    this.containerParticipant = containerParticipant;
    this.containerTimes = containerTimes;
    this.textViewEndTime = textViewEndTime;
    this.textViewOverrideReason = textViewOverrideReason;
    this.textViewParticipantName = textViewParticipantName;
    this.textViewParticipantType = textViewParticipantType;
    this.textViewStartTime = textViewStartTime;
    this.textViewTimesLabel = textViewTimesLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSchedulePeriodOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the inflater generates no layout params for the root and the
    // caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSchedulePeriodOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root, and the returned view stays the layout root that bind needs. If inflate
    // attached the view itself, it would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_fragment_schedule_period_overview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSchedulePeriodOverviewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below.
    // Checks run in a fixed order and stop at the first miss: if avatar_view is found but
    // button_add_override is not, the block is left there and the remaining eight lookups never
    // run.
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.button_add_override;
      SecureTextView buttonAddOverride = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddOverride == null) {
        break missingId;
      }

      id = R.id.container_participant;
      ConstraintLayout containerParticipant = ViewBindings.findChildViewById(rootView, id);
      if (containerParticipant == null) {
        break missingId;
      }

      id = R.id.container_times;
      LinearLayoutCompat containerTimes = ViewBindings.findChildViewById(rootView, id);
      if (containerTimes == null) {
        break missingId;
      }

      id = R.id.text_view_end_time;
      SecureTextView textViewEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndTime == null) {
        break missingId;
      }

      id = R.id.text_view_override_reason;
      SecureTextView textViewOverrideReason = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverrideReason == null) {
        break missingId;
      }

      id = R.id.text_view_participant_name;
      SecureTextView textViewParticipantName = ViewBindings.findChildViewById(rootView, id);
      if (textViewParticipantName == null) {
        break missingId;
      }

      id = R.id.text_view_participant_type;
      LozengeView textViewParticipantType = ViewBindings.findChildViewById(rootView, id);
      if (textViewParticipantType == null) {
        break missingId;
      }

      id = R.id.text_view_start_time;
      SecureTextView textViewStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartTime == null) {
        break missingId;
      }

      id = R.id.text_view_times_label;
      SecureTextView textViewTimesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimesLabel == null) {
        break missingId;
      }

      // This return is reached only when all ten lookups have succeeded, so every public field of
      // the result is non-null.
      return new DialogFragmentSchedulePeriodOverviewBinding((ConstraintLayout) rootView, avatarView,
          buttonAddOverride, containerParticipant, containerTimes, textViewEndTime,
          textViewOverrideReason, textViewParticipantName, textViewParticipantType, textViewStartTime,
          textViewTimesLabel);
    }
    // getResourceName turns the numeric id into its full resource name for the message. A failed
    // required lookup is reported as a NullPointerException, never as a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
