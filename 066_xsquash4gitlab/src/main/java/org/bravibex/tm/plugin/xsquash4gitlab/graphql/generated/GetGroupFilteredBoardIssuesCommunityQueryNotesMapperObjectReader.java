/*
 * Reads one note node from a GraphQL response by delegating to the node field mapper reached
 * through the closure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryNotesMapperObjectReader implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.Node4> {
  final GetGroupFilteredBoardIssuesCommunityQueryNotesMapperClosure listReader;

  GetGroupFilteredBoardIssuesCommunityQueryNotesMapperObjectReader(GetGroupFilteredBoardIssuesCommunityQueryNotesMapperClosure listReader) {
    this.listReader = listReader;
  }

  public GetGroupFilteredBoardIssuesCommunityQuery.Node4 read(
      ResponseReader reader) {
    // The field chain is followed on every call, so the mapper the closure holds at read time is
    // the one used.
    return listReader.mapper.node4FieldMapper.map(reader);
  }
}
