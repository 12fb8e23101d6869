/*
 * Writes an Issues object of the response: its type name as a string, then its count as an
 * integer.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueCountQueryIssuesClosure implements ResponseFieldMarshaller {
    final GetGroupFilteredBoardIssueCountQuery.Issues issues;

    GetGroupFilteredBoardIssueCountQueryIssuesClosure(final GetGroupFilteredBoardIssueCountQuery.Issues issues) {
        this.issues = issues;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetGroupFilteredBoardIssueCountQuery.Issues.$responseFields[0], issues.__typename);
        // Field order follows the $responseFields array, where index 0 is the type name and index
        // 1 is the count.
        writer.writeInt(GetGroupFilteredBoardIssueCountQuery.Issues.$responseFields[1], issues.count);
    }
}
