package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note through the owning mapper's noteFieldMapper.
 */
class BatchCreateIssueNotes32MutationM0MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.Note> {

    final BatchCreateIssueNotes32Mutation.M_0.Mapper mapper;

    BatchCreateIssueNotes32MutationM0MapperClosure2(final BatchCreateIssueNotes32Mutation.M_0.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes32Mutation.Note read(ResponseReader reader) {
        // noteFieldMapper is fetched from the owning mapper at each read, so it must be assigned
        // before any response reaches this reader.
        return mapper.noteFieldMapper.map(reader);
    }
}
