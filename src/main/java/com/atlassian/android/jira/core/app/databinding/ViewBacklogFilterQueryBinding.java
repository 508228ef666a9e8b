/*
 * Typed wrapper over the backlog filter query layout: a LinearLayout root with a clear button and
 * a secure text field. The inflate overloads create it with or without attaching to a parent and
 * always finish in bind. bind resolves both children, then casts the root, and throws with the
 * first missing view's resource name if a child is absent. A built binding is immutable and always
 * holds both children.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText;

public final class ViewBacklogFilterQueryBinding implements ViewBinding {
  /**
   * Held as LinearLayout so getRoot can return the concrete root type to callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton searchClearView;

  @NonNull
  public final SecureEditText searchEditText;

  /**
   * Private; only bind constructs, after both lookups succeed.
   */
  private ViewBacklogFilterQueryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton searchClearView, @NonNull SecureEditText searchEditText) {
    this.rootView = rootView;
    this.searchClearView = searchClearView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBacklogFilterQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBacklogFilterQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so parent only supplies layout params; the optional addView below needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_backlog_filter_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBacklogFilterQueryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error if it is missing.
    int id;
    // Both ids are looked up in a fixed order: clear button first, then text field, and id keeps
    // whichever was being searched when a lookup failed.
    missingId: {
      id = R.id.searchClearView;
      AppCompatImageButton searchClearView = ViewBindings.findChildViewById(rootView, id);
      if (searchClearView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      SecureEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the child checks, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new ViewBacklogFilterQueryBinding((LinearLayout) rootView, searchClearView,
          searchEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
