package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note through the owning mapper's noteFieldMapper.
 */
class BatchCreateIssueNotes14MutationM0MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes14Mutation.Note> {

    final BatchCreateIssueNotes14Mutation.M_0.Mapper mapper;

    BatchCreateIssueNotes14MutationM0MapperClosure2(final BatchCreateIssueNotes14Mutation.M_0.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes14Mutation.Note read(ResponseReader reader) {
        // noteFieldMapper is looked up on the owning mapper at each call, so a null mapper fails
        // only when read runs.
        return mapper.noteFieldMapper.map(reader);
    }
}
