/*
 * Binds the settings switch item, whose views are added directly into a required parent that then
 * serves as the root. inflate attaches the layout to that parent and calls bind on it. bind
 * resolves content, onOff, separator and subTitle in turn, and returns a wrapper only when all
 * four are found. The first missing id is turned into its resource name for the thrown exception.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewSettingSwitchItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SwitchCompat onOff;

  /**
   * Typed only as View, so any widget may carry this id in the layout.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final SecureTextView subTitle;

  private ViewSettingSwitchItemBinding(@NonNull View rootView, @NonNull LinearLayout content,
      @NonNull SwitchCompat onOff, @NonNull View separator, @NonNull SecureTextView subTitle) {
    this.rootView = rootView;
    this.content = content;
    this.onOff = onOff;
    this.separator = separator;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the null case explicitly because the annotation alone does not stop a null parent at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_setting_switch_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSettingSwitchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.onOff;
      SwitchCompat onOff = ViewBindings.findChildViewById(rootView, id);
      if (onOff == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subTitle;
      SecureTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new ViewSettingSwitchItemBinding(rootView, content, onOff, separator, subTitle);
    }
    // Example: if content and onOff are found but separator is not, id still equals R.id.separator
    // here. The message then names separator, and subTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
