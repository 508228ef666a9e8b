/*
 * Holds typed references to the views of the fragment_version_detail layout: an issue list, a
 * progress bar, an app bar with its toolbar and title text, and an error-state view. The inflate
 * overloads create the layout and hand its root to bind. bind finds all six children by id in a
 * fixed order and calls the private constructor only when none is null. No child uses a nested
 * binding; the toolbar is held directly as a view.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentVersionDetailBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView issuesInVersionRv;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final AppBarLayout titleAbl;

  /**
   * A plain Toolbar found by id, unlike the titleTb fields of the settings and theme bindings,
   * which are nested bindings.
   */
  @NonNull
  public final Toolbar titleTb;

  /**
   * Declared as SecureTextView, so the view with id titleTv must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final SecureTextView titleTv;

  /**
   * Declared as EmptyStateView, the same type the search binding uses for its empty state.
   */
  @NonNull
  public final EmptyStateView versionDetailsErrorStateV;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private FragmentVersionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView issuesInVersionRv, @NonNull ProgressBar loadingPb,
      @NonNull AppBarLayout titleAbl, @NonNull Toolbar titleTb, @NonNull SecureTextView titleTv,
      @NonNull EmptyStateView versionDetailsErrorStateV) {
    this.rootView = rootView;
    this.issuesInVersionRv = issuesInVersionRv;
    this.loadingPb = loadingPb;
    this.titleAbl = titleAbl;
    this.titleTb = titleTb;
    this.titleTv = titleTv;
    this.versionDetailsErrorStateV = versionDetailsErrorStateV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVersionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVersionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching happens only through addView below, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_version_detail, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVersionDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so with every child missing the error names issuesInVersionRv; the
      // error-state view is checked last.
      id = R.id.issuesInVersionRv;
      RecyclerView issuesInVersionRv = ViewBindings.findChildViewById(rootView, id);
      if (issuesInVersionRv == null) {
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

      id = R.id.titleTv;
      SecureTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.versionDetailsErrorStateV;
      EmptyStateView versionDetailsErrorStateV = ViewBindings.findChildViewById(rootView, id);
      if (versionDetailsErrorStateV == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentVersionDetailBinding((LinearLayout) rootView, issuesInVersionRv, loadingPb,
          titleAbl, titleTb, titleTv, versionDetailsErrorStateV);
    }
    // Resolves the first failed id to its full resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
