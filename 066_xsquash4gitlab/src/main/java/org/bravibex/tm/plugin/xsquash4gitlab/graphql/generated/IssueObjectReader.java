/*
 * Reads one issue node out of a response; the parsing is done by the node1FieldMapper of the
 * Issues.Mapper held by the list reader that created this object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Node1;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class IssueObjectReader implements ResponseReader.ObjectReader<Node1> {

  final GetProjectFilteredBoardIssuesCommunityQueryIssuesMapperClosure2 listReader;

  IssueObjectReader(final GetProjectFilteredBoardIssuesCommunityQueryIssuesMapperClosure2 listReader) {
    this.listReader = listReader;
  }

  @Override
  public Node1 read(ResponseReader reader) {
    // No parsing takes place here: the Node1 built by the mapper is returned unchanged.
    return listReader.mapper.node1FieldMapper.map(reader);
  }
}
