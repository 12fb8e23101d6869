package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note46 through the owning mapper's note46FieldMapper.
 */
class BatchCreateIssueNotes60MutationM46MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note46> {

    final BatchCreateIssueNotes60Mutation.M_46.Mapper mapper;

    BatchCreateIssueNotes60MutationM46MapperClosure2(final BatchCreateIssueNotes60Mutation.M_46.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * note46FieldMapper is read from the owning mapper on each call, so it must be set before the
     * first nested read.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note46 read(ResponseReader reader) {
        return mapper.note46FieldMapper.map(reader);
    }
}
