/*
 * Builds a Node from one Lists nodes item by following the owning list reader to its Lists mapper
 * and calling nodeFieldMapper on the ResponseReader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueIdsQueryListsMapperClosure1x1 implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueIdsQuery.Node> {
  final GetGroupFilteredBoardIssueIdsQueryListsMapperClosure listReader;
  
  GetGroupFilteredBoardIssueIdsQueryListsMapperClosure1x1(final GetGroupFilteredBoardIssueIdsQueryListsMapperClosure listReader) {
    this.listReader = listReader;
  }
  
  public GetGroupFilteredBoardIssueIdsQuery.Node read(ResponseReader reader) {
    return listReader.mapper.nodeFieldMapper.map(reader);
  }
}
