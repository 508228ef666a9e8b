/*
 * Binds a filter layout that inflate() places directly inside a given parent, which becomes the
 * root. bind() needs one child, found under the ID description_tv and stored as descriptionTv. It
 * throws a NullPointerException naming that ID when the child is absent.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewFilterCreateIssueBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView descriptionTv;

  private ViewFilterCreateIssueBinding(@NonNull View rootView,
      @NonNull SecureTextView descriptionTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterCreateIssueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would make the attach step create nothing under a container and leave bind()
    // searching null.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, and its return value is not needed because
    // parent is bound next.
    inflater.inflate(R.layout.view_filter_create_issue, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFilterCreateIssueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID uses the name description_tv while the field is descriptionTv; renaming
      // one does not rename the other.
      id = R.id.description_tv;
      SecureTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // The root is kept uncast because it is the caller's parent.
      return new ViewFilterCreateIssueBinding(rootView, descriptionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
