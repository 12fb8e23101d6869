/*
 * Reads one assignee list entry as a Node2. It passes the reader to the node2FieldMapper of the
 * Assignees mapper, which it reaches through the list reader it was built with.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class AssigneeNodeReader implements ResponseReader.ObjectReader<GetBoardListIssuesQuery.Node2> {
  AssigneeNodeReader(final GetBoardListIssuesQueryAssigneesMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetBoardListIssuesQuery.Node2 read(final ResponseReader reader) {
    return listReader.mapper.node2FieldMapper.map(reader);
  }

  final GetBoardListIssuesQueryAssigneesMapperClosure listReader;
}
