/*
 * Serializes an Issues connection into a ResponseWriter: its type name, its pageInfo as a nested
 * object, and its nodes as a list whose items each write themselves through their own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIssueIdsQueryIssuesClosure implements ResponseFieldMarshaller {
      final GetGroupIssueIdsQuery.Issues issues;

      GetGroupIssueIdsQueryIssuesClosure(final GetGroupIssueIdsQuery.Issues issues) {
        this.issues = issues;
      }

      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(GetGroupIssueIdsQuery.Issues.$responseFields[0], issues.__typename);
        // pageInfo must be non-null here, since marshaller() is called on it without the null
        // check used for other nested objects.
        writer.writeObject(GetGroupIssueIdsQuery.Issues.$responseFields[1], issues.pageInfo.marshaller());
        writer.writeList(GetGroupIssueIdsQuery.Issues.$responseFields[2], issues.nodes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // Items arrive as a raw List, so each is cast back to Node before delegating; every
            // item must be a non-null Node.
            for (Object $item : items) {
              listItemWriter.writeObject(((GetGroupIssueIdsQuery.Node)$item).marshaller());
            }
          }
        });
      }
    }
