package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_9 through the owning mapper's note9FieldMapper.
 */
class BatchCreateIssueNotes28MutationM9MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_9> {

    final BatchCreateIssueNotes28Mutation.M_9.Mapper mapper;

    BatchCreateIssueNotes28MutationM9MapperClosure2(final BatchCreateIssueNotes28Mutation.M_9.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_9 read(ResponseReader reader) {
        // Parsing is delegated so a nested Note_9 goes through the same note9FieldMapper the
        // owning mapper holds; the reader given here covers only that nested object.
        return mapper.note9FieldMapper.map(reader);
    }
}
