package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note28 through the owning mapper's note28FieldMapper.
 */
class BatchCreateIssueNotes60MutationM28MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note28> {

    final BatchCreateIssueNotes60Mutation.M_28.Mapper mapper;

    BatchCreateIssueNotes60MutationM28MapperClosure2(final BatchCreateIssueNotes60Mutation.M_28.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.Note28 read(ResponseReader reader) {
        // note28FieldMapper is looked up on each call, not at construction, so it only has to be
        // set before the first read.
        return mapper.note28FieldMapper.map(reader);
    }
}
