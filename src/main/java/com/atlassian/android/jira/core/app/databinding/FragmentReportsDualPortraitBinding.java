/*
 * Binds the fragment_reports_dual_portrait layout, whose DualScreenFrameLayout root holds two
 * chart RecyclerViews, chartsStart and chartsEnd, and a start FrameLayout container. inflate
 * inflates the layout and passes its root to bind, which finds chartsEnd, chartsStart and
 * startContainer in that order. The first id that is not found ends binding with a
 * NullPointerException naming it.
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
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout;

public final class FragmentReportsDualPortraitBinding implements ViewBinding {
  @NonNull
  private final DualScreenFrameLayout rootView;

  /**
   * chartsEnd and chartsStart are both RecyclerView, so each is tied to its view only by id.
   */
  @NonNull
  public final RecyclerView chartsEnd;

  @NonNull
  public final RecyclerView chartsStart;

  @NonNull
  public final FrameLayout startContainer;

  private FragmentReportsDualPortraitBinding(@NonNull DualScreenFrameLayout rootView,
      @NonNull RecyclerView chartsEnd, @NonNull RecyclerView chartsStart,
      @NonNull FrameLayout startContainer) {
    this.rootView = rootView;
    this.chartsEnd = chartsEnd;
    this.chartsStart = chartsStart;
    this.startContainer = startContainer;
  }

  @Override
  @NonNull
  public DualScreenFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsDualPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsDualPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below when asked for, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_reports_dual_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsDualPortraitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow field order, so chartsEnd is checked before chartsStart; if both are absent,
    // only the id of chartsEnd is reported.
    missingId: {
      id = R.id.chartsEnd;
      RecyclerView chartsEnd = ViewBindings.findChildViewById(rootView, id);
      if (chartsEnd == null) {
        break missingId;
      }

      id = R.id.chartsStart;
      RecyclerView chartsStart = ViewBindings.findChildViewById(rootView, id);
      if (chartsStart == null) {
        break missingId;
      }

      id = R.id.startContainer;
      FrameLayout startContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      // The root is cast to DualScreenFrameLayout, the type that getRoot returns.
      return new FragmentReportsDualPortraitBinding((DualScreenFrameLayout) rootView, chartsEnd,
          chartsStart, startContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
