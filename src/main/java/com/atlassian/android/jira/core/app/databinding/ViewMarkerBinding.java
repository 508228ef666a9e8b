/*
 * Binds the view_marker layout, whose root is one SecureTextView exposed twice, as getRoot and as
 * chartMarker, both the same object. inflate builds the view and bind casts it; a root of another
 * type fails with ClassCastException.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

@SuppressWarnings("NullableProblems")
public final class ViewMarkerBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  /**
   * Same instance as rootView; the marker text view is the layout root itself.
   */
  @NonNull
  public final SecureTextView chartMarker;

  private ViewMarkerBinding(@NonNull SecureTextView rootView, @NonNull SecureTextView chartMarker) {
    this.rootView = rootView;
    this.chartMarker = chartMarker;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attach false, the root gets parent-specific layout params while the
    // result stays the inflated root; attachToParent true then needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.view_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SecureTextView chartMarker = (SecureTextView) rootView;
    return new ViewMarkerBinding((SecureTextView) rootView, chartMarker);
  }
}
