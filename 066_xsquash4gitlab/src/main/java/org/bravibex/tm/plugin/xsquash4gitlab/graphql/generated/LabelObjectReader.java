/*
 * Reads one label node out of a response; the parsing is done by the node2FieldMapper of the
 * Labels.Mapper held by the list reader that created this object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Node2;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class LabelObjectReader implements ResponseReader.ObjectReader<Node2> {

  final GetProjectFilteredBoardIssuesCommunityQueryLabelsMapperClosure listReader;

  LabelObjectReader(final GetProjectFilteredBoardIssuesCommunityQueryLabelsMapperClosure listReader) {
    this.listReader = listReader;
  }

  @Override
  public Node2 read(ResponseReader reader) {
    // No parsing takes place here: the Node2 built by the mapper is returned unchanged.
    return listReader.mapper.node2FieldMapper.map(reader);
  }
}
