/*
 * Reads the nested issues object inside a group by delegating to the issues field mapper stored on
 * the group mapper, so Issues parsing lives in that one mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssueCountQueryGroupMapperClosure implements ResponseReader.ObjectReader<GetGroupIssueCountQuery.Issues> {

  final GetGroupIssueCountQuery.Group.Mapper mapper;

  GetGroupIssueCountQueryGroupMapperClosure(final GetGroupIssueCountQuery.Group.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssueCountQuery.Issues read(ResponseReader reader) {
    return mapper.issuesFieldMapper.map(reader);
  }
}
