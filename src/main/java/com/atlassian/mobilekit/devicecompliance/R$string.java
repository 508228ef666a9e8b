/*
 * Holds integer resource IDs that device compliance code uses to look up its screen titles,
 * descriptions, button labels, dialog texts and error messages. Because the fields are static but
 * not final, they are not compile-time constants, so callers read each value at runtime instead of
 * copying it into their own code. Most entries come in title and description or message pairs that
 * are shown together on one screen.
 */
package com.atlassian.mobilekit.devicecompliance;

public final class R$string {
  public static int devicecompliance_bad_storage_desc = 2132083875;

  /**
   * Message and title for the compromised-device block screen in the hardware-backed keystore
   * unsupported case.
   */
  public static int devicecompliance_block_compromised_device_hardware_backed_keystore_unsupported_message = 2132083876;

  public static int devicecompliance_block_compromised_device_hardware_backed_keystore_unsupported_title = 2132083877;

  public static int devicecompliance_block_compromised_device_message = 2132083878;

  public static int devicecompliance_block_compromised_device_title = 2132083879;

  public static int devicecompliance_encryption_button_text = 2132083880;

  public static int devicecompliance_encryption_locked_desc = 2132083881;

  public static int devicecompliance_encryption_locked_title = 2132083882;

  public static int devicecompliance_encryption_secure_startup_locked_desc = 2132083883;

  public static int devicecompliance_encryption_secure_startup_locked_title = 2132083884;

  public static int devicecompliance_encryption_unsupported_locked_desc = 2132083885;

  public static int devicecompliance_encryption_unsupported_locked_title = 2132083886;

  /**
   * Error texts come as title and message pairs for three cases: fetching the policy, storing the
   * policy, and an unexpected error.
   */
  public static int devicecompliance_error_msg_fetch_policy = 2132083887;

  public static int devicecompliance_error_msg_store_policy = 2132083888;

  public static int devicecompliance_error_msg_unexpected = 2132083889;

  public static int devicecompliance_error_title_fetch_policy = 2132083890;

  public static int devicecompliance_error_title_store_policy = 2132083891;

  public static int devicecompliance_error_title_unexpected = 2132083892;

  public static int devicecompliance_full_app_experience_button_text = 2132083893;

  public static int devicecompliance_full_app_experience_message = 2132083894;

  public static int devicecompliance_full_app_experience_title = 2132083895;

  public static int devicecompliance_launch_settings_failed_desc = 2132083896;

  public static int devicecompliance_localauth_locked_desc = 2132083897;

  public static int devicecompliance_localauth_locked_title = 2132083898;

  public static int devicecompliance_localauth_set_up_screen_lock = 2132083899;

  public static int devicecompliance_lock_icon_cd = 2132083900;

  /**
   * Label for the logout button, paired with the text shown in the progress dialog while logout
   * runs.
   */
  public static int devicecompliance_logout_button_text = 2132083902;

  public static int devicecompliance_logout_progress_dialog_text = 2132083903;

  public static int devicecompliance_min_os_version_desc = 2132083904;

  public static int devicecompliance_min_os_version_desc_cd = 2132083905;

  public static int devicecompliance_min_os_version_title = 2132083906;

  public static int devicecompliance_no_play_store_installed = 2132083907;

  public static int devicecompliance_open_settings_button_text = 2132083908;

  public static int devicecompliance_policy_verification_required_title = 2132083909;

  public static int devicecompliance_product_logo_cd = 2132083910;

  /**
   * Two progress dialog texts, one general and one used during an update.
   */
  public static int devicecompliance_progress_dialog_text = 2132083911;

  public static int devicecompliance_progress_dialog_update_text = 2132083912;

  public static int devicecompliance_stale_policy_desc = 2132083913;

  public static int devicecompliance_verify_policy_button_text = 2132083914;
}
