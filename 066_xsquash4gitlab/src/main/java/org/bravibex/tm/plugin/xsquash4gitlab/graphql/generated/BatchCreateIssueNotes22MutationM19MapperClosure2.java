package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note19 through the owning mapper's note19FieldMapper.
 */
class BatchCreateIssueNotes22MutationM19MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes22Mutation.Note19> {

    final BatchCreateIssueNotes22Mutation.M_19.Mapper mapper;

    BatchCreateIssueNotes22MutationM19MapperClosure2(final BatchCreateIssueNotes22Mutation.M_19.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes22Mutation.Note19 read(ResponseReader reader) {
        // Reuses the owning mapper's note19FieldMapper for each nested object rather than creating
        // one; its result is returned as is.
        return mapper.note19FieldMapper.map(reader);
    }
}
