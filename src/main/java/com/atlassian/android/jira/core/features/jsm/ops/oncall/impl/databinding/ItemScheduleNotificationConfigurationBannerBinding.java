/*
 * Binds the item_schedule_notification_configuration_banner layout, a LinearLayout root holding
 * one ComposeView. Callers can place Compose content into that view through the
 * notificationConfigurationBannerCv field. inflate creates the layout and passes the root to bind.
 * bind fails with a NullPointerException naming notification_configuration_banner_cv if that child
 * is missing.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;

public final class ItemScheduleNotificationConfigurationBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView notificationConfigurationBannerCv;

  private ItemScheduleNotificationConfigurationBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView notificationConfigurationBannerCv) {
    this.rootView = rootView;
    this.notificationConfigurationBannerCv = notificationConfigurationBannerCv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleNotificationConfigurationBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleNotificationConfigurationBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_schedule_notification_configuration_banner, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleNotificationConfigurationBannerBinding bind(@NonNull View rootView) {
    int id = R.id.notification_configuration_banner_cv;
    // The lookup searches rootView's children only, and the result must be a ComposeView or the
    // assignment throws ClassCastException.
    ComposeView notificationConfigurationBannerCv = ViewBindings.findChildViewById(rootView, id);
    if (notificationConfigurationBannerCv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root other than LinearLayout fails this cast after the child lookup succeeded.
    return new ItemScheduleNotificationConfigurationBannerBinding((LinearLayout) rootView,
        notificationConfigurationBannerCv);
  }
}
