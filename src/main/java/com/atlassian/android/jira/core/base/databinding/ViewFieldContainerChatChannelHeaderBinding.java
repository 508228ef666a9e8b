/*
 * Wraps the chat channel header layout, whose root LinearLayout is also exposed as rootV. inflate
 * builds the view detached, optionally adds it to parent, and passes the root to bind. bind checks
 * the root for null and casts it without any child lookups.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;

public final class ViewFieldContainerChatChannelHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootV;

  private ViewFieldContainerChatChannelHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootV) {
    this.rootView = rootView;
    this.rootV = rootV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerChatChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerChatChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching is done by addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_field_container_chat_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerChatChannelHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootV is the same LinearLayout as rootView. A root of any other type throws
    // ClassCastException.
    LinearLayout rootV = (LinearLayout) rootView;

    return new ViewFieldContainerChatChannelHeaderBinding((LinearLayout) rootView, rootV);
  }
}
