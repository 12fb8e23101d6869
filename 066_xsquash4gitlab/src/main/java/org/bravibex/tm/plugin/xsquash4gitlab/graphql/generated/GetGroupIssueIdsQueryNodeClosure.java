/*
 * Serializes a Node into a ResponseWriter as its type name and its id, the id being written as a
 * custom scalar.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssueIdsQueryNodeClosure implements ResponseFieldMarshaller {
      final GetGroupIssueIdsQuery.Node node;

      GetGroupIssueIdsQueryNodeClosure(final GetGroupIssueIdsQuery.Node node) {
        this.node = node;
      }

      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(GetGroupIssueIdsQuery.Node.$responseFields[0], node.__typename);
        // The descriptor at index 1 is cast to CustomTypeField so writeCustom can be used; the
        // cast fails if that entry is not a custom-type field.
        writer.writeCustom((ResponseField.CustomTypeField) GetGroupIssueIdsQuery.Node.$responseFields[1], node.id);
      }
    }
