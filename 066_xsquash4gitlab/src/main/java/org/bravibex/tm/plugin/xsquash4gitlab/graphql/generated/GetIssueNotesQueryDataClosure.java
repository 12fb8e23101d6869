/*
 * Serializes the query's root data object to an Apollo ResponseWriter by handing the issue field
 * to the issue's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueNotesQueryDataClosure implements ResponseFieldMarshaller {
    final GetIssueNotesQuery.Data data;

    GetIssueNotesQueryDataClosure(final GetIssueNotesQuery.Data data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // A null issue is written as a null object rather than dereferenced.
        writer.writeObject(GetIssueNotesQuery.Data.$responseFields[0],
                data.issue != null ? data.issue.marshaller() : null);
    }
}
