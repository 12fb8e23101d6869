package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note47 through the owning mapper's note47FieldMapper.
 */
class BatchCreateIssueNotes60MutationM47MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note47> {

    final BatchCreateIssueNotes60Mutation.M_47.Mapper mapper;

    BatchCreateIssueNotes60MutationM47MapperClosure2(final BatchCreateIssueNotes60Mutation.M_47.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * note47FieldMapper is read from the owning mapper on each call, so it must be set before the
     * first nested read.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note47 read(ResponseReader reader) {
        return mapper.note47FieldMapper.map(reader);
    }
}
