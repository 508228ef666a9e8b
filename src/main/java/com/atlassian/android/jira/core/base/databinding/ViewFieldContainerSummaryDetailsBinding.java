/*
 * Binds the view_field_container_summary_details layout: a LinearLayout root with one FrameLayout
 * child reached as activeContainerV. inflate builds the layout and passes the root to bind. bind
 * looks up that single child and throws a NullPointerException naming the id if it is absent.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;

public final class ViewFieldContainerSummaryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activeContainerV;

  private ViewFieldContainerSummaryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activeContainerV) {
    this.rootView = rootView;
    this.activeContainerV = activeContainerV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerSummaryDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerSummaryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_container_summary_details, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView is called on null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerSummaryDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, the label only leads to the shared error path, and id is
    // R.id.activeContainerV whenever the break is taken.
    missingId: {
      id = R.id.activeContainerV;
      FrameLayout activeContainerV = ViewBindings.findChildViewById(rootView, id);
      if (activeContainerV == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails with ClassCastException
      // rather than the missing-id message.
      return new ViewFieldContainerSummaryDetailsBinding((LinearLayout) rootView, activeContainerV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
