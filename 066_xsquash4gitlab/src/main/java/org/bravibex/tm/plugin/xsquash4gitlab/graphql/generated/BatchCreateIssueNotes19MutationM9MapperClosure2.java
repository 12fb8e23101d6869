package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note9 through the owning mapper's note9FieldMapper.
 */
class BatchCreateIssueNotes19MutationM9MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes19Mutation.Note9> {

    final BatchCreateIssueNotes19Mutation.M_9.Mapper mapper;

    BatchCreateIssueNotes19MutationM9MapperClosure2(final BatchCreateIssueNotes19Mutation.M_9.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes19Mutation.Note9 read(ResponseReader reader) {
        // The field mapper is taken from the held mapper at read time; a null mapper throws
        // NullPointerException here.
        return mapper.note9FieldMapper.map(reader);
    }
}
