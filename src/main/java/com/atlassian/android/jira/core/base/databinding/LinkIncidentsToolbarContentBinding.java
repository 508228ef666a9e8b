/*
 * Binds the toolbar content of the link-incidents screen: a ConstraintLayout root with a query
 * text field, an ImageButton, a ProgressBar and a Barrier. It can be inflated on its own, and
 * FragmentLinkMajorIncidentsBinding also reaches it by calling bind on its toolbarContent view.
 * bind finds the four children by ID in order and throws a NullPointerException naming the first
 * ID not found.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText;

public final class LinkIncidentsToolbarContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionClearQuery;

  @NonNull
  public final SecureEditText incidentQuery;

  /**
   * A Barrier is a constraint helper that draws nothing, but it is still a required view here, so
   * the layout must keep its ID for bind to succeed.
   */
  @NonNull
  public final Barrier issueSearchQueryEndBarrier;

  @NonNull
  public final ProgressBar searchProgress;

  private LinkIncidentsToolbarContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionClearQuery, @NonNull SecureEditText incidentQuery,
      @NonNull Barrier issueSearchQueryEndBarrier, @NonNull ProgressBar searchProgress) {
    this.rootView = rootView;
    this.actionClearQuery = actionClearQuery;
    this.incidentQuery = incidentQuery;
    this.issueSearchQueryEndBarrier = issueSearchQueryEndBarrier;
    this.searchProgress = searchProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkIncidentsToolbarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkIncidentsToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching, when requested, happens through addView.
    View root = inflater.inflate(R.layout.link_incidents_toolbar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from FragmentLinkMajorIncidentsBinding, rootView is the included view, so the IDs
   * below are searched only within that subtree and the ConstraintLayout cast applies to it.
   */
  @NonNull
  public static LinkIncidentsToolbarContentBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.actionClearQuery;
      ImageButton actionClearQuery = ViewBindings.findChildViewById(rootView, id);
      if (actionClearQuery == null) {
        break missingId;
      }

      id = R.id.incidentQuery;
      SecureEditText incidentQuery = ViewBindings.findChildViewById(rootView, id);
      if (incidentQuery == null) {
        break missingId;
      }

      id = R.id.issueSearchQueryEndBarrier;
      Barrier issueSearchQueryEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchQueryEndBarrier == null) {
        break missingId;
      }

      id = R.id.searchProgress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      // The cast comes last, so an absent child is reported before a wrong root type.
      return new LinkIncidentsToolbarContentBinding((ConstraintLayout) rootView, actionClearQuery,
          incidentQuery, issueSearchQueryEndBarrier, searchProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
