/*
 * Immutable value class for a status category as sent by the REST API, holding its URI, numeric
 * id, key, color name and display name. equals and hashCode use all five fields, so two instances
 * with equal data act as one key in hash-based collections.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote;

import java.net.URI;

public class RestStatusCategory {

    private final URI self;
    private final int id;
    private final String key;
    private final String colorName;
    private final String name;

    public RestStatusCategory(URI self, int id, String key, String colorName, String name) {
        this.self = self;
        this.id = id;
        this.key = key;
        this.colorName = colorName;
        this.name = name;
    }

    public URI getSelf() {
        return this.self;
    }

    public int getId() {
        return this.id;
    }

    public String getKey() {
        return this.key;
    }

    public String getColorName() {
        return this.colorName;
    }

    public String getName() {
        return this.name;
    }

    public String toString() {
        return "StatusCategory{self=" + this.self + ", id=" + this.id + ", key=\'" + this.key + '\'' + ", colorName=\'" + this.colorName + '\'' + ", name=\'" + this.name + '\'' + '}';
    }

    /**
     * Only objects of exactly this class can be equal, because getClass() is compared, so a
     * subclass never equals this class. The id is compared first, then self, key, colorName and
     * name, each treating two nulls as equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            RestStatusCategory that = (RestStatusCategory)o;
            if (this.id != that.id) {
                return false;
            } else {
                // The labeled block leaves early when both self values are equal or both null; any
                // other case falls through to return false.
                label58: {
                    if (this.self != null) {
                        if (this.self.equals(that.self)) {
                            break label58;
                        }
                    } else if (that.self == null) {
                        break label58;
                    }

                    return false;
                }

                if (this.key != null) {
                    if (!this.key.equals(that.key)) {
                        return false;
                    }
                } else if (that.key != null) {
                    return false;
                }

                if (this.colorName != null) {
                    if (!this.colorName.equals(that.colorName)) {
                        return false;
                    }
                } else if (that.colorName != null) {
                    return false;
                }

                // The last field decides the result directly: true when names match or both are
                // null, false otherwise.
                if (this.name != null) {
                    if (this.name.equals(that.name)) {
                        return true;
                    }
                } else if (that.name == null) {
                    return true;
                }

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Folds the same five fields in equals order with multiplier 31, using 0 for null, so equal
     * objects share a hash. Example with every reference null and id 2: 0, then 2, 62, 1922,
     * 59582. Large values wrap silently on int overflow.
     */
    public int hashCode() {
        int result = this.self != null ? this.self.hashCode() : 0;
        result = 31 * result + this.id;
        result = 31 * result + (this.key != null ? this.key.hashCode() : 0);
        result = 31 * result + (this.colorName != null ? this.colorName.hashCode() : 0);
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        return result;
    }

}
