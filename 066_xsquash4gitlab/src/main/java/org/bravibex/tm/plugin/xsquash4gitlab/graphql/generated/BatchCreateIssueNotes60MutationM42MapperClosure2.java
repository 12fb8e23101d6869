package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note42 through the owning mapper's note42FieldMapper.
 */
class BatchCreateIssueNotes60MutationM42MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note42> {

    final BatchCreateIssueNotes60Mutation.M_42.Mapper mapper;

    BatchCreateIssueNotes60MutationM42MapperClosure2(final BatchCreateIssueNotes60Mutation.M_42.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Parsing of the nested Note42 lives in the owning mapper's note42FieldMapper; a null mapper
     * makes read throw NullPointerException.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note42 read(ResponseReader reader) {
        return mapper.note42FieldMapper.map(reader);
    }
}
