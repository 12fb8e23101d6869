/*
 * Reads the labels list of a board issues response one entry at a time: each list entry is opened
 * as an object and handed to the Node2 field mapper of the Labels mapper this reader was built
 * with.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryLabelsMapperClosure implements ResponseReader.ListReader<GetGroupFilteredBoardIssuesQuery.Node2> {
  final GetGroupFilteredBoardIssuesQuery.Labels.Mapper mapper;

  GetGroupFilteredBoardIssuesQueryLabelsMapperClosure(final GetGroupFilteredBoardIssuesQuery.Labels.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesQuery.Node2 read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader
        .readObject(new ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesQuery.Node2>() {
          @Override
          public GetGroupFilteredBoardIssuesQuery.Node2 read(ResponseReader reader) {
            // Runs once per list entry, and its return value becomes that entry's element in the
            // resulting list.
            return mapper.node2FieldMapper.map(reader);
          }
        });
  }
}
