/*
 * Binds the container layout that holds both comment-visibility pickers: a
 * CommentVisibilityDropdownPicker and a CommentVisibilityInlinePicker. inflate adds the layout's
 * views into the caller's parent and binds that parent. bind finds both pickers by id and gives
 * them back typed as those picker classes. If either one is absent, bind throws with its resource
 * name.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.CommentVisibilityDropdownPicker;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.CommentVisibilityInlinePicker;

public final class ViewCommentVisibilityPickerBinding implements ViewBinding {
  /**
   * Holds the parent the layout was inflated into; it is used as given with no cast.
   */
  @NonNull
  private final View rootView;

  /**
   * The picker view as a CommentVisibilityDropdownPicker, found below the root by id and assigned
   * to this type without a runtime check.
   */
  @NonNull
  public final CommentVisibilityDropdownPicker commentVisibilityDropdownPicker;

  @NonNull
  public final CommentVisibilityInlinePicker commentVisibilityInlinePicker;

  private ViewCommentVisibilityPickerBinding(@NonNull View rootView,
      @NonNull CommentVisibilityDropdownPicker commentVisibilityDropdownPicker,
      @NonNull CommentVisibilityInlinePicker commentVisibilityInlinePicker) {
    this.rootView = rootView;
    this.commentVisibilityDropdownPicker = commentVisibilityDropdownPicker;
    this.commentVisibilityInlinePicker = commentVisibilityInlinePicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws a NullPointerException naming parent when it is null, since the layout's views can only
   * be attached to an existing parent.
   */
  @NonNull
  public static ViewCommentVisibilityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate with a non-null parent and no attach flag attaches by default, so the parent
    // receives the layout's views and is then used as the root in bind.
    inflater.inflate(R.layout.view_comment_visibility_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommentVisibilityPickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The dropdown picker is looked up before the inline picker, so if both are absent the error
    // names the dropdown one.
    missingId: {
      id = R.id.commentVisibilityDropdownPicker;
      CommentVisibilityDropdownPicker commentVisibilityDropdownPicker =
          ViewBindings.findChildViewById(rootView, id);
      if (commentVisibilityDropdownPicker == null) {
        break missingId;
      }

      id = R.id.commentVisibilityInlinePicker;
      CommentVisibilityInlinePicker commentVisibilityInlinePicker =
          ViewBindings.findChildViewById(rootView, id);
      if (commentVisibilityInlinePicker == null) {
        break missingId;
      }

      // Created only once both pickers were found, so neither public field is ever null.
      return new ViewCommentVisibilityPickerBinding((View) rootView,
          commentVisibilityDropdownPicker, commentVisibilityInlinePicker);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
