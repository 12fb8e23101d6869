/*
 * Reads one assignee node out of a GraphQL response; the parsing itself is done by the
 * node3FieldMapper of the Assignees.Mapper held by the list reader that created this object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Node3;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class AssigneeObjectReader implements ResponseReader.ObjectReader<Node3> {

  final GetProjectFilteredBoardIssuesCommunityQueryAssigneesMapperClosure listReader;

  AssigneeObjectReader(final GetProjectFilteredBoardIssuesCommunityQueryAssigneesMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public Node3 read(ResponseReader reader) {
    // Nothing is parsed here: the reader goes straight to the shared mapper, and its Node3 is
    // returned unchanged.
    return listReader.mapper.node3FieldMapper.map(reader);
  }
}
