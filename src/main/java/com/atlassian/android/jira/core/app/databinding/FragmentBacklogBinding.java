/*
 * Binds the fragment_backlog layout, whose root is a SwipeRefreshLayout. bind looks up four
 * children: a content LinearLayout, an empty-state view, a progress bar and a RecyclerView. It
 * throws and names the first one that is absent. The issuesSrl field is not looked up but is the
 * root itself, so issuesSrl and getRoot return the same object.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

public final class FragmentBacklogBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout backlogContent;

  @NonNull
  public final EmptyStateView backlogEsv;

  @NonNull
  public final ProgressBar backlogPb;

  @NonNull
  public final RecyclerView backlogRv;

  /**
   * Same object as rootView; it is cast in bind rather than searched for, so it can never cause a
   * missing-view error.
   */
  @NonNull
  public final SwipeRefreshLayout issuesSrl;

  private FragmentBacklogBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout backlogContent, @NonNull EmptyStateView backlogEsv,
      @NonNull ProgressBar backlogPb, @NonNull RecyclerView backlogRv,
      @NonNull SwipeRefreshLayout issuesSrl) {
    this.rootView = rootView;
    this.backlogContent = backlogContent;
    this.backlogEsv = backlogEsv;
    this.backlogPb = backlogPb;
    this.backlogRv = backlogRv;
    this.issuesSrl = issuesSrl;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBacklogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the SwipeRefreshLayout root itself.
    View root = inflater.inflate(R.layout.fragment_backlog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBacklogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // findChildViewById searches the root's children and their subtrees, not the root itself,
    // which is why issuesSrl is cast below instead of looked up.
    missingId: {
      id = R.id.backlogContent;
      LinearLayout backlogContent = ViewBindings.findChildViewById(rootView, id);
      if (backlogContent == null) {
        break missingId;
      }

      id = R.id.backlogEsv;
      EmptyStateView backlogEsv = ViewBindings.findChildViewById(rootView, id);
      if (backlogEsv == null) {
        break missingId;
      }

      id = R.id.backlogPb;
      ProgressBar backlogPb = ViewBindings.findChildViewById(rootView, id);
      if (backlogPb == null) {
        break missingId;
      }

      id = R.id.backlogRv;
      RecyclerView backlogRv = ViewBindings.findChildViewById(rootView, id);
      if (backlogRv == null) {
        break missingId;
      }

      // If the root is not a SwipeRefreshLayout, the result is a ClassCastException here, not the
      // missing-view exception.
      SwipeRefreshLayout issuesSrl = (SwipeRefreshLayout) rootView;

      // Passes the same root twice, once as rootView and once as issuesSrl.
      return new FragmentBacklogBinding((SwipeRefreshLayout) rootView, backlogContent, backlogEsv,
          backlogPb, backlogRv, issuesSrl);
    }
    // Reached only through a break, so id holds one of the four looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
