/*
 * Gives typed access to the more-button layout: inflate adds its views into a caller's parent, and
 * bind finds the ImageButton by id under that root. If the button is missing, bind throws with the
 * button's resource name.
 */
package com.atlassian.mobilekit.module.reactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.reactions.R;

public final class ReactionMoreButtonBinding implements ViewBinding {
  @NonNull
  public final ImageButton moreButton;

  @NonNull
  private final View rootView;

  private ReactionMoreButtonBinding(@NonNull View rootView, @NonNull ImageButton moreButton) {
    this.rootView = rootView;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with an NPE whose message is "parent". The views go straight into
    // parent and are then looked up under it, so there is nothing to bind without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.reaction_more_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ReactionMoreButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      return new ReactionMoreButtonBinding((View) rootView, moreButton);
    }
    // getResourceName turns the failing numeric id into its resource name for the message, such as
    // a name ending in id/more_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
