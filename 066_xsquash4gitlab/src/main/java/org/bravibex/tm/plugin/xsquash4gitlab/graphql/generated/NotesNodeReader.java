/*
 * Builds one Node3 from a notes list entry by delegating to the node3 field mapper held by the
 * mapper of the owning GetGroupIssuesQueryNotesMapperClosure.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class NotesNodeReader implements ResponseReader.ObjectReader<GetGroupIssuesQuery.Node3> {
    final GetGroupIssuesQueryNotesMapperClosure listReader;

    NotesNodeReader(GetGroupIssuesQueryNotesMapperClosure listReader) {
      this.listReader = listReader;
    }

    @Override
    public GetGroupIssuesQuery.Node3 read(ResponseReader reader) {
      return listReader.mapper.node3FieldMapper.map(reader);
    }
  }
