/*
 * Turns one nodes item of Issues into a Node1. It follows the owning list reader to its Issues
 * mapper and calls node1FieldMapper on the ResponseReader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueIdsQueryIssuesMapperClosure2x1 implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueIdsQuery.Node1> {
  final GetGroupFilteredBoardIssueIdsQueryIssuesMapperClosure2 listReader;
  
  GetGroupFilteredBoardIssueIdsQueryIssuesMapperClosure2x1(final GetGroupFilteredBoardIssueIdsQueryIssuesMapperClosure2 listReader) {
    this.listReader = listReader;
  }
  
  public GetGroupFilteredBoardIssueIdsQuery.Node1 read(ResponseReader reader) {
    return listReader.mapper.node1FieldMapper.map(reader);
  }
}
