/*
 * Reads each element of the labels node list: every list item is read as an object through a
 * LabelsNodeObjectReader, which reaches back to this reader's mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectLabelsQueryLabelsMapperClosure2 implements ResponseReader.ListReader<GetProjectLabelsQuery.Node> {

  final GetProjectLabelsQuery.Labels.Mapper mapper;

  GetProjectLabelsQueryLabelsMapperClosure2(final GetProjectLabelsQuery.Labels.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectLabelsQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    // A new object reader is built for each item and holds this instance, so it can reach
    // mapper.nodeFieldMapper.
    return listItemReader.readObject( new LabelsNodeObjectReader(this));
  }
}
