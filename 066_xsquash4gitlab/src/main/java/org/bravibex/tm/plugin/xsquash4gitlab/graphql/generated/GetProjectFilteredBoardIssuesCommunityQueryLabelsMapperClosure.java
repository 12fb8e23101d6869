/*
 * Reads each label node in a labels list: for each list item it asks the item reader for an object
 * and parses it with a LabelObjectReader bound to this closure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Labels;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Node2;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryLabelsMapperClosure implements ResponseReader.ListReader<Node2> {

  final Labels.Mapper mapper;

  GetProjectFilteredBoardIssuesCommunityQueryLabelsMapperClosure(final Labels.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Node2 read(ResponseReader.ListItemReader listItemReader) {
    // A new LabelObjectReader is made for each item, and each reaches node2FieldMapper through
    // this closure, so every item shares the one held mapper.
    return listItemReader.readObject(new LabelObjectReader(this));
  }
}
