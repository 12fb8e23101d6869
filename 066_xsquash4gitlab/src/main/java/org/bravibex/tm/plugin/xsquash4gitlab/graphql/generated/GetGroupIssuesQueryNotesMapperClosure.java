/*
 * Reads the items of the notes nodes list: for each entry it reads an object with a
 * NotesNodeReader, which maps the entry through this mapper's node3 field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupIssuesQueryNotesMapperClosure implements ResponseReader.ListReader<GetGroupIssuesQuery.Node3> {
    final GetGroupIssuesQuery.Notes.Mapper mapper;

    GetGroupIssuesQueryNotesMapperClosure(GetGroupIssuesQuery.Notes.Mapper mapper) {
      this.mapper = mapper;
    }

    @Override
    public GetGroupIssuesQuery.Node3 read(ResponseReader.ListItemReader listItemReader) {
      return listItemReader.readObject(new NotesNodeReader(this));
    }
  }
