/*
 * Holds a REST resource's self URI together with its name, and defines equality and hashing over
 * both fields so instances can serve as map or set keys.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.depricated;

import java.net.URI;

/**
 * Represent both a name and self link.
 */
public class RestAddressableNamedEntity implements RestAddressableEntity, RestNamedEntity {
    protected final String name;
    protected final URI self;

    public RestAddressableNamedEntity(URI self, String name) {
        this.name = name;
        this.self = self;
    }

    @Override
    public URI getSelf() {
        return self;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "AddressableNamedEntity{" +
                "self=" + self +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() means a subclass instance never equals a base instance, even with
        // the same self and name.
        if (o == null || getClass() != o.getClass()) return false;

        final RestAddressableNamedEntity that = (RestAddressableNamedEntity) o;

        // A null field equals only a null field, which matches hashCode treating a null field as
        // 0.
        if (self != null ? !self.equals(that.self) : that.self != null) return false;
        return !(name != null ? !name.equals(that.name) : that.name != null);
    }

    @Override
    public int hashCode() {
        int result = self != null ? self.hashCode() : 0;
        // Example: with self null and a name whose hashCode is 7, the result is 31 * 0 + 7 = 7.
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
