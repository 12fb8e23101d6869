/*
 * Serializes the innermost Issues object of the query result, the last step of the data, group,
 * issues write chain.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssueCountQueryIssuesClosure implements ResponseFieldMarshaller {

    final GetGroupIssueCountQuery.Issues issues;

    GetGroupIssueCountQueryIssuesClosure(final GetGroupIssueCountQuery.Issues issues) {
        this.issues = issues;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetGroupIssueCountQuery.Issues.$responseFields[0], issues.__typename);
        // The count goes through writeInt, and indices 0 and 1 pick entries from
        // Issues.$responseFields in that table's order.
        writer.writeInt(GetGroupIssueCountQuery.Issues.$responseFields[1], issues.count);
    }
}
