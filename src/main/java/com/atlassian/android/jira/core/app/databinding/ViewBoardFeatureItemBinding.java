/*
 * Binds a board feature row with a ConstraintLayout root: title, description, image, learn-more
 * text, coming-soon lozenge, switch, two plain marker views and a separator. The no-parent inflate
 * delegates to the three-argument form, which inflates detached, optionally adds the row to the
 * parent, and calls bind. bind resolves the nine children in field order and constructs the
 * binding only when all of them exist. Otherwise it throws a NullPointerException naming the first
 * absent ID.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewBoardFeatureItemBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot can return the narrower type instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LozengeView comingSoon;

  @NonNull
  public final SecureTextView featureDescription;

  @NonNull
  public final AvatarView featureImage;

  @NonNull
  public final SecureTextView featureLearnMore;

  @NonNull
  public final SwitchCompat featureSwitch;

  /**
   * The overlay, the switch-start view and the separator are typed as plain View, so any view
   * class with these IDs is accepted by bind.
   */
  @NonNull
  public final View featureSwitchOverlay;

  @NonNull
  public final View featureSwitchStart;

  @NonNull
  public final SecureTextView featureTitle;

  @NonNull
  public final View separator;

  private ViewBoardFeatureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LozengeView comingSoon, @NonNull SecureTextView featureDescription,
      @NonNull AvatarView featureImage, @NonNull SecureTextView featureLearnMore,
      @NonNull SwitchCompat featureSwitch, @NonNull View featureSwitchOverlay,
      @NonNull View featureSwitchStart, @NonNull SecureTextView featureTitle,
      @NonNull View separator) {
    this.rootView = rootView;
    this.comingSoon = comingSoon;
    this.featureDescription = featureDescription;
    this.featureImage = featureImage;
    this.featureLearnMore = featureLearnMore;
    this.featureSwitch = featureSwitch;
    this.featureSwitchOverlay = featureSwitchOverlay;
    this.featureSwitchStart = featureSwitchStart;
    this.featureTitle = featureTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoardFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoardFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // without adding the row, leaving attachment to the caller's flag.
    View root = inflater.inflate(R.layout.view_board_feature_item, parent, false);
    // A true flag with a null parent fails at addView; callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoardFeatureItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on break id identifies the view that failed. For
    // example, a missing featureSwitch leaves id at featureSwitch even though five lookups
    // succeeded before it.
    missingId: {
      id = R.id.comingSoon;
      LozengeView comingSoon = ViewBindings.findChildViewById(rootView, id);
      if (comingSoon == null) {
        break missingId;
      }

      id = R.id.featureDescription;
      SecureTextView featureDescription = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription == null) {
        break missingId;
      }

      id = R.id.featureImage;
      AvatarView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.featureLearnMore;
      SecureTextView featureLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (featureLearnMore == null) {
        break missingId;
      }

      id = R.id.featureSwitch;
      // Assigning the generic result to SwitchCompat casts it, so a view with this ID of another
      // class throws ClassCastException rather than being treated as missing.
      SwitchCompat featureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (featureSwitch == null) {
        break missingId;
      }

      id = R.id.featureSwitchOverlay;
      View featureSwitchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (featureSwitchOverlay == null) {
        break missingId;
      }

      id = R.id.featureSwitchStart;
      View featureSwitchStart = ViewBindings.findChildViewById(rootView, id);
      if (featureSwitchStart == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      SecureTextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root cast happens only after all nine children are found, so a ClassCastException for
      // a non-ConstraintLayout root appears only when every child ID is present.
      return new ViewBoardFeatureItemBinding((ConstraintLayout) rootView, comingSoon,
          featureDescription, featureImage, featureLearnMore, featureSwitch, featureSwitchOverlay,
          featureSwitchStart, featureTitle, separator);
    }
    // Converts the stored ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
