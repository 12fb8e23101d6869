package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_22 through the owning mapper's note22FieldMapper.
 */
class BatchCreateIssueNotes28MutationM22MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_22> {

    final BatchCreateIssueNotes28Mutation.M_22.Mapper mapper;

    BatchCreateIssueNotes28MutationM22MapperClosure2(final BatchCreateIssueNotes28Mutation.M_22.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_22 read(ResponseReader reader) {
        // The constructor accepts a null mapper; that only fails here, with NullPointerException,
        // when the first nested note is read.
        return mapper.note22FieldMapper.map(reader);
    }
}
