/*
 * Bridges the Node mapper's user field mapper to an ObjectReader, so the nested user object of a
 * member node is parsed by that mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectMembersQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetProjectMembersQuery.User> {
  final GetProjectMembersQuery.Node.Mapper mapper;

  GetProjectMembersQueryNodeMapperClosure(GetProjectMembersQuery.Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectMembersQuery.User read(ResponseReader reader) {
    return this.mapper.userFieldMapper.map(reader);
  }
}
