package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note18 through the owning mapper's note18FieldMapper.
 */
class BatchCreateIssueNotes40MutationM18MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.Note18> {

    final BatchCreateIssueNotes40Mutation.M_18.Mapper mapper;

    BatchCreateIssueNotes40MutationM18MapperClosure2(final BatchCreateIssueNotes40Mutation.M_18.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes40Mutation.Note18 read(ResponseReader reader) {
        // Nested parsing is left to note18FieldMapper on the mapper given at construction. A null
        // mapper fails here with NullPointerException.
        return mapper.note18FieldMapper.map(reader);
    }
}
