/*
 * Binds a layout whose root is a single ComposeView, exposed both through getRoot and as
 * composeBanner. Both inflate overloads create that view and pass it to bind, which checks it for
 * null and casts it without any child lookup.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;

public final class ViewComposeBannerBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeBanner;

  private ViewComposeBannerBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeBanner) {
    this.rootView = rootView;
    this.composeBanner = composeBanner;
  }

  @NonNull
  @Override
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComposeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComposeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_compose_banner, parent, false);
    // Passing true together with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComposeBannerBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly with a named exception, because @NonNull is not enforced at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // composeBanner is the root itself, so a root of any other type throws ClassCastException
    // here.
    ComposeView composeBanner = (ComposeView) rootView;

    return new ViewComposeBannerBinding((ComposeView) rootView, composeBanner);
  }
}
