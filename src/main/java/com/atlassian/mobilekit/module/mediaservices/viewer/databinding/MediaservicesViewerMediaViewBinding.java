/*
 * Binds the media view layout, whose views are inflated straight into a caller-supplied parent, so
 * the parent itself serves as the binding's root. bind requires two FrameLayouts under that root,
 * container and then loadingContainer, and reports the first one not found by its resource name.
 * The only inflate overload takes a parent, since the views need somewhere to attach.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.mediaservices.viewer.R;

/**
 * View binding for the media view layout.
 */
public final class MediaservicesViewerMediaViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate that is the parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout loadingContainer;

  private MediaservicesViewerMediaViewBinding(@NonNull View rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout loadingContainer) {
    this.rootView = rootView;
    this.container = container;
    this.loadingContainer = loadingContainer;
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
  public static MediaservicesViewerMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but a null still reaches this explicit check and throws
    // a NullPointerException naming "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, which is
    // why bind searches parent for the ids.
    inflater.inflate(R.layout.mediaservices_viewer_media_view, parent);
    return bind(parent);
  }

  /**
   * Bind an existing view hierarchy to the given view object.
   */
  @NonNull
  public static MediaservicesViewerMediaViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is set before each one. If container is found but
    // loadingContainer is not, the message names loadingContainer.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      return new MediaservicesViewerMediaViewBinding(rootView, container, loadingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
