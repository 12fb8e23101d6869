/*
 * Writes a group-issue-count query result back out through Apollo's response writer, emitting the
 * single group field and leaving that field's contents to the group's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssueCountQueryDataClosure implements ResponseFieldMarshaller {

    final GetGroupIssueCountQuery.Data data;

    GetGroupIssueCountQueryDataClosure(final GetGroupIssueCountQuery.Data data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // A null group is written as an explicit null rather than skipped.
        writer.writeObject(GetGroupIssueCountQuery.Data.$responseFields[0], data.group != null ? data.group.marshaller() : null);
    }
}
