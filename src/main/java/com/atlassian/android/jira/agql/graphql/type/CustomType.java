/*
 * Declares custom GraphQL scalars for the Apollo client: typeName gives each scalar's schema name,
 * and className gives the Java class its values are held in. Every constant maps to
 * java.lang.String except LONG, which maps to java.lang.Long.
 */
package com.atlassian.android.jira.agql.graphql.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * Each constant overrides both methods itself, so adding a scalar means supplying its own typeName
 * and className.
 */
public enum CustomType implements ScalarType {
  CARDPALETTECOLOR {
    @Override public String typeName() {
      return "CardPaletteColor";
    }

    @Override public String className() {
      return "java.lang.String";
    }
  },
  CARDTYPEHIERARCHYLEVELTYPE {
    @Override public String typeName() {
      return "CardTypeHierarchyLevelType";
    }

    @Override public String className() {
      return "java.lang.String";
    }
  },
  /**
   * Date-time values stay as strings under this mapping, so any parsing into date objects happens
   * outside it.
   */
  DATETIME {
    @Override public String typeName() {
      return "DateTime";
    }

    @Override public String className() {
      return "java.lang.String";
    }
  },
  ID {
    @Override public String typeName() {
      return "ID";
    }

    @Override public String className() {
      return "java.lang.String";
    }
  },
  /**
   * The only numeric mapping here; a value of this scalar is carried as a Long rather than as
   * text.
   */
  LONG {
    @Override public String typeName() {
      return "Long";
    }

    @Override public String className() {
      return "java.lang.Long";
    }
  },
  SOFTWAREBOARDFEATUREKEY {
    @Override public String typeName() {
      return "SoftwareBoardFeatureKey";
    }

    @Override public String className() {
      return "java.lang.String";
    }
  },
  SOFTWAREBOARDPERMISSION {
    @Override public String typeName() {
      return "SoftwareBoardPermission";
    }

    @Override public String className() {
      return "java.lang.String";
    }
  },
  SPRINTSCOPECHANGEEVENTTYPE {
    @Override public String typeName() {
      return "SprintScopeChangeEventType";
    }

    @Override public String className() {
      return "java.lang.String";
    }
  },
  URL {
    @Override public String typeName() {
      return "URL";
    }

    @Override public String className() {
      return "java.lang.String";
    }
  }
}
