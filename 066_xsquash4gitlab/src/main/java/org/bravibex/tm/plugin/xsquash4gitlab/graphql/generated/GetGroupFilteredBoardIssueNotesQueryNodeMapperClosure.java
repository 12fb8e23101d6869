/*
 * Object reader for the issues field of a board list node. read forwards to Node.Mapper's
 * issuesFieldMapper and returns the Issues it builds, so all parsing for that field lives in the
 * mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Issues;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Node;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueNotesQueryNodeMapperClosure implements ResponseReader.ObjectReader<Issues> {
  final Node.Mapper mapper;

  GetGroupFilteredBoardIssueNotesQueryNodeMapperClosure(final Node.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Issues read(final ResponseReader reader) {
    return mapper.issuesFieldMapper.map(reader);
  }
}
