package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_24 through the owning mapper's note24FieldMapper.
 */
class BatchCreateIssueNotes28MutationM24MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_24> {

    final BatchCreateIssueNotes28Mutation.M_24.Mapper mapper;

    BatchCreateIssueNotes28MutationM24MapperClosure2(final BatchCreateIssueNotes28Mutation.M_24.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_24 read(ResponseReader reader) {
        // The constructor accepts a null mapper; that only fails here, with NullPointerException,
        // when the first nested note is read.
        return mapper.note24FieldMapper.map(reader);
    }
}
