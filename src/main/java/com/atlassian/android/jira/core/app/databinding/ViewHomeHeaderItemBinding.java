/*
 * Binds a layout that is nothing but one SecureTextView, exposed both as the root and as
 * homeHeaderTv. inflate() creates it unattached and adds it to the parent only when asked. bind()
 * does no ID search, only a null check and a cast.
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

import java.util.Objects;

public final class ViewHomeHeaderItemBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  @NonNull
  public final SecureTextView homeHeaderTv;

  private ViewHomeHeaderItemBinding(@NonNull SecureTextView rootView,
      @NonNull SecureTextView homeHeaderTv) {
    this.rootView = rootView;
    this.homeHeaderTv = homeHeaderTv;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the header gets its layout parameters from whatever container it is
    // later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_header_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeHeaderItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root of another type fails with ClassCastException.
    SecureTextView homeHeaderTv = (SecureTextView) rootView;
    // The same view fills both roles, so getRoot() and homeHeaderTv always refer to one object.
    return new ViewHomeHeaderItemBinding(homeHeaderTv, homeHeaderTv);
  }
}
