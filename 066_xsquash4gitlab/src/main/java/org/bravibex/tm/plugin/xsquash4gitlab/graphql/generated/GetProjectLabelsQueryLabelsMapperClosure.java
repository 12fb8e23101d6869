/*
 * Reads a page-info object from a GraphQL response by handing the reader to the page-info field
 * mapper held on the wrapped Labels mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectLabelsQueryLabelsMapperClosure implements ResponseReader.ObjectReader<GetProjectLabelsQuery.PageInfo> {

  final GetProjectLabelsQuery.Labels.Mapper mapper;

  GetProjectLabelsQueryLabelsMapperClosure(final GetProjectLabelsQuery.Labels.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public GetProjectLabelsQuery.PageInfo read(ResponseReader reader) {
    // No parsing happens here; the wrapped mapper's pageInfoFieldMapper does it all.
    return mapper.pageInfoFieldMapper.map( reader);
  }
}
