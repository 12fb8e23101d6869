package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note48 through the owning mapper's note48FieldMapper.
 */
class BatchCreateIssueNotes60MutationM48MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note48> {

    final BatchCreateIssueNotes60Mutation.M_48.Mapper mapper;

    BatchCreateIssueNotes60MutationM48MapperClosure2(final BatchCreateIssueNotes60Mutation.M_48.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * note48FieldMapper is read from the owning mapper on each call, so it must be set before the
     * first nested read.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note48 read(ResponseReader reader) {
        return mapper.note48FieldMapper.map(reader);
    }
}
