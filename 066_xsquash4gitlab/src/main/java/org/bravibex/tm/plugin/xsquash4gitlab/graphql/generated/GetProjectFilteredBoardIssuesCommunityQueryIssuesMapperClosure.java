/*
 * Parses the pageInfo object of an issues value by giving the reader to the pageInfoFieldMapper of
 * the held Issues.Mapper and returning the PageInfo it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Issues;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.PageInfo;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryIssuesMapperClosure implements ResponseReader.ObjectReader<PageInfo> {

  final Issues.Mapper mapper;

  GetProjectFilteredBoardIssuesCommunityQueryIssuesMapperClosure(final Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public PageInfo read(ResponseReader reader) {
    // Only pageInfo is read here; the list of issue nodes is read by
    // GetProjectFilteredBoardIssuesCommunityQueryIssuesMapperClosure2 through node1FieldMapper.
    return mapper.pageInfoFieldMapper.map(reader);
  }
}
