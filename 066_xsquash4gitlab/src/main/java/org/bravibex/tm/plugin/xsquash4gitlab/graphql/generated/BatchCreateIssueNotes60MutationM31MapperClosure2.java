package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note31 through the owning mapper's note31FieldMapper.
 */
class BatchCreateIssueNotes60MutationM31MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note31> {

    final BatchCreateIssueNotes60Mutation.M_31.Mapper mapper;

    BatchCreateIssueNotes60MutationM31MapperClosure2(final BatchCreateIssueNotes60Mutation.M_31.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.Note31 read(ResponseReader reader) {
        // note31FieldMapper is looked up on each call, not at construction, so it only has to be
        // set before the first read.
        return mapper.note31FieldMapper.map(reader);
    }
}
