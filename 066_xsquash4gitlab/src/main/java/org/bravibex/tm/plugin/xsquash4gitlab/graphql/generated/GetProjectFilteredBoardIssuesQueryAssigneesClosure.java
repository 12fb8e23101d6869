/*
 * Writes an Assignees value back into Apollo's response form. Its type name goes out as a string,
 * then its nodes go out as a list whose items each supply their own marshaller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetProjectFilteredBoardIssuesQueryAssigneesClosure implements ResponseFieldMarshaller {
  GetProjectFilteredBoardIssuesQueryAssigneesClosure(final GetProjectFilteredBoardIssuesQuery.Assignees assignees) {
    this.assignees = assignees;
  }

  final GetProjectFilteredBoardIssuesQuery.Assignees assignees;

  @Override
  public void marshal(final ResponseWriter writer) {
    writer.writeString(GetProjectFilteredBoardIssuesQuery.Assignees.$responseFields[0], assignees.__typename);
    // Each item is cast to Node3 and written through its own marshaller(), in list order, so a
    // list holding any other type throws ClassCastException.
    writer.writeList(GetProjectFilteredBoardIssuesQuery.Assignees.$responseFields[1], assignees.nodes,
        new ResponseWriter.ListWriter() {
          @Override
          public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
            for (Object _item : items) {
              listItemWriter.writeObject(((GetProjectFilteredBoardIssuesQuery.Node3) _item).marshaller());
            }
          }
        });
  }
}
