package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_4 through the owning mapper's note4FieldMapper.
 */
class BatchCreateIssueNotes28MutationM4MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_4> {

    final BatchCreateIssueNotes28Mutation.M_4.Mapper mapper;

    BatchCreateIssueNotes28MutationM4MapperClosure2(final BatchCreateIssueNotes28Mutation.M_4.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_4 read(ResponseReader reader) {
        // The constructor accepts a null mapper; that only fails here, with NullPointerException,
        // when the first nested note is read.
        return mapper.note4FieldMapper.map(reader);
    }
}
