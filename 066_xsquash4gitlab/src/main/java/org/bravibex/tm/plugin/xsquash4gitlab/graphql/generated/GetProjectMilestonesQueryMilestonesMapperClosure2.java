/*
 * Reads one element of the milestones nodes list: each list item is opened as an object and parsed
 * by the node field mapper of the shared milestones mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/** milestones's nodes field list items mapper */
class GetProjectMilestonesQueryMilestonesMapperClosure2 implements ResponseReader.ListReader<GetProjectMilestonesQuery.Node> {
  final GetProjectMilestonesQuery.Milestones.Mapper mapper;

  GetProjectMilestonesQueryMilestonesMapperClosure2(final GetProjectMilestonesQuery.Milestones.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectMilestonesQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    // readObject takes a nested object reader, so two callbacks are needed: the list reader
    // handles the item, and the inner reader parses its fields.
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetProjectMilestonesQuery.Node>() {
      @Override
      public GetProjectMilestonesQuery.Node read(ResponseReader reader) {
        return mapper.nodeFieldMapper.map(reader);
      }
    });
  }
}
