/*
 * Gives typed access to the reactions container layout: an add-reaction ImageView and a
 * FlexboxLayout that holds existing reactions. inflate attaches the layout's views to the given
 * parent and binds that parent as the root. bind looks up both children in order and throws if
 * either is missing, naming the first one not found.
 */
package com.atlassian.mobilekit.module.reactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.reactions.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ReactionsContainerBinding implements ViewBinding {
  @NonNull
  public final ImageView addReactionButton;

  @NonNull
  public final FlexboxLayout existingReactionsContainer;

  @NonNull
  private final View rootView;

  private ReactionsContainerBinding(@NonNull View rootView, @NonNull ImageView addReactionButton,
      @NonNull FlexboxLayout existingReactionsContainer) {
    this.rootView = rootView;
    this.addReactionButton = addReactionButton;
    this.existingReactionsContainer = existingReactionsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go straight into parent, so getRoot returns parent and the lookups in bind search
    // under it.
    inflater.inflate(R.layout.reactions_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ReactionsContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before each lookup, so a break reports the view that was not found. For
    // example, if the add button exists but the flexbox does not, the message names
    // existingReactionsContainer.
    missingId: {
      id = R.id.addReactionButton;
      ImageView addReactionButton = ViewBindings.findChildViewById(rootView, id);
      if (addReactionButton == null) {
        break missingId;
      }

      id = R.id.existingReactionsContainer;
      FlexboxLayout existingReactionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (existingReactionsContainer == null) {
        break missingId;
      }

      return new ReactionsContainerBinding((View) rootView, addReactionButton, existingReactionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
