/*
 * Binds the image viewer layout, a ConstraintLayout root containing a BottomBar and an
 * ImprovedImageViewTouch. The inflate overloads create the views and pass them to bind. bind looks
 * up bottomBar and then imageViewTouch by id, and throws a NullPointerException naming the first
 * one it cannot find. Unlike the code viewer binding, no field other than getRoot refers to the
 * root.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.mediaservices.viewer.BottomBar;
import com.atlassian.mobilekit.module.mediaservices.viewer.R;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image.ImprovedImageViewTouch;

public final class MediaservicesViewerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final ImprovedImageViewTouch imageViewTouch;

  private MediaservicesViewerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull ImprovedImageViewTouch imageViewTouch) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.imageViewTouch = imageViewTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesViewerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaservicesViewerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation by addView, so attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.mediaservices_viewer_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaservicesViewerImageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which view is reported when several are missing. With both absent,
      // only bottomBar is named.
      id = R.id.bottomBar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.imageViewTouch;
      ImprovedImageViewTouch imageViewTouch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTouch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MediaservicesViewerImageBinding((ConstraintLayout) rootView, bottomBar,
          imageViewTouch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
