/*
 * Contract for a string key-value store: read with a fallback default, write, and delete by key.
 */
package com.atlassian.mobilekit.module.emoji;

public interface Storage {
  String getString(String key, String defaultValue);

  void putString(String key, String value);

  void delete(String key);
}
