/*
 * Maps one label node object to a Node2 during parsing. It reaches node2FieldMapper through the
 * mapper held by the LabelsMapperClosure it was built with.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryLabelsMapperClosure1x1
    implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.Node2> {
  /**
   * Only the mapper field of this list reader is used here; the list reader's own read method is
   * never called.
   */
  final GetGroupFilteredBoardIssuesCommunityQueryLabelsMapperClosure listReader;

  GetGroupFilteredBoardIssuesCommunityQueryLabelsMapperClosure1x1(
      final GetGroupFilteredBoardIssuesCommunityQueryLabelsMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetGroupFilteredBoardIssuesCommunityQuery.Node2 read(final ResponseReader responseReader) {
    return listReader.mapper.node2FieldMapper.map(responseReader);
  }
}
