package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note19 through the owning mapper's note19FieldMapper.
 */
class BatchCreateIssueNotes23MutationM19MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.Note19> {

    final BatchCreateIssueNotes23Mutation.M_19.Mapper mapper;

    BatchCreateIssueNotes23MutationM19MapperClosure2(final BatchCreateIssueNotes23Mutation.M_19.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Builds one Note19 with note19FieldMapper of the mapper captured when this object was
     * created, reading from the nested object's reader.
     */
    @Override
    public BatchCreateIssueNotes23Mutation.Note19 read(ResponseReader reader) {
        return mapper.note19FieldMapper.map(reader);
    }
}
