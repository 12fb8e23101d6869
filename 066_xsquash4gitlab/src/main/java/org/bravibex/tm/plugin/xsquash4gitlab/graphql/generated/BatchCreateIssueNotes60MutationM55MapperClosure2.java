package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note55 through the owning mapper's note55FieldMapper.
 */
class BatchCreateIssueNotes60MutationM55MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note55> {

    final BatchCreateIssueNotes60Mutation.M_55.Mapper mapper;

    BatchCreateIssueNotes60MutationM55MapperClosure2(final BatchCreateIssueNotes60Mutation.M_55.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * note55FieldMapper is read from the owning mapper on each call, so it must be set before the
     * first nested read.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note55 read(ResponseReader reader) {
        return mapper.note55FieldMapper.map(reader);
    }
}
