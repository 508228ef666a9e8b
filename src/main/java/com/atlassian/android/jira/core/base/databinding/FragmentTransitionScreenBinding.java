/*
 * Binds the transition screen layout: a content list, a Compose-hosted empty state, a loading
 * spinner, the root LinearLayout and a title toolbar. Each inflate overload builds the tree from
 * fragment_transition_screen and then calls bind. bind resolves four children by id and takes the
 * fifth field from the root. Construction happens only after every lookup succeeds, so a returned
 * binding never holds a null field.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;

public final class FragmentTransitionScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  /**
   * This is a ComposeView inside a view layout, so whatever it shows is set on this field by the
   * caller.
   */
  @NonNull
  public final ComposeView emptyStateComposeView;

  @NonNull
  public final ProgressBar loadingV;

  /**
   * This is the same LinearLayout that getRoot returns, because bind fills it by casting rootView.
   */
  @NonNull
  public final LinearLayout rootV;

  @NonNull
  public final Toolbar titleTb;

  private FragmentTransitionScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull ComposeView emptyStateComposeView,
      @NonNull ProgressBar loadingV, @NonNull LinearLayout rootV, @NonNull Toolbar titleTb) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.emptyStateComposeView = emptyStateComposeView;
    this.loadingV = loadingV;
    this.rootV = rootV;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransitionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransitionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens through addView so that bind
    // still gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_transition_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransitionScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.contentRv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.emptyStateComposeView;
      ComposeView emptyStateComposeView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateComposeView == null) {
        break missingId;
      }

      id = R.id.loadingV;
      ProgressBar loadingV = ViewBindings.findChildViewById(rootView, id);
      if (loadingV == null) {
        break missingId;
      }

      // This cast sits between lookups, so a wrong root type throws ClassCastException only after
      // contentRv, emptyStateComposeView and loadingV were found.
      LinearLayout rootV = (LinearLayout) rootView;

      id = R.id.titleTb;
      Toolbar titleTb = ViewBindings.findChildViewById(rootView, id);
      if (titleTb == null) {
        break missingId;
      }

      return new FragmentTransitionScreenBinding((LinearLayout) rootView, contentRv,
          emptyStateComposeView, loadingV, rootV, titleTb);
    }
    // The message names the first absent id in the order contentRv, emptyStateComposeView,
    // loadingV, titleTb. For example, if only titleTb is missing, the first three lookups succeed
    // and titleTb is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
