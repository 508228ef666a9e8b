/*
 * Wraps the fragment_project_templates layout, giving typed access to its RecyclerView and to its
 * LinearLayout root. Inflation goes through inflate, which delegates to bind. bind needs only one
 * child lookup, and a missing RecyclerView ends in a NullPointerException that names its id.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

public final class FragmentProjectTemplatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView projectTemplatesRv;

  /**
   * Refers to the root LinearLayout, the same view getRoot returns, not to a separate child.
   */
  @NonNull
  public final LinearLayout something;

  private FragmentProjectTemplatesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView projectTemplatesRv, @NonNull LinearLayout something) {
    this.rootView = rootView;
    this.projectTemplatesRv = projectTemplatesRv;
    this.something = something;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_project_templates, parent, false);
    // The root was inflated without attaching so that its layout params come from parent; it is
    // added here only on request, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectTemplatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.projectTemplatesRv;
      RecyclerView projectTemplatesRv = ViewBindings.findChildViewById(rootView, id);
      if (projectTemplatesRv == null) {
        break missingId;
      }

      // This is a cast of the root itself, not a lookup, so it cannot take the missing-view path.
      LinearLayout something = (LinearLayout) rootView;

      return new FragmentProjectTemplatesBinding((LinearLayout) rootView, projectTemplatesRv,
          something);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
