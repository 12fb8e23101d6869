/*
 * Parses the nested lists object of a board from a response by passing the reader to the
 * listsFieldMapper of the held Board.Mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Board;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Lists;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryBoardMapperClosure implements ResponseReader.ObjectReader<Lists> {

  final Board.Mapper mapper;

  GetProjectFilteredBoardIssuesCommunityQueryBoardMapperClosure(final Board.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Lists read(ResponseReader reader) {
    // The reader is passed through with no checks, and the Lists built by the mapper is returned
    // as it is.
    return mapper.listsFieldMapper.map(reader);
  }
}
