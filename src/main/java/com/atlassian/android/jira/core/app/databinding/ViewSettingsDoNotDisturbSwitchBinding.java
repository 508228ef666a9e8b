/*
 * Binds the do-not-disturb settings switch layout, a ConstraintLayout holding a switch, a title
 * and a subtitle. The layout is inflated into its own root, attached to a parent only on request,
 * and then passed to bind. bind checks rightSwitch, subtitle and title in that order. A wrapper is
 * returned only when all three exist; the first missing one is reported by resource name in a
 * NullPointerException.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewSettingsDoNotDisturbSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat rightSwitch;

  @NonNull
  public final SecureTextView subtitle;

  @NonNull
  public final SecureTextView title;

  private ViewSettingsDoNotDisturbSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat rightSwitch, @NonNull SecureTextView subtitle,
      @NonNull SecureTextView title) {
    this.rootView = rootView;
    this.rightSwitch = rightSwitch;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * The return type is narrowed to ConstraintLayout so callers can use layout-specific methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsDoNotDisturbSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach request, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsDoNotDisturbSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root, not parent, as the value handed to bind;
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.view_settings_do_not_disturb_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsDoNotDisturbSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rightSwitch;
      SwitchCompat rightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rightSwitch == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SecureTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      SecureTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewSettingsDoNotDisturbSwitchBinding((ConstraintLayout) rootView, rightSwitch,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
