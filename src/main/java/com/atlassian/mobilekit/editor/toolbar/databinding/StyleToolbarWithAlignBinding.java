/*
 * Holds typed references to the views of the style_toolbar_with_align layout. It follows the same
 * path as the plain style toolbar binding: inflate attaches the layout to a parent and binds that
 * parent, and bind finds each required view by ID or throws. This layout has eighteen required
 * views: the same IDs as the plain toolbar plus three alignment buttons. Its colour picker button
 * is a TextColourCompactButton rather than a TextColourButton, so code that reads
 * textColorPickerBtn has to be written for the binding type it holds. Fields are final, set once
 * by the private constructor, and never null.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.editor.toolbar.internal.TextColourCompactButton;
import com.atlassian.mobilekit.editor.toolbar.internal.TextColourSelectorLayout;
import com.atlassian.mobilekit.editor.toolbar.internal.textstyleselector.TextStyleButton;
import com.atlassian.mobilekit.editor.toolbar.internal.textstyleselector.TextStyleSelector;
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;

public final class StyleToolbarWithAlignBinding implements ViewBinding {
  /**
   * The view passed to bind; when the binding comes from inflate this is the caller's parent,
   * which the inflated views were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextColourSelectorLayout colorToolbar;

  /**
   * A ConstraintLayout Group, so one visibility change on it applies to every view it references
   * in the layout.
   */
  @NonNull
  public final Group rootToolbarButtons;

  @NonNull
  public final TextStyleSelector stylePickerToolbar;

  @NonNull
  public final CheckableImageView styleToolbarActionBulletList;

  @NonNull
  public final CheckableImageView styleToolbarActionIndent;

  @NonNull
  public final CheckableImageView styleToolbarActionOrderList;

  @NonNull
  public final CheckableImageView styleToolbarActionOutdent;

  /**
   * The three alignment buttons are the views that this layout adds to the plain toolbar; bind
   * requires all three, so a layout without any one of them fails to bind.
   */
  @NonNull
  public final CheckableImageView styleToolbarAlignCenter;

  @NonNull
  public final CheckableImageView styleToolbarAlignLeft;

  @NonNull
  public final CheckableImageView styleToolbarAlignRight;

  @NonNull
  public final CheckableImageView styleToolbarBold;

  @NonNull
  public final CheckableImageView styleToolbarCode;

  @NonNull
  public final CheckableImageView styleToolbarItalics;

  @NonNull
  public final CheckableImageView styleToolbarStrikethrough;

  @NonNull
  public final CheckableImageView styleToolbarUnderline;

  /**
   * The same ID as in the plain toolbar, but bind looks it up as a TextColourCompactButton, so the
   * layout must use that view type under this ID.
   */
  @NonNull
  public final TextColourCompactButton textColorPickerBtn;

  @NonNull
  public final TextStyleButton textStylePickerBtn;

  @NonNull
  public final View verticalDividerList;

  /**
   * Private so that the only way to get an instance is through bind, after every lookup has
   * returned a non-null view.
   */
  private StyleToolbarWithAlignBinding(@NonNull View rootView,
      @NonNull TextColourSelectorLayout colorToolbar, @NonNull Group rootToolbarButtons,
      @NonNull TextStyleSelector stylePickerToolbar,
      @NonNull CheckableImageView styleToolbarActionBulletList,
      @NonNull CheckableImageView styleToolbarActionIndent,
      @NonNull CheckableImageView styleToolbarActionOrderList,
      @NonNull CheckableImageView styleToolbarActionOutdent,
      @NonNull CheckableImageView styleToolbarAlignCenter,
      @NonNull CheckableImageView styleToolbarAlignLeft,
      @NonNull CheckableImageView styleToolbarAlignRight,
      @NonNull CheckableImageView styleToolbarBold, @NonNull CheckableImageView styleToolbarCode,
      @NonNull CheckableImageView styleToolbarItalics,
      @NonNull CheckableImageView styleToolbarStrikethrough,
      @NonNull CheckableImageView styleToolbarUnderline,
      @NonNull TextColourCompactButton textColorPickerBtn,
      @NonNull TextStyleButton textStylePickerBtn, @NonNull View verticalDividerList) {
    this.rootView = rootView;
    this.colorToolbar = colorToolbar;
    this.rootToolbarButtons = rootToolbarButtons;
    this.stylePickerToolbar = stylePickerToolbar;
    this.styleToolbarActionBulletList = styleToolbarActionBulletList;
    this.styleToolbarActionIndent = styleToolbarActionIndent;
    this.styleToolbarActionOrderList = styleToolbarActionOrderList;
    this.styleToolbarActionOutdent = styleToolbarActionOutdent;
    this.styleToolbarAlignCenter = styleToolbarAlignCenter;
    this.styleToolbarAlignLeft = styleToolbarAlignLeft;
    this.styleToolbarAlignRight = styleToolbarAlignRight;
    this.styleToolbarBold = styleToolbarBold;
    this.styleToolbarCode = styleToolbarCode;
    this.styleToolbarItalics = styleToolbarItalics;
    this.styleToolbarStrikethrough = styleToolbarStrikethrough;
    this.styleToolbarUnderline = styleToolbarUnderline;
    this.textColorPickerBtn = textColorPickerBtn;
    this.textStylePickerBtn = textStylePickerBtn;
    this.verticalDividerList = verticalDividerList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate adds the layout's views straight into parent; there is no
   * attachToParent flag here, unlike single-root bindings.
   */
  @NonNull
  public static StyleToolbarWithAlignBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time; this turns a null parent into an
    // immediate exception naming "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.style_toolbar_with_align, parent);
    // parent holds the inflated views, so binding it lets each ID lookup search below it.
    return bind(parent);
  }

  /**
   * Finds the eighteen views in a fixed order. id is updated before each search, so when a lookup
   * fails and the block is left by break, id holds the ID that was missing. Views after the failed
   * one are not searched.
   */
  @NonNull
  public static StyleToolbarWithAlignBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the failure path; success returns from inside it, so the
    // statements after the block never run when every view is found.
    missingId: {
      id = R.id.colorToolbar;
      // findChildViewById looks only below rootView, not at rootView itself, and returns null when
      // no descendant has the ID.
      TextColourSelectorLayout colorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (colorToolbar == null) {
        break missingId;
      }

      id = R.id.rootToolbarButtons;
      Group rootToolbarButtons = ViewBindings.findChildViewById(rootView, id);
      if (rootToolbarButtons == null) {
        break missingId;
      }

      id = R.id.stylePickerToolbar;
      TextStyleSelector stylePickerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (stylePickerToolbar == null) {
        break missingId;
      }

      id = R.id.styleToolbarActionBulletList;
      CheckableImageView styleToolbarActionBulletList = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarActionBulletList == null) {
        break missingId;
      }

      id = R.id.styleToolbarActionIndent;
      CheckableImageView styleToolbarActionIndent = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarActionIndent == null) {
        break missingId;
      }

      id = R.id.styleToolbarActionOrderList;
      CheckableImageView styleToolbarActionOrderList = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarActionOrderList == null) {
        break missingId;
      }

      id = R.id.styleToolbarActionOutdent;
      CheckableImageView styleToolbarActionOutdent = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarActionOutdent == null) {
        break missingId;
      }

      // The alignment lookups sit between the list actions and the text-style buttons; this order
      // decides which ID is reported when several are missing at once.
      id = R.id.styleToolbarAlignCenter;
      CheckableImageView styleToolbarAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarAlignCenter == null) {
        break missingId;
      }

      id = R.id.styleToolbarAlignLeft;
      CheckableImageView styleToolbarAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarAlignLeft == null) {
        break missingId;
      }

      id = R.id.styleToolbarAlignRight;
      CheckableImageView styleToolbarAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarAlignRight == null) {
        break missingId;
      }

      id = R.id.styleToolbarBold;
      CheckableImageView styleToolbarBold = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarBold == null) {
        break missingId;
      }

      id = R.id.styleToolbarCode;
      CheckableImageView styleToolbarCode = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarCode == null) {
        break missingId;
      }

      id = R.id.styleToolbarItalics;
      CheckableImageView styleToolbarItalics = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarItalics == null) {
        break missingId;
      }

      id = R.id.styleToolbarStrikethrough;
      CheckableImageView styleToolbarStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarStrikethrough == null) {
        break missingId;
      }

      id = R.id.styleToolbarUnderline;
      CheckableImageView styleToolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarUnderline == null) {
        break missingId;
      }

      id = R.id.textColorPickerBtn;
      TextColourCompactButton textColorPickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (textColorPickerBtn == null) {
        break missingId;
      }

      id = R.id.textStylePickerBtn;
      TextStyleButton textStylePickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (textStylePickerBtn == null) {
        break missingId;
      }

      id = R.id.verticalDividerList;
      View verticalDividerList = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerList == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups have returned non-null views.
      return new StyleToolbarWithAlignBinding(rootView, colorToolbar, rootToolbarButtons,
          stylePickerToolbar, styleToolbarActionBulletList, styleToolbarActionIndent,
          styleToolbarActionOrderList, styleToolbarActionOutdent, styleToolbarAlignCenter,
          styleToolbarAlignLeft, styleToolbarAlignRight, styleToolbarBold, styleToolbarCode,
          styleToolbarItalics, styleToolbarStrikethrough, styleToolbarUnderline, textColorPickerBtn,
          textStylePickerBtn, verticalDividerList);
    }
    // Example: if R.id.styleToolbarAlignLeft is the first ID not found, the break leaves id equal
    // to it, and getResourceName gives a name of the form package:id/styleToolbarAlignLeft.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null or a partial binding, so callers never hold a binding
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
