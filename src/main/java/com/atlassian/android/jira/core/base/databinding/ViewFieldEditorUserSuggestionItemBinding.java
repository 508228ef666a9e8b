/*
 * Binds a user suggestion item, an avatar image and a name text view inside a RelativeLayout root.
 * inflate builds the layout and passes its root to bind. bind finds the avatar and then the name,
 * and throws on the first that is absent. Both views are required, so a built binding has no null
 * references.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldEditorUserSuggestionItemBinding implements ViewBinding {

  /**
   * The row's root, returned by getRoot. bind casts to RelativeLayout, so the layout's top-level
   * view must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final SecureTextView nameTv;

  private ViewFieldEditorUserSuggestionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarIv, @NonNull SecureTextView nameTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldEditorUserSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldEditorUserSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params only; attachment is a separate addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_field_editor_user_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldEditorUserSuggestionItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress: avatarIv first, then nameTv, so a failure message always
    // reports the earliest one missing.
    int id;
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      SecureTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Runs only when both views were found. A root of another type throws ClassCastException at
      // this cast.
      return new ViewFieldEditorUserSuggestionItemBinding((RelativeLayout) rootView, avatarIv,
          nameTv);
    }
    // Turns the failing id into a resource name, such as one ending in id/avatarIv, for the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
