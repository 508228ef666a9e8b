/*
 * Binds the dashboard filter layout: a table view, a progress section held as a nested binding,
 * and a toolbar. Both inflate methods funnel into bind, which finds the three children in order
 * and throws on the first one that is absent.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.evrencoskun.tableview.TableView;

/**
 * Instances come only from bind, so all three fields are set whenever a caller holds one.
 */
public final class FragmentDashboardsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableView issueTableView;

  /**
   * A binding for an included layout rather than a plain view, so that layout's own views are
   * reached through this field.
   */
  @NonNull
  public final ViewHorizontalProgressbarBinding progress;

  /**
   * This is the platform android.widget.Toolbar, not the AppCompat one. The view at this id must
   * be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentDashboardsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TableView issueTableView, @NonNull ViewHorizontalProgressbarBinding progress,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.issueTableView = issueTableView;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attaching is asked for, it happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboards_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardsFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.issueTableView;
      TableView issueTableView = ViewBindings.findChildViewById(rootView, id);
      if (issueTableView == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View because the field stores a binding, not the view itself.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The wrap happens before the toolbar is checked, so a missing toolbar still throws after
      // this call has run.
      ViewHorizontalProgressbarBinding progressBinding = ViewHorizontalProgressbarBinding.bind(progress);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDashboardsFilterBinding((LinearLayout) rootView, issueTableView,
          progressBinding, toolbar);
    }
    // id still holds the id of the lookup that failed, because each step assigns it before looking
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
