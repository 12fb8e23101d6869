package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_12 through the owning mapper's note12FieldMapper.
 */
class BatchCreateIssueNotes28MutationM12MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_12> {

    final BatchCreateIssueNotes28Mutation.M_12.Mapper mapper;

    BatchCreateIssueNotes28MutationM12MapperClosure2(final BatchCreateIssueNotes28Mutation.M_12.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_12 read(ResponseReader reader) {
        // Delegates to note12FieldMapper fetched on each call; it must already be set on the
        // mapper, or this throws.
        return mapper.note12FieldMapper.map(reader);
    }
}
