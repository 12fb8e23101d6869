package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note through the owning mapper's noteFieldMapper.
 */
class BatchCreateIssueNotes16MutationM0MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes16Mutation.Note> {

    final BatchCreateIssueNotes16Mutation.M_0.Mapper mapper;

    BatchCreateIssueNotes16MutationM0MapperClosure2(final BatchCreateIssueNotes16Mutation.M_0.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes16Mutation.Note read(ResponseReader reader) {
        // noteFieldMapper is looked up on the owning mapper at every call, and its result is
        // returned unchanged; a null mapper fails here.
        return mapper.noteFieldMapper.map(reader);
    }
}
