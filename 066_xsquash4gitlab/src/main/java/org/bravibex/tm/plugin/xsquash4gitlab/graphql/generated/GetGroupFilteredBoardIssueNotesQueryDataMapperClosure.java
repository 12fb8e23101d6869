/*
 * Object reader for the top-level group field. read passes the reader to Data.Mapper's
 * groupFieldMapper and returns the Group that mapper builds, unchanged. The mapper reference is
 * fixed once, at construction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Data;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssueNotesQuery.Group;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueNotesQueryDataMapperClosure implements ResponseReader.ObjectReader<Group> {
  final Data.Mapper mapper;

  GetGroupFilteredBoardIssueNotesQueryDataMapperClosure(final Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Group read(final ResponseReader reader) {
    return mapper.groupFieldMapper.map(reader);
  }
}
