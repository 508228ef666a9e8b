/*
 * Lists the custom GraphQL scalars the client handles through Apollo's ScalarType. Each constant
 * pairs the schema scalar name returned by typeName with the fully qualified Java class named by
 * className, which is always String or Long here.
 */
package com.atlassian.android.jira.core.graphql.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * custom scalar types
 */
public enum CustomType implements ScalarType {
    /**
     * Date values are carried as String, while DATELONG below carries its dates as Long.
     */
    DATE {
        @Override
        public String typeName() {
            return "Date";
        }

        @Override
        public String className() {
            return "java.lang.String";
        }
    },
    DATELONG {
        @Override
        public String typeName() {
            return "DateLong";
        }

        @Override
        public String className() {
            return "java.lang.Long";
        }
    },
    FIELDVALUE {
        @Override
        public String typeName() {
            return "FieldValue";
        }

        @Override
        public String className() {
            return "java.lang.String";
        }
    },
    /**
     * ID is mapped to String, so numeric-looking IDs are not parsed into numbers.
     */
    ID {
        @Override
        public String typeName() {
            return "ID";
        }

        @Override
        public String className() {
            return "java.lang.String";
        }
    },
    LONG {
        @Override
        public String typeName() {
            return "Long";
        }

        @Override
        public String className() {
            return "java.lang.Long";
        }
    },
    /**
     * Unlike the other scalar names, this one is lowercase; its values are handled as String.
     */
    CONFIGURATION {
        @Override
        public String typeName() {
            return "configuration";
        }

        @Override
        public String className() {
            return "java.lang.String";
        }
    }
}
