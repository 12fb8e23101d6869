package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note through the owning mapper's noteFieldMapper.
 */
class BatchCreateIssueNotes18MutationM0MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes18Mutation.Note> {

    final BatchCreateIssueNotes18Mutation.M_0.Mapper mapper;

    BatchCreateIssueNotes18MutationM0MapperClosure2(final BatchCreateIssueNotes18Mutation.M_0.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes18Mutation.Note read(ResponseReader reader) {
        // Note is built entirely by noteFieldMapper, looked up at call time; a null one throws
        // NullPointerException here.
        return mapper.noteFieldMapper.map(reader);
    }
}
