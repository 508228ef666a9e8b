/*
 * Binds a header layout with three text views, for an instance name, a link title and a title,
 * under a ConstraintLayout root. The inflate overloads create the layout and defer to bind, which
 * resolves the children in order. A missing child stops bind with a NullPointerException carrying
 * that child's resource name, so a partly built wrapper never escapes.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewDevInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecureTextView instanceName;

  @NonNull
  public final SecureTextView linkTitle;

  @NonNull
  public final SecureTextView title;

  private ViewDevInfoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecureTextView instanceName, @NonNull SecureTextView linkTitle,
      @NonNull SecureTextView title) {
    this.rootView = rootView;
    this.instanceName = instanceName;
    this.linkTitle = linkTitle;
    this.title = title;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDevInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDevInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_dev_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDevInfoHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // Checks instanceName, then linkTitle, then title; the first absent one is reported even if
    // later ones are missing too.
    missingId: {
      id = R.id.instanceName;
      SecureTextView instanceName = ViewBindings.findChildViewById(rootView, id);
      if (instanceName == null) {
        break missingId;
      }

      id = R.id.linkTitle;
      SecureTextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      id = R.id.title;
      SecureTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast can still fail with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ViewDevInfoHeaderBinding((ConstraintLayout) rootView, instanceName, linkTitle,
          title);
    }
    // Reached only by a break, turning the id left in place into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
