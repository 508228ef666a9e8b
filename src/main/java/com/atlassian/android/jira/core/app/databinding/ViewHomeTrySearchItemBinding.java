/*
 * Binds the try-search home item layout: a ConstraintLayout root holding two SecureTextViews found
 * by id. inflate builds the view tree and always finishes in bind, which looks each child up in
 * turn and either returns a holder with all three references or throws naming the first id it
 * could not find. homeTrySearchItem and getRoot refer to the same ConstraintLayout.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewHomeTrySearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout homeTrySearchItem;

  @NonNull
  public final SecureTextView titleTv;

  @NonNull
  public final SecureTextView trySearchTv;

  private ViewHomeTrySearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeTrySearchItem, @NonNull SecureTextView titleTv,
      @NonNull SecureTextView trySearchTv) {
    this.rootView = rootView;
    this.homeTrySearchItem = homeTrySearchItem;
    this.titleTv = titleTv;
    this.trySearchTv = trySearchTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTrySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTrySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root and not parent; when
    // attachToParent is true it is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_home_try_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTrySearchItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id being searched. For example, if titleTv is found but trySearchTv is not, id
    // equals R.id.trySearchTv at the break, so the exception names that view.
    missingId: {
      // The root doubles as homeTrySearchItem; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any child lookup runs.
      ConstraintLayout homeTrySearchItem = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      SecureTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.trySearchTv;
      SecureTextView trySearchTv = ViewBindings.findChildViewById(rootView, id);
      if (trySearchTv == null) {
        break missingId;
      }

      return new ViewHomeTrySearchItemBinding((ConstraintLayout) rootView, homeTrySearchItem,
          titleTv, trySearchTv);
    }
    // Reached only by break; turns the numeric id into its resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
