/*
 * Writes a Community query Project into a ResponseWriter in this order: type name, path, then the
 * nested issues object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssueCountCommunityQueryProjectClosure implements ResponseFieldMarshaller {
    final GetProjectIssueCountCommunityQuery.Project project;

    GetProjectIssueCountCommunityQueryProjectClosure(final GetProjectIssueCountCommunityQuery.Project project) {
      this.project = project;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      // Indexes 0 to 2 select descriptors from Project.$responseFields. If that array is reordered
      // without changing these indexes, values are paired with the wrong fields.
      writer.writeString(GetProjectIssueCountCommunityQuery.Project.$responseFields[0], project.__typename);
      writer.writeString(GetProjectIssueCountCommunityQuery.Project.$responseFields[1], project.path);
      // A null issues value becomes a null object. Otherwise issues supplies its own marshaller
      // for its nested fields.
      writer.writeObject(GetProjectIssueCountCommunityQuery.Project.$responseFields[2], project.issues != null ? project.issues.marshaller() : null);
    }
  }
