/*
 * Reads each element of an assignees list from a response: for each list item it asks the item
 * reader for an object and parses it with an AssigneeObjectReader bound to this closure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Assignees;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Node3;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryAssigneesMapperClosure implements ResponseReader.ListReader<Node3> {

  final Assignees.Mapper mapper;

  GetProjectFilteredBoardIssuesCommunityQueryAssigneesMapperClosure(final Assignees.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Node3 read(ResponseReader.ListItemReader listItemReader) {
    // A new AssigneeObjectReader is made for each item, but each one points back to this closure,
    // so every item is parsed by the same held mapper.
    return listItemReader.readObject(new AssigneeObjectReader(this));
  }
}
