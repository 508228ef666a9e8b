/*
 * Binds a player layout built around ids from the ExoPlayer UI library: a content frame, a
 * controller placeholder and a shutter. The layout is inflated straight into a caller's parent,
 * which then acts as the root. bind checks the three ids in a fixed order. The first one not found
 * ends the lookup and its resource name goes into a NullPointerException, so a layout missing any
 * of these ids cannot produce a binding.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.mediaservices.viewer.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

/**
 * View binding for the video player layout.
 */
public final class MediaservicesViewerVideoPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Assigning the lookup result to this type inserts a cast, so a view with this id that is not an
   * AspectRatioFrameLayout throws ClassCastException in bind.
   */
  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  /**
   * Kept as a plain View; bind checks only that it is present.
   */
  @NonNull
  public final View exoControllerPlaceholder;

  @NonNull
  public final View exoShutter;

  private MediaservicesViewerVideoPlayerLayoutBinding(@NonNull View rootView,
      @NonNull AspectRatioFrameLayout exoContentFrame,
      @NonNull View exoControllerPlaceholder, @NonNull View exoShutter) {
    this.rootView = rootView;
    this.exoContentFrame = exoContentFrame;
    this.exoControllerPlaceholder = exoControllerPlaceholder;
    this.exoShutter = exoShutter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified parent {@link android.view.ViewGroup}.
   */
  @NonNull
  @SuppressWarnings("unused")
  public static MediaservicesViewerVideoPlayerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException naming "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and returns parent, so the ids are searched for under
    // parent.
    inflater.inflate(R.layout.mediaservices_viewer_video_player_layout, parent);
    return bind(parent);
  }

  /**
   * Bind an existing view hierarchy to the given view object.
   */
  @NonNull
  public static MediaservicesViewerVideoPlayerLayoutBinding bind(@NonNull View rootView) {
    // The ids come from the ExoPlayer UI library's resources.
    int id;
    // The order is content frame, controller placeholder, then shutter, and id holds the current
    // one. If only the shutter is missing, the message names exo_shutter.
    missingId: {
      id = com.google.android.exoplayer2.ui.R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_controller_placeholder;
      View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_shutter;
      View exoShutter = ViewBindings.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      return new MediaservicesViewerVideoPlayerLayoutBinding(rootView, exoContentFrame,
          exoControllerPlaceholder, exoShutter);
    }
    // Reached only after a break, when id holds the library id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
