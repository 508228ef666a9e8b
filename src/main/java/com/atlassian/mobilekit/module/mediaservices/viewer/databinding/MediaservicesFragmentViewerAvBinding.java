/*
 * Binds mediaservices_fragment_viewer_av. It exposes the CoordinatorLayout root (also as
 * mediaContent), an ExoPlayer PlayerView, and an included toolbar reached through a nested
 * MediaservicesIncludeToolbarBinding. bind casts the root, looks up the two ids in order, then
 * hands the toolbar view to the nested binding's bind before building the instance.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.mediaservices.viewer.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class MediaservicesFragmentViewerAvBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout mediaContent;

  @NonNull
  public final PlayerView mediaExoPlayerView;

  /**
   * A nested binding rather than a View, so callers reach the included toolbar's children through
   * it.
   */
  @NonNull
  public final MediaservicesIncludeToolbarBinding viewerToolbar;

  private MediaservicesFragmentViewerAvBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mediaContent, @NonNull PlayerView mediaExoPlayerView,
      @NonNull MediaservicesIncludeToolbarBinding viewerToolbar) {
    this.rootView = rootView;
    this.mediaContent = mediaContent;
    this.mediaExoPlayerView = mediaExoPlayerView;
    this.viewerToolbar = viewerToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesFragmentViewerAvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaservicesFragmentViewerAvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; attaching to parent happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mediaservices_fragment_viewer_av, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaservicesFragmentViewerAvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Casting the root sets no id; a wrong root type throws ClassCastException here, before any
      // lookup.
      CoordinatorLayout mediaContent = (CoordinatorLayout) rootView;

      id = R.id.mediaExoPlayerView;
      PlayerView mediaExoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaExoPlayerView == null) {
        break missingId;
      }

      id = R.id.viewer_toolbar;
      // Fetched as a plain View because only the nested binding needs the toolbar's concrete
      // contents.
      View viewerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewerToolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found. This method's missing-id handling covers the
      // toolbar view itself, and the contents of that view are left to the nested bind.
      MediaservicesIncludeToolbarBinding binding_viewerToolbar = MediaservicesIncludeToolbarBinding.bind(viewerToolbar);

      return new MediaservicesFragmentViewerAvBinding((CoordinatorLayout) rootView, mediaContent,
          mediaExoPlayerView, binding_viewerToolbar);
    }
    // For example, a layout with no PlayerView under mediaExoPlayerView stops at the first lookup
    // and reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
