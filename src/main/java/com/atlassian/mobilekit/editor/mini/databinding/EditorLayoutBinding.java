/*
 * Holds typed references to the views of the editor_layout resource so callers reach them without
 * repeated id lookups. A binding is made either by inflate, which inflates the layout and hands
 * the result to bind, or by calling bind on a view already inflated from that layout. bind looks
 * up each required child by id in a fixed order and throws on the first one it cannot find, so a
 * returned binding has every public field set. The root view must be a ConstraintLayout, because
 * bind casts it.
 */
package com.atlassian.mobilekit.editor.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.mini.R;
import com.atlassian.mobilekit.editor.mini.internal.EditorLightView;
import com.atlassian.mobilekit.editor.mini.internal.TextStyleToolbar;
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;
import com.atlassian.mobilekit.module.emoji.picker.EmojiPickerView;
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaRecyclerView;

public final class EditorLayoutBinding implements ViewBinding {
  /**
   * Same instance as editorLayout; exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableImageView actionAction;

  @NonNull
  public final LinearLayout actionButtonsContainer;

  @NonNull
  public final CheckableImageView actionDecision;

  @NonNull
  public final CheckableImageView actionInsert;

  @NonNull
  public final CheckableImageView actionInsertEmoji;

  @NonNull
  public final CheckableImageView actionInsertMention;

  @NonNull
  public final ImageButton actionSubmit;

  @NonNull
  public final CheckableImageView actionTextStyles;

  /**
   * Taken from the root view itself rather than from a child lookup, so this is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout editorLayout;

  @NonNull
  public final EmojiPickerView picker;

  @NonNull
  public final TextStyleToolbar textStyleToolbar;

  @NonNull
  public final MediaRecyclerView uploadRecyclerView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what lets all stored
   * fields be non-null.
   */
  private EditorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableImageView actionAction, @NonNull LinearLayout actionButtonsContainer,
      @NonNull CheckableImageView actionDecision, @NonNull CheckableImageView actionInsert,
      @NonNull CheckableImageView actionInsertEmoji, @NonNull CheckableImageView actionInsertMention,
      @NonNull ImageButton actionSubmit, @NonNull Barrier actionSubmitBarrier,
      @NonNull CheckableImageView actionTextStyles, @NonNull ConstraintLayout editorLayout,
      @NonNull EditorLightView editorView, @NonNull EmojiPickerView picker,
      @NonNull Barrier pickerBarrier, @NonNull TextStyleToolbar textStyleToolbar,
      @NonNull MediaRecyclerView uploadRecyclerView, @NonNull View verticalDividerStyle) {
    this.rootView = rootView;
    this.actionAction = actionAction;
    this.actionButtonsContainer = actionButtonsContainer;
    this.actionDecision = actionDecision;
    this.actionInsert = actionInsert;
    this.actionInsertEmoji = actionInsertEmoji;
    this.actionInsertMention = actionInsertMention;
    this.actionSubmit = actionSubmit;
    this.actionTextStyles = actionTextStyles;
    this.editorLayout = editorLayout;
    this.picker = picker;
    this.textStyleToolbar = textStyleToolbar;
    this.uploadRecyclerView = uploadRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters for the root,
    // while the call returns the inflated root rather than parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.editor_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static EditorLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the error message below reports that name.
    int id;
    // Every failed lookup breaks out of this labeled block, and the only normal exit from the
    // block is the return at its end, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.actionAction;
      CheckableImageView actionAction = ViewBindings.findChildViewById(rootView, id);
      if (actionAction == null) {
        break missingId;
      }

      id = R.id.actionButtonsContainer;
      LinearLayout actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.actionDecision;
      CheckableImageView actionDecision = ViewBindings.findChildViewById(rootView, id);
      if (actionDecision == null) {
        break missingId;
      }

      id = R.id.actionInsert;
      CheckableImageView actionInsert = ViewBindings.findChildViewById(rootView, id);
      if (actionInsert == null) {
        break missingId;
      }

      id = R.id.actionInsertEmoji;
      CheckableImageView actionInsertEmoji = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertEmoji == null) {
        break missingId;
      }

      id = R.id.actionInsertMention;
      CheckableImageView actionInsertMention = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertMention == null) {
        break missingId;
      }

      id = R.id.actionSubmit;
      ImageButton actionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmit == null) {
        break missingId;
      }

      id = R.id.action_submit_barrier;
      Barrier actionSubmitBarrier = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmitBarrier == null) {
        break missingId;
      }

      id = R.id.actionTextStyles;
      CheckableImageView actionTextStyles = ViewBindings.findChildViewById(rootView, id);
      if (actionTextStyles == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its previous value; if the root is not a
      // ConstraintLayout, the cast throws ClassCastException instead of the missing-view error.
      ConstraintLayout editorLayout = (ConstraintLayout) rootView;

      id = R.id.editor_view;
      EditorLightView editorView = ViewBindings.findChildViewById(rootView, id);
      if (editorView == null) {
        break missingId;
      }

      id = R.id.picker;
      EmojiPickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.picker_barrier;
      Barrier pickerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (pickerBarrier == null) {
        break missingId;
      }

      id = R.id.textStyleToolbar;
      TextStyleToolbar textStyleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (textStyleToolbar == null) {
        break missingId;
      }

      id = R.id.uploadRecyclerView;
      MediaRecyclerView uploadRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (uploadRecyclerView == null) {
        break missingId;
      }

      id = R.id.verticalDividerStyle;
      View verticalDividerStyle = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerStyle == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as editorLayout.
      return new EditorLayoutBinding((ConstraintLayout) rootView, actionAction,
          actionButtonsContainer, actionDecision, actionInsert, actionInsertEmoji,
          actionInsertMention, actionSubmit, actionSubmitBarrier, actionTextStyles, editorLayout,
          editorView, picker, pickerBarrier, textStyleToolbar, uploadRecyclerView,
          verticalDividerStyle);
    }
    // Example: if picker is absent but every view checked before it exists, id is R.id.picker
    // here, and the message ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any missing required view, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
