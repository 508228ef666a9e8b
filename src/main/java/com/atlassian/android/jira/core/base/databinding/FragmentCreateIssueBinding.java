/*
 * Binds the fragment_create_issue layout, a CoordinatorLayout root holding a scroll-publishing
 * list, two progress bars, an inline error block with heading and body, a no-projects empty state,
 * an app bar and a toolbar. inflate creates the views and delegates to bind, which resolves nine
 * children by id in a fixed order and stops at the first missing one with a NullPointerException
 * naming it. rootV is the root itself, so it needs no lookup.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.features.issue.common.ScrollPublishingRecyclerView;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCreateIssueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ScrollPublishingRecyclerView contentRv;

  /**
   * Two ProgressBar fields, fieldsLoadingV and projectLoadingV, share a type and differ only by
   * id.
   */
  @NonNull
  public final ProgressBar fieldsLoadingV;

  /**
   * inlineErrorBodyTv and inlineErrorHeadingTv are looked up independently of inlineErrorLl; the
   * binding records no parent-child relation between them.
   */
  @NonNull
  public final SecureTextView inlineErrorBodyTv;

  @NonNull
  public final SecureTextView inlineErrorHeadingTv;

  @NonNull
  public final LinearLayout inlineErrorLl;

  @NonNull
  public final EmptyStateView noProjectsEsv;

  @NonNull
  public final ProgressBar projectLoadingV;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final CoordinatorLayout rootV;

  @NonNull
  public final AppBarLayout titleAbl;

  @NonNull
  public final Toolbar titleTb;

  /**
   * Private so that every instance passes through the checks in bind.
   */
  private FragmentCreateIssueBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollPublishingRecyclerView contentRv, @NonNull ProgressBar fieldsLoadingV,
      @NonNull SecureTextView inlineErrorBodyTv, @NonNull SecureTextView inlineErrorHeadingTv,
      @NonNull LinearLayout inlineErrorLl, @NonNull EmptyStateView noProjectsEsv,
      @NonNull ProgressBar projectLoadingV, @NonNull CoordinatorLayout rootV,
      @NonNull AppBarLayout titleAbl, @NonNull Toolbar titleTb) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.fieldsLoadingV = fieldsLoadingV;
    this.inlineErrorBodyTv = inlineErrorBodyTv;
    this.inlineErrorHeadingTv = inlineErrorHeadingTv;
    this.inlineErrorLl = inlineErrorLl;
    this.noProjectsEsv = noProjectsEsv;
    this.projectLoadingV = projectLoadingV;
    this.rootV = rootV;
    this.titleAbl = titleAbl;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout size
    // attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_issue, parent, false);
    // Attaches only on request; passing true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateIssueBinding bind(@NonNull View rootView) {
    // Declared before the label so its value survives the break and identifies the missing view.
    int id;
    missingId: {
      id = R.id.contentRv;
      ScrollPublishingRecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.fieldsLoadingV;
      ProgressBar fieldsLoadingV = ViewBindings.findChildViewById(rootView, id);
      if (fieldsLoadingV == null) {
        break missingId;
      }

      id = R.id.inlineErrorBodyTv;
      SecureTextView inlineErrorBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (inlineErrorBodyTv == null) {
        break missingId;
      }

      id = R.id.inlineErrorHeadingTv;
      SecureTextView inlineErrorHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (inlineErrorHeadingTv == null) {
        break missingId;
      }

      id = R.id.inlineErrorLl;
      LinearLayout inlineErrorLl = ViewBindings.findChildViewById(rootView, id);
      if (inlineErrorLl == null) {
        break missingId;
      }

      id = R.id.noProjectsEsv;
      EmptyStateView noProjectsEsv = ViewBindings.findChildViewById(rootView, id);
      if (noProjectsEsv == null) {
        break missingId;
      }

      id = R.id.projectLoadingV;
      ProgressBar projectLoadingV = ViewBindings.findChildViewById(rootView, id);
      if (projectLoadingV == null) {
        break missingId;
      }

      // A cast, not a lookup: throws ClassCastException if the view handed to bind is not a
      // CoordinatorLayout.
      CoordinatorLayout rootV = (CoordinatorLayout) rootView;

      id = R.id.titleAbl;
      AppBarLayout titleAbl = ViewBindings.findChildViewById(rootView, id);
      if (titleAbl == null) {
        break missingId;
      }

      id = R.id.titleTb;
      Toolbar titleTb = ViewBindings.findChildViewById(rootView, id);
      if (titleTb == null) {
        break missingId;
      }

      // Arguments follow constructor order; the two SecureTextView and two ProgressBar arguments
      // share types, so swapping them would still compile.
      return new FragmentCreateIssueBinding((CoordinatorLayout) rootView, contentRv, fieldsLoadingV, inlineErrorBodyTv, inlineErrorHeadingTv, inlineErrorLl, noProjectsEsv, projectLoadingV, rootV, titleAbl, titleTb);
    }
    // Reached only after a break; for example, if the app bar is absent, id is titleAbl and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
