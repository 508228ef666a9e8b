package com.atlassian.android.common.db.utils;

import android.content.ContentValues;

import androidx.annotation.NonNull;

/**
 * A model that gives its database row as column values.
 */
public interface Writeable {

    @NonNull
    ContentValues write();
}
