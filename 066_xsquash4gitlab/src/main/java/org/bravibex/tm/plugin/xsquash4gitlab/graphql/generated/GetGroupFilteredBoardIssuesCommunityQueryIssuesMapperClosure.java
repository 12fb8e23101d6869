/*
 * Reads the pageInfo object nested in an issues connection during parsing. It delegates to the
 * Issues mapper's pageInfoFieldMapper and returns the PageInfo built from the scoped reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesCommunityQueryIssuesMapperClosure
    implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssuesCommunityQuery.PageInfo> {
  /**
   * The same Issues mapper type also backs the separate list reader that maps the issue nodes.
   */
  final GetGroupFilteredBoardIssuesCommunityQuery.Issues.Mapper mapper;

  GetGroupFilteredBoardIssuesCommunityQueryIssuesMapperClosure(final GetGroupFilteredBoardIssuesCommunityQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupFilteredBoardIssuesCommunityQuery.PageInfo read(final ResponseReader responseReader) {
    return mapper.pageInfoFieldMapper.map(responseReader);
  }
}
