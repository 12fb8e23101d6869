/*
 * Writes a query's top-level data object back out through a response writer, emitting its single
 * project field as a nested object, or as null when no project is present.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssueIdsQueryDataClosure implements ResponseFieldMarshaller {
   final GetProjectIssueIdsQuery.Data data;

   GetProjectIssueIdsQueryDataClosure(final GetProjectIssueIdsQuery.Data data) {
      this.data = data;
   }

   @Override
   public void marshal(ResponseWriter writer) {
      writer.writeObject(GetProjectIssueIdsQuery.Data.$responseFields[0], this.data.project != null ? this.data.project.marshaller() : null);
   }
}
