package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note7 through the owning mapper's note7FieldMapper.
 */
class BatchCreateIssueNotes11MutationM7MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes11Mutation.Note7> {

    final BatchCreateIssueNotes11Mutation.M_7.Mapper mapper;

    BatchCreateIssueNotes11MutationM7MapperClosure2(final BatchCreateIssueNotes11Mutation.M_7.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes11Mutation.Note7 read(ResponseReader reader) {
        // note7FieldMapper is taken from the captured mapper on each call; a null field mapper
        // throws NullPointerException here.
        return mapper.note7FieldMapper.map(reader);
    }
}
