package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note10 through the owning mapper's note10FieldMapper.
 */
class BatchCreateIssueNotes26MutationM10MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.Note10> {

    final BatchCreateIssueNotes26Mutation.M_10.Mapper mapper;

    BatchCreateIssueNotes26MutationM10MapperClosure2(final BatchCreateIssueNotes26Mutation.M_10.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Uses the owning mapper's note10FieldMapper, looked up on each call.
     */
    @Override
    public BatchCreateIssueNotes26Mutation.Note10 read(ResponseReader reader) {
        return mapper.note10FieldMapper.map(reader);
    }
}
