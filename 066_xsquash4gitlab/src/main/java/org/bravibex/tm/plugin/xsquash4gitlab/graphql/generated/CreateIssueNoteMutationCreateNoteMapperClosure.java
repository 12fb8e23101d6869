package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class CreateIssueNoteMutationCreateNoteMapperClosure implements ResponseReader.ListReader<String> {

    final CreateIssueNoteMutation.CreateNote.Mapper mapper;

    CreateIssueNoteMutationCreateNoteMapperClosure(final CreateIssueNoteMutation.CreateNote.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Each list item is read as a single string, one call per element, in list order.
        return listItemReader.readString();
    }
}
