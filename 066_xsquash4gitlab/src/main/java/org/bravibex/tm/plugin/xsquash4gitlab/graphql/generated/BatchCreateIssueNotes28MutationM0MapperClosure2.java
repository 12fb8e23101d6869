package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_0 through the owning mapper's noteFieldMapper.
 */
class BatchCreateIssueNotes28MutationM0MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_0> {

    final BatchCreateIssueNotes28Mutation.M_0.Mapper mapper;

    BatchCreateIssueNotes28MutationM0MapperClosure2(final BatchCreateIssueNotes28Mutation.M_0.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_0 read(ResponseReader reader) {
        // noteFieldMapper is read from the owning mapper at call time, so it must be set before
        // the first read or this throws.
        return mapper.noteFieldMapper.map(reader);
    }
}
