/*
 * Inflates the view_component_search_result_item layout straight into a caller-supplied parent and
 * binds a SecureTextView title and an AppCompatCheckBox. It has no detached inflate overload, and
 * the parent becomes the binding's root. getRoot therefore returns the caller's container, not a
 * view created by this code. bind looks up mainTitle, then selectedStateIv, under whatever view it
 * is given. A missing view ends in a NullPointerException naming its ID.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewComponentSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView mainTitle;

  @NonNull
  public final AppCompatCheckBox selectedStateIv;

  private ViewComponentSearchResultItemBinding(@NonNull View rootView,
      @NonNull SecureTextView mainTitle, @NonNull AppCompatCheckBox selectedStateIv) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.selectedStateIv = selectedStateIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this test turns a null parent into an
    // immediate NullPointerException with the message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content into parent.
    inflater.inflate(R.layout.view_component_search_result_item, parent);
    // bind searches parent, not the returned view. If parent already holds a view with one of
    // these IDs, the lookup can return that earlier view instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static ViewComponentSearchResultItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      // rootView is stored without a cast, so any container type works as the root.
      return new ViewComponentSearchResultItemBinding(rootView, mainTitle, selectedStateIv);
    }
    // If mainTitle is missing, selectedStateIv is never looked up, and the message names
    // mainTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
