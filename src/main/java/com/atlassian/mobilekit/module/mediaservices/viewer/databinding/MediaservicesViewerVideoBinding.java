/*
 * Binds the video layout, whose top-level view is the ExoPlayer PlayerView itself. There are no
 * children to look up, so bind just rejects null and casts. The root and mediaExoPlayerViewVideo
 * are the same object.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.mediaservices.viewer.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding for the video layout.
 */
public final class MediaservicesViewerVideoBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  /**
   * The root itself, exposed under a separate field name.
   */
  @NonNull
  public final PlayerView mediaExoPlayerViewVideo;

  private MediaservicesViewerVideoBinding(@NonNull PlayerView rootView,
      @NonNull PlayerView mediaExoPlayerViewVideo) {
    this.rootView = rootView;
    this.mediaExoPlayerViewVideo = mediaExoPlayerViewVideo;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesViewerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add the returned root to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaservicesViewerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mediaservices_viewer_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaservicesViewerVideoBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming "rootView" before the cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view passed in is not a PlayerView.
    PlayerView mediaExoPlayerViewVideo = (PlayerView) rootView;

    return new MediaservicesViewerVideoBinding((PlayerView) rootView, mediaExoPlayerViewVideo);
  }
}
