/*
 * Object reader for an issue's notes field. read hands the reader to Node1.Mapper's
 * notesFieldMapper and returns the resulting Notes unchanged, so all parsing for that field lives
 * in the mapper held since construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Node1;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Notes;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueNotesQueryNode1MapperClosure implements ResponseReader.ObjectReader<Notes> {
  final Node1.Mapper mapper;

  GetGroupFilteredBoardIssueNotesQueryNode1MapperClosure(final Node1.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Notes read(final ResponseReader reader) {
    return mapper.notesFieldMapper.map(reader);
  }
}
