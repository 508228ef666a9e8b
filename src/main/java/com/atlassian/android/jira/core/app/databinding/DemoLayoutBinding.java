/*
 * Binds the views of the demo_layout resource into one object. inflate turns the layout into a
 * view tree and hands its root to bind, which looks up seven required children by id and passes
 * them with the root to the private constructor. After that the fields are plain final references,
 * so callers read them directly instead of searching the tree again. A layout that lacks any
 * required id, or whose root is not a ConstraintLayout, fails in bind rather than giving a partly
 * filled binding.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.TagView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class DemoLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as ConstraintLayout, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagView releaseStatusTv;

  @NonNull
  public final SecureTextView releasedDate;

  @NonNull
  public final SecureTextView separator;

  @NonNull
  public final SecureTextView startDate;

  @NonNull
  public final SecureTextView versionDescription;

  @NonNull
  public final SecureTextView versionNameTv;

  @NonNull
  public final ProgressBar versionTracker;

  /**
   * Only bind calls this, so every field comes from a successful lookup and none holds null.
   */
  private DemoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TagView releaseStatusTv,
      @NonNull SecureTextView releasedDate, @NonNull SecureTextView separator,
      @NonNull SecureTextView startDate, @NonNull SecureTextView versionDescription,
      @NonNull SecureTextView versionNameTv, @NonNull ProgressBar versionTracker) {
    this.rootView = rootView;
    this.releaseStatusTv = releaseStatusTv;
    this.releasedDate = releasedDate;
    this.separator = separator;
    this.startDate = startDate;
    this.versionDescription = versionDescription;
    this.versionNameTv = versionNameTv;
    this.versionTracker = versionTracker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root; with true it would return parent, and
    // bind would search the wrong tree. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.demo_layout, parent, false);
    // Attaching happens after inflation, so the root stays the value bound below; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run in field order and stop at the first miss; if releasedDate is absent, the five
    // later ids are never searched and the message names only releasedDate.
    missingId: {
      id = R.id.releaseStatusTv;
      TagView releaseStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseStatusTv == null) {
        break missingId;
      }

      id = R.id.releasedDate;
      SecureTextView releasedDate = ViewBindings.findChildViewById(rootView, id);
      if (releasedDate == null) {
        break missingId;
      }

      id = R.id.separator;
      SecureTextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.startDate;
      SecureTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.versionDescription;
      SecureTextView versionDescription = ViewBindings.findChildViewById(rootView, id);
      if (versionDescription == null) {
        break missingId;
      }

      id = R.id.versionNameTv;
      SecureTextView versionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (versionNameTv == null) {
        break missingId;
      }

      id = R.id.versionTracker;
      ProgressBar versionTracker = ViewBindings.findChildViewById(rootView, id);
      if (versionTracker == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the view is not a ConstraintLayout, even if every
      // child was found.
      return new DemoLayoutBinding((ConstraintLayout) rootView, releaseStatusTv, releasedDate,
          separator, startDate, versionDescription, versionNameTv, versionTracker);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
