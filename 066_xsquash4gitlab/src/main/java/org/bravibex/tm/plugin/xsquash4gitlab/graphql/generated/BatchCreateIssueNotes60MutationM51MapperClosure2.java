package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note51 through the owning mapper's note51FieldMapper.
 */
class BatchCreateIssueNotes60MutationM51MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note51> {

    final BatchCreateIssueNotes60Mutation.M_51.Mapper mapper;

    BatchCreateIssueNotes60MutationM51MapperClosure2(final BatchCreateIssueNotes60Mutation.M_51.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * note51FieldMapper is read from the owning mapper on each call, so it must be set before the
     * first nested read.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note51 read(ResponseReader reader) {
        return mapper.note51FieldMapper.map(reader);
    }
}
