/*
 * Reads one element of the Issues nodes list. For each item it asks the ListItemReader to read an
 * object, and GetGroupFilteredBoardIssueIdsQueryIssuesMapperClosure2x1 turns that object into a
 * Node1.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueIdsQueryIssuesMapperClosure2 implements ResponseReader.ListReader<GetGroupFilteredBoardIssueIdsQuery.Node1> {
  final GetGroupFilteredBoardIssueIdsQuery.Issues.Mapper mapper;
  
  GetGroupFilteredBoardIssueIdsQueryIssuesMapperClosure2(final GetGroupFilteredBoardIssueIdsQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }
  
  public GetGroupFilteredBoardIssueIdsQuery.Node1 read(
      ResponseReader.ListItemReader listItemReader) {
    // A new object reader is created per item and reaches node1FieldMapper through this instance's
    // mapper field.
    return listItemReader.readObject(new GetGroupFilteredBoardIssueIdsQueryIssuesMapperClosure2x1(GetGroupFilteredBoardIssueIdsQueryIssuesMapperClosure2.this));
  }
}
