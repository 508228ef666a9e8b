/*
 * View binding for the view_toolbar layout, whose root view is itself the Toolbar, so getRoot()
 * and titleTb give the same object; inflate builds the view and hands it to bind, which casts it.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.app.R;

import java.util.Objects;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar titleTb;

  private ViewToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar titleTb) {
    this.rootView = rootView;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself; a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewToolbarBinding.bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The root must be a Toolbar, or the cast throws ClassCastException.
    Toolbar titleTb = (Toolbar) rootView;

    return new ViewToolbarBinding((Toolbar) rootView, titleTb);
  }
}
