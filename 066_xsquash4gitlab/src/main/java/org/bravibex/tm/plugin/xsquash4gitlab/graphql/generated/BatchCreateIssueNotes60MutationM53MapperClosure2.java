package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note53 through the owning mapper's note53FieldMapper.
 */
class BatchCreateIssueNotes60MutationM53MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note53> {

    final BatchCreateIssueNotes60Mutation.M_53.Mapper mapper;

    BatchCreateIssueNotes60MutationM53MapperClosure2(final BatchCreateIssueNotes60Mutation.M_53.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * note53FieldMapper is read from the owning mapper on each call, so it must be set before the
     * first nested read.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note53 read(ResponseReader reader) {
        return mapper.note53FieldMapper.map(reader);
    }
}
