package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note44 through the owning mapper's note44FieldMapper.
 */
class BatchCreateIssueNotes60MutationM44MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note44> {

    final BatchCreateIssueNotes60Mutation.M_44.Mapper mapper;

    BatchCreateIssueNotes60MutationM44MapperClosure2(final BatchCreateIssueNotes60Mutation.M_44.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Parsing of the nested Note44 lives in the owning mapper's note44FieldMapper; a null mapper
     * makes read throw NullPointerException.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note44 read(ResponseReader reader) {
        return mapper.note44FieldMapper.map(reader);
    }
}
