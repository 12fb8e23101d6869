package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note through the owning mapper's noteFieldMapper.
 */
class BatchCreateIssueNotes3MutationM0MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes3Mutation.Note> {

    final BatchCreateIssueNotes3Mutation.M_0.Mapper mapper;

    BatchCreateIssueNotes3MutationM0MapperClosure2(final BatchCreateIssueNotes3Mutation.M_0.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes3Mutation.Note read(ResponseReader reader) {
        return mapper.noteFieldMapper.map(reader);
    }
}
