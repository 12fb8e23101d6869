/*
 * Writes the top-level Data of the query's response through a ResponseWriter. Its only field is
 * the group, which the group's own marshaller writes as a nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueCountQueryDataClosure implements ResponseFieldMarshaller {
    final GetGroupFilteredBoardIssueCountQuery.Data data;

    GetGroupFilteredBoardIssueCountQueryDataClosure(final GetGroupFilteredBoardIssueCountQuery.Data data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // A null group is passed as a null marshaller, so the field is written as a null object
        // rather than dereferenced.
        writer.writeObject(GetGroupFilteredBoardIssueCountQuery.Data.$responseFields[0], data.group != null ? data.group.marshaller() : null);
    }
}
