/*
 * Binds the view_order_by_item layout, whose root is an OrderByItemView exposed both as getRoot
 * and as mainTitle, one object under two names. inflate builds the view and attaches it only on
 * request; bind only checks for null and casts, so a root of another type fails with
 * ClassCastException.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.features.search.orderby.presentation.OrderByItemView;

@SuppressWarnings("NullableProblems")
public final class ViewOrderByItemBinding implements ViewBinding {
  @NonNull
  private final OrderByItemView rootView;

  /**
   * Same instance as rootView; no child lookup takes place.
   */
  @NonNull
  public final OrderByItemView mainTitle;

  private ViewOrderByItemBinding(@NonNull OrderByItemView rootView,
      @NonNull OrderByItemView mainTitle) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
  }

  @Override
  @NonNull
  public OrderByItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderByItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderByItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_by_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderByItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OrderByItemView mainTitle = (OrderByItemView) rootView;
    return new ViewOrderByItemBinding((OrderByItemView) rootView, mainTitle);
  }
}
