package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note35 through the owning mapper's note35FieldMapper.
 */
class BatchCreateIssueNotes40MutationM35MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.Note35> {

    final BatchCreateIssueNotes40Mutation.M_35.Mapper mapper;

    BatchCreateIssueNotes40MutationM35MapperClosure2(final BatchCreateIssueNotes40Mutation.M_35.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes40Mutation.Note35 read(ResponseReader reader) {
        // note35FieldMapper is read from the owning mapper on every call, so it must be set before
        // any read runs.
        return mapper.note35FieldMapper.map(reader);
    }
}
