package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note26 through the owning mapper's note26FieldMapper.
 */
class BatchCreateIssueNotes32MutationM26MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.Note26> {

    final BatchCreateIssueNotes32Mutation.M_26.Mapper mapper;

    BatchCreateIssueNotes32MutationM26MapperClosure2(final BatchCreateIssueNotes32Mutation.M_26.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes32Mutation.Note26 read(ResponseReader reader) {
        // Looks up note26FieldMapper on each call, so the mapper must have it set by then; a null
        // one throws NullPointerException.
        return mapper.note26FieldMapper.map(reader);
    }
}
