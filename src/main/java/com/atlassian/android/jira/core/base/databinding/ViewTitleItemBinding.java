/*
 * Binds a row with a title text and a clear-all text under a LinearLayoutCompat root. The inflate
 * overloads create the row, optionally add it to a parent and hand it to bind, which looks up the
 * clear-all view before the title and fails on the first absent one.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SecureTextView clearAll;

  @NonNull
  public final SecureTextView title;

  private ViewTitleItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SecureTextView clearAll, @NonNull SecureTextView title) {
    this.rootView = rootView;
    this.clearAll = clearAll;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the addView below is the only attach and happens only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // If clearAll is missing, the block exits before the title is searched, so the message names
    // clearAll even when both views are absent.
    missingId: {
      id = R.id.clearAll;
      SecureTextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.title;
      SecureTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, otherwise ClassCastException.
      return new ViewTitleItemBinding((LinearLayoutCompat) rootView, clearAll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
