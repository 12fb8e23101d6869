package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note30 through the owning mapper's note30FieldMapper.
 */
class BatchCreateIssueNotes32MutationM30MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.Note30> {

    final BatchCreateIssueNotes32Mutation.M_30.Mapper mapper;

    BatchCreateIssueNotes32MutationM30MapperClosure2(final BatchCreateIssueNotes32Mutation.M_30.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes32Mutation.Note30 read(ResponseReader reader) {
        // Looks up note30FieldMapper on each call, so the mapper must have it set by then; a null
        // one throws NullPointerException.
        return mapper.note30FieldMapper.map(reader);
    }
}
