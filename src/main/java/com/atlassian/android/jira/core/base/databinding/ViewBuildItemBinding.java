/*
 * Binds the build item layout, whose ConstraintLayout root holds a build title, a details text and
 * a status image. Callers either inflate it, optionally adding it to a parent, or pass an existing
 * root to bind. In both cases bind resolves the three children by id and casts the root. It throws
 * if any of them is absent.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewBuildItemBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout; bind casts whatever view it receives, and a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecureTextView buildDetails;

  @NonNull
  public final SecureTextView buildTitle;

  @NonNull
  public final ImageView statusImage;

  private ViewBuildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecureTextView buildDetails, @NonNull SecureTextView buildTitle,
      @NonNull ImageView statusImage) {
    this.rootView = rootView;
    this.buildDetails = buildDetails;
    this.buildTitle = buildTitle;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ViewBuildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters suited
    // to parent without adding the view to it.
    View root = inflater.inflate(R.layout.view_build_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuildItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // buildDetails is checked first, then buildTitle, then statusImage; whichever lookup first
    // returns null decides the id shown in the error.
    missingId: {
      id = R.id.buildDetails;
      SecureTextView buildDetails = ViewBindings.findChildViewById(rootView, id);
      if (buildDetails == null) {
        break missingId;
      }

      id = R.id.buildTitle;
      SecureTextView buildTitle = ViewBindings.findChildViewById(rootView, id);
      if (buildTitle == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // Reached only when all three views were found, so none of the public fields can be null.
      return new ViewBuildItemBinding((ConstraintLayout) rootView, buildDetails, buildTitle,
          statusImage);
    }
    // The message carries the full resource name of the id, not its integer value, so the missing
    // view can be told apart in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
