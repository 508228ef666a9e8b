/*
 * Binds the webview-with-toolbar layout, whose ConstraintLayout root holds a SecureWebView, an
 * EmptyStateView, a ProgressBar, an AppBarLayout and a Toolbar. The inflate overloads inflate the
 * layout unattached, optionally add the root to the given parent, and pass that root to bind. bind
 * checks the five children in a fixed order and throws on the first one that is absent, so a
 * binding exists only when every field is non-null. The root is exposed twice, through getRoot and
 * through webviewWithToolbarRootV.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView;
import com.google.android.material.appbar.AppBarLayout;

public final class ViewWebviewWithToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecureWebView contentWv;

  @NonNull
  public final EmptyStateView errorView;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final AppBarLayout titleAbl;

  @NonNull
  public final Toolbar titleTb;

  /**
   * Same object as rootView; bind takes it from the root itself instead of from a child lookup.
   */
  @NonNull
  public final ConstraintLayout webviewWithToolbarRootV;

  private ViewWebviewWithToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecureWebView contentWv, @NonNull EmptyStateView errorView,
      @NonNull ProgressBar loadingPb, @NonNull AppBarLayout titleAbl, @NonNull Toolbar titleTb,
      @NonNull ConstraintLayout webviewWithToolbarRootV) {
    this.rootView = rootView;
    this.contentWv = contentWv;
    this.errorView = errorView;
    this.loadingPb = loadingPb;
    this.titleAbl = titleAbl;
    this.titleTb = titleTb;
    this.webviewWithToolbarRootV = webviewWithToolbarRootV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebviewWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebviewWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view is left to the attachToParent
    // branch, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.view_webview_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebviewWithToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookup order decides which ID is reported when several are missing. For example, if both
    // errorView and titleTb are absent, only errorView is named, because the block exits there
    // before titleTb is searched.
    missingId: {
      id = R.id.contentWv;
      SecureWebView contentWv = ViewBindings.findChildViewById(rootView, id);
      if (contentWv == null) {
        break missingId;
      }

      id = R.id.errorView;
      EmptyStateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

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

      // The root is cast directly rather than searched for, so this field and getRoot always
      // return the same ConstraintLayout; a root of another type throws ClassCastException.
      ConstraintLayout webviewWithToolbarRootV = (ConstraintLayout) rootView;

      return new ViewWebviewWithToolbarBinding((ConstraintLayout) rootView, contentWv, errorView,
          loadingPb, titleAbl, titleTb, webviewWithToolbarRootV);
    }
    // id holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
