/*
 * Binds the view_field_display_expand layout, whose root is itself a MaterialButton, so there is
 * no child lookup. bind checks the root for null, casts it for each field, and returns a holder.
 * In that holder, getRoot() and expandOrCollapseTv are the same button.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;
import com.google.android.material.button.MaterialButton;

public final class ViewFieldDisplayExpandBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton expandOrCollapseTv;

  private ViewFieldDisplayExpandBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton expandOrCollapseTv) {
    this.rootView = rootView;
    this.expandOrCollapseTv = expandOrCollapseTv;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldDisplayExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldDisplayExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_display_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldDisplayExpandBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds, so a null root would otherwise pass both
    // casts below and be stored; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a MaterialButton; no resource-name
    // message is built in this binding.
    MaterialButton expandOrCollapseTv = (MaterialButton) rootView;
    return new ViewFieldDisplayExpandBinding((MaterialButton) rootView, expandOrCollapseTv);
  }
}
