/*
 * Writes a Group value: its type name and path as strings, then the nested board object through
 * the board's own marshaller, which in turn writes the board's lists.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssuesQueryGroupClosure implements ResponseFieldMarshaller {
  final GetGroupFilteredBoardIssuesQuery.Group group;

  GetGroupFilteredBoardIssuesQueryGroupClosure(final GetGroupFilteredBoardIssuesQuery.Group group) {
    this.group = group;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Group.$responseFields[0], group.__typename);
    writer.writeString(GetGroupFilteredBoardIssuesQuery.Group.$responseFields[1], group.path);
    // A group with no board writes a null object instead of failing on the dereference.
    writer.writeObject(GetGroupFilteredBoardIssuesQuery.Group.$responseFields[2],
        group.board != null ? group.board.marshaller() : null);
  }
}
