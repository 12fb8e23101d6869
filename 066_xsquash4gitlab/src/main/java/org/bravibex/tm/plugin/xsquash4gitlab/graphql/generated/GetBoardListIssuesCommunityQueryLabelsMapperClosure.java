/*
 * Reads the Labels nodes list item by item. Each item is decoded into a Node1 by a new
 * LabelsNodeReader that uses this closure's Labels mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetBoardListIssuesCommunityQueryLabelsMapperClosure implements ResponseReader.ListReader<GetBoardListIssuesCommunityQuery.Node1> {
  final GetBoardListIssuesCommunityQuery.Labels.Mapper mapper;

  GetBoardListIssuesCommunityQueryLabelsMapperClosure(final GetBoardListIssuesCommunityQuery.Labels.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.Node1 read(
      ResponseReader.ListItemReader listItemReader) {
    // Passing this lets LabelsNodeReader reach mapper.node1FieldMapper.
    return listItemReader.readObject(new LabelsNodeReader(this));
  }
}
