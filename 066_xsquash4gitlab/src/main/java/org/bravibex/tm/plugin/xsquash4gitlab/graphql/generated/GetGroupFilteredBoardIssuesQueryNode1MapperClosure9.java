/*
 * Adapts the Node1 mapper into an object reader for the notes field. Each read hands the current
 * response reader to that mapper's notes field mapper and returns the Notes it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssuesQuery.Node1.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.GetGroupFilteredBoardIssuesQuery.Notes;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssuesQueryNode1MapperClosure9 implements ResponseReader.ObjectReader<Notes> {
  final Mapper mapper;

  GetGroupFilteredBoardIssuesQueryNode1MapperClosure9(Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Notes read(ResponseReader reader) {
    // The mapper is shared, so every notes object read through this closure uses one field mapper
    // instance.
    return mapper.notesFieldMapper.map(reader);
  }
}
