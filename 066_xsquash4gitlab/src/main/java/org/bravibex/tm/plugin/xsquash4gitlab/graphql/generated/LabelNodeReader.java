/*
 * Reads one label list entry as a Node1. It passes the reader to the node1FieldMapper of the
 * Labels mapper, reached through the list reader it was built with.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class LabelNodeReader implements ResponseReader.ObjectReader<GetBoardListIssuesQuery.Node1> {
  LabelNodeReader(final GetBoardListIssuesQueryLabelsMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetBoardListIssuesQuery.Node1 read(final ResponseReader reader) {
    return listReader.mapper.node1FieldMapper.map(reader);
  }

  final GetBoardListIssuesQueryLabelsMapperClosure listReader;
}
