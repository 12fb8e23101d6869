package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note58 through the owning mapper's note58FieldMapper.
 */
class BatchCreateIssueNotes60MutationM58MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note58> {

    final BatchCreateIssueNotes60Mutation.M_58.Mapper mapper;

    BatchCreateIssueNotes60MutationM58MapperClosure2(final BatchCreateIssueNotes60Mutation.M_58.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.Note58 read(ResponseReader reader) {
        // Delegates to note58FieldMapper on the owning mapper, so that field must be set before
        // any object is read through this closure.
        return mapper.note58FieldMapper.map(reader);
    }
}
