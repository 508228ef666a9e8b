/*
 * Binds the PDF layout: a ConstraintLayout root with a BottomBar, a SecureTextView for pagination
 * and a nested document view that gets its own binding. bind looks up bottomBar, pagination and
 * pdfDocumentView in that order. It then hands the found document view to
 * MediaservicesViewerPdfDocumentViewBinding.bind, so that view must itself be a PdfDocumentView.
 * The root is exposed twice, through getRoot and through the viewer field.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.mediaservices.viewer.BottomBar;
import com.atlassian.mobilekit.module.mediaservices.viewer.R;

/**
 * View binding for the PDF layout.
 */
public final class MediaservicesViewerPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final SecureTextView pagination;

  /**
   * A binding object rather than a view; its getRoot and its pdfDocumentView field both return the
   * same PdfDocumentView found under this layout's root.
   */
  @NonNull
  public final MediaservicesViewerPdfDocumentViewBinding pdfDocumentView;

  /**
   * The layout root of the PDF layout.
   */
  @NonNull
  public final ConstraintLayout viewer;

  private MediaservicesViewerPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull SecureTextView pagination,
      @NonNull MediaservicesViewerPdfDocumentViewBinding pdfDocumentView,
      @NonNull ConstraintLayout viewer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.pagination = pagination;
    this.pdfDocumentView = pdfDocumentView;
    // viewer and rootView refer to the same object.
    this.viewer = viewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesViewerPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaservicesViewerPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the explicit addView below keeps the returned root
    // as the inflated view.
    View root = inflater.inflate(R.layout.mediaservices_viewer_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaservicesViewerPdfBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break reports the first view not found. For
    // example, a missing pagination view with bottomBar present produces a message naming
    // pagination.
    missingId: {
      id = R.id.bottomBar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.pagination;
      SecureTextView pagination = ViewBindings.findChildViewById(rootView, id);
      if (pagination == null) {
        break missingId;
      }

      id = R.id.pdfDocumentView;
      // Looked up as a plain View because the nested bind performs the cast. If the view is not a
      // PdfDocumentView, that cast throws ClassCastException instead of the missing-id error.
      View pdfDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (pdfDocumentView == null) {
        break missingId;
      }
      MediaservicesViewerPdfDocumentViewBinding binding_pdfDocumentView = MediaservicesViewerPdfDocumentViewBinding.bind(pdfDocumentView);

      // There is no lookup for viewer because it is the root itself, so it cannot be missing once
      // this point is reached.
      ConstraintLayout viewer = (ConstraintLayout) rootView;

      return new MediaservicesViewerPdfBinding((ConstraintLayout) rootView, bottomBar, pagination,
          binding_pdfDocumentView, viewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
