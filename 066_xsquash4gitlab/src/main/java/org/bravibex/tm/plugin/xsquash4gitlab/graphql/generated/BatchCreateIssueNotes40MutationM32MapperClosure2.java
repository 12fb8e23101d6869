package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note32 through the owning mapper's note32FieldMapper.
 */
class BatchCreateIssueNotes40MutationM32MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.Note32> {

    final BatchCreateIssueNotes40Mutation.M_32.Mapper mapper;

    BatchCreateIssueNotes40MutationM32MapperClosure2(final BatchCreateIssueNotes40Mutation.M_32.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes40Mutation.Note32 read(ResponseReader reader) {
        // note32FieldMapper is read from the owning mapper on every call, so it must be set before
        // any read runs.
        return mapper.note32FieldMapper.map(reader);
    }
}
