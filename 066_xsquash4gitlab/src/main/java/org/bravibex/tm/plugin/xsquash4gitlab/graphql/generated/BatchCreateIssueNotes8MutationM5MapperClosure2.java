package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note5 through the owning mapper's note5FieldMapper.
 */
class BatchCreateIssueNotes8MutationM5MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes8Mutation.Note5> {

    final BatchCreateIssueNotes8Mutation.M_5.Mapper mapper;

    BatchCreateIssueNotes8MutationM5MapperClosure2(final BatchCreateIssueNotes8Mutation.M_5.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes8Mutation.Note5 read(ResponseReader reader) {
        // note5FieldMapper is read from the owning mapper on every call, not copied at
        // construction, so that mapper must set it first.
        return mapper.note5FieldMapper.map(reader);
    }
}
