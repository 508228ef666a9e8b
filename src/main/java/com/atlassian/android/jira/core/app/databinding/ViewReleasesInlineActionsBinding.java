/*
 * Wraps the releases inline actions layout so callers reach its two text views as typed fields
 * rather than by id lookups. Both inflate overloads end in bind, which can also be called on a
 * root inflated elsewhere. bind resolves every required child and builds the wrapper only when all
 * are found; otherwise it throws, naming the missing id.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewReleasesInlineActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecureTextView createVersion;

  @NonNull
  public final SecureTextView releaseFilter;

  private ViewReleasesInlineActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecureTextView createVersion, @NonNull SecureTextView releaseFilter) {
    this.rootView = rootView;
    this.createVersion = createVersion;
    this.releaseFilter = releaseFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReleasesInlineActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReleasesInlineActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only supplies layout parameters. The root is attached below
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_releases_inline_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReleasesInlineActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.createVersion;
      SecureTextView createVersion = ViewBindings.findChildViewById(rootView, id);
      if (createVersion == null) {
        break missingId;
      }

      id = R.id.releaseFilter;
      SecureTextView releaseFilter = ViewBindings.findChildViewById(rootView, id);
      if (releaseFilter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ViewReleasesInlineActionsBinding((ConstraintLayout) rootView, createVersion,
          releaseFilter);
    }
    // Reached only through a break, so id holds the first lookup that failed, e.g. releaseFilter
    // when createVersion was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
