/*
 * Binds nextgen_full_page_editor_toolbar_layout, whose root is a FrameLayout, and exposes its
 * action buttons, action list, containers and two ViewStubs. inflate builds a fresh tree, adds it
 * to parent if asked, and then calls bind. bind checks nine child ids in a fixed order and uses
 * the root itself as the container. A missing child stops binding with a NullPointerException
 * carrying its resource name, so every looked-up id must stay in the layout.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.fabric.toolbar.TooltipImageView;

public final class NextgenFullPageEditorToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TooltipImageView actionInsert;

  /**
   * Held as a ViewStub, so it is only a placeholder until inflated; after inflation the stub is
   * removed from the tree and this reference no longer points at a live child.
   */
  @NonNull
  public final ViewStub actionSubmitStub;

  @NonNull
  public final TooltipImageView actionTextStyles;

  @NonNull
  public final RecyclerView actionsContainer;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout customToolbarContainer;

  @NonNull
  public final ViewStub textStyleToolbar;

  @NonNull
  public final LinearLayout toolbarIconsContainer;

  private NextgenFullPageEditorToolbarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TooltipImageView actionInsert, @NonNull ViewStub actionSubmitStub,
      @NonNull TooltipImageView actionTextStyles, @NonNull RecyclerView actionsContainer,
      @NonNull FrameLayout container, @NonNull FrameLayout customToolbarContainer,
      @NonNull View section1VerticalDivider, @NonNull ViewStub textStyleToolbar,
      @NonNull View toolbarDivider, @NonNull LinearLayout toolbarIconsContainer) {
    this.rootView = rootView;
    this.actionInsert = actionInsert;
    this.actionSubmitStub = actionSubmitStub;
    this.actionTextStyles = actionTextStyles;
    this.actionsContainer = actionsContainer;
    this.container = container;
    this.customToolbarContainer = customToolbarContainer;
    this.textStyleToolbar = textStyleToolbar;
    this.toolbarIconsContainer = toolbarIconsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextgenFullPageEditorToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the binding rooted at the new
    // FrameLayout instead of at parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nextgen_full_page_editor_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextgenFullPageEditorToolbarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.actionInsert;
      TooltipImageView actionInsert = ViewBindings.findChildViewById(rootView, id);
      if (actionInsert == null) {
        break missingId;
      }

      // The stubs are found by id like any other child, so bind must run before either stub is
      // inflated, unless the inflated view carries the same id; otherwise the lookup returns null
      // and binding fails.
      id = R.id.actionSubmitStub;
      ViewStub actionSubmitStub = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmitStub == null) {
        break missingId;
      }

      id = R.id.actionTextStyles;
      TooltipImageView actionTextStyles = ViewBindings.findChildViewById(rootView, id);
      if (actionTextStyles == null) {
        break missingId;
      }

      id = R.id.actionsContainer;
      RecyclerView actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      // The container is the root itself rather than a looked-up child, so no id is checked for
      // it; the cast throws ClassCastException for a non-FrameLayout root, but only after the four
      // earlier lookups succeed.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.customToolbarContainer;
      FrameLayout customToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarContainer == null) {
        break missingId;
      }

      id = R.id.section1VerticalDivider;
      View section1VerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (section1VerticalDivider == null) {
        break missingId;
      }

      id = R.id.textStyleToolbar;
      ViewStub textStyleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (textStyleToolbar == null) {
        break missingId;
      }

      // This id uses an underscore, unlike the others, so it must match the layout's android:id
      // exactly as toolbar_divider.
      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.toolbarIconsContainer;
      LinearLayout toolbarIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconsContainer == null) {
        break missingId;
      }

      // All nine lookups must succeed to reach this line; the root is cast again for the rootView
      // field, and it is the same object passed as container.
      return new NextgenFullPageEditorToolbarLayoutBinding((FrameLayout) rootView, actionInsert,
          actionSubmitStub, actionTextStyles, actionsContainer, container, customToolbarContainer,
          section1VerticalDivider, textStyleToolbar, toolbarDivider, toolbarIconsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
