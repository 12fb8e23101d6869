/*
 * Writes an issues connection to a response writer in three steps: its type name as a string, its
 * page info as a nested object, and then its node list item by item.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectIssueIdsQueryIssuesClosure implements ResponseFieldMarshaller {
   final GetProjectIssueIdsQuery.Issues issues;

   GetProjectIssueIdsQueryIssuesClosure(final GetProjectIssueIdsQuery.Issues issues) {
      this.issues = issues;
   }

   @Override
   public void marshal(ResponseWriter writer) {
      writer.writeString(GetProjectIssueIdsQuery.Issues.$responseFields[0], this.issues.__typename);
      writer.writeObject(GetProjectIssueIdsQuery.Issues.$responseFields[1], this.issues.pageInfo.marshaller());
      // Each list element is cast to a node and written through that node's own marshaller, so the
      // list may only hold node objects or the cast throws.
      writer.writeList(GetProjectIssueIdsQuery.Issues.$responseFields[2], this.issues.nodes, new ResponseWriter.ListWriter() {
         @Override
         public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
               listItemWriter.writeObject(((GetProjectIssueIdsQuery.Node) item).marshaller());
            }
         }
      });
   }
}
