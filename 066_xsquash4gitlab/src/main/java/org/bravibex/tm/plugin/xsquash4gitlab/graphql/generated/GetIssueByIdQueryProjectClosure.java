/*
 * Serializes a query result's project, writing its type name and path as strings into an Apollo
 * ResponseWriter.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetIssueByIdQueryProjectClosure implements ResponseFieldMarshaller {
    /**
     * The project whose fields marshal reads each time it runs.
     */
    final GetIssueByIdQuery.Project project;

    GetIssueByIdQueryProjectClosure(GetIssueByIdQuery.Project project) {
        this.project = project;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Each value is paired with the Project's field descriptor at the same index: 0 for the
        // type name, 1 for the path.
        writer.writeString(GetIssueByIdQuery.Project.$responseFields[0], this.project.__typename);
        writer.writeString(GetIssueByIdQuery.Project.$responseFields[1], this.project.path);
    }
}
