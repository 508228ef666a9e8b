package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

/**
 * Binds the inline comment-visibility picker, which holds text views for an internal-comment
 * button, a public-comment button and a separator between them. inflate adds the layout's views
 * into the caller's parent, and bind then treats that parent as the root. bind looks up the three
 * text views by id and returns a binding only if all three are present.
 */
public final class ViewCommentVisibilityInlinePickerBinding implements ViewBinding {
  /**
   * This is the parent the layout was inflated into, typed as View since no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView internalCommentButton;

  @NonNull
  public final SecureTextView publicCommentButton;

  /**
   * The separator is a SecureTextView like the two buttons and is required; its absence fails bind
   * just as a missing button does.
   */
  @NonNull
  public final SecureTextView separator;

  private ViewCommentVisibilityInlinePickerBinding(@NonNull View rootView,
      @NonNull SecureTextView internalCommentButton, @NonNull SecureTextView publicCommentButton,
      @NonNull SecureTextView separator) {
    this.rootView = rootView;
    this.internalCommentButton = internalCommentButton;
    this.publicCommentButton = publicCommentButton;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent cannot be null, because the layout's views are attached directly into it and it becomes
   * the root; a null parent throws before inflation.
   */
  @NonNull
  public static ViewCommentVisibilityInlinePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_comment_visibility_inline_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommentVisibilityInlinePickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run internal button, public button, separator, and stop at the first null; a
    // view found earlier is then discarded along with the attempt.
    missingId: {
      id = R.id.internalCommentButton;
      SecureTextView internalCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (internalCommentButton == null) {
        break missingId;
      }

      id = R.id.publicCommentButton;
      SecureTextView publicCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (publicCommentButton == null) {
        break missingId;
      }

      id = R.id.separator;
      SecureTextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ViewCommentVisibilityInlinePickerBinding((View) rootView, internalCommentButton,
          publicCommentButton, separator);
    }
    // id names the lookup that failed, so the message reports exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
