/*
 * Writes the Community query's top-level Data into a ResponseWriter as its one project field,
 * using the first descriptor in Data.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssueCountCommunityQueryDataClosure implements ResponseFieldMarshaller {
    final GetProjectIssueCountCommunityQuery.Data data;

    GetProjectIssueCountCommunityQueryDataClosure(final GetProjectIssueCountCommunityQuery.Data data) {
      this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      // A missing project is written as a null object. Otherwise the project's own marshaller
      // writes its fields nested under this one.
      writer.writeObject(GetProjectIssueCountCommunityQuery.Data.$responseFields[0], data.project != null ? data.project.marshaller() : null);
    }
  }
