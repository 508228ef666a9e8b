/*
 * Binds the settings text item layout into a parent container that also becomes its root, giving
 * typed access to a beta lozenge, a content container and two text views. inflate adds the layout
 * to the parent before bind searches it, so bind must be called on the same container that
 * received the views. Lookups run in field order and stop at the first one absent.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewSettingTextItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Must exist in the layout whatever its visibility, since bind throws when no view with this id
   * is found.
   */
  @NonNull
  public final LozengeView betaLozenge;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SecureTextView subText;

  @NonNull
  public final SecureTextView text;

  private ViewSettingTextItemBinding(@NonNull View rootView, @NonNull LozengeView betaLozenge,
      @NonNull LinearLayout content, @NonNull SecureTextView subText,
      @NonNull SecureTextView text) {
    this.rootView = rootView;
    this.betaLozenge = betaLozenge;
    this.content = content;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Calling this twice on the same parent adds the views twice, and the lookups then return the
    // first copy found.
    inflater.inflate(R.layout.view_setting_text_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSettingTextItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.betaLozenge;
      LozengeView betaLozenge = ViewBindings.findChildViewById(rootView, id);
      if (betaLozenge == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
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

      return new ViewSettingTextItemBinding(rootView, betaLozenge, content, subText, text);
    }
    // getResourceName yields the full package:type/name form, so the message identifies the id
    // unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
