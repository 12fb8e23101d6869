package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_3 through the owning mapper's note3FieldMapper.
 */
class BatchCreateIssueNotes28MutationM3MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_3> {

    final BatchCreateIssueNotes28Mutation.M_3.Mapper mapper;

    BatchCreateIssueNotes28MutationM3MapperClosure2(final BatchCreateIssueNotes28Mutation.M_3.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_3 read(ResponseReader reader) {
        // The constructor accepts a null mapper; that only fails here, with NullPointerException,
        // when the first nested note is read.
        return mapper.note3FieldMapper.map(reader);
    }
}
