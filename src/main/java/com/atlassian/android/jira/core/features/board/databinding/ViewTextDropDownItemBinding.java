/*
 * Binds the view_text_drop_down_item layout into a caller-supplied parent, which becomes the
 * binding's root. It exposes five required children: contentTv, dropDownIv, errorTv, headerTv and
 * separator. Unlike the other bindings in this package, inflate always adds the layout's views to
 * parent and then binds parent itself, so getRoot() returns that parent and no separate root is
 * made. bind looks each child up in the listed order and throws, naming the first that is absent.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewTextDropDownItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView contentTv;

  @NonNull
  public final ImageView dropDownIv;

  @NonNull
  public final SecureTextView errorTv;

  @NonNull
  public final SecureTextView headerTv;

  @NonNull
  public final View separator;

  private ViewTextDropDownItemBinding(@NonNull View rootView, @NonNull SecureTextView contentTv,
      @NonNull ImageView dropDownIv, @NonNull SecureTextView errorTv,
      @NonNull SecureTextView headerTv, @NonNull View separator) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dropDownIv = dropDownIv;
    this.errorTv = errorTv;
    this.headerTv = headerTv;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflater call attaches the layout to parent, and its return value is not
   * used; the lookups then run against parent itself.
   */
  @NonNull
  public static ViewTextDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a named exception, because this layout can only be bound through the parent
    // it is added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_text_drop_down_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTextDropDownItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If contentTv and dropDownIv are found but errorTv is absent, id is R.id.errorTv at the
    // break, headerTv and separator are never searched, and the message names errorTv.
    missingId: {
      id = R.id.contentTv;
      SecureTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dropDownIv;
      // The generic result is cast to ImageView, so a view with this id of another class throws
      // ClassCastException instead of being reported as missing.
      ImageView dropDownIv = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIv == null) {
        break missingId;
      }

      id = R.id.errorTv;
      SecureTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.headerTv;
      SecureTextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any view class can act as the root.
      return new ViewTextDropDownItemBinding(rootView, contentTv, dropDownIv, errorTv, headerTv,
          separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
