/*
 * Binds an image and a title text view from the view_profile_item layout. inflate attaches the
 * layout's contents to a required parent and binds that parent as root. bind can also target any
 * view that holds both children. A missing child stops bind with an exception that names it.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewProfileItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView settingItemIv;

  @NonNull
  public final SecureTextView settingTitleTv;

  private ViewProfileItemBinding(@NonNull View rootView, @NonNull ImageView settingItemIv,
      @NonNull SecureTextView settingTitleTv) {
    this.rootView = rootView;
    this.settingItemIv = settingItemIv;
    this.settingTitleTv = settingTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the content is always attached to it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_profile_item, parent);
    // The returned binding's root is parent, not an inflated view.
    return bind(parent);
  }

  @NonNull
  public static ViewProfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource IDs use snake_case names while the fields use camelCase. The error message
      // reports the resource name, for example setting_item_iv, not settingItemIv.
      id = R.id.setting_item_iv;
      ImageView settingItemIv = ViewBindings.findChildViewById(rootView, R.id.setting_item_iv);
      if (settingItemIv == null) {
        break missingId;
      }

      id = R.id.setting_title_tv;
      SecureTextView settingTitleTv = ViewBindings.findChildViewById(rootView, R.id.setting_title_tv);
      if (settingTitleTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new ViewProfileItemBinding(rootView, settingItemIv, settingTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
