/*
 * Maps each custom GraphQL scalar to two names through the ScalarType interface: typeName() gives
 * the scalar's name in the schema, and className() gives the Java class its values take in this
 * code. Each constant overrides both methods in its own body, so a new scalar needs a new constant
 * with both overrides. Input classes such as NegatedBoardIssueInput pass these constants to
 * writeCustom when they write ID-like fields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type;

import xsquash4gitlab.com.apollographql.apollo.api.ScalarType;

/**
 * Represents custom GraphQL scalar types
 */
public enum CustomType implements ScalarType {
    BOARDID() {
        @Override
        public String typeName() {
            return "BoardID";
        }

        @Override
        public String className() {
            return "java.lang.Object";
        }
    },
    DISCUSSIONID() {
        @Override
        public String typeName() {
            return "DiscussionID";
        }

        @Override
        public String className() {
            return "java.lang.Object";
        }
    },
    EPICID() {
        @Override
        public String typeName() {
            return "EpicID";
        }

        @Override
        public String className() {
            return "java.lang.Object";
        }
    },
    /**
     * ID is the only constant whose className() is java.lang.String. Every other scalar here
     * reports java.lang.Object, which is why fields such as epicId and iterationId in
     * NegatedBoardIssueInput are typed Object.
     */
    ID() {
        @Override
        public String typeName() {
            return "ID";
        }

        @Override
        public String className() {
            return "java.lang.String";
        }
    },
    ISSUEID() {
        @Override
        public String typeName() {
            return "IssueID";
        }

        @Override
        public String className() {
            return "java.lang.Object";
        }
    },
    ITERATIONID() {
        @Override
        public String typeName() {
            return "IterationID";
        }

        @Override
        public String className() {
            return "java.lang.Object";
        }
    },
    LISTID() {
        @Override
        public String typeName() {
            return "ListID";
        }

        @Override
        public String className() {
            return "java.lang.Object";
        }
    },
    NOTEID() {
        @Override
        public String typeName() {
            return "NoteID";
        }

        @Override
        public String className() {
            return "java.lang.Object";
        }
    },
    NOTEABLEID() {
        @Override
        public String typeName() {
            return "NoteableID";
        }

        @Override
        public String className() {
            return "java.lang.Object";
        }
    },
    /**
     * Time also reports java.lang.Object, so its values travel as untyped objects and not as a
     * date class.
     */
    TIME() {
        @Override
        public String typeName() {
            return "Time";
        }

        @Override
        public String className() {
            return "java.lang.Object";
        }
    }
}
