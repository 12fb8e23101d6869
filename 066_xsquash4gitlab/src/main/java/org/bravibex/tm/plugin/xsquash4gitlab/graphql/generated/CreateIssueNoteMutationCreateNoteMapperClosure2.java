package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note through the owning mapper's noteFieldMapper.
 */
class CreateIssueNoteMutationCreateNoteMapperClosure2 implements ResponseReader.ObjectReader<CreateIssueNoteMutation.Note> {

    final CreateIssueNoteMutation.CreateNote.Mapper mapper;

    CreateIssueNoteMutationCreateNoteMapperClosure2(final CreateIssueNoteMutation.CreateNote.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public CreateIssueNoteMutation.Note read(ResponseReader reader) {
        // Uses the noteFieldMapper held by the owning mapper, so reading a Note does not create a
        // new mapper each time.
        return mapper.noteFieldMapper.map(reader);
    }
}
