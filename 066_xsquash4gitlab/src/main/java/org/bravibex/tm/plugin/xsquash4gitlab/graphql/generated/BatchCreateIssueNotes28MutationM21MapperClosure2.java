package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_21 through the owning mapper's note21FieldMapper.
 */
class BatchCreateIssueNotes28MutationM21MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_21> {

    final BatchCreateIssueNotes28Mutation.M_21.Mapper mapper;

    BatchCreateIssueNotes28MutationM21MapperClosure2(final BatchCreateIssueNotes28Mutation.M_21.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_21 read(ResponseReader reader) {
        // The constructor accepts a null mapper; that only fails here, with NullPointerException,
        // when the first nested note is read.
        return mapper.note21FieldMapper.map(reader);
    }
}
