package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note25 through the owning mapper's note25FieldMapper.
 */
class BatchCreateIssueNotes32MutationM25MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.Note25> {

    final BatchCreateIssueNotes32Mutation.M_25.Mapper mapper;

    BatchCreateIssueNotes32MutationM25MapperClosure2(final BatchCreateIssueNotes32Mutation.M_25.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes32Mutation.Note25 read(ResponseReader reader) {
        // Looks up note25FieldMapper on each call, so the mapper must have it set by then; a null
        // one throws NullPointerException.
        return mapper.note25FieldMapper.map(reader);
    }
}
