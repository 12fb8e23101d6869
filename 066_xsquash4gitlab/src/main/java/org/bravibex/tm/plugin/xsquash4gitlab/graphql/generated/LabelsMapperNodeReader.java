/*
 * Reads one labels node object by reaching through the list reader that created it to that list
 * reader's mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class LabelsMapperNodeReader implements ResponseReader.ObjectReader<GetGroupBoardScopeQuery.Node> {
  final GetGroupBoardScopeQueryLabelsMapperClosure listReader;

  LabelsMapperNodeReader(final GetGroupBoardScopeQueryLabelsMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetGroupBoardScopeQuery.Node read(ResponseReader reader) {
    // Resolves the shared nodeFieldMapper through listReader.mapper, so every list item is mapped
    // by the same mapper instance.
    return listReader.mapper.nodeFieldMapper.map(reader);
  }
}
