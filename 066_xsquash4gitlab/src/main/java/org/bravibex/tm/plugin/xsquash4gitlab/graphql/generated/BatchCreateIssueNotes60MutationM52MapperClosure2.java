package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note52 through the owning mapper's note52FieldMapper.
 */
class BatchCreateIssueNotes60MutationM52MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note52> {

    final BatchCreateIssueNotes60Mutation.M_52.Mapper mapper;

    BatchCreateIssueNotes60MutationM52MapperClosure2(final BatchCreateIssueNotes60Mutation.M_52.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * note52FieldMapper is read from the owning mapper on each call, so it must be set before the
     * first nested read.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note52 read(ResponseReader reader) {
        return mapper.note52FieldMapper.map(reader);
    }
}
