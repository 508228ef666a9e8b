/*
 * Binds the fragment_adf_editor layout: a LinearLayout root holding a title text view, a Compose
 * host view and a toolbar. inflate creates the tree and hands it to bind, which looks up each
 * required child by id and fails fast if any is absent. The root is exposed both through getRoot
 * and as fabricEditorContainer.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class FragmentAdfEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecureTextView editorTitle;

  @NonNull
  public final ComposeView editorView;

  @NonNull
  public final LinearLayout fabricEditorContainer;

  @NonNull
  public final Toolbar titleTb;

  private FragmentAdfEditorBinding(@NonNull LinearLayout rootView,
      @NonNull SecureTextView editorTitle, @NonNull ComposeView editorView,
      @NonNull LinearLayout fabricEditorContainer, @NonNull Toolbar titleTb) {
    this.rootView = rootView;
    this.editorTitle = editorTitle;
    this.editorView = editorView;
    this.fabricEditorContainer = fabricEditorContainer;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdfEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdfEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_adf_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdfEditorBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the view that was not found.
    int id;
    // Lookups run in a fixed order, editorTitle, editorView, titleTb; the first one that returns
    // null breaks out and is the only one reported.
    missingId: {
      id = R.id.editorTitle;
      SecureTextView editorTitle = ViewBindings.findChildViewById(rootView, id);
      if (editorTitle == null) {
        break missingId;
      }

      id = R.id.editorView;
      ComposeView editorView = ViewBindings.findChildViewById(rootView, id);
      if (editorView == null) {
        break missingId;
      }

      // There is no lookup for the container: it is the root cast to LinearLayout, so it cannot be
      // missing.
      LinearLayout fabricEditorContainer = (LinearLayout) rootView;

      id = R.id.titleTb;
      Toolbar titleTb = ViewBindings.findChildViewById(rootView, id);
      if (titleTb == null) {
        break missingId;
      }

      return new FragmentAdfEditorBinding((LinearLayout) rootView, editorTitle, editorView, fabricEditorContainer, titleTb);
    }
    // Turns the numeric id into its resource name, so a layout lacking the toolbar produces a
    // message naming the titleTb id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
