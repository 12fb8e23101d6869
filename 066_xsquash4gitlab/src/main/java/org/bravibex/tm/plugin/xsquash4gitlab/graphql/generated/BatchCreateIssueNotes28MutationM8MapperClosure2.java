package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_8 through the owning mapper's note8FieldMapper.
 */
class BatchCreateIssueNotes28MutationM8MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_8> {

    final BatchCreateIssueNotes28Mutation.M_8.Mapper mapper;

    BatchCreateIssueNotes28MutationM8MapperClosure2(final BatchCreateIssueNotes28Mutation.M_8.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_8 read(ResponseReader reader) {
        // Parsing is delegated so a nested Note_8 goes through the same note8FieldMapper the
        // owning mapper holds; the reader given here covers only that nested object.
        return mapper.note8FieldMapper.map(reader);
    }
}
