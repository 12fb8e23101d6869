package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note11 through the owning mapper's note11FieldMapper.
 */
class BatchCreateIssueNotes19MutationM11MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes19Mutation.Note11> {

    final BatchCreateIssueNotes19Mutation.M_11.Mapper mapper;

    BatchCreateIssueNotes19MutationM11MapperClosure2(final BatchCreateIssueNotes19Mutation.M_11.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Nothing checks the mapper at construction, so a null mapper or field mapper throws
     * NullPointerException here on first read.
     */
    @Override
    public BatchCreateIssueNotes19Mutation.Note11 read(ResponseReader reader) {
        return mapper.note11FieldMapper.map(reader);
    }
}
