/*
 * Decodes one entry of the labels list into a Node1. It is created per item by
 * GetBoardListIssuesCommunityQueryLabelsMapperClosure and delegates to node1FieldMapper on that
 * closure's Labels mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class LabelsNodeReader implements ResponseReader.ObjectReader<GetBoardListIssuesCommunityQuery.Node1> {
  final GetBoardListIssuesCommunityQueryLabelsMapperClosure listReader;

  LabelsNodeReader(final GetBoardListIssuesCommunityQueryLabelsMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetBoardListIssuesCommunityQuery.Node1 read(ResponseReader reader) {

    // All items in one list are read through the same Labels mapper instance that the list reader
    // holds.
    GetBoardListIssuesCommunityQuery.Node1 node1 = listReader.mapper.node1FieldMapper.map(reader);
    return node1;
  }
}
