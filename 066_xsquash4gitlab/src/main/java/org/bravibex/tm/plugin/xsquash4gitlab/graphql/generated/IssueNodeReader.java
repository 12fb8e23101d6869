/*
 * Reads one issue list entry as a Node. It passes the reader to the nodeFieldMapper of the Issues
 * mapper, reached through the list reader it was built with.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class IssueNodeReader implements ResponseReader.ObjectReader<GetBoardListIssuesQuery.Node> {
  IssueNodeReader(final GetBoardListIssuesQueryIssuesMapperClosure2 listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetBoardListIssuesQuery.Node read(final ResponseReader reader) {
    return listReader.mapper.nodeFieldMapper.map(reader);
  }

  final GetBoardListIssuesQueryIssuesMapperClosure2 listReader;
}
