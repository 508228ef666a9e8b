/*
 * Immutable value holding three string identifiers (a container, an object and a local id), kept
 * by the Android Keep annotation from being removed or renamed by code shrinking. Equality and
 * hashing compare all three fields, and two nulls in the same field count as equal.
 */
package com.atlassian.mobilekit.module.editor.service;

import androidx.annotation.Keep;

@Keep
public class ActionParam {
    private final String containerAri;
    private final String localId;
    private final String objectAri;

    /**
     * Argument order is container, object, local id, which differs from the field order; swapping
     * the last two arguments still compiles.
     */
    public ActionParam(String containerAri, String objectAri, String localId) {
        this.containerAri = containerAri;
        this.localId = localId;
        this.objectAri = objectAri;
    }

    public String getLocalId() {
        return this.localId;
    }

    public String getObjectAri() {
        return this.objectAri;
    }

    public String getContainerAri() {
        return this.containerAri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;

        ActionParam that = (ActionParam) o;

        if (this.containerAri != null ? !this.containerAri.equals(that.containerAri) : that.containerAri != null) return false;
        if (this.objectAri != null ? !this.objectAri.equals(that.objectAri) : that.objectAri != null) return false;
        return this.localId != null ? this.localId.equals(that.localId) : that.localId == null;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, and a null field adds 0, so an instance with
        // all fields null hashes to 0.
        int result = this.containerAri != null ? this.containerAri.hashCode() : 0;
        result = 31 * result + (this.objectAri != null ? this.objectAri.hashCode() : 0);
        result = 31 * result + (this.localId != null ? this.localId.hashCode() : 0);
        return result;
    }
}
