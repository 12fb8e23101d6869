package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_6 through the owning mapper's note6FieldMapper.
 */
class BatchCreateIssueNotes28MutationM6MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_6> {

    final BatchCreateIssueNotes28Mutation.M_6.Mapper mapper;

    BatchCreateIssueNotes28MutationM6MapperClosure2(final BatchCreateIssueNotes28Mutation.M_6.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_6 read(ResponseReader reader) {
        // Parsing is delegated so a nested Note_6 goes through the same note6FieldMapper the
        // owning mapper holds; the reader given here covers only that nested object.
        return mapper.note6FieldMapper.map(reader);
    }
}
