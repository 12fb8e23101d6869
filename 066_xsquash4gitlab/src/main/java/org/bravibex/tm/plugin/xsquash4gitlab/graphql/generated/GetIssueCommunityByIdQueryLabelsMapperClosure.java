/*
 * Reads one element of the labels nodes list. Each list item is read as a nested object, and its
 * reader is handed to the Node field mapper of the captured Labels mapper, whose result is
 * returned.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueCommunityByIdQueryLabelsMapperClosure implements ResponseReader.ListReader<GetIssueCommunityByIdQuery.Node> {
  GetIssueCommunityByIdQueryLabelsMapperClosure(GetIssueCommunityByIdQuery.Labels.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetIssueCommunityByIdQuery.Labels.Mapper mapper;

  @Override
  public GetIssueCommunityByIdQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    // nodeFieldMapper is read from the captured mapper on each item, so that mapper must be fully
    // built before list reading starts.
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetIssueCommunityByIdQuery.Node>() {
      @Override
      public GetIssueCommunityByIdQuery.Node read(ResponseReader reader) {
        return mapper.nodeFieldMapper.map(reader);
      }
    });
  }
}
