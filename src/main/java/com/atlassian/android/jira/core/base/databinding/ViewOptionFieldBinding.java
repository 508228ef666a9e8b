/*
 * Binds a four-child field layout (title text, content text, drop-down image and underline) whose
 * views are placed directly inside a caller's container. inflate adds the layout's children to
 * parent and then binds parent, so the root is the caller's view and not one created here. bind
 * looks up the four children in order and stops at the first one that is absent.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewOptionFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView contentTv;

  @NonNull
  public final ImageView dropDownIv;

  @NonNull
  public final SecureTextView titleTv;

  @NonNull
  public final View underlineV;

  private ViewOptionFieldBinding(@NonNull View rootView, @NonNull SecureTextView contentTv,
      @NonNull ImageView dropDownIv, @NonNull SecureTextView titleTv, @NonNull View underlineV) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dropDownIv = dropDownIv;
    this.titleTv = titleTv;
    this.underlineV = underlineV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated children to parent at once, so they can be found below parent when
    // bind runs next.
    inflater.inflate(R.layout.view_option_field, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOptionFieldBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the lookup that failed, which the code after the
    // block turns into a readable message.
    missingId: {
      id = R.id.contentTv;
      SecureTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dropDownIv;
      ImageView dropDownIv = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      SecureTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.underlineV;
      View underlineV = ViewBindings.findChildViewById(rootView, id);
      if (underlineV == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type works as the root here.
      return new ViewOptionFieldBinding(rootView, contentTv, dropDownIv, titleTv, underlineV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
