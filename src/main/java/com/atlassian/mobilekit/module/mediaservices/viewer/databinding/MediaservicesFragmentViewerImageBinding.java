/*
 * Binds mediaservices_fragment_viewer_image: a zoomable ImageViewTouch, a RelativeLayout progress
 * view, and an included toolbar wrapped in a nested MediaservicesIncludeToolbarBinding, all under
 * a CoordinatorLayout root. inflate builds the layout detached, optionally attaches it, and binds
 * it. bind looks up the three ids in order and throws naming the first missing one; it casts the
 * root only when building the result.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.mediaservices.viewer.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class MediaservicesFragmentViewerImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageViewTouch imageViewer;

  @NonNull
  public final RelativeLayout progressView;

  /**
   * A nested binding, so the toolbar's own views are reached through it rather than through this
   * class.
   */
  @NonNull
  public final MediaservicesIncludeToolbarBinding viewerToolbar;

  private MediaservicesFragmentViewerImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageViewTouch imageViewer, @NonNull RelativeLayout progressView,
      @NonNull MediaservicesIncludeToolbarBinding viewerToolbar) {
    this.rootView = rootView;
    this.imageViewer = imageViewer;
    this.progressView = progressView;
    this.viewerToolbar = viewerToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesFragmentViewerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaservicesFragmentViewerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent only provides layout
    // params unless addView attaches it below.
    View root = inflater.inflate(R.layout.mediaservices_fragment_viewer_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaservicesFragmentViewerImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order image_viewer, progress_view, viewer_toolbar decides which id is reported
      // when several are missing.
      id = R.id.image_viewer;
      ImageViewTouch imageViewer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      RelativeLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.viewer_toolbar;
      View viewerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewerToolbar == null) {
        break missingId;
      }
      // Delegates the toolbar's contents to the nested binding's own bind, after the toolbar view
      // itself has been found.
      MediaservicesIncludeToolbarBinding binding_viewerToolbar = MediaservicesIncludeToolbarBinding.bind(viewerToolbar);

      // Unlike the other lookups, the root cast happens only here. A root that is not a
      // CoordinatorLayout therefore surfaces as ClassCastException, and only after every child id
      // has been found.
      return new MediaservicesFragmentViewerImageBinding((CoordinatorLayout) rootView, imageViewer,
          progressView, binding_viewerToolbar);
    }
    // Converts the id that failed into its resource name so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
