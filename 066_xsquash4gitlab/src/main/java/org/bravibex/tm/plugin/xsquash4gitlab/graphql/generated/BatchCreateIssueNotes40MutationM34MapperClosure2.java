package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note34 through the owning mapper's note34FieldMapper.
 */
class BatchCreateIssueNotes40MutationM34MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.Note34> {

    final BatchCreateIssueNotes40Mutation.M_34.Mapper mapper;

    BatchCreateIssueNotes40MutationM34MapperClosure2(final BatchCreateIssueNotes40Mutation.M_34.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes40Mutation.Note34 read(ResponseReader reader) {
        // note34FieldMapper is read from the owning mapper on every call, so it must be set before
        // any read runs.
        return mapper.note34FieldMapper.map(reader);
    }
}
