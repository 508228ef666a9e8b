/*
 * Binds the PDF document view layout, whose top-level view is itself the PdfDocumentView, so there
 * are no children to look up. bind only checks for null and casts. MediaservicesViewerPdfBinding
 * reuses this bind for the document view nested in the PDF layout.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.mediaservices.viewer.R;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document.PdfDocumentView;

/**
 * View binding for the PDF document view layout.
 */
public final class MediaservicesViewerPdfDocumentViewBinding implements ViewBinding {
  @NonNull
  private final PdfDocumentView rootView;

  /**
   * Same object as the root, kept as a separately named field alongside getRoot.
   */
  @NonNull
  public final PdfDocumentView pdfDocumentView;

  private MediaservicesViewerPdfDocumentViewBinding(@NonNull PdfDocumentView rootView,
      @NonNull PdfDocumentView pdfDocumentView) {
    this.rootView = rootView;
    this.pdfDocumentView = pdfDocumentView;
  }

  @Override
  @NonNull
  public PdfDocumentView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesViewerPdfDocumentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaservicesViewerPdfDocumentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mediaservices_viewer_pdf_document_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaservicesViewerPdfDocumentViewBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation: a null root throws a NullPointerException naming
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a PdfDocumentView, for example when bind
    // is handed a different layout's root.
    PdfDocumentView pdfDocumentView = (PdfDocumentView) rootView;

    return new MediaservicesViewerPdfDocumentViewBinding((PdfDocumentView) rootView, pdfDocumentView);
  }
}
