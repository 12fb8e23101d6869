package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_1 through the owning mapper's note1FieldMapper.
 */
class BatchCreateIssueNotes28MutationM1MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_1> {

    final BatchCreateIssueNotes28Mutation.M_1.Mapper mapper;

    BatchCreateIssueNotes28MutationM1MapperClosure2(final BatchCreateIssueNotes28Mutation.M_1.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_1 read(ResponseReader reader) {
        // The constructor accepts a null mapper; that only fails here, with NullPointerException,
        // when the first nested note is read.
        return mapper.note1FieldMapper.map(reader);
    }
}
