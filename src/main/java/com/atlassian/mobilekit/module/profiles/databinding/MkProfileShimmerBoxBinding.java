/*
 * Gives typed access to a layout holding one ImageView: inflate adds the layout's views into a
 * caller's parent, and bind looks the image up by id under that parent. If the image is absent,
 * bind fails with the resource name of the missing view.
 */
package com.atlassian.mobilekit.module.profiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.profiles.R;

public final class MkProfileShimmerBoxBinding implements ViewBinding {
  @NonNull
  public final ImageView shimmerBoxImage;

  @NonNull
  private final View rootView;

  private MkProfileShimmerBoxBinding(@NonNull View rootView, @NonNull ImageView shimmerBoxImage) {
    this.rootView = rootView;
    this.shimmerBoxImage = shimmerBoxImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MkProfileShimmerBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the binding's root is
    // parent itself rather than a new view.
    inflater.inflate(R.layout.mk_profile_shimmer_box, parent);
    return bind(parent);
  }

  @NonNull
  public static MkProfileShimmerBoxBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.shimmerBoxImage;
      ImageView shimmerBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBoxImage == null) {
        break missingId;
      }

      return new MkProfileShimmerBoxBinding((View) rootView, shimmerBoxImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
