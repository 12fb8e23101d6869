package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note59 through the owning mapper's note59FieldMapper.
 */
class BatchCreateIssueNotes60MutationM59MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note59> {

    final BatchCreateIssueNotes60Mutation.M_59.Mapper mapper;

    BatchCreateIssueNotes60MutationM59MapperClosure2(final BatchCreateIssueNotes60Mutation.M_59.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.Note59 read(ResponseReader reader) {
        // Delegates to note59FieldMapper on the owning mapper, so that field must be set before
        // any object is read through this closure.
        return mapper.note59FieldMapper.map(reader);
    }
}
