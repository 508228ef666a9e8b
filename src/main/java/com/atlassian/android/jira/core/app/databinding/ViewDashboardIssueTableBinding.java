/*
 * Wraps a dashboard issue-table layout that inflate() puts straight into a caller-supplied parent,
 * so the parent itself becomes the binding's root. bind() looks up nine required child views by ID
 * in a fixed order and hands them to the private constructor, which only stores them in public
 * final fields. If any ID is missing, bind() stops at the first one and throws with that ID's
 * resource name. Callers reach the views through the fields and through getRoot().
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.evrencoskun.tableview.TableView;

import java.util.Objects;

public final class ViewDashboardIssueTableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar dashboardProgressBar;

  @NonNull
  public final SecureTextView gadgetEmptyMessage;

  @NonNull
  public final SecureTextView gadgetTitle;

  @NonNull
  public final ConstraintLayout issueTableRoot;

  @NonNull
  public final TableView issueTableView;

  @NonNull
  public final SecureTextView lastUpdatedText;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final SecureTextView viewMoreText;

  private ViewDashboardIssueTableBinding(@NonNull View rootView,
      @NonNull ProgressBar dashboardProgressBar, @NonNull SecureTextView gadgetEmptyMessage,
      @NonNull SecureTextView gadgetTitle, @NonNull ConstraintLayout issueTableRoot,
      @NonNull TableView issueTableView, @NonNull SecureTextView lastUpdatedText,
      @NonNull ImageView refreshButton, @NonNull LinearLayout refreshLayout,
      @NonNull SecureTextView viewMoreText) {
    this.rootView = rootView;
    this.dashboardProgressBar = dashboardProgressBar;
    this.gadgetEmptyMessage = gadgetEmptyMessage;
    this.gadgetTitle = gadgetTitle;
    this.issueTableRoot = issueTableRoot;
    this.issueTableView = issueTableView;
    this.lastUpdatedText = lastUpdatedText;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
    this.viewMoreText = viewMoreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardIssueTableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave the inflated views detached and bind() would then search null, so
    // the check fails early with a named argument.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the layout's views to parent; the
    // returned view is ignored because the lookups run against parent.
    inflater.inflate(R.layout.view_dashboard_issue_table, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDashboardIssueTableBinding bind(@NonNull View rootView) {
    // Holds the ID being tried so the failure path can report exactly which view was absent.
    int id;
    // Each break leaves this block and skips the return, landing on the error path below; only a
    // run where all nine lookups succeed reaches the constructor.
    missingId: {
      id = R.id.dashboardProgressBar;
      ProgressBar dashboardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardProgressBar == null) {
        break missingId;
      }

      id = R.id.gadgetEmptyMessage;
      SecureTextView gadgetEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (gadgetEmptyMessage == null) {
        break missingId;
      }

      id = R.id.gadgetTitle;
      SecureTextView gadgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (gadgetTitle == null) {
        break missingId;
      }

      id = R.id.issueTableRoot;
      ConstraintLayout issueTableRoot = ViewBindings.findChildViewById(rootView, id);
      if (issueTableRoot == null) {
        break missingId;
      }

      id = R.id.issueTableView;
      TableView issueTableView = ViewBindings.findChildViewById(rootView, id);
      if (issueTableView == null) {
        break missingId;
      }

      id = R.id.lastUpdatedText;
      SecureTextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedText == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewMoreText;
      SecureTextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      // rootView is passed without a cast because the root here may be any View, such as the
      // caller's parent.
      return new ViewDashboardIssueTableBinding(rootView, dashboardProgressBar, gadgetEmptyMessage,
          gadgetTitle, issueTableRoot, issueTableView, lastUpdatedText, refreshButton, refreshLayout,
          viewMoreText);
    }
    // For example, if refreshButton is the first view not found, id still holds R.id.refreshButton
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
