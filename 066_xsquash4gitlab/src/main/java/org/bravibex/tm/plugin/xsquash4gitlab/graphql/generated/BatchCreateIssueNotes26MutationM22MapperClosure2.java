package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note22 through the owning mapper's note22FieldMapper.
 */
class BatchCreateIssueNotes26MutationM22MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.Note22> {

    final BatchCreateIssueNotes26Mutation.M_22.Mapper mapper;

    BatchCreateIssueNotes26MutationM22MapperClosure2(final BatchCreateIssueNotes26Mutation.M_22.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes26Mutation.Note22 read(ResponseReader reader) {
        // note22FieldMapper is looked up on each call, so it must be set before reading; if it is
        // null this throws NullPointerException.
        return mapper.note22FieldMapper.map(reader);
    }
}
