package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_27 through the owning mapper's note27FieldMapper.
 */
class BatchCreateIssueNotes28MutationM27MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_27> {

    final BatchCreateIssueNotes28Mutation.M_27.Mapper mapper;

    BatchCreateIssueNotes28MutationM27MapperClosure2(final BatchCreateIssueNotes28Mutation.M_27.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_27 read(ResponseReader reader) {
        // The constructor accepts a null mapper; that only fails here, with NullPointerException,
        // when the first nested note is read.
        return mapper.note27FieldMapper.map(reader);
    }
}
