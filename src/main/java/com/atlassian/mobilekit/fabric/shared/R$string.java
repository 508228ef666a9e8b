/*
 * Maps Android string resource names to integer identifiers. Eight are text-color labels for the
 * full-page editor style toolbar, and three belong to the default consent explanation. The consent
 * entries are not declared in identifier order, since title is numerically after message, so
 * declaration order here says nothing about identifier order.
 */
package com.atlassian.mobilekit.fabric.shared;

public final class R$string {
  public static int editor_fullpage_style_toolbar_text_color_dark_gray = 2132083976;

  public static int editor_fullpage_style_toolbar_text_color_green = 2132083977;

  public static int editor_fullpage_style_toolbar_text_color_light_gray = 2132083978;

  public static int editor_fullpage_style_toolbar_text_color_purple = 2132083979;

  public static int editor_fullpage_style_toolbar_text_color_red = 2132083980;

  public static int editor_fullpage_style_toolbar_text_color_silver = 2132083981;

  public static int editor_fullpage_style_toolbar_text_color_teal = 2132083982;

  public static int editor_fullpage_style_toolbar_text_color_yellow = 2132083983;

  public static int fabric_common_consent_default_explanation_confirm = 2132084252;

  public static int fabric_common_consent_default_explanation_title = 2132084254;

  public static int fabric_common_consent_default_explanation_message = 2132084253;
}
