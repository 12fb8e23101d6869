/*
 * Reads each issue node in an issues list: for each list item it asks the item reader for an
 * object and parses it with an IssueObjectReader bound to this closure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Issues;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetProjectFilteredBoardIssuesCommunityQuery.Node1;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectFilteredBoardIssuesCommunityQueryIssuesMapperClosure2 implements ResponseReader.ListReader<Node1> {

  final Issues.Mapper mapper;

  GetProjectFilteredBoardIssuesCommunityQueryIssuesMapperClosure2(final Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Node1 read(ResponseReader.ListItemReader listItemReader) {
    // A new IssueObjectReader is made for each item, and each reaches node1FieldMapper through
    // this closure's mapper, so every item uses the same mapper.
    return listItemReader.readObject(new IssueObjectReader(this));
  }
}
