/*
 * Reads each element of the labels nodes list by handing the item reader an object reader that
 * resolves back to this closure's mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupBoardScopeQueryLabelsMapperClosure implements ResponseReader.ListReader<GetGroupBoardScopeQuery.Node> {
  final GetGroupBoardScopeQuery.Labels.Mapper mapper;

  GetGroupBoardScopeQueryLabelsMapperClosure(final GetGroupBoardScopeQuery.Labels.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetGroupBoardScopeQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    // Each list item is an object, so it is read with readObject; the nested reader reaches
    // nodeFieldMapper through this closure.
    return listItemReader.readObject(new LabelsMapperNodeReader(GetGroupBoardScopeQueryLabelsMapperClosure.this));
  }
}
