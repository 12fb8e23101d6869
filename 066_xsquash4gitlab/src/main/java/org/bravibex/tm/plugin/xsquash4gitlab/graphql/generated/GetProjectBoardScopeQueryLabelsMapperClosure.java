/*
 * Reads one element of the labels nodes list. For each list item it reads an object through
 * ProjectBoardLabelsMapperNodeReader, which reaches back through this instance to the
 * Labels.Mapper's nodeFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectBoardScopeQueryLabelsMapperClosure implements ResponseReader.ListReader<GetProjectBoardScopeQuery.Node> {
  final GetProjectBoardScopeQuery.Labels.Mapper mapper;

  GetProjectBoardScopeQueryLabelsMapperClosure(final GetProjectBoardScopeQuery.Labels.Mapper mapper) {
    this.mapper = mapper;
  }

  public GetProjectBoardScopeQuery.Node read(final ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new ProjectBoardLabelsMapperNodeReader(this));
  }
}
