/*
 * Reads one element of an assignees list as a Node2 by passing the item's reader to
 * node2FieldMapper on the Assignees mapper given at construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesCommunityQueryAssigneesMapperClosure implements ResponseReader.ListReader<GetProjectIssuesCommunityQuery.Node2> {
  final GetProjectIssuesCommunityQuery.Assignees.Mapper mapper;

  GetProjectIssuesCommunityQueryAssigneesMapperClosure(
      final GetProjectIssuesCommunityQuery.Assignees.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesCommunityQuery.Node2 read(final ResponseReader.ListItemReader listItemReader) {
    // readObject supplies a reader scoped to the current list item, and the anonymous ObjectReader
    // only forwards it, so all field parsing stays in the mapper.
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetProjectIssuesCommunityQuery.Node2>() {
      @Override
      public GetProjectIssuesCommunityQuery.Node2 read(final ResponseReader reader) {
        return mapper.node2FieldMapper.map(reader);
      }
    });
  }
}
