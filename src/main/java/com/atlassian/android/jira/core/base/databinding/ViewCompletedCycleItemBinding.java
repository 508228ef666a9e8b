/*
 * Binds a layout whose root is itself the only bound view, an ImageView exposed both through
 * getRoot and as cycleStatus. The inflate overloads create that view and hand it to bind, which
 * does no child lookup and only checks and casts the root.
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

public final class ViewCompletedCycleItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView cycleStatus;

  private ViewCompletedCycleItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView cycleStatus) {
    this.rootView = rootView;
    this.cycleStatus = cycleStatus;
  }

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompletedCycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompletedCycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_completed_cycle_item, parent, false);
    // attachToParent true requires a non-null parent, or this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompletedCycleItemBinding bind(@NonNull View rootView) {
    // This explicit check reports a null root by name, because the @NonNull annotation does not
    // stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cycleStatus and rootView are the same object, and a root that is not an ImageView throws
    // ClassCastException.
    ImageView cycleStatus = (ImageView) rootView;

    return new ViewCompletedCycleItemBinding((ImageView) rootView, cycleStatus);
  }
}
