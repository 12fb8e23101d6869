/*
 * Writes the elements of an issues nodes list. Each item is cast to Node1 and written as an object
 * using the marshaller that node supplies, in list order.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.util.List;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Node1;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class IssuesNodeListWriter implements ResponseWriter.ListWriter {

  final GetGroupFilteredBoardIssueNotesQueryIssuesClosure fieldMarshaller;

  IssuesNodeListWriter(GetGroupFilteredBoardIssueNotesQueryIssuesClosure fieldMarshaller) {
    this.fieldMarshaller = fieldMarshaller;
  }

  @Override
  public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
    for (final Object item : items) {
      // An item of any other type throws ClassCastException at this cast, and a null item throws
      // NullPointerException.
      listItemWriter.writeObject(((Node1) item).marshaller());
    }
  }
}
