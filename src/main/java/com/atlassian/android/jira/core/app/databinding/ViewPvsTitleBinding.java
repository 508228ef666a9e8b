/*
 * Binds a layout with a title and a subtitle text view. inflate attaches the layout to the given
 * parent, and bind looks up both texts under that parent and returns a binding that exposes them
 * as fields. If either is missing, bind throws a NullPointerException naming that id.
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

public final class ViewPvsTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView pvsSubTitle;

  @NonNull
  public final SecureTextView pvsTitle;

  private ViewPvsTitleBinding(@NonNull View rootView, @NonNull SecureTextView pvsSubTitle,
      @NonNull SecureTextView pvsTitle) {
    this.rootView = rootView;
    this.pvsSubTitle = pvsSubTitle;
    this.pvsTitle = pvsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPvsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with message "parent" instead of failing later inside inflate or
    // bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_pvs_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPvsTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be named in the exception.
    int id;
    missingId: {
      // The subtitle is looked up first, so when both texts are missing the message names
      // pvsSubTitle.
      id = R.id.pvsSubTitle;
      SecureTextView pvsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (pvsSubTitle == null) {
        break missingId;
      }

      id = R.id.pvsTitle;
      SecureTextView pvsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pvsTitle == null) {
        break missingId;
      }

      return new ViewPvsTitleBinding(rootView, pvsSubTitle, pvsTitle);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
