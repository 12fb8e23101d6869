/*
 * Reads one element of the labels node list. readObject opens the item, and the anonymous
 * ObjectReader hands it to the Labels mapper's nodeFieldMapper, whose Node is returned.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueByIdQueryLabelsMapperClosure implements ResponseReader.ListReader<GetIssueByIdQuery.Node> {
  final GetIssueByIdQuery.Labels.Mapper mapper;

  GetIssueByIdQueryLabelsMapperClosure(final GetIssueByIdQuery.Labels.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetIssueByIdQuery.Node read(ResponseReader.ListItemReader listItemReader) {
    // This is called once per list element, so each element yields its own Node.
    return listItemReader.readObject(new ResponseReader.ObjectReader<GetIssueByIdQuery.Node>() {
      @Override
      public GetIssueByIdQuery.Node read(ResponseReader reader) {
        return mapper.nodeFieldMapper.map(reader);
      }
    });
    }
}
