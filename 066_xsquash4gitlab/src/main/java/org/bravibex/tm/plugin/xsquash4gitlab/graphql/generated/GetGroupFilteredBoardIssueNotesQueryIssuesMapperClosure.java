/*
 * List reader for the nodes of an Issues block. For each list element it asks the item reader to
 * read an object, supplying a GetGroupFilteredBoardIssueNotesQueryIssuesNodeReader that holds this
 * closure and so can reach Issues.Mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Issues;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Node1;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueNotesQueryIssuesMapperClosure implements ResponseReader.ListReader<Node1> {

  final Issues.Mapper mapper;

  GetGroupFilteredBoardIssueNotesQueryIssuesMapperClosure(final Issues.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Node1 read(final ResponseReader.ListItemReader listItemReader) {
    // A new object reader is created for every element read.
    return listItemReader.readObject(new GetGroupFilteredBoardIssueNotesQueryIssuesNodeReader(this));
  }
}
