/*
 * Binds the style button layout. bind checks that the chevron image, header text and value text
 * all exist under the root, then keeps only the root and the value text. inflate adds the layout's
 * views into a parent and binds that parent.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class StyleBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView textStyleValue;

  /**
   * Only textStyleValue is kept as a field. The chevron and header are still required by bind but
   * can be reached only through the root.
   */
  private StyleBtnBinding(@NonNull View rootView, @NonNull ImageView rightChevron,
      @NonNull SecureTextView textStyleHeader, @NonNull SecureTextView textStyleValue) {
    this.rootView = rootView;
    this.textStyleValue = textStyleValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.style_btn, parent);
    // Binds parent rather than a new child, because the two-argument inflate attaches the views to
    // parent. getRoot therefore returns parent.
    return bind(parent);
  }

  @NonNull
  public static StyleBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rightChevron;
      ImageView rightChevron = ViewBindings.findChildViewById(rootView, id);
      if (rightChevron == null) {
        break missingId;
      }

      id = R.id.textStyleHeader;
      SecureTextView textStyleHeader = ViewBindings.findChildViewById(rootView, id);
      if (textStyleHeader == null) {
        break missingId;
      }

      id = R.id.textStyleValue;
      SecureTextView textStyleValue = ViewBindings.findChildViewById(rootView, id);
      if (textStyleValue == null) {
        break missingId;
      }

      return new StyleBtnBinding(rootView, rightChevron, textStyleHeader, textStyleValue);
    }
    // id still holds the first lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
