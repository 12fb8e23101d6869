package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note57 through the owning mapper's note57FieldMapper.
 */
class BatchCreateIssueNotes60MutationM57MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note57> {

    final BatchCreateIssueNotes60Mutation.M_57.Mapper mapper;

    BatchCreateIssueNotes60MutationM57MapperClosure2(final BatchCreateIssueNotes60Mutation.M_57.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.Note57 read(ResponseReader reader) {
        // Delegates to note57FieldMapper on the owning mapper, so that field must be set before
        // any object is read through this closure.
        return mapper.note57FieldMapper.map(reader);
    }
}
