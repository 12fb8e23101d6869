/*
 * Serializes an issue as its type name followed by its notes connection, which is written by the
 * notes object's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueNotesQueryIssueClosure implements ResponseFieldMarshaller {
    final GetIssueNotesQuery.Issue issue;

    GetIssueNotesQueryIssueClosure(final GetIssueNotesQuery.Issue issue) {
        this.issue = issue;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetIssueNotesQuery.Issue.$responseFields[0], issue.__typename);
        // notes is dereferenced without a null check, so it must be set before the issue is
        // marshalled.
        writer.writeObject(GetIssueNotesQuery.Issue.$responseFields[1], issue.notes.marshaller());
    }
}
