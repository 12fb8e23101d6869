package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note3 through the owning mapper's note3FieldMapper.
 */
class BatchCreateIssueNotes8MutationM3MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes8Mutation.Note3> {

    final BatchCreateIssueNotes8Mutation.M_3.Mapper mapper;

    BatchCreateIssueNotes8MutationM3MapperClosure2(final BatchCreateIssueNotes8Mutation.M_3.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes8Mutation.Note3 read(ResponseReader reader) {
        // note3FieldMapper is read from the owning mapper on every call, not copied at
        // construction, so that mapper must set it first.
        return mapper.note3FieldMapper.map(reader);
    }
}
