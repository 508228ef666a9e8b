/*
 * Binds the view_version_search_result_item layout, whose title, check box and ProgressTrackerView
 * are inflated straight into a parent that the caller must supply. inflate adds the layout to that
 * parent and binds the parent itself, so getRoot returns it. bind looks up the three ids in order
 * and throws, naming the first one it cannot find.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.view.ProgressTrackerView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

@SuppressWarnings("NullableProblems")
public final class ViewVersionSearchResultItemBinding implements ViewBinding {
  /**
   * Typed as View because it is the caller's parent, not a root from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView mainTitle;

  @NonNull
  public final AppCompatCheckBox selectedStateIv;

  @NonNull
  public final ProgressTrackerView versionTracker;

  private ViewVersionSearchResultItemBinding(@NonNull View rootView,
      @NonNull SecureTextView mainTitle, @NonNull AppCompatCheckBox selectedStateIv,
      @NonNull ProgressTrackerView versionTracker) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.selectedStateIv = selectedStateIv;
    this.versionTracker = versionTracker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVersionSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the name parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches because parent is non-null; any earlier children of parent stay and are searched by
    // bind too, ahead of the new views.
    inflater.inflate(R.layout.view_version_search_result_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVersionSearchResultItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rootView is not a ViewGroup, no child lookup can succeed, so mainTitle is reported
    // missing first.
    missingId: {
      id = R.id.mainTitle;
      SecureTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.selectedStateIv;
      AppCompatCheckBox selectedStateIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedStateIv == null) {
        break missingId;
      }

      id = R.id.versionTracker;
      ProgressTrackerView versionTracker = ViewBindings.findChildViewById(rootView, id);
      if (versionTracker == null) {
        break missingId;
      }

      return new ViewVersionSearchResultItemBinding(rootView, mainTitle, selectedStateIv,
          versionTracker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
