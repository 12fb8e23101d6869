package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note through the owning mapper's noteFieldMapper.
 */
class BatchCreateIssueNotes25MutationM0MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.Note> {

    final BatchCreateIssueNotes25Mutation.M_0.Mapper mapper;

    BatchCreateIssueNotes25MutationM0MapperClosure2(final BatchCreateIssueNotes25Mutation.M_0.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Parsing of Note stays in noteFieldMapper of the given mapper; this reader only forwards to
     * it, so edits belong there.
     */
    @Override
    public BatchCreateIssueNotes25Mutation.Note read(ResponseReader reader) {
        return mapper.noteFieldMapper.map(reader);
    }
}
