/*
 * Binds the audio viewer layout, whose root is an ExoPlayer PlayerView. No child is looked up.
 * bind casts the root once and stores that same object both as the root and as
 * mediaExoPlayerViewAudio, so both references point to one view.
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

public final class MediaservicesViewerAudioBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  @NonNull
  public final PlayerView mediaExoPlayerViewAudio;

  private MediaservicesViewerAudioBinding(@NonNull PlayerView rootView,
      @NonNull PlayerView mediaExoPlayerViewAudio) {
    this.rootView = rootView;
    this.mediaExoPlayerViewAudio = mediaExoPlayerViewAudio;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesViewerAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaservicesViewerAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.mediaservices_viewer_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaservicesViewerAudioBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a PlayerView fails here with ClassCastException, before any binding is
    // created.
    PlayerView mediaExoPlayerViewAudio = (PlayerView) rootView;

    return new MediaservicesViewerAudioBinding((PlayerView) rootView, mediaExoPlayerViewAudio);
  }
}
