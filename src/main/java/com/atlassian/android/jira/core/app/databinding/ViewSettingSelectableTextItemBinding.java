/*
 * Binds the selectable settings text item, whose views are inflated straight into a
 * caller-supplied parent. The parent itself becomes the binding's root, so bind is meant to
 * receive that container. It finds content, subText, text and tickIv among its descendants, in
 * that order. Any missing view stops the lookup and raises a NullPointerException naming its
 * resource.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewSettingSelectableTextItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final SecureTextView subText;

  @NonNull
  public final SecureTextView text;

  @NonNull
  public final ImageView tickIv;

  private ViewSettingSelectableTextItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout content, @NonNull SecureTextView subText,
      @NonNull SecureTextView text, @NonNull ImageView tickIv) {
    this.rootView = rootView;
    this.content = content;
    this.subText = subText;
    this.text = text;
    this.tickIv = tickIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingSelectableTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent from an unchecked caller fails here
    // with a clear message instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why the parent, not
    // the return value, is bound next.
    inflater.inflate(R.layout.view_setting_selectable_text_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSettingSelectableTextItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.subText;
      SecureTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      SecureTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tickIv;
      ImageView tickIv = ViewBindings.findChildViewById(rootView, id);
      if (tickIv == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so getRoot returns a plain View, here the parent
      // container.
      return new ViewSettingSelectableTextItemBinding(rootView, content, subText, text, tickIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
