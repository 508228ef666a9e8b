/*
 * Binds the fragment_reports layout, a FrameLayout root with one RecyclerView for charts. inflate
 * inflates the layout and hands the root to bind.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

public final class FragmentReportsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView chartsRv;

  private FragmentReportsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView chartsRv) {
    this.rootView = rootView;
    this.chartsRv = chartsRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the root takes layout params from parent;
    // addView below runs only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // With a single lookup no labelled block is needed, and a missing chartsRv throws right away
    // with its resource name in the message.
    int id = R.id.chartsRv;
    RecyclerView chartsRv = ViewBindings.findChildViewById(rootView, id);
    if (chartsRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout without a check.
    return new FragmentReportsBinding((FrameLayout) rootView, chartsRv);
  }
}
