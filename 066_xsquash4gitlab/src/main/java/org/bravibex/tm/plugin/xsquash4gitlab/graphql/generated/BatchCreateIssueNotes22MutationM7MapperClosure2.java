package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note7 through the owning mapper's note7FieldMapper.
 */
class BatchCreateIssueNotes22MutationM7MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes22Mutation.Note7> {

    final BatchCreateIssueNotes22Mutation.M_7.Mapper mapper;

    BatchCreateIssueNotes22MutationM7MapperClosure2(final BatchCreateIssueNotes22Mutation.M_7.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes22Mutation.Note7 read(ResponseReader reader) {
        // Reuses the owning mapper's note7FieldMapper for each nested object instead of creating
        // one; its result is returned as is.
        return mapper.note7FieldMapper.map(reader);
    }
}
