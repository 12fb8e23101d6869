package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note19 through the owning mapper's note19FieldMapper.
 */
class BatchCreateIssueNotes27MutationM19MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.Note19> {

    final BatchCreateIssueNotes27Mutation.M_19.Mapper mapper;

    BatchCreateIssueNotes27MutationM19MapperClosure2(final BatchCreateIssueNotes27Mutation.M_19.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes27Mutation.Note19 read(ResponseReader reader) {
        // The reader is scoped to the nested object, so the field mapper sees only that object's
        // fields.
        return mapper.note19FieldMapper.map(reader);
    }
}
