/*
 * Wraps a list-item layout made of an avatar icon, a main title, a subtitle and a checkbox field
 * named selectedStateIv. inflate adds the layout's views directly into the given parent and binds
 * that parent as the root. bind then finds all four children by id and throws on the first one
 * that is absent.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewIconTitleSubtitleItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView icon;

  @NonNull
  public final SecureTextView mainTitle;

  @NonNull
  public final AppCompatCheckBox selectedStateIv;

  @NonNull
  public final SecureTextView subtitle;

  private ViewIconTitleSubtitleItemBinding(@NonNull View rootView, @NonNull AvatarView icon,
      @NonNull SecureTextView mainTitle, @NonNull AppCompatCheckBox selectedStateIv,
      @NonNull SecureTextView subtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.mainTitle = mainTitle;
    this.selectedStateIv = selectedStateIv;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconTitleSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected by name, since the views are added into it and the binding cannot
    // exist without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent. bind(parent) then searches
    // parent, which may also hold views from elsewhere, for the ids.
    inflater.inflate(R.layout.view_icon_title_subtitle_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIconTitleSubtitleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs. A null result breaks out with id still naming that view,
    // for example R.id.selectedStateIv if the checkbox is missing.
    missingId: {
      id = R.id.icon;
      AvatarView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      SecureTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.selectedStateIv;
      AppCompatCheckBox selectedStateIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedStateIv == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SecureTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ViewIconTitleSubtitleItemBinding(rootView, icon, mainTitle, selectedStateIv,
          subtitle);
    }
    // getResourceName turns that numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
