/*
 * Binds the view_onboarding_marker layout, whose root is one ImageView. bind casts that root and
 * exposes it both as getRoot() and as onboardingMarker, and both inflate overloads route through
 * bind.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;

public final class ViewOnboardingMarkerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same ImageView as rootView; nothing is looked up by id.
   */
  @NonNull
  public final ImageView onboardingMarker;

  private ViewOnboardingMarkerBinding(@NonNull ImageView rootView,
      @NonNull ImageView onboardingMarker) {
    this.rootView = rootView;
    this.onboardingMarker = onboardingMarker;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached by addView when requested, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_onboarding_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingMarkerBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, hence this explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an ImageView.
    ImageView onboardingMarker = (ImageView) rootView;

    return new ViewOnboardingMarkerBinding((ImageView) rootView, onboardingMarker);
  }
}
