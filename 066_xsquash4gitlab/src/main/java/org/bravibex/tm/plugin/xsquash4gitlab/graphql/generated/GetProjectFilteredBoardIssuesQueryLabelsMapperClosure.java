/*
 * Turns each item of the labels nodes list into a Node2. The item is opened as an object, and its
 * reader is passed to the node2FieldMapper of the given Labels mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryLabelsMapperClosure
    implements ResponseReader.ListReader<GetProjectFilteredBoardIssuesQuery.Node2> {
  GetProjectFilteredBoardIssuesQueryLabelsMapperClosure(final GetProjectFilteredBoardIssuesQuery.Labels.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetProjectFilteredBoardIssuesQuery.Labels.Mapper mapper;

  @Override
  public GetProjectFilteredBoardIssuesQuery.Node2 read(final ResponseReader.ListItemReader listItemReader) {
    // A new inner ObjectReader is created for each item and reads the mapper field at that moment,
    // so node2FieldMapper must be set before reading.
    return listItemReader.<GetProjectFilteredBoardIssuesQuery.Node2>readObject(
        new ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.Node2>() {
          @Override
          public GetProjectFilteredBoardIssuesQuery.Node2 read(final ResponseReader reader) {
            return mapper.node2FieldMapper.map(reader);
          }
        });
  }
}
