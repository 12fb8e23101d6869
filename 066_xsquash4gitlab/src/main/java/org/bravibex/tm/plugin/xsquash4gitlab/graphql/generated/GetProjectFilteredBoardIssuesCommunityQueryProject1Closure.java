/*
 * Serializes a Project1 value through an Apollo ResponseWriter as two strings, the typename at
 * field index 0 and the path at index 1.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesCommunityQueryProject1Closure implements ResponseFieldMarshaller {
    final GetProjectFilteredBoardIssuesCommunityQuery.Project1 project1;

    GetProjectFilteredBoardIssuesCommunityQueryProject1Closure(
            final GetProjectFilteredBoardIssuesCommunityQuery.Project1 project1) {
        this.project1 = project1;
    }

    @Override
    public void marshal(final ResponseWriter writer) {
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Project1.$responseFields[0], project1.__typename);
        // Unlike the Project marshaller, this one writes no board object after the path, so
        // Project1 output ends after two fields.
        writer.writeString(GetProjectFilteredBoardIssuesCommunityQuery.Project1.$responseFields[1], project1.path);
    }
}
