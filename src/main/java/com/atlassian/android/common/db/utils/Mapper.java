package com.atlassian.android.common.db.utils;

import android.database.Cursor;

import androidx.annotation.NonNull;

/**
 * Reads one database row into its model. The cursor stands on the row; the mapper neither moves
 * nor closes it.
 */
public interface Mapper<T> {

    T read(@NonNull Cursor cursor);
}
