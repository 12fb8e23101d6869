/*
 * Reads one element of the issues node list, the list-side companion of the page info reader. Each
 * item reader is asked for an object, and the node1 field mapper of the shared Issues mapper
 * parses that object into a Node1.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryIssuesMapperClosure2
    implements ResponseReader.ListReader<GetGroupFilteredBoardIssuesQuery.Node1> {
  final GetGroupFilteredBoardIssuesQuery.Issues.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryIssuesMapperClosure2(
      final GetGroupFilteredBoardIssuesQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.Node1 read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.Node1>() {
      @Override
      public GetGroupFilteredBoardIssuesQuery.Node1 read(ResponseReader reader) {
        return mapper.node1FieldMapper.map(reader);
      }
    });
  }
}
