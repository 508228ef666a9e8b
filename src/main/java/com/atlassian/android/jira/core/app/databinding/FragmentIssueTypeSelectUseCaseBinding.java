/*
 * Wraps the fragment_issue_type_select_use_case layout, holding its LinearLayout root, an
 * AppCompatImageView, a ProgressBar and a RecyclerView. Both inflate overloads end in bind, which
 * resolves the three children by id in that order and constructs the binding only when all are
 * present. Otherwise it throws NullPointerException with the resource name of the first missing
 * id.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

public final class FragmentIssueTypeSelectUseCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView useCaseHeaderIv;

  @NonNull
  public final ProgressBar useCasePb;

  @NonNull
  public final RecyclerView useCaseRv;

  private FragmentIssueTypeSelectUseCaseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView useCaseHeaderIv, @NonNull ProgressBar useCasePb,
      @NonNull RecyclerView useCaseRv) {
    this.rootView = rootView;
    this.useCaseHeaderIv = useCaseHeaderIv;
    this.useCasePb = useCasePb;
    this.useCaseRv = useCaseRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueTypeSelectUseCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueTypeSelectUseCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below does it only on request and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_issue_type_select_use_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueTypeSelectUseCaseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break from any lookup skips the constructor; for example, a missing useCasePb leaves id at
    // R.id.useCasePb, and useCaseRv is never searched.
    missingId: {
      id = R.id.useCaseHeaderIv;
      AppCompatImageView useCaseHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (useCaseHeaderIv == null) {
        break missingId;
      }

      id = R.id.useCasePb;
      ProgressBar useCasePb = ViewBindings.findChildViewById(rootView, id);
      if (useCasePb == null) {
        break missingId;
      }

      id = R.id.useCaseRv;
      RecyclerView useCaseRv = ViewBindings.findChildViewById(rootView, id);
      if (useCaseRv == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is handed another root type.
      return new FragmentIssueTypeSelectUseCaseBinding((LinearLayout) rootView, useCaseHeaderIv,
          useCasePb, useCaseRv);
    }
    // The int id is turned into its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
