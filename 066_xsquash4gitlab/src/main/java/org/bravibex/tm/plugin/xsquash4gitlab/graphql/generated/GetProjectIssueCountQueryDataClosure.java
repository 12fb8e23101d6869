/*
 * Writes the GetProjectIssueCountQuery top-level Data into a ResponseWriter as its one project
 * field, using the first descriptor in Data.$responseFields.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssueCountQueryDataClosure implements ResponseFieldMarshaller {
    final GetProjectIssueCountQuery.Data data;

    GetProjectIssueCountQueryDataClosure(final GetProjectIssueCountQuery.Data data) {
      this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
      // A missing project is written as a null object. Otherwise the project's own marshaller
      // writes its fields nested under this one.
      writer.writeObject(GetProjectIssueCountQuery.Data.$responseFields[0], data.project != null ? data.project.marshaller() : null);
    }
  }
