/*
 * Wraps the floating screen-recording controls: cancel, record and stop buttons with their icons,
 * a divider, the record text, and two Groups named started and stopped. Unlike a detached inflate,
 * this inflate puts the layout's views straight into the caller's parent and then binds that
 * parent. All ten required children are therefore looked up inside the parent, and bind throws on
 * the first one it cannot find.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFloatingScreenRecordingUiBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final View recordButton;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final SecureTextView recordText;

  @NonNull
  public final Group started;

  @NonNull
  public final View stopButton;

  @NonNull
  public final ImageView stopIcon;

  @NonNull
  public final Group stopped;

  private ViewFloatingScreenRecordingUiBinding(@NonNull View rootView,
      @NonNull View cancelButton, @NonNull ImageView cancelIcon, @NonNull View divider,
      @NonNull View recordButton, @NonNull ImageView recordIcon, @NonNull SecureTextView recordText,
      @NonNull Group started, @NonNull View stopButton, @NonNull ImageView stopIcon,
      @NonNull Group stopped) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelIcon = cancelIcon;
    this.divider = divider;
    this.recordButton = recordButton;
    this.recordIcon = recordIcon;
    this.recordText = recordText;
    this.started = started;
    this.stopButton = stopButton;
    this.stopIcon = stopIcon;
    this.stopped = stopped;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingScreenRecordingUiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here because the layout's views are added straight into it. The binding
    // then uses parent itself as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. The
    // returned view is not kept, since every view is looked up again through parent.
    inflater.inflate(R.layout.view_floating_screen_recording_ui, parent);
    // The binding's root is the caller's parent, so getRoot returns a view that this class did not
    // create.
    return bind(parent);
  }

  @NonNull
  public static ViewFloatingScreenRecordingUiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. id keeps the last one tried, so a missing stopIcon, for
    // example, breaks out with id equal to R.id.stopIcon, and only that name is reported.
    missingId: {
      id = R.id.cancelButton;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelIcon;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recordButton;
      View recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.recordIcon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.recordText;
      SecureTextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      // started and stopped are ConstraintLayout Group helpers. Changing a Group's visibility
      // applies to every view it references, not just to itself.
      id = R.id.started;
      Group started = ViewBindings.findChildViewById(rootView, id);
      if (started == null) {
        break missingId;
      }

      id = R.id.stopButton;
      View stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.stopIcon;
      ImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
        break missingId;
      }

      id = R.id.stopped;
      Group stopped = ViewBindings.findChildViewById(rootView, id);
      if (stopped == null) {
        break missingId;
      }

      return new ViewFloatingScreenRecordingUiBinding(rootView, cancelButton, cancelIcon, divider,
          recordButton, recordIcon, recordText, started, stopButton, stopIcon, stopped);
    }
    // Reached only through a break, after the last lookup has left id on the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
