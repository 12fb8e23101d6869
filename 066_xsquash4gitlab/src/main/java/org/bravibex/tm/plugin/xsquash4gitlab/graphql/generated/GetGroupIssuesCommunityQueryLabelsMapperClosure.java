/*
 * Reads one element of the labels nodes list as a Node1. A Node1Reader reaches back through this
 * closure to the node1FieldMapper of the Labels.Mapper held here.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesCommunityQueryLabelsMapperClosure implements ResponseReader.ListReader<GetGroupIssuesCommunityQuery.Node1> {
  final GetGroupIssuesCommunityQuery.Labels.Mapper mapper;

  GetGroupIssuesCommunityQueryLabelsMapperClosure(final GetGroupIssuesCommunityQuery.Labels.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssuesCommunityQuery.Node1 read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new Node1Reader(this));
  }
}
