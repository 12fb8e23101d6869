package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note27 through the owning mapper's note27FieldMapper.
 */
class BatchCreateIssueNotes60MutationM27MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note27> {

    final BatchCreateIssueNotes60Mutation.M_27.Mapper mapper;

    BatchCreateIssueNotes60MutationM27MapperClosure2(final BatchCreateIssueNotes60Mutation.M_27.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.Note27 read(ResponseReader reader) {
        // note27FieldMapper is looked up on each call, not at construction, so it only has to be
        // set before the first read.
        return mapper.note27FieldMapper.map(reader);
    }
}
