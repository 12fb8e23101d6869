package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note56 through the owning mapper's note56FieldMapper.
 */
class BatchCreateIssueNotes60MutationM56MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note56> {

    final BatchCreateIssueNotes60Mutation.M_56.Mapper mapper;

    BatchCreateIssueNotes60MutationM56MapperClosure2(final BatchCreateIssueNotes60Mutation.M_56.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * note56FieldMapper is read from the owning mapper on each call, so it must be set before the
     * first nested read.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note56 read(ResponseReader reader) {
        return mapper.note56FieldMapper.map(reader);
    }
}
