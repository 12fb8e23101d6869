/*
 * Builds a Node1 from a reader positioned on a labels list item. It reaches the node1FieldMapper
 * through the Labels.Mapper held by the labels mapper closure that constructs this reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class Node1Reader implements ResponseReader.ObjectReader<GetGroupIssuesCommunityQuery.Node1> {
  final GetGroupIssuesCommunityQueryLabelsMapperClosure listReader;

  Node1Reader(final GetGroupIssuesCommunityQueryLabelsMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetGroupIssuesCommunityQuery.Node1 read(ResponseReader reader) {
    return listReader.mapper.node1FieldMapper.map(reader);
  }
}
