/*
 * Binds the PDF thumbnail bar, whose views are inflated directly into a caller's parent, so the
 * parent becomes the binding's root. bind requires an ImageView and then a LinearLayout under that
 * root, and throws with the resource name of the first one missing. No cast is applied to the
 * root, so any View can be passed to bind.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.mediaservices.viewer.R;

/**
 * View binding for the thumbnail bar layout.
 */
public final class MediaservicesViewerPdfThumbnailBarBinding implements ViewBinding {
  /**
   * After inflate, this is the caller's parent rather than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView temporaryThumbnail;

  /**
   * Found under the root by R.id.thumbContainer; nothing in this class adds to or reads its
   * children.
   */
  @NonNull
  public final LinearLayout thumbContainer;

  private MediaservicesViewerPdfThumbnailBarBinding(@NonNull View rootView,
      @NonNull ImageView temporaryThumbnail, @NonNull LinearLayout thumbContainer) {
    this.rootView = rootView;
    this.temporaryThumbnail = temporaryThumbnail;
    this.thumbContainer = thumbContainer;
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
  public static MediaservicesViewerPdfThumbnailBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with a NullPointerException naming "parent", even though the
    // annotation forbids it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the layout to parent and returns parent, hence bind(parent) on the
    // next line.
    inflater.inflate(R.layout.mediaservices_viewer_pdf_thumbnail_bar, parent);
    return bind(parent);
  }

  /**
   * Bind an existing view hierarchy to the given view object.
   */
  @NonNull
  public static MediaservicesViewerPdfThumbnailBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id that failed for the message below.
    // For example, a missing thumbContainer gives a message naming thumbContainer.
    missingId: {
      id = R.id.temporaryThumbnail;
      ImageView temporaryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (temporaryThumbnail == null) {
        break missingId;
      }

      id = R.id.thumbContainer;
      LinearLayout thumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbContainer == null) {
        break missingId;
      }

      return new MediaservicesViewerPdfThumbnailBarBinding(rootView, temporaryThumbnail,
          thumbContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
