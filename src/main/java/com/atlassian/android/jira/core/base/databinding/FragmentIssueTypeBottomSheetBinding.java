/*
 * Binds the issue-type bottom sheet layout, a FrameLayout root holding one RecyclerView. inflate
 * builds the tree and passes its root to bind, which looks up the list by ID and wraps both views
 * in the binding. If the list is not found, bind throws a NullPointerException naming its ID
 * instead of returning.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;

public final class FragmentIssueTypeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView issueTypeRv;

  private FragmentIssueTypeBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView issueTypeRv) {
    this.rootView = rootView;
    this.issueTypeRv = issueTypeRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when asked for, is done by the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_issue_type_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueTypeBottomSheetBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.issueTypeRv;
      RecyclerView issueTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeRv == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only once the RecyclerView lookup has succeeded.
      return new FragmentIssueTypeBottomSheetBinding((FrameLayout) rootView, issueTypeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
