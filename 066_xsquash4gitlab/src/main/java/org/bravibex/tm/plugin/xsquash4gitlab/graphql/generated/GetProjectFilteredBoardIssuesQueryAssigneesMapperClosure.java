/*
 * Turns each item of a response list into a Node3. The item is opened as an object, and its reader
 * is handed to the node3FieldMapper held by the given Assignees mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesQueryAssigneesMapperClosure
    implements ResponseReader.ListReader<GetProjectFilteredBoardIssuesQuery.Node3> {
  GetProjectFilteredBoardIssuesQueryAssigneesMapperClosure(final GetProjectFilteredBoardIssuesQuery.Assignees.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetProjectFilteredBoardIssuesQuery.Assignees.Mapper mapper;

  @Override
  public GetProjectFilteredBoardIssuesQuery.Node3 read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.<GetProjectFilteredBoardIssuesQuery.Node3>readObject(
        new ResponseReader.ObjectReader<GetProjectFilteredBoardIssuesQuery.Node3>() {
          @Override
          public GetProjectFilteredBoardIssuesQuery.Node3 read(final ResponseReader reader) {
            // The mapper field is read on each call, so node3FieldMapper must be set on the
            // Assignees mapper before the list is read.
            return mapper.node3FieldMapper.map(reader);
          }
        });
  }
}
