/*
 * Binds a sprint suggestion item whose whole layout is one text view. bind does no child lookups:
 * it null-checks and casts the root, so nameTv and the root are the same instance.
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

public final class ViewFieldEditorSprintSuggestionItemBinding implements ViewBinding {

  @NonNull
  private final SecureTextView rootView;

  /**
   * The same object as rootView, named for callers that set the sprint name directly.
   */
  @NonNull
  public final SecureTextView nameTv;

  private ViewFieldEditorSprintSuggestionItemBinding(@NonNull SecureTextView rootView,
      @NonNull SecureTextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldEditorSprintSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldEditorSprintSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_editor_sprint_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldEditorSprintSuggestionItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SecureTextView nameTv = (SecureTextView) rootView;

    // Both constructor arguments are the same view. A root that is not a SecureTextView throws
    // ClassCastException at the cast above.
    return new ViewFieldEditorSprintSuggestionItemBinding((SecureTextView) rootView, nameTv);
  }
}
