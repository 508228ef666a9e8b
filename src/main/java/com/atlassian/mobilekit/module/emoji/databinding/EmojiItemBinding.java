/*
 * Holds typed references to the views of the emoji_item layout. inflate builds the layout and
 * passes it to bind. bind looks up each required child by id in a fixed order and stops at the
 * first missing one, throwing with that id's resource name. The root must be a ConstraintLayout,
 * since bind casts it.
 */
package com.atlassian.mobilekit.module.emoji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.emoji.R;

/**
 * Uses ViewBinding
 */
public final class EmojiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecureTextView fullName;

  @NonNull
  public final ImageView img;

  @NonNull
  public final SecureTextView shortName;

  private EmojiItemBinding(@NonNull ConstraintLayout rootView, @NonNull SecureTextView fullName,
      @NonNull ImageView img, @NonNull ConstraintLayout constraintLayout,
      @NonNull SecureTextView shortName) {
    this.rootView = rootView;
    this.fullName = fullName;
    this.img = img;
    this.shortName = shortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that layout params come from the parent, then attached by hand
    // if asked; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the missing view's
    // id, so the message below can name it.
    missingId: {
      id = R.id.fullName;
      SecureTextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.shortName;
      SecureTextView shortName = ViewBindings.findChildViewById(rootView, id);
      if (shortName == null) {
        break missingId;
      }

      return new EmojiItemBinding((ConstraintLayout) rootView, fullName, img, constraintLayout,
          shortName);
    }
    // Reached only after a lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
