/*
 * Exposes the Node Mapper's notesFieldMapper as a ResponseReader.ObjectReader. read passes its
 * reader straight through and returns the Notes that field mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesCommunityQueryNodeMapperClosure7 implements ResponseReader.ObjectReader<GetGroupIssuesCommunityQuery.Notes> {
  final GetGroupIssuesCommunityQuery.Node.Mapper mapper;

  GetGroupIssuesCommunityQueryNodeMapperClosure7(GetGroupIssuesCommunityQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupIssuesCommunityQuery.Notes read(ResponseReader reader) {
    return mapper.notesFieldMapper.map(reader);
  }
}
