/*
 * Wraps the chat channel field layout, whose root view is itself the SecureTextView for the
 * channel name. inflate builds the view detached, optionally adds it to parent, and hands the root
 * to bind. bind casts the root rather than searching for children.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldContainerChatChannelBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  @NonNull
  public final SecureTextView channelName;

  private ViewFieldContainerChatChannelBinding(@NonNull SecureTextView rootView,
      @NonNull SecureTextView channelName) {
    this.rootView = rootView;
    this.channelName = channelName;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerChatChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerChatChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_field_container_chat_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerChatChannelBinding bind(@NonNull View rootView) {
    // A null rootView throws here with the message "rootView"; the casts below would otherwise let
    // null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // channelName and rootView end up as the same object. A root of another type throws
    // ClassCastException.
    SecureTextView channelName = (SecureTextView) rootView;

    return new ViewFieldContainerChatChannelBinding((SecureTextView) rootView, channelName);
  }
}
