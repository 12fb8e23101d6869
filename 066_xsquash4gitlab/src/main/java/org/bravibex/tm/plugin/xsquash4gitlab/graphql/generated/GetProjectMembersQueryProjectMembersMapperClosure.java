/*
 * Adapts the ProjectMembers mapper's page-info field mapper to an ObjectReader, so the nested
 * pageInfo object of a members connection is parsed by that mapper when the reader reaches it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectMembersQueryProjectMembersMapperClosure implements ResponseReader.ObjectReader<GetProjectMembersQuery.PageInfo> {
  final GetProjectMembersQuery.ProjectMembers.Mapper mapper;

  GetProjectMembersQueryProjectMembersMapperClosure(GetProjectMembersQuery.ProjectMembers.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectMembersQuery.PageInfo read(ResponseReader reader) {
    return this.mapper.pageInfoFieldMapper.map(reader);
  }
}
