/*
 * Binds the view_field_container_worklog_empty layout, a LinearLayout root with one SecureTextView
 * found under the id log_work_tv. Both inflate overloads end in bind, which resolves that view. It
 * either returns the holder or throws a NullPointerException carrying the id's resource name.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldContainerWorklogEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is the camel-case form of the layout id log_work_tv, which is the id bind looks
   * up.
   */
  @NonNull
  public final SecureTextView logWorkTv;

  private ViewFieldContainerWorklogEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull SecureTextView logWorkTv) {
    this.rootView = rootView;
    this.logWorkTv = logWorkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerWorklogEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerWorklogEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the new view; addView below attaches it
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_field_container_worklog_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerWorklogEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.log_work_tv;
      SecureTextView logWorkTv = ViewBindings.findChildViewById(rootView, id);
      if (logWorkTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, bypassing the
      // missing-id message.
      return new ViewFieldContainerWorklogEmptyBinding((LinearLayout) rootView, logWorkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
