package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_20 through the owning mapper's note20FieldMapper.
 */
class BatchCreateIssueNotes28MutationM20MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_20> {

    final BatchCreateIssueNotes28Mutation.M_20.Mapper mapper;

    BatchCreateIssueNotes28MutationM20MapperClosure2(final BatchCreateIssueNotes28Mutation.M_20.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_20 read(ResponseReader reader) {
        // The constructor accepts a null mapper; that only fails here, with NullPointerException,
        // when the first nested note is read.
        return mapper.note20FieldMapper.map(reader);
    }
}
