package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note8 through the owning mapper's note8FieldMapper.
 */
class BatchCreateIssueNotes60MutationM8MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note8> {

    final BatchCreateIssueNotes60Mutation.M_8.Mapper mapper;

    BatchCreateIssueNotes60MutationM8MapperClosure2(final BatchCreateIssueNotes60Mutation.M_8.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.Note8 read(ResponseReader reader) {
        // Delegates to note8FieldMapper on the owning mapper, so that field must be set before any
        // object is read here.
        return mapper.note8FieldMapper.map(reader);
    }
}
