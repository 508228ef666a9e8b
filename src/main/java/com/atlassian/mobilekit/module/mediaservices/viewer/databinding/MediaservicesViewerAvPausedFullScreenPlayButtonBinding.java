/*
 * Binds a layout that consists of a single ImageButton used as the paused full-screen play button.
 * bind performs no lookup. It casts the root once and stores that same object both as the root and
 * as pausedFullScreenPlayButton, so the two references are always identical.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.mediaservices.viewer.R;

public final class MediaservicesViewerAvPausedFullScreenPlayButtonBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton pausedFullScreenPlayButton;

  private MediaservicesViewerAvPausedFullScreenPlayButtonBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton pausedFullScreenPlayButton) {
    this.rootView = rootView;
    this.pausedFullScreenPlayButton = pausedFullScreenPlayButton;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesViewerAvPausedFullScreenPlayButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaservicesViewerAvPausedFullScreenPlayButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. When attachToParent is true, the parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.mediaservices_viewer_av_paused_full_screen_play_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaservicesViewerAvPausedFullScreenPlayButtonBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check is what makes a null view
    // fail here with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageButton.
    ImageButton pausedFullScreenPlayButton = (ImageButton) rootView;

    return new MediaservicesViewerAvPausedFullScreenPlayButtonBinding((ImageButton) rootView,
        pausedFullScreenPlayButton);
  }
}
