/*
 * Reads one Node object from a response by delegating to the nodeFieldMapper on the closure's
 * mapper, so a list reader can map each issue element.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class IssuesMapperNodeReader implements ResponseReader.ObjectReader<GetProjectIssuesCommunityQuery.Node> {
  IssuesMapperNodeReader(GetProjectIssuesCommunityQueryIssuesMapperClosure2 listReader) {
    this.listReader = listReader;
  }

  final GetProjectIssuesCommunityQueryIssuesMapperClosure2 listReader;

  @Override
  public GetProjectIssuesCommunityQuery.Node read(ResponseReader reader) {
    // The mapper is reached through the closure on every call rather than being cached in this
    // reader.
    return listReader.mapper.nodeFieldMapper.map(reader);
  }
}
