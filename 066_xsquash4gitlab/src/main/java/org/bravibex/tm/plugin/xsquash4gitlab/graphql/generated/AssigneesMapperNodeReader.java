/*
 * Reads one Node2 object from a response by delegating to the node2FieldMapper that sits on the
 * closure's mapper, so a list reader can map each assignee element.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class AssigneesMapperNodeReader implements ResponseReader.ObjectReader<GetProjectIssuesCommunityQuery.Node2> {
  AssigneesMapperNodeReader(GetProjectIssuesCommunityQueryAssigneesMapperClosure listReader) {
    this.listReader = listReader;
  }

  final GetProjectIssuesCommunityQueryAssigneesMapperClosure listReader;

  @Override
  public GetProjectIssuesCommunityQuery.Node2 read(ResponseReader reader) {
    // The mapper is reached through the closure on every call rather than being cached in this
    // reader.
    return listReader.mapper.node2FieldMapper.map(reader);
  }
}
