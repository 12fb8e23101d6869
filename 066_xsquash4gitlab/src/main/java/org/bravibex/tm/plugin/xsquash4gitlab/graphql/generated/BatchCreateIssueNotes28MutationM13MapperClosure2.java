package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_13 through the owning mapper's note13FieldMapper.
 */
class BatchCreateIssueNotes28MutationM13MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_13> {

    final BatchCreateIssueNotes28Mutation.M_13.Mapper mapper;

    BatchCreateIssueNotes28MutationM13MapperClosure2(final BatchCreateIssueNotes28Mutation.M_13.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_13 read(ResponseReader reader) {
        // note13FieldMapper is read from the mapper at call time, so it must be set before reading
        // starts or this throws.
        return mapper.note13FieldMapper.map(reader);
    }
}
