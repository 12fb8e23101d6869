package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_2 through the owning mapper's note2FieldMapper.
 */
class BatchCreateIssueNotes28MutationM2MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_2> {

    final BatchCreateIssueNotes28Mutation.M_2.Mapper mapper;

    BatchCreateIssueNotes28MutationM2MapperClosure2(final BatchCreateIssueNotes28Mutation.M_2.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_2 read(ResponseReader reader) {
        // The constructor accepts a null mapper; that only fails here, with NullPointerException,
        // when the first nested note is read.
        return mapper.note2FieldMapper.map(reader);
    }
}
