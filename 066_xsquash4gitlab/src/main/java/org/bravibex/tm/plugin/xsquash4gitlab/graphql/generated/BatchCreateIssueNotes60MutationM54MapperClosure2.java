package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note54 through the owning mapper's note54FieldMapper.
 */
class BatchCreateIssueNotes60MutationM54MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note54> {

    final BatchCreateIssueNotes60Mutation.M_54.Mapper mapper;

    BatchCreateIssueNotes60MutationM54MapperClosure2(final BatchCreateIssueNotes60Mutation.M_54.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * note54FieldMapper is read from the owning mapper on each call, so it must be set before the
     * first nested read.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note54 read(ResponseReader reader) {
        return mapper.note54FieldMapper.map(reader);
    }
}
