/*
 * Layers an in-memory store over a disk store: writes and deletes go to both layers, and reads try
 * memory first and fall back to disk.
 */
package com.atlassian.mobilekit.module.emoji;

import android.content.Context;

public class CompositeStorage implements Storage {

    private final Storage diskStorage;
    private final Storage memoryStorage;

    public CompositeStorage(Context context) {
        this(new DiskStorage(context), new InMemoryStorage());
    }

    public CompositeStorage(Storage diskStorage, Storage memoryStorage) {
        this.diskStorage = diskStorage;
        this.memoryStorage = memoryStorage;
    }

    @Override
    public void putString(String key, String value) {
        memoryStorage.putString(key, value);
        diskStorage.putString(key, value);
    }

    @Override
    public String getString(String key, String defaultValue) {
        // Memory is asked with a null default so that a miss can be told apart; a value found only
        // on disk is not copied into memory, so each such read goes to disk again.
        String value = memoryStorage.getString(key, null);
        if (value == null) {
            value = diskStorage.getString(key, defaultValue);
        }
        // Still returns the default if a store gives null despite being passed a default.
        return value != null ? value : defaultValue;
    }

    @Override
    public void delete(String key) {
        memoryStorage.delete(key);
        diskStorage.delete(key);
    }
}
