/*
 * Reads one element of an Issues connection's nodes list. The list item reader opens the element
 * as an object, and the inner reader delegates to the Issues mapper's nodeFieldMapper to build the
 * Node.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIssuesQueryIssuesMapperClosure2 implements ResponseReader.ListReader<GetProjectIssuesQuery.Node> {
  final GetProjectIssuesQuery.Issues.Mapper mapper;

  GetProjectIssuesQueryIssuesMapperClosure2(final GetProjectIssuesQuery.Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectIssuesQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetProjectIssuesQuery.Node>() {
      @Override
      public GetProjectIssuesQuery.Node read(ResponseReader reader) {
        // Called once per element.
        return mapper.nodeFieldMapper.map(reader);
      }
    });
  }
}
