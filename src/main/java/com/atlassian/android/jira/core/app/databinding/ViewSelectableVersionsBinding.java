/*
 * Binds the selectable version row layout, exposing its check box and version text as typed
 * fields. The inflate overloads create the row and hand its root to bind. bind looks up the check
 * box first and the text second, and returns a wrapper only when both exist; otherwise it throws
 * with the resource name of the first one missing.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewSelectableVersionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox selectedVersionIv;

  @NonNull
  public final SecureTextView version;

  private ViewSelectableVersionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox selectedVersionIv, @NonNull SecureTextView version) {
    this.rootView = rootView;
    this.selectedVersionIv = selectedVersionIv;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectableVersionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build parameters from and
    // are dropped. A row later added to a container then gets that container's default parameters
    // instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectableVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed through, so bind always
    // receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.view_selectable_versions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectableVersionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.selectedVersionIv;
      AppCompatCheckBox selectedVersionIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedVersionIv == null) {
        break missingId;
      }

      id = R.id.version;
      SecureTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a ConstraintLayout.
      return new ViewSelectableVersionsBinding((ConstraintLayout) rootView, selectedVersionIv,
          version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
