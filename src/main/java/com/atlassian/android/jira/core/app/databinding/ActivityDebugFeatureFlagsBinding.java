/*
 * Binds the activity_debug_feature_flags layout, a LinearLayout root holding one RecyclerView with
 * ID content. inflate builds the tree and hands it to bind, which throws a NullPointerException
 * naming the ID if that list is absent.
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

public final class ActivityDebugFeatureFlagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child view exposed, found below the root by R.id.content.
   */
  @NonNull
  public final RecyclerView content;

  private ActivityDebugFeatureFlagsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugFeatureFlagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugFeatureFlagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, even though attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_debug_feature_flags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugFeatureFlagsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Reached only after content was found; the root must be a LinearLayout or the cast fails.
      return new ActivityDebugFeatureFlagsBinding((LinearLayout) rootView, content);
    }
    // Runs only when the lookup failed, with id still holding R.id.content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
