/*
 * Writes a Project value as its typename and path, each paired with the field at the same index of
 * Project.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesCommunityQueryProjectClosure implements ResponseFieldMarshaller {
    final GetGroupFilteredBoardIssuesCommunityQuery.Project project;

    GetGroupFilteredBoardIssuesCommunityQueryProjectClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Project project) {
      this.project = project;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Project.$responseFields[0], project.__typename);
      // Only the project path is carried besides the typename, so a Project rebuilt from this
      // output has no other data.
      writer.writeString(GetGroupFilteredBoardIssuesCommunityQuery.Project.$responseFields[1], project.path);
    }
  }
