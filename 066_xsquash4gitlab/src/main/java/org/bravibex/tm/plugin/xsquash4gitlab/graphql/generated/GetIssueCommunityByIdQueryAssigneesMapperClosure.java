/*
 * Reads one element of the assignees nodes list. Each list item is opened as a nested object, and
 * its reader is handed to the Node1 field mapper held by the captured Assignees mapper, whose
 * result is returned.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueCommunityByIdQueryAssigneesMapperClosure implements ResponseReader.ListReader<GetIssueCommunityByIdQuery.Node1> {
  GetIssueCommunityByIdQueryAssigneesMapperClosure(GetIssueCommunityByIdQuery.Assignees.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetIssueCommunityByIdQuery.Assignees.Mapper mapper;

  @Override
  public GetIssueCommunityByIdQuery.Node1 read(ResponseReader.ListItemReader listItemReader) {
    // node1FieldMapper is looked up on the captured mapper each time an item is read, not when
    // this reader is built.
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetIssueCommunityByIdQuery.Node1>() {
      @Override
      public GetIssueCommunityByIdQuery.Node1 read(ResponseReader reader) {
        return mapper.node1FieldMapper.map(reader);
      }
    });
  }
}
