/*
 * Reads the nodes list of a Lists object: every entry is read as an object and turned into a Node
 * by the node field mapper of the Lists mapper passed in.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryListsMapperClosure implements ResponseReader.ListReader<GetGroupFilteredBoardIssuesQuery.Node> {
  final GetGroupFilteredBoardIssuesQuery.Lists.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryListsMapperClosure(final GetGroupFilteredBoardIssuesQuery.Lists.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader
        .readObject(new ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.Node>() {
          @Override
          public GetGroupFilteredBoardIssuesQuery.Node read(ResponseReader reader) {
            // Called separately for each entry, so every Node is built from its own object reader.
            return mapper.nodeFieldMapper.map(reader);
          }
        });
  }
}
