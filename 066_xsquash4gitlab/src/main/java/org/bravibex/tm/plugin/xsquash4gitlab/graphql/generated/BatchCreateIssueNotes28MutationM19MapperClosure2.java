package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_19 through the owning mapper's note19FieldMapper.
 */
class BatchCreateIssueNotes28MutationM19MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_19> {

    final BatchCreateIssueNotes28Mutation.M_19.Mapper mapper;

    BatchCreateIssueNotes28MutationM19MapperClosure2(final BatchCreateIssueNotes28Mutation.M_19.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_19 read(ResponseReader reader) {
        // note19FieldMapper is fetched on every call, so it must already be set on the owning
        // mapper or this throws.
        return mapper.note19FieldMapper.map(reader);
    }
}
