package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note41 through the owning mapper's note41FieldMapper.
 */
class BatchCreateIssueNotes60MutationM41MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note41> {

    final BatchCreateIssueNotes60Mutation.M_41.Mapper mapper;

    BatchCreateIssueNotes60MutationM41MapperClosure2(final BatchCreateIssueNotes60Mutation.M_41.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Parsing of the nested Note41 lives in the owning mapper's note41FieldMapper; a null mapper
     * makes read throw NullPointerException.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note41 read(ResponseReader reader) {
        return mapper.note41FieldMapper.map(reader);
    }
}
