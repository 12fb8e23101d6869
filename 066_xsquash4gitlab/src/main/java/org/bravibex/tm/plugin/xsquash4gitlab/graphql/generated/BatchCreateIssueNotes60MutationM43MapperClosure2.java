package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note43 through the owning mapper's note43FieldMapper.
 */
class BatchCreateIssueNotes60MutationM43MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note43> {

    final BatchCreateIssueNotes60Mutation.M_43.Mapper mapper;

    BatchCreateIssueNotes60MutationM43MapperClosure2(final BatchCreateIssueNotes60Mutation.M_43.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Parsing of the nested Note43 lives in the owning mapper's note43FieldMapper; a null mapper
     * makes read throw NullPointerException.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note43 read(ResponseReader reader) {
        return mapper.note43FieldMapper.map(reader);
    }
}
