/*
 * Decodes one entry of the issues list into a Node. It is created per item by
 * GetBoardListIssuesCommunityQueryIssuesMapperClosure2 and delegates to nodeFieldMapper on that
 * closure's Issues mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class IssuesNodeReader implements ResponseReader.ObjectReader<GetBoardListIssuesCommunityQuery.Node> {
  final GetBoardListIssuesCommunityQueryIssuesMapperClosure2 listReader;

  IssuesNodeReader(final GetBoardListIssuesCommunityQueryIssuesMapperClosure2 listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.Node read(ResponseReader reader) {

    // Reaching through listReader.mapper means every item in one list uses the same Issues mapper
    // instance.
    GetBoardListIssuesCommunityQuery.Node node = listReader.mapper.nodeFieldMapper.map(reader);
    return node;
  }
}
