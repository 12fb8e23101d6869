/*
 * Reads one label node object by going through the list reader that created it to that reader's
 * mapper and its node field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class LabelsNodeObjectReader implements ResponseReader.ObjectReader<GetProjectLabelsQuery.Node> {

  final GetProjectLabelsQueryLabelsMapperClosure2 listReader;

  LabelsNodeObjectReader(final GetProjectLabelsQueryLabelsMapperClosure2 listReader) {
    this.listReader = listReader;
  }

  @Override
  public GetProjectLabelsQuery.Node read(ResponseReader reader) {
    // The list reader must carry a mapper, since its nodeFieldMapper parses the node.
    return listReader.mapper.nodeFieldMapper.map( reader);
  }
}
