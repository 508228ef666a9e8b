/*
 * Marker passed to choose an Entity constructor without arguments; EMPTY is its only instance.
 */
package com.atlassian.mobilekit.module.directory.gql;

/**
 * No arguments.
 */
public final class Empty {
    public static final Empty EMPTY = new Empty();

    private Empty() {
    }
}
