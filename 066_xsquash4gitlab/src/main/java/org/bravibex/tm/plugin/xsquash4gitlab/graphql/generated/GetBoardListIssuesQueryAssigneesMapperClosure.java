/*
 * Reads each element of an assignee list. For every item it asks the item reader to read an
 * object, using an AssigneeNodeReader that reaches back to this object's mapper field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesQueryAssigneesMapperClosure implements ResponseReader.ListReader<GetBoardListIssuesQuery.Node2> {
  GetBoardListIssuesQueryAssigneesMapperClosure(final GetBoardListIssuesQuery.Assignees.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesQuery.Node2 read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new AssigneeNodeReader(this));
  }

  final GetBoardListIssuesQuery.Assignees.Mapper mapper;
}
