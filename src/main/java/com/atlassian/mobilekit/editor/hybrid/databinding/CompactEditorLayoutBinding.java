/*
 * Binds compact_editor_layout into an existing parent and exposes the editor frame, the expand
 * button and the progress bar. inflate adds the layout's views to parent and then runs bind on
 * parent. bind checks four ids in turn (divider, frame, button, progress bar) and stops at the
 * first absent one. The thrown NullPointerException carries that view's resource name, resolved
 * through the root's resources.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;

import java.util.Objects;

public final class CompactEditorLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout editorViewFrame;

  @NonNull
  public final CheckableImageView expandEditorBtn;

  @NonNull
  public final ProgressBar progressBar;

  private CompactEditorLayoutBinding(@NonNull View rootView, @NonNull View compactEditorDivider,
      @NonNull FrameLayout editorViewFrame, @NonNull CheckableImageView expandEditorBtn,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.editorViewFrame = editorViewFrame;
    this.expandEditorBtn = expandEditorBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompactEditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because inflate(int, ViewGroup) attaches only when the root is non-null, and bind
    // needs the views to be under parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.compact_editor_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CompactEditorLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Check order decides which id is reported: with both the divider and the progress bar
    // missing, the message names the divider because its check comes first.
    missingId: {
      id = R.id.compactEditorDivider;
      View compactEditorDivider = ViewBindings.findChildViewById(rootView, id);
      if (compactEditorDivider == null) {
        break missingId;
      }

      id = R.id.editorViewFrame;
      FrameLayout editorViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (editorViewFrame == null) {
        break missingId;
      }

      id = R.id.expandEditorBtn;
      CheckableImageView expandEditorBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandEditorBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is whatever view was passed in, typed as View, so no cast is needed here, unlike
      // the layouts whose root is a concrete class.
      return new CompactEditorLayoutBinding(rootView, compactEditorDivider, editorViewFrame,
          expandEditorBtn, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
