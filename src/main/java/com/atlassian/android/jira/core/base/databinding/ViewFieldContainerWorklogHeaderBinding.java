/*
 * Binds the view_field_container_worklog_header layout, a LinearLayout root holding a FrameLayout
 * loading container and a SecureTextView found as page_tv. bind resolves the two children by id in
 * that order and throws a NullPointerException naming the first one missing. The third field,
 * pageLl, is not looked up at all but is the root itself.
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
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldContainerWorklogHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout loadingContainer;

  /**
   * The same object as getRoot(), because bind assigns the root to it; a change made through
   * either reference affects one view.
   */
  @NonNull
  public final LinearLayout pageLl;

  @NonNull
  public final SecureTextView pageTv;

  private ViewFieldContainerWorklogHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout loadingContainer, @NonNull LinearLayout pageLl,
      @NonNull SecureTextView pageTv) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.pageLl = pageLl;
    this.pageTv = pageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerWorklogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerWorklogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_container_worklog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerWorklogHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // No lookup and no id assignment happen here, so this step cannot take the missing-id path.
      // If the root is not a LinearLayout, it fails with ClassCastException before page_tv is
      // searched.
      LinearLayout pageLl = (LinearLayout) rootView;

      id = R.id.page_tv;
      SecureTextView pageTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTv == null) {
        break missingId;
      }

      return new ViewFieldContainerWorklogHeaderBinding((LinearLayout) rootView, loadingContainer,
          pageLl, pageTv);
    }
    // id is either R.id.loadingContainer or R.id.page_tv here, the only ids assigned in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
