package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_23 through the owning mapper's note23FieldMapper.
 */
class BatchCreateIssueNotes28MutationM23MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_23> {

    final BatchCreateIssueNotes28Mutation.M_23.Mapper mapper;

    BatchCreateIssueNotes28MutationM23MapperClosure2(final BatchCreateIssueNotes28Mutation.M_23.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_23 read(ResponseReader reader) {
        // The constructor accepts a null mapper; that only fails here, with NullPointerException,
        // when the first nested note is read.
        return mapper.note23FieldMapper.map(reader);
    }
}
