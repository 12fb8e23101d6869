/*
 * Decodes one entry of the assignees list into a Node2 object. It is created by
 * GetBoardListIssuesCommunityQueryAssigneesMapperClosure for each list item, and it delegates the
 * field reading to the node2FieldMapper held by that closure's Assignees mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class AssigneesNodeReader implements ResponseReader.ObjectReader<GetBoardListIssuesCommunityQuery.Node2> {
  final GetBoardListIssuesCommunityQueryAssigneesMapperClosure listReader;

  AssigneesNodeReader(final GetBoardListIssuesCommunityQueryAssigneesMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.Node2 read(ResponseReader reader) {

    // The mapper is reached through the creating list reader, so every item in one list is decoded
    // by the same Assignees mapper instance.
    GetBoardListIssuesCommunityQuery.Node2 node2 = listReader.mapper.node2FieldMapper.map(reader);
    return node2;
  }
}
