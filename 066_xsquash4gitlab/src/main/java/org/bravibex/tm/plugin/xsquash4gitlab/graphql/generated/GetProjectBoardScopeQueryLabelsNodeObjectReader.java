/*
 * Reads one labels-list Node of the project board scope query by handing the response reader to
 * the node field mapper held in the closure's mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectBoardScopeQueryLabelsNodeObjectReader implements ResponseReader.ObjectReader<GetProjectBoardScopeQuery.Node> {
  final GetProjectBoardScopeQueryLabelsMapperClosure listReader;

  GetProjectBoardScopeQueryLabelsNodeObjectReader(
      GetProjectBoardScopeQueryLabelsMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetProjectBoardScopeQuery.Node read(ResponseReader reader) {
    // The mapper's result is returned unchanged.
    return listReader.mapper.nodeFieldMapper.map(reader);
  }
}
