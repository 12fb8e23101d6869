package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note50 through the owning mapper's note50FieldMapper.
 */
class BatchCreateIssueNotes60MutationM50MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note50> {

    final BatchCreateIssueNotes60Mutation.M_50.Mapper mapper;

    BatchCreateIssueNotes60MutationM50MapperClosure2(final BatchCreateIssueNotes60Mutation.M_50.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * note50FieldMapper is read from the owning mapper on each call, so it must be set before the
     * first nested read.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note50 read(ResponseReader reader) {
        return mapper.note50FieldMapper.map(reader);
    }
}
