/*
 * Binds the view_search_loading_item layout: a FrameLayout root holding one ProgressBar found by
 * id. inflate builds the tree, attaches it on request, and hands the root to bind, which needs the
 * ProgressBar present before it builds the binding.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

@SuppressWarnings("NullableProblems")
public final class ViewSearchLoadingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar issueSearchLoading;

  private ViewSearchLoadingItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar issueSearchLoading) {
    this.rootView = rootView;
    this.issueSearchLoading = issueSearchLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the addView call does the attaching, so the returned
    // view stays the FrameLayout root.
    View root = inflater.inflate(R.layout.view_search_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchLoadingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If issueSearchLoading is absent, the break skips the return and id names it in the thrown
    // message.
    missingId: {
      id = R.id.issueSearchLoading;
      ProgressBar issueSearchLoading = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchLoading == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a wrong root type fails here with
      // ClassCastException even though the ProgressBar was found.
      return new ViewSearchLoadingItemBinding((FrameLayout) rootView, issueSearchLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
