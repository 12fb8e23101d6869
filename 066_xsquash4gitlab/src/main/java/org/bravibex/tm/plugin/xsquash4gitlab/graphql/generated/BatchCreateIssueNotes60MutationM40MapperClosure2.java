package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note40 through the owning mapper's note40FieldMapper.
 */
class BatchCreateIssueNotes60MutationM40MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note40> {

    final BatchCreateIssueNotes60Mutation.M_40.Mapper mapper;

    BatchCreateIssueNotes60MutationM40MapperClosure2(final BatchCreateIssueNotes60Mutation.M_40.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Parsing of the nested Note40 lives in the owning mapper's note40FieldMapper; a null mapper
     * makes read throw NullPointerException.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note40 read(ResponseReader reader) {
        return mapper.note40FieldMapper.map(reader);
    }
}
