/*
 * Binds the color picker popup layout, whose root view is itself a TextColorPickerRecyclerView.
 * bind does no child lookups and only casts the root, so getRoot and textColorPickerRecyclerView
 * return the same object. Both inflate overloads end in bind, and there is no missing-view error
 * path.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.editor.hybrid.internal.TextColorPickerRecyclerView;

import java.util.Objects;

public final class ColorPickerPopupBinding implements ViewBinding {
  @NonNull
  private final TextColorPickerRecyclerView rootView;

  @NonNull
  public final TextColorPickerRecyclerView textColorPickerRecyclerView;

  private ColorPickerPopupBinding(@NonNull TextColorPickerRecyclerView rootView,
      @NonNull TextColorPickerRecyclerView textColorPickerRecyclerView) {
    this.rootView = rootView;
    this.textColorPickerRecyclerView = textColorPickerRecyclerView;
  }

  @Override
  @NonNull
  public TextColorPickerRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand makes the returned view the inflated root
    // rather than the parent. A true attachToParent needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.color_picker_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerPopupBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView. A non-null view of
    // another type gets past this check and fails the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    TextColorPickerRecyclerView textColorPickerRecyclerView = (TextColorPickerRecyclerView) rootView;

    return new ColorPickerPopupBinding((TextColorPickerRecyclerView) rootView, textColorPickerRecyclerView);
  }
}
