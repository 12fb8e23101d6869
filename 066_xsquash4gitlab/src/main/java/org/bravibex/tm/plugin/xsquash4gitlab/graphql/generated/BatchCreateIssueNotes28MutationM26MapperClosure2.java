package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_26 through the owning mapper's note26FieldMapper.
 */
class BatchCreateIssueNotes28MutationM26MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_26> {

    final BatchCreateIssueNotes28Mutation.M_26.Mapper mapper;

    BatchCreateIssueNotes28MutationM26MapperClosure2(final BatchCreateIssueNotes28Mutation.M_26.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_26 read(ResponseReader reader) {
        // The constructor accepts a null mapper; that only fails here, with NullPointerException,
        // when the first nested note is read.
        return mapper.note26FieldMapper.map(reader);
    }
}
