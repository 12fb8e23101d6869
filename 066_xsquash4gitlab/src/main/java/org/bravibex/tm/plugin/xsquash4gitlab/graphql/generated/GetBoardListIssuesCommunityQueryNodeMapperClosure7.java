/*
 * Adapts a Node.Mapper into an object reader for notes. Parsing the nested notes object is
 * delegated to that mapper's notesFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesCommunityQueryNodeMapperClosure7
    implements ResponseReader.ObjectReader<GetBoardListIssuesCommunityQuery.Notes> {
  final GetBoardListIssuesCommunityQuery.Node.Mapper mapper;

  GetBoardListIssuesCommunityQueryNodeMapperClosure7(final GetBoardListIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.Notes read(ResponseReader reader) {
    // The reader passed in is positioned on the notes object.
    return mapper.notesFieldMapper.map(reader);
  }
}
