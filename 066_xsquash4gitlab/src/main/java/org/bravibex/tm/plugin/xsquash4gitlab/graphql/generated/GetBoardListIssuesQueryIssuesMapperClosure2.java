/*
 * Reads each item of the issue node list as an object through an IssueNodeReader. That reader
 * reaches the nodeFieldMapper through this object's mapper field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesQueryIssuesMapperClosure2 implements ResponseReader.ListReader<GetBoardListIssuesQuery.Node> {
  GetBoardListIssuesQueryIssuesMapperClosure2(final GetBoardListIssuesQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesQuery.Node read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new IssueNodeReader(this));
  }

  final GetBoardListIssuesQuery.Issues.Mapper mapper;
}
