package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note13 through the owning mapper's note13FieldMapper.
 */
class BatchCreateIssueNotes23MutationM13MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.Note13> {

    final BatchCreateIssueNotes23Mutation.M_13.Mapper mapper;

    BatchCreateIssueNotes23MutationM13MapperClosure2(final BatchCreateIssueNotes23Mutation.M_13.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes23Mutation.Note13 read(ResponseReader reader) {
        // Looks up note13FieldMapper on the held mapper at call time, so that field must be set
        // before any read runs.
        return mapper.note13FieldMapper.map(reader);
    }
}
