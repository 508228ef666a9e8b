/*
 * Wraps an inflated toolbar layout whose root view is itself a Toolbar, holding that single view
 * and no child references. The inflate overloads create the view and hand it to bind, which only
 * checks for null and casts, and callers then reach the Toolbar through getRoot.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.mediaservices.viewer.R;

public final class MediaservicesIncludeToolbarBinding implements ViewBinding {
  private final Toolbar rootView;

  private MediaservicesIncludeToolbarBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaservicesIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own and attaching happens afterwards, so attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.mediaservices_include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaservicesIncludeToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a Toolbar.
    return new MediaservicesIncludeToolbarBinding((Toolbar) rootView);
  }
}
