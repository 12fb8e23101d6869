package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_7 through the owning mapper's note7FieldMapper.
 */
class BatchCreateIssueNotes28MutationM7MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_7> {

    final BatchCreateIssueNotes28Mutation.M_7.Mapper mapper;

    BatchCreateIssueNotes28MutationM7MapperClosure2(final BatchCreateIssueNotes28Mutation.M_7.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_7 read(ResponseReader reader) {
        // Parsing is delegated so a nested Note_7 goes through the same note7FieldMapper the
        // owning mapper holds; the reader given here covers only that nested object.
        return mapper.note7FieldMapper.map(reader);
    }
}
