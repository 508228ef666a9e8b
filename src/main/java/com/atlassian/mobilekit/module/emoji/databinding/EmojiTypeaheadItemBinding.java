/*
 * Holds typed references to the root ConstraintLayout, the emoji image and the short-name text
 * view of the typeahead item layout. inflate builds the view tree, optionally attaches it to the
 * parent and then calls bind. bind looks up each child by id and either returns a binding or
 * throws.
 */
package com.atlassian.mobilekit.module.emoji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.emoji.R;

public final class EmojiTypeaheadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final SecureTextView shortName;

  private EmojiTypeaheadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emojiImage, @NonNull SecureTextView shortName) {
    this.rootView = rootView;
    this.emojiImage = emojiImage;
    this.shortName = shortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiTypeaheadItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards. This way the root
    // passed to bind is the item layout itself and not the parent.
    View root = inflater.inflate(R.layout.emoji_typeahead_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiTypeaheadItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view's id. That
    // id is turned into its resource name for the NullPointerException message.
    missingId: {
      id = R.id.emojiImage;
      ImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      id = R.id.shortName;
      SecureTextView shortName = ViewBindings.findChildViewById(rootView, id);
      if (shortName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new EmojiTypeaheadItemBinding((ConstraintLayout) rootView, emojiImage, shortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
