/*
 * Serializes a Group into a ResponseWriter: its type name and path as strings, then its issues
 * connection as a nested object through that object's own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssueIdsQueryGroupClosure implements ResponseFieldMarshaller {
      final GetGroupIssueIdsQuery.Group group;

      GetGroupIssueIdsQueryGroupClosure(final GetGroupIssueIdsQuery.Group group) {
        this.group = group;
      }

      @Override
      public void marshal(ResponseWriter writer) {
        // Entries 0, 1 and 2 of Group.$responseFields are paired by position with __typename, path
        // and issues; reordering either side mismatches field names and values.
        writer.writeString(GetGroupIssueIdsQuery.Group.$responseFields[0], group.__typename);
        writer.writeString(GetGroupIssueIdsQuery.Group.$responseFields[1], group.path);
        // Null issues become a null object rather than a dereference.
        writer.writeObject(GetGroupIssueIdsQuery.Group.$responseFields[2], group.issues != null ? group.issues.marshaller() : null);
      }
    }
