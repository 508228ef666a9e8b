/*
 * Binds the view_search_issue_item layout, whose icon, key and summary views are inflated directly
 * into a caller's parent. inflate requires that parent, adds the layout to it and binds the
 * parent, so getRoot returns the parent rather than a layout root. bind finds the three views by
 * id in that order and throws on the first missing one.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

@SuppressWarnings("NullableProblems")
public final class ViewSearchIssueItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SecureTextView key;

  @NonNull
  public final SecureTextView summary;

  private ViewSearchIssueItemBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull SecureTextView key, @NonNull SecureTextView summary) {
    this.rootView = rootView;
    this.icon = icon;
    this.key = key;
    this.summary = summary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchIssueItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front since the parent is both where the views go and the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate attaches, so its return value, the parent, is not kept.
    inflater.inflate(R.layout.view_search_issue_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSearchIssueItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id left at the last id tried; for example, a missing summary
    // reports its resource name after icon and key were found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.key;
      SecureTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.summary;
      SecureTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      return new ViewSearchIssueItemBinding(rootView, icon, key, summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
