/*
 * Binds the attachment options layout, whose root is a LinearLayout holding five MaterialButtons.
 * Both inflate overloads end in the three-argument form: it inflates without attaching, optionally
 * adds the result to the parent, and then calls bind on the new root. bind finds every button by
 * id and casts the root. A missing button or a root of another type makes bind throw instead of
 * returning a binding.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.google.android.material.button.MaterialButton;

public final class ViewAttachmentOptionsBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout, so binding a layout whose root is anything else
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addAnother;

  @NonNull
  public final MaterialButton file;

  @NonNull
  public final MaterialButton photo;

  @NonNull
  public final MaterialButton screenRecording;

  @NonNull
  public final MaterialButton video;

  private ViewAttachmentOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addAnother, @NonNull MaterialButton file,
      @NonNull MaterialButton photo, @NonNull MaterialButton screenRecording,
      @NonNull MaterialButton video) {
    this.rootView = rootView;
    this.addAnother = addAnother;
    this.file = file;
    this.photo = photo;
    this.screenRecording = screenRecording;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For a view that will be placed later: with no parent, the root's own layout parameters from
   * the XML are not applied until it is added somewhere.
   */
  @NonNull
  public static ViewAttachmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttachmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters and the inflater
    // returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.view_attachment_options, parent, false);
    // The view is added by hand after inflating; with attachToParent true the caller must pass a
    // non-null parent, since parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttachmentOptionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The five buttons are looked up in the order addAnother, file, photo, screenRecording, video;
    // the first one not found is the one named in the exception.
    missingId: {
      id = R.id.addAnother;
      MaterialButton addAnother = ViewBindings.findChildViewById(rootView, id);
      if (addAnother == null) {
        break missingId;
      }

      id = R.id.file;
      MaterialButton file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.photo;
      MaterialButton photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.screenRecording;
      MaterialButton screenRecording = ViewBindings.findChildViewById(rootView, id);
      if (screenRecording == null) {
        break missingId;
      }

      id = R.id.video;
      MaterialButton video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new ViewAttachmentOptionsBinding((LinearLayout) rootView, addAnother, file, photo,
          screenRecording, video);
    }
    // id still holds the last id tried, which is the one that returned null, because each
    // assignment comes just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
