package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note33 through the owning mapper's note33FieldMapper.
 */
class BatchCreateIssueNotes40MutationM33MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.Note33> {

    final BatchCreateIssueNotes40Mutation.M_33.Mapper mapper;

    BatchCreateIssueNotes40MutationM33MapperClosure2(final BatchCreateIssueNotes40Mutation.M_33.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes40Mutation.Note33 read(ResponseReader reader) {
        // note33FieldMapper is read from the owning mapper on every call, so it must be set before
        // any read runs.
        return mapper.note33FieldMapper.map(reader);
    }
}
