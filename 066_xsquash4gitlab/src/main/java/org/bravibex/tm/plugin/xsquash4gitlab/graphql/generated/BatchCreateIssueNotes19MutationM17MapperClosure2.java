package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note17 through the owning mapper's note17FieldMapper.
 */
class BatchCreateIssueNotes19MutationM17MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes19Mutation.Note17> {

    final BatchCreateIssueNotes19Mutation.M_17.Mapper mapper;

    BatchCreateIssueNotes19MutationM17MapperClosure2(final BatchCreateIssueNotes19Mutation.M_17.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Nothing checks the mapper at construction, so a null mapper or field mapper throws
     * NullPointerException here on first read.
     */
    @Override
    public BatchCreateIssueNotes19Mutation.Note17 read(ResponseReader reader) {
        return mapper.note17FieldMapper.map(reader);
    }
}
