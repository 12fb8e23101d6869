package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested CreateNote through the owning mapper's createNoteFieldMapper.
 */
class CreateIssueNoteMutationDataMapperClosure implements ResponseReader.ObjectReader<CreateIssueNoteMutation.CreateNote> {

    final CreateIssueNoteMutation.Data.Mapper mapper;

    CreateIssueNoteMutationDataMapperClosure(final CreateIssueNoteMutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public CreateIssueNoteMutation.CreateNote read(ResponseReader reader) {
        // Uses the createNoteFieldMapper held by the owning Data.Mapper, so each read does not
        // create a new mapper.
        return mapper.createNoteFieldMapper.map(reader);
    }
}
