/*
 * Binds a date-display layout that inflate() adds directly into a given parent, which then serves
 * as the root. bind() needs one child, dateTv, and throws a NullPointerException naming its ID
 * when that child is not under the root.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewDateDisplayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView dateTv;

  private ViewDateDisplayBinding(@NonNull View rootView, @NonNull SecureTextView dateTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout attaches into parent and bind() searches parent, so a null parent would fail
    // later with a less clear error.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_date_display, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDateDisplayBinding bind(@NonNull View rootView) {
    int id;
    // The break jumps to the throw; the return runs only when dateTv is found.
    missingId: {
      id = R.id.dateTv;
      SecureTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // The root stays uncast because after inflate() it is the caller's parent of any ViewGroup
      // type.
      return new ViewDateDisplayBinding(rootView, dateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
