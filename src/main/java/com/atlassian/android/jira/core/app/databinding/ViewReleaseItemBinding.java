/*
 * Binds a release list item: a status lozenge, version name and description texts, a flexbox
 * container, start date, separator and released date texts, and a progress tracker view. inflate
 * attaches the layout to the given parent and runs bind on that parent. bind looks up eight
 * children by id in field order and returns a binding only when all eight are found. Each field is
 * set once by the private constructor, so callers read and update the found views through these
 * final references.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.view.ProgressTrackerView;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Objects;

public final class ViewReleaseItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LozengeView releaseStatusTv;

  @NonNull
  public final SecureTextView releasedDate;

  /**
   * separator is typed as a text view, not a plain View, so the child with this id has to be a
   * SecureTextView or a subclass of it.
   */
  @NonNull
  public final SecureTextView separator;

  @NonNull
  public final SecureTextView startDate;

  @NonNull
  public final FlexboxLayout versionData;

  @NonNull
  public final SecureTextView versionDescription;

  @NonNull
  public final SecureTextView versionNameTv;

  @NonNull
  public final ProgressTrackerView versionTracker;

  private ViewReleaseItemBinding(@NonNull View rootView, @NonNull LozengeView releaseStatusTv,
      @NonNull SecureTextView releasedDate, @NonNull SecureTextView separator,
      @NonNull SecureTextView startDate, @NonNull FlexboxLayout versionData,
      @NonNull SecureTextView versionDescription, @NonNull SecureTextView versionNameTv,
      @NonNull ProgressTrackerView versionTracker) {
    this.rootView = rootView;
    this.releaseStatusTv = releaseStatusTv;
    this.releasedDate = releasedDate;
    this.separator = separator;
    this.startDate = startDate;
    this.versionData = versionData;
    this.versionDescription = versionDescription;
    this.versionNameTv = versionNameTv;
    this.versionTracker = versionTracker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReleaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with message "parent" before the layout is inflated.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent, so the following bind call searches parent and
    // getRoot returns it.
    inflater.inflate(R.layout.view_release_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReleaseItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be named in the exception.
    int id;
    missingId: {
      id = R.id.releaseStatusTv;
      LozengeView releaseStatusTv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.versionData;
      FlexboxLayout versionData = ViewBindings.findChildViewById(rootView, id);
      if (versionData == null) {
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

      // This is the last lookup. If only versionTracker is missing, the seven earlier views are
      // found and then dropped, and the message names versionTracker.
      id = R.id.versionTracker;
      ProgressTrackerView versionTracker = ViewBindings.findChildViewById(rootView, id);
      if (versionTracker == null) {
        break missingId;
      }

      return new ViewReleaseItemBinding(rootView, releaseStatusTv, releasedDate, separator,
          startDate, versionData, versionDescription, versionNameTv, versionTracker);
    }
    // getResourceName converts the id to its full name, so the message reads "Missing required
    // view with ID: " followed by the package, the type id and the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
