/*
 * Binds the thumbnail placeholder layout, whose root is an ImageSwitcher holding the two
 * ImageViews bound here. Callers inflate it alone or into a parent, or bind an existing root; each
 * path goes through bind. bind finds actualThumbnail and then placeholderThumbnail under the root.
 * A missing one stops the lookup and throws with its resource name, and a root of another type
 * fails with ClassCastException.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.mediaservices.viewer.R;

/**
 * View binding for the thumbnail placeholder layout.
 */
public final class MediaservicesViewerPdfThumbnailPlaceholderBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ImageSwitcher, so callers can use switcher methods without
   * casting.
   */
  @NonNull
  private final ImageSwitcher rootView;

  /**
   * The ImageView which shows the actual thumbnail.
   */
  @NonNull
  public final ImageView actualThumbnail;

  /**
   * The ImageView used as a placeholder thumbnail.
   */
  @NonNull
  public final ImageView placeholderThumbnail;

  private MediaservicesViewerPdfThumbnailPlaceholderBinding(@NonNull ImageSwitcher rootView,
      @NonNull ImageView actualThumbnail, @NonNull ImageView placeholderThumbnail) {
    this.rootView = rootView;
    this.actualThumbnail = actualThumbnail;
    this.placeholderThumbnail = placeholderThumbnail;
  }

  @Override
  @NonNull
  public ImageSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesViewerPdfThumbnailPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached root; with no parent, no layout params come from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaservicesViewerPdfThumbnailPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by hand below, so bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.mediaservices_viewer_pdf_thumbnail_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaservicesViewerPdfThumbnailPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs: each failed lookup breaks out with id naming the
    // view not found. For example, id is R.id.placeholderThumbnail when only actualThumbnail
    // exists.
    missingId: {
      id = R.id.actualThumbnail;
      ImageView actualThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (actualThumbnail == null) {
        break missingId;
      }

      id = R.id.placeholderThumbnail;
      ImageView placeholderThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (placeholderThumbnail == null) {
        break missingId;
      }

      return new MediaservicesViewerPdfThumbnailPlaceholderBinding((ImageSwitcher) rootView,
          actualThumbnail, placeholderThumbnail);
    }
    // getResourceName turns the int id into its resource name so the message identifies the view;
    // this runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
