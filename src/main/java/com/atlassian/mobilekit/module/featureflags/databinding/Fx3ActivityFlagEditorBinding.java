/*
 * Holds typed references to the views of the fx3_activity_flag_editor layout: description and key
 * texts, reason and type chips, a reset button, a value input and the toolbar. The inflate methods
 * build the layout and pass it to bind. bind looks up each child by id in a fixed order and throws
 * at the first one that is absent, naming its resource id. The root view is exposed twice, through
 * getRoot and through the public rootView field, and both refer to the same object.
 */
package com.atlassian.mobilekit.module.featureflags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.featureflags.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Uses ViewBinding
 */
public final class Fx3ActivityFlagEditorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final SecureTextView ffDescription;

  @NonNull
  public final SecureTextView ffKey;

  @NonNull
  public final Chip ffReason;

  @NonNull
  public final SecureTextView ffReasonExplanation;

  @NonNull
  public final MaterialButton ffReset;

  @NonNull
  public final Chip ffType;

  @NonNull
  public final TextInputLayout ffValue;

  /**
   * The same object as rootView_, exposed publicly so callers can reach the root without getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private Fx3ActivityFlagEditorBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull SecureTextView ffDescription, @NonNull SecureTextView ffKey, @NonNull Chip ffReason,
      @NonNull SecureTextView ffReasonExplanation, @NonNull MaterialButton ffReset,
      @NonNull Chip ffType, @NonNull TextInputLayout ffValue, @NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView_ = rootView_;
    this.ffDescription = ffDescription;
    this.ffKey = ffKey;
    this.ffReason = ffReason;
    this.ffReasonExplanation = ffReasonExplanation;
    this.ffReset = ffReset;
    this.ffType = ffType;
    this.ffValue = ffValue;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static Fx3ActivityFlagEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone view with no parent, for example to set as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fx3ActivityFlagEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that layout params come from the parent, then attached by hand
    // when asked; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fx3_activity_flag_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fx3ActivityFlagEditorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order; a failure breaks out of the block with id still naming the
    // missing view, so only the first gap is reported.
    missingId: {
      id = R.id.ffDescription;
      SecureTextView ffDescription = ViewBindings.findChildViewById(rootView, id);
      if (ffDescription == null) {
        break missingId;
      }

      id = R.id.ffKey;
      SecureTextView ffKey = ViewBindings.findChildViewById(rootView, id);
      if (ffKey == null) {
        break missingId;
      }

      id = R.id.ffReason;
      Chip ffReason = ViewBindings.findChildViewById(rootView, id);
      if (ffReason == null) {
        break missingId;
      }

      id = R.id.ffReasonExplanation;
      SecureTextView ffReasonExplanation = ViewBindings.findChildViewById(rootView, id);
      if (ffReasonExplanation == null) {
        break missingId;
      }

      id = R.id.ffReset;
      MaterialButton ffReset = ViewBindings.findChildViewById(rootView, id);
      if (ffReset == null) {
        break missingId;
      }

      id = R.id.ffType;
      Chip ffType = ViewBindings.findChildViewById(rootView, id);
      if (ffType == null) {
        break missingId;
      }

      id = R.id.ffValue;
      TextInputLayout ffValue = ViewBindings.findChildViewById(rootView, id);
      if (ffValue == null) {
        break missingId;
      }

      // The root itself fills the rootView slot, so no lookup happens here; the cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, first as rootView_ for getRoot and later as rootView for the
      // public field.
      return new Fx3ActivityFlagEditorBinding((CoordinatorLayout) rootView, ffDescription, ffKey,
          ffReason, ffReasonExplanation, ffReset, ffType, ffValue, rootView_, toolbar);
    }
    // Reached only when a lookup failed; the resource name makes the missing id readable in the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
