package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested UpdateNote through the owning mapper's updateNoteFieldMapper.
 */
class UpdateIssueNoteMutationDataMapperClosure implements ResponseReader.ObjectReader<UpdateIssueNoteMutation.UpdateNote> {

    final UpdateIssueNoteMutation.Data.Mapper mapper;

    UpdateIssueNoteMutationDataMapperClosure(final UpdateIssueNoteMutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public UpdateIssueNoteMutation.UpdateNote read(ResponseReader reader) {
        // Reads through the Data mapper's single updateNoteFieldMapper, which is shared by all
        // reads.
        return mapper.updateNoteFieldMapper.map(reader);
    }
}
