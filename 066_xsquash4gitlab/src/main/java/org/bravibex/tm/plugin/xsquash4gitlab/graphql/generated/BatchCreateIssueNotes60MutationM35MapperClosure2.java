package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note35 through the owning mapper's note35FieldMapper.
 */
class BatchCreateIssueNotes60MutationM35MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note35> {

    final BatchCreateIssueNotes60Mutation.M_35.Mapper mapper;

    BatchCreateIssueNotes60MutationM35MapperClosure2(final BatchCreateIssueNotes60Mutation.M_35.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Parsing of the nested Note35 lives in the owning mapper's note35FieldMapper; a null mapper
     * makes read throw NullPointerException.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note35 read(ResponseReader reader) {
        return mapper.note35FieldMapper.map(reader);
    }
}
