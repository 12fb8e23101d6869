package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note49 through the owning mapper's note49FieldMapper.
 */
class BatchCreateIssueNotes60MutationM49MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note49> {

    final BatchCreateIssueNotes60Mutation.M_49.Mapper mapper;

    BatchCreateIssueNotes60MutationM49MapperClosure2(final BatchCreateIssueNotes60Mutation.M_49.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * note49FieldMapper is read from the owning mapper on each call, so it must be set before the
     * first nested read.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note49 read(ResponseReader reader) {
        return mapper.note49FieldMapper.map(reader);
    }
}
