package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note37 through the owning mapper's note37FieldMapper.
 */
class BatchCreateIssueNotes60MutationM37MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note37> {

    final BatchCreateIssueNotes60Mutation.M_37.Mapper mapper;

    BatchCreateIssueNotes60MutationM37MapperClosure2(final BatchCreateIssueNotes60Mutation.M_37.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Parsing of the nested Note37 lives in the owning mapper's note37FieldMapper; a null mapper
     * makes read throw NullPointerException.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note37 read(ResponseReader reader) {
        return mapper.note37FieldMapper.map(reader);
    }
}
