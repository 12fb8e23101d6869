package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note36 through the owning mapper's note36FieldMapper.
 */
class BatchCreateIssueNotes40MutationM36MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.Note36> {

    final BatchCreateIssueNotes40Mutation.M_36.Mapper mapper;

    BatchCreateIssueNotes40MutationM36MapperClosure2(final BatchCreateIssueNotes40Mutation.M_36.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes40Mutation.Note36 read(ResponseReader reader) {
        // note36FieldMapper is read from the owning mapper on every call, so it must be set before
        // any read runs.
        return mapper.note36FieldMapper.map(reader);
    }
}
