/*
 * Writes a query result's Data back through a ResponseWriter, emitting its group field as a nested
 * object built by the group's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssueIdsQueryDataClosure implements ResponseFieldMarshaller {
      final GetGroupIssueIdsQuery.Data data;

      GetGroupIssueIdsQueryDataClosure(final GetGroupIssueIdsQuery.Data data) {
        this.data = data;
      }

      @Override
      public void marshal(ResponseWriter writer) {
        // A null group is written as a null object instead of calling marshaller() on it.
        writer.writeObject(GetGroupIssueIdsQuery.Data.$responseFields[0], data.group != null ? data.group.marshaller() : null);
      }
    }
