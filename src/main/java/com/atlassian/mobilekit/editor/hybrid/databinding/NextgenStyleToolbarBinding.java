/*
 * Holds typed references to the style toolbar's views. bind looks up each required child by ID
 * under a given root and builds the binding, while inflate first adds the layout's views into a
 * parent and then binds that parent. Every public field is assigned once in the private
 * constructor and is non-null, because bind throws before construction if any lookup fails.
 * Callers reach the toolbar's buttons, pickers and selectors through these fields instead of
 * repeating view lookups.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.editor.hybrid.internal.TextColourButton;
import com.atlassian.mobilekit.editor.hybrid.internal.TextColourSelectorLayout;
import com.atlassian.mobilekit.editor.hybrid.internal.textstyleselector.TextStyleButton;
import com.atlassian.mobilekit.editor.hybrid.internal.textstyleselector.TextStyleSelector;
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;
import com.atlassian.mobilekit.fabric.toolbar.TooltipImageView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class NextgenStyleToolbarBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate it is the caller's parent container, not a newly
   * created child, so getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TooltipImageView closeStyleBtn;

  @NonNull
  public final TextColourSelectorLayout colorToolbar;

  /**
   * A ConstraintLayout Group applies visibility and elevation to the views it references together;
   * it does not contain them as children.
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

  @NonNull
  public final TextColourButton textColorPickerBtn;

  @NonNull
  public final TextStyleButton textStylePickerBtn;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null when it
   * runs.
   */
  private NextgenStyleToolbarBinding(@NonNull View rootView, @NonNull TooltipImageView closeStyleBtn,
      @NonNull TextColourSelectorLayout colorToolbar, @NonNull Group rootToolbarButtons,
      @NonNull TextStyleSelector stylePickerToolbar,
      @NonNull CheckableImageView styleToolbarActionBulletList,
      @NonNull CheckableImageView styleToolbarActionIndent,
      @NonNull CheckableImageView styleToolbarActionOrderList,
      @NonNull CheckableImageView styleToolbarActionOutdent,
      @NonNull CheckableImageView styleToolbarBold, @NonNull CheckableImageView styleToolbarCode,
      @NonNull CheckableImageView styleToolbarItalics,
      @NonNull CheckableImageView styleToolbarStrikethrough,
      @NonNull SecureTextView styleToolbarTitle,
      @NonNull CheckableImageView styleToolbarUnderline,
      @NonNull TextColourButton textColorPickerBtn,
      @NonNull TextStyleButton textStylePickerBtn,
      @NonNull View verticalDividerList) {
    this.rootView = rootView;
    this.closeStyleBtn = closeStyleBtn;
    this.colorToolbar = colorToolbar;
    this.rootToolbarButtons = rootToolbarButtons;
    this.stylePickerToolbar = stylePickerToolbar;
    this.styleToolbarActionBulletList = styleToolbarActionBulletList;
    this.styleToolbarActionIndent = styleToolbarActionIndent;
    this.styleToolbarActionOrderList = styleToolbarActionOrderList;
    this.styleToolbarActionOutdent = styleToolbarActionOutdent;
    this.styleToolbarBold = styleToolbarBold;
    this.styleToolbarCode = styleToolbarCode;
    this.styleToolbarItalics = styleToolbarItalics;
    this.styleToolbarStrikethrough = styleToolbarStrikethrough;
    this.styleToolbarUnderline = styleToolbarUnderline;
    this.textColorPickerBtn = textColorPickerBtn;
    this.textStylePickerBtn = textStylePickerBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NextgenStyleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message "parent" before any inflation. A null parent
    // cannot work here because the views are attached to it and it becomes the root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because bind searches parent directly.
    inflater.inflate(R.layout.nextgen_style_toolbar, parent);
    // Lookups run across all of parent's children, including views it already held. Earlier
    // children are searched first, so an existing view with a matching ID could be found before
    // the newly added one.
    return bind(parent);
  }

  @NonNull
  public static NextgenStyleToolbarBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that, when a break leaves the labeled block, it still
    // holds the ID of the first view that was missing.
    int id;
    // Any failed lookup breaks out to the error path below and skips construction. Only an
    // unbroken chain of successful lookups reaches the return.
    missingId: {
      id = R.id.closeStyleBtn;
      TooltipImageView closeStyleBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeStyleBtn == null) {
        break missingId;
      }

      id = R.id.colorToolbar;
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

      // styleToolbarTitle is required even though the binding exposes no field for it, so removing
      // it from the layout makes bind throw.
      id = R.id.styleToolbarTitle;
      SecureTextView styleToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarTitle == null) {
        break missingId;
      }

      id = R.id.styleToolbarUnderline;
      CheckableImageView styleToolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (styleToolbarUnderline == null) {
        break missingId;
      }

      id = R.id.textColorPickerBtn;
      TextColourButton textColorPickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (textColorPickerBtn == null) {
        break missingId;
      }

      id = R.id.textStylePickerBtn;
      TextStyleButton textStylePickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (textStylePickerBtn == null) {
        break missingId;
      }

      // verticalDividerList is likewise required without a field, so it must stay in the layout
      // for bind to succeed.
      id = R.id.verticalDividerList;
      View verticalDividerList = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerList == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups above returned a view.
      return new NextgenStyleToolbarBinding(rootView, closeStyleBtn, colorToolbar, rootToolbarButtons,
          stylePickerToolbar, styleToolbarActionBulletList, styleToolbarActionIndent,
          styleToolbarActionOrderList, styleToolbarActionOutdent, styleToolbarBold, styleToolbarCode,
          styleToolbarItalics, styleToolbarStrikethrough, styleToolbarTitle, styleToolbarUnderline,
          textColorPickerBtn, textStylePickerBtn, verticalDividerList);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, if
    // the first lookup failed, the message ends in id/closeStyleBtn rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return. Only the first missing ID
    // in lookup order is reported, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
