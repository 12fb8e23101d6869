/*
 * Turns each item of the issues nodes list into a Node1. The item is opened as an object, and its
 * reader is passed to the node1FieldMapper of the given Issues mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryIssuesMapperClosure2
    implements ResponseReader.ListReader<GetProjectFilteredBoardIssuesQuery.Node1> {
  GetProjectFilteredBoardIssuesQueryIssuesMapperClosure2(final GetProjectFilteredBoardIssuesQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetProjectFilteredBoardIssuesQuery.Issues.Mapper mapper;

  @Override
  public GetProjectFilteredBoardIssuesQuery.Node1 read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.<GetProjectFilteredBoardIssuesQuery.Node1>readObject(
        new ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.Node1>() {
          @Override
          public GetProjectFilteredBoardIssuesQuery.Node1 read(final ResponseReader reader) {
            // The same Issues mapper type also backs the pageInfo reader. Only its
            // node1FieldMapper is used here, and it is looked up again for each item.
            return mapper.node1FieldMapper.map(reader);
          }
        });
  }
}
