/*
 * Binds a video player layout made of a content frame that keeps an aspect ratio, a shutter view
 * and a controller placeholder, all placed straight inside a caller's container. inflate adds
 * those views to parent and binds parent itself, so the root is the container the caller supplied.
 * bind looks up the three children in order and throws on the first absent one.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.util.Objects;

public final class ViewVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final View exoControllerPlaceholder;

  @NonNull
  public final View exoShutter;

  private ViewVideoPlayerBinding(@NonNull View rootView,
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

  @NonNull
  public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException naming parent, since the views have to go inside an
    // existing container.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null parent, so the children are already present
    // below parent when bind searches it.
    inflater.inflate(R.layout.view_video_player, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller_placeholder;
      View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View exoShutter = ViewBindings.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast can fail here.
      return new ViewVideoPlayerBinding(rootView, exoContentFrame, exoControllerPlaceholder,
          exoShutter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
