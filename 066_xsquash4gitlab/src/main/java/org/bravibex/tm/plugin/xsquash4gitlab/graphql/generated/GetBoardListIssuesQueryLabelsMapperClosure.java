/*
 * Reads each item of a label list as a Node1. It uses a LabelNodeReader that is given this object,
 * so that reader can reach the node1FieldMapper of the stored Labels mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesQueryLabelsMapperClosure implements ResponseReader.ListReader<GetBoardListIssuesQuery.Node1> {
  GetBoardListIssuesQueryLabelsMapperClosure(final GetBoardListIssuesQuery.Labels.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesQuery.Node1 read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new LabelNodeReader(this));
  }

  final GetBoardListIssuesQuery.Labels.Mapper mapper;
}
