package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class UpdateIssueNoteMutationUpdateNoteMapperClosure implements ResponseReader.ListReader<String> {

    final UpdateIssueNoteMutation.UpdateNote.Mapper mapper;

    UpdateIssueNoteMutationUpdateNoteMapperClosure(final UpdateIssueNoteMutation.UpdateNote.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Each list element is read as a plain string, with no nested mapper.
        return listItemReader.readString();
    }
}
