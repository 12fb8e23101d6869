/*
 * Serializes a Group result object field by field, in the order of its response field table: type
 * name, path, then the nested issues object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssueCountQueryGroupClosure implements ResponseFieldMarshaller {

    final GetGroupIssueCountQuery.Group group;

    GetGroupIssueCountQueryGroupClosure(final GetGroupIssueCountQuery.Group group) {
        this.group = group;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetGroupIssueCountQuery.Group.$responseFields[0], group.__typename);
        writer.writeString(GetGroupIssueCountQuery.Group.$responseFields[1], group.path);
        // Null issues are written as null; otherwise the Issues object supplies its own
        // marshaller, which carries the write one level further down.
        writer.writeObject(GetGroupIssueCountQuery.Group.$responseFields[2], group.issues != null ? group.issues.marshaller() : null);
    }
}
