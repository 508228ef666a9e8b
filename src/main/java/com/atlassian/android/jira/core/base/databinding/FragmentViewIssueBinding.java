/*
 * Binds the issue view screen layout and gives typed access to fifteen views: the content list and
 * its container, swipe-refresh and empty-state views, a loading spinner, comment input and
 * visibility picker, a separator, the app bar with its toolbar and title, and two ComposeView
 * hosts. The inflate overloads build the tree from fragment_view_issue and hand its root to bind.
 * bind resolves thirteen children by id and takes the remaining field, rootV, from the root
 * itself. The constructor runs only after every lookup succeeds. No field can be null or change
 * after construction.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.features.issue.common.ScrollPublishingRecyclerView;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.CommentVisibilityPicker;
import com.atlassian.android.jira.core.features.issue.view.FlingEnabledSwipeRefreshLayout;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentViewIssueBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. rootV below points at the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CommentVisibilityPicker commentVisibilityPicker;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * This is typed as ScrollPublishingRecyclerView, so the view with id contentRv must be that
   * class, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final ScrollPublishingRecyclerView contentRv;

  @NonNull
  public final LinearLayout input;

  @NonNull
  public final EmptyStateView issueEsv;

  @NonNull
  public final FlingEnabledSwipeRefreshLayout issueSrl;

  @NonNull
  public final ProgressBar loadingV;

  @NonNull
  public final ComposeView overflowMenuContent;

  @NonNull
  public final CoordinatorLayout rootV;

  /**
   * This is a plain View, so any view class works for the separator id, and no cast can fail at
   * this lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppBarLayout titleAbl;

  @NonNull
  public final MaterialToolbar titleTb;

  @NonNull
  public final SecureTextView titleTv;

  @NonNull
  public final ComposeView webLinksDialog;

  /**
   * The parameters follow the field order. bind passes rootView twice, once as the root and once
   * as rootV.
   */
  private FragmentViewIssueBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommentVisibilityPicker commentVisibilityPicker,
      @NonNull LinearLayout contentContainer, @NonNull ScrollPublishingRecyclerView contentRv,
      @NonNull LinearLayout input, @NonNull EmptyStateView issueEsv,
      @NonNull FlingEnabledSwipeRefreshLayout issueSrl, @NonNull ProgressBar loadingV,
      @NonNull ComposeView overflowMenuContent, @NonNull CoordinatorLayout rootV,
      @NonNull View separator, @NonNull AppBarLayout titleAbl, @NonNull MaterialToolbar titleTb,
      @NonNull SecureTextView titleTv, @NonNull ComposeView webLinksDialog) {
    this.rootView = rootView;
    this.commentVisibilityPicker = commentVisibilityPicker;
    this.contentContainer = contentContainer;
    this.contentRv = contentRv;
    this.input = input;
    this.issueEsv = issueEsv;
    this.issueSrl = issueSrl;
    this.loadingV = loadingV;
    this.overflowMenuContent = overflowMenuContent;
    this.rootV = rootV;
    this.separator = separator;
    this.titleAbl = titleAbl;
    this.titleTb = titleTb;
    this.titleTv = titleTv;
    this.webLinksDialog = webLinksDialog;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The root gets the parent's layout parameters if
    // there is a parent, and attaching is done below only on request.
    View root = inflater.inflate(R.layout.fragment_view_issue, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent there throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewIssueBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.commentVisibilityPicker;
      // The ids mix underscore and camelCase styles, for example content_container next to
      // contentRv, while every field is camelCase. When renaming, match the id used here and not
      // the field name.
      CommentVisibilityPicker commentVisibilityPicker = ViewBindings.findChildViewById(rootView, id);
      if (commentVisibilityPicker == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentRv;
      ScrollPublishingRecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.input;
      LinearLayout input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.issue_esv;
      EmptyStateView issueEsv = ViewBindings.findChildViewById(rootView, id);
      if (issueEsv == null) {
        break missingId;
      }

      id = R.id.issue_srl;
      FlingEnabledSwipeRefreshLayout issueSrl = ViewBindings.findChildViewById(rootView, id);
      if (issueSrl == null) {
        break missingId;
      }

      id = R.id.loading_v;
      ProgressBar loadingV = ViewBindings.findChildViewById(rootView, id);
      if (loadingV == null) {
        break missingId;
      }

      id = R.id.overflow_menu_content;
      ComposeView overflowMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (overflowMenuContent == null) {
        break missingId;
      }

      // This is the root cast, not a lookup. A root that is not a CoordinatorLayout throws
      // ClassCastException after the first eight lookups have succeeded.
      CoordinatorLayout rootV = (CoordinatorLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_abl;
      AppBarLayout titleAbl = ViewBindings.findChildViewById(rootView, id);
      if (titleAbl == null) {
        break missingId;
      }

      id = R.id.titleTb;
      MaterialToolbar titleTb = ViewBindings.findChildViewById(rootView, id);
      if (titleTb == null) {
        break missingId;
      }

      id = R.id.titleTv;
      SecureTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.webLinksDialog;
      ComposeView webLinksDialog = ViewBindings.findChildViewById(rootView, id);
      if (webLinksDialog == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so rootV and getRoot share one
      // CoordinatorLayout.
      return new FragmentViewIssueBinding((CoordinatorLayout) rootView, commentVisibilityPicker,
          contentContainer, contentRv, input, issueEsv, issueSrl, loadingV, overflowMenuContent,
          rootV, separator, titleAbl, titleTb, titleTv, webLinksDialog);
    }
    // id holds the last id tried. Because checks stop at the first failure, only one missing view
    // is reported per call. For example, if both issue_esv and titleTv are missing, the message
    // names issue_esv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
