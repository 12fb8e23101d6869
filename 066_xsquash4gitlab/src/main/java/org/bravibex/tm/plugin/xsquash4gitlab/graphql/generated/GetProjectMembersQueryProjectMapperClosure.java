/*
 * Lets the reader parse a project's nested projectMembers object by delegating to the Project
 * mapper's projectMembers field mapper and returning whatever that mapper builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectMembersQueryProjectMapperClosure implements ResponseReader.ObjectReader<GetProjectMembersQuery.ProjectMembers> {
  final GetProjectMembersQuery.Project.Mapper mapper;

  GetProjectMembersQueryProjectMapperClosure(GetProjectMembersQuery.Project.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectMembersQuery.ProjectMembers read(ResponseReader reader) {
    return this.mapper.projectMembersFieldMapper.map(reader);
  }
}
