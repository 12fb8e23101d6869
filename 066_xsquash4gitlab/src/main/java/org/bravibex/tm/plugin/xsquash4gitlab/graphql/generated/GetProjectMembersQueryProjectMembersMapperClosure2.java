/*
 * Reads one entry of the members nodes list: the ListReader is called once per list item, and each
 * item is read as an object by the ProjectMembers mapper's node field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectMembersQueryProjectMembersMapperClosure2 implements ResponseReader.ListReader<GetProjectMembersQuery.Node> {
  final GetProjectMembersQuery.ProjectMembers.Mapper mapper;

  GetProjectMembersQueryProjectMembersMapperClosure2(GetProjectMembersQuery.ProjectMembers.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectMembersQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    // The anonymous ObjectReader reaches the mapper through the outer instance, so every item is
    // parsed with the same shared mapper.
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetProjectMembersQuery.Node>() {
          @Override
          public GetProjectMembersQuery.Node read(ResponseReader reader) {
            return GetProjectMembersQueryProjectMembersMapperClosure2.this.mapper.nodeFieldMapper.map(reader);
          }
        });
  }
}
