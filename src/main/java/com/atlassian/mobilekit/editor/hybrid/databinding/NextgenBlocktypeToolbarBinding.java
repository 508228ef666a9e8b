/*
 * Binds the nextgen_blocktype_toolbar layout into a supplied parent and gives typed access to its
 * back and close buttons and its picker list. inflate attaches the layout's views to parent and
 * binds parent itself, so getRoot returns the caller's own view. bind walks four ids in a fixed
 * order and throws a NullPointerException naming the first one that is missing.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.fabric.toolbar.TooltipImageView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class NextgenBlocktypeToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TooltipImageView blockTypeBackButton;

  @NonNull
  public final TooltipImageView blockTypeCloseButton;

  @NonNull
  public final RecyclerView blockTypePickerRecyclerView;

  private NextgenBlocktypeToolbarBinding(@NonNull View rootView,
      @NonNull TooltipImageView blockTypeBackButton,
      @NonNull TooltipImageView blockTypeCloseButton,
      @NonNull RecyclerView blockTypePickerRecyclerView,
      @NonNull SecureTextView blocktypeToolbarTitle) {
    this.rootView = rootView;
    this.blockTypeBackButton = blockTypeBackButton;
    this.blockTypeCloseButton = blockTypeCloseButton;
    this.blockTypePickerRecyclerView = blockTypePickerRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NextgenBlocktypeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected here because the two-argument inflate would not attach without a root, and
    // the lookups in bind would then have no views to find.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.nextgen_blocktype_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static NextgenBlocktypeToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Example: if the layout lacked the close button, id holds R.id.blockTypeCloseButton at the
    // break, and getResourceName turns it into the name shown in the message.
    missingId: {
      id = R.id.blockTypeBackButton;
      TooltipImageView blockTypeBackButton = ViewBindings.findChildViewById(rootView, id);
      if (blockTypeBackButton == null) {
        break missingId;
      }

      id = R.id.blockTypeCloseButton;
      TooltipImageView blockTypeCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (blockTypeCloseButton == null) {
        break missingId;
      }

      id = R.id.blockTypePickerRecyclerView;
      RecyclerView blockTypePickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blockTypePickerRecyclerView == null) {
        break missingId;
      }

      // The title is looked up last, so it is reported only if the three earlier views all exist.
      id = R.id.blocktypeToolbarTitle;
      SecureTextView blocktypeToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (blocktypeToolbarTitle == null) {
        break missingId;
      }

      return new NextgenBlocktypeToolbarBinding(rootView, blockTypeBackButton, blockTypeCloseButton,
          blockTypePickerRecyclerView, blocktypeToolbarTitle);
    }
    // getResourceName resolves through the root's resources, so the message shows the
    // package-qualified name in the form package:id/name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
