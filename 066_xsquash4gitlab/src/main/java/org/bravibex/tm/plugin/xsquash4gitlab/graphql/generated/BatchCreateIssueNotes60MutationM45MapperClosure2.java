package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note45 through the owning mapper's note45FieldMapper.
 */
class BatchCreateIssueNotes60MutationM45MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note45> {

    final BatchCreateIssueNotes60Mutation.M_45.Mapper mapper;

    BatchCreateIssueNotes60MutationM45MapperClosure2(final BatchCreateIssueNotes60Mutation.M_45.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Parsing of the nested Note45 lives in the owning mapper's note45FieldMapper; a null mapper
     * makes read throw NullPointerException.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note45 read(ResponseReader reader) {
        return mapper.note45FieldMapper.map(reader);
    }
}
