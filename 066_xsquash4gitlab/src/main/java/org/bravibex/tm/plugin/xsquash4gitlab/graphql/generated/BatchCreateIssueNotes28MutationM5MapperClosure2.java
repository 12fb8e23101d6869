package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_5 through the owning mapper's note5FieldMapper.
 */
class BatchCreateIssueNotes28MutationM5MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_5> {

    final BatchCreateIssueNotes28Mutation.M_5.Mapper mapper;

    BatchCreateIssueNotes28MutationM5MapperClosure2(final BatchCreateIssueNotes28Mutation.M_5.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_5 read(ResponseReader reader) {
        // Parsing is delegated so a nested Note_5 goes through the same note5FieldMapper the
        // owning mapper holds; the reader given here covers only that nested object.
        return mapper.note5FieldMapper.map(reader);
    }
}
