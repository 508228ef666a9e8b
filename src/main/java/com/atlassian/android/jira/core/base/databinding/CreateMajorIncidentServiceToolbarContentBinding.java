/*
 * Binds the search toolbar content layout. inflate builds it, and bind resolves the clear button,
 * barrier, progress bar and query field under its ConstraintLayout root.
 * FragmentCreateMajorIncidentServiceBinding also calls bind directly on the view it finds for its
 * toolbarContent id, so this class serves both standalone inflation and an embedded copy. Any view
 * missing from the layout makes bind throw, naming the first id not found.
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

public final class CreateMajorIncidentServiceToolbarContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionClearQuery;

  /**
   * A Barrier places other views in a ConstraintLayout rather than showing content. It is still
   * required here, so removing it from the layout breaks bind.
   */
  @NonNull
  public final Barrier issueSearchQueryEndBarrier;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final SecureEditText serviceQuery;

  private CreateMajorIncidentServiceToolbarContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionClearQuery, @NonNull Barrier issueSearchQueryEndBarrier,
      @NonNull ProgressBar searchProgress, @NonNull SecureEditText serviceQuery) {
    this.rootView = rootView;
    this.actionClearQuery = actionClearQuery;
    this.issueSearchQueryEndBarrier = issueSearchQueryEndBarrier;
    this.searchProgress = searchProgress;
    this.serviceQuery = serviceQuery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateMajorIncidentServiceToolbarContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateMajorIncidentServiceToolbarContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that parent only supplies layout parameters. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.create_major_incident_service_toolbar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateMajorIncidentServiceToolbarContentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id is set before each one. A failure exits the block
    // with id holding the resource id that could not be found.
    missingId: {
      id = R.id.actionClearQuery;
      ImageButton actionClearQuery = ViewBindings.findChildViewById(rootView, id);
      if (actionClearQuery == null) {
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

      id = R.id.serviceQuery;
      SecureEditText serviceQuery = ViewBindings.findChildViewById(rootView, id);
      if (serviceQuery == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CreateMajorIncidentServiceToolbarContentBinding((ConstraintLayout) rootView,
          actionClearQuery, issueSearchQueryEndBarrier, searchProgress, serviceQuery);
    }
    // For example, if serviceQuery is absent but the other three views are found, id is
    // R.id.serviceQuery and the message ends with "<package>:id/serviceQuery".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
