/*
 * Wraps a layout whose root is a single BannerView, exposed both as the root and as
 * installFullVersionBanner. inflate inflates it and binds the root; bind needs no child lookups.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.common.internal.presentation.view.BannerView;

public final class ViewInstallFullVersionBannerBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerView installFullVersionBanner;

  private ViewInstallFullVersionBannerBinding(@NonNull BannerView rootView,
      @NonNull BannerView installFullVersionBanner) {
    this.rootView = rootView;
    this.installFullVersionBanner = installFullVersionBanner;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstallFullVersionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstallFullVersionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_install_full_version_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstallFullVersionBannerBinding bind(@NonNull View rootView) {
    // No lookups run on rootView, so without this check a null root would cast cleanly and yield a
    // binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field aliases the root. A root of another type throws a ClassCastException here.
    BannerView installFullVersionBanner = (BannerView) rootView;

    return new ViewInstallFullVersionBannerBinding((BannerView) rootView,
        installFullVersionBanner);
  }
}
