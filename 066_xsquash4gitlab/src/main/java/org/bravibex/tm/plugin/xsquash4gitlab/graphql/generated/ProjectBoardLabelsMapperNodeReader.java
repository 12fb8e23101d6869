/*
 * Reads one label node by delegating to nodeFieldMapper. It reaches that mapper through the list
 * reader's Labels.Mapper and is created per list item by
 * GetProjectBoardScopeQueryLabelsMapperClosure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class ProjectBoardLabelsMapperNodeReader implements ResponseReader.ObjectReader<GetProjectBoardScopeQuery.Node> {
  final GetProjectBoardScopeQueryLabelsMapperClosure listReader;

  ProjectBoardLabelsMapperNodeReader(final GetProjectBoardScopeQueryLabelsMapperClosure listReader) {
    this.listReader = listReader;
  }

  public GetProjectBoardScopeQuery.Node read(final ResponseReader reader) {
    return listReader.mapper.nodeFieldMapper.map(reader);
  }
}
