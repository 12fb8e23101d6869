/*
 * Reads one element of the Issues nodes list. It opens the item as a nested object and lets the
 * Node field mapper of Issues.Mapper build it, while the pageInfo reader in the sibling class
 * handles the other nested field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryIssuesMapperClosure2 implements ResponseReader.ListReader<GetGroupIssuesQuery.Node> {
  GetGroupIssuesQueryIssuesMapperClosure2(final GetGroupIssuesQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  final GetGroupIssuesQuery.Issues.Mapper mapper;

  @Override
  public GetGroupIssuesQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetGroupIssuesQuery.Node>() {
      @Override
      public GetGroupIssuesQuery.Node read(ResponseReader reader) {
        return mapper.nodeFieldMapper.map(reader);
      }
    });
  }
}
