package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note29 through the owning mapper's note29FieldMapper.
 */
class BatchCreateIssueNotes40MutationM29MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.Note29> {

    final BatchCreateIssueNotes40Mutation.M_29.Mapper mapper;

    BatchCreateIssueNotes40MutationM29MapperClosure2(final BatchCreateIssueNotes40Mutation.M_29.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes40Mutation.Note29 read(ResponseReader reader) {
        // note29FieldMapper is read from the owning mapper on every call, so it must be set before
        // any read runs.
        return mapper.note29FieldMapper.map(reader);
    }
}
