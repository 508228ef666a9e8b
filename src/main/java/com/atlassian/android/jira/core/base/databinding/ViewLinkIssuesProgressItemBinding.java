/*
 * Binds the view_link_issues_progress_item layout, a FrameLayout that wraps one ProgressBar.
 * inflate creates the layout and passes it to bind. bind resolves the bar by the loading_pb id and
 * builds the binding, or throws a NullPointerException naming that id if the bar is absent.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;

public final class ViewLinkIssuesProgressItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Java name of the loading_pb id, with the underscore form turned into camel case.
   */
  @NonNull
  public final ProgressBar loadingPb;

  private ViewLinkIssuesProgressItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingPb) {
    this.rootView = rootView;
    this.loadingPb = loadingPb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLinkIssuesProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLinkIssuesProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only to get matching layout params; attaching is optional and fails
    // on a null parent.
    View root = inflater.inflate(R.layout.view_link_issues_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLinkIssuesProgressItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.loading_pb;
      // null means no view under the root carries loading_pb, which leads to the error path.
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for any other root type.
      return new ViewLinkIssuesProgressItemBinding((FrameLayout) rootView, loadingPb);
    }
    // With loading_pb missing, the message reads "Missing required view with ID:
    // <package>:id/loading_pb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
