/*
 * Binds a single-view suggestion item, whose root view is itself the text view. There are no child
 * lookups: bind checks for null and casts, so the binding's two references point at the same
 * object.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldEditorIterableValueSuggestionItemBinding implements ViewBinding {

  @NonNull
  private final SecureTextView rootView;

  /**
   * The same object as rootView, exposed under its own name so callers can set the suggestion text
   * without getRoot.
   */
  @NonNull
  public final SecureTextView suggestionTv;

  private ViewFieldEditorIterableValueSuggestionItemBinding(@NonNull SecureTextView rootView,
      @NonNull SecureTextView suggestionTv) {
    this.rootView = rootView;
    this.suggestionTv = suggestionTv;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldEditorIterableValueSuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldEditorIterableValueSuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_editor_iterable_value_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldEditorIterableValueSuggestionItemBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a NullPointerException naming rootView before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. There is no missing-id path, since
    // no child is searched.
    SecureTextView suggestionTv = (SecureTextView) rootView;

    return new ViewFieldEditorIterableValueSuggestionItemBinding((SecureTextView) rootView,
        suggestionTv);
  }
}
