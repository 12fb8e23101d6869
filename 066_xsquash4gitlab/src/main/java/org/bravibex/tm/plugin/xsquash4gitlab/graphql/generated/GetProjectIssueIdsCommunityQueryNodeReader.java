package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads one issue node object for a list item using the node field mapper held by the list
 * reader's mapper.
 */
class GetProjectIssueIdsCommunityQueryNodeReader implements ResponseReader.ObjectReader<GetProjectIssueIdsCommunityQuery.Node> {
  final GetProjectIssueIdsCommunityQueryIssuesMapperClosure2 listReader;

  GetProjectIssueIdsCommunityQueryNodeReader(final GetProjectIssueIdsCommunityQueryIssuesMapperClosure2 listReader) {
    this.listReader = listReader;
  }

  /**
   * Invoked once per list element, so every node of one list goes through the same node mapper
   * instance.
   */
  @Override
  public GetProjectIssueIdsCommunityQuery.Node read(ResponseReader reader) {
    // Reaches the node mapper through the list reader so both share a single issues mapper.
    return listReader.mapper.nodeFieldMapper.map(reader);
  }
}
