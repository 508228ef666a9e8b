/*
 * Holds integer resource ids for the reaction drawables: the emoji images, the clickable and
 * not-clickable backgrounds, and a placeholder. Each field is static and not final.
 */
package com.atlassian.mobilekit.module.reactions;

import androidx.annotation.DrawableRes;

public final class R$drawable {
  @DrawableRes
  public static int cry = 0x7f080366;

  @DrawableRes
  public static int fire = 0x7f0803c7;

  @DrawableRes
  public static int heart_eyes = 0x7f0803ce;

  @DrawableRes
  public static int joy = 0x7f080600;

  @DrawableRes
  public static int reaction_bg = 0x7f0806bf;

  @DrawableRes
  public static int reaction_bg_not_clickable = 0x7f0806c0;

  @DrawableRes
  public static int reaction_placeholder = 0x7f0806c3;

  @DrawableRes
  public static int thumbsdown = 0x7f0806c9;

  @DrawableRes
  public static int thumbsup = 0x7f0806ca;
}
