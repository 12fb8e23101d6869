package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note39 through the owning mapper's note39FieldMapper.
 */
class BatchCreateIssueNotes60MutationM39MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.Note39> {

    final BatchCreateIssueNotes60Mutation.M_39.Mapper mapper;

    BatchCreateIssueNotes60MutationM39MapperClosure2(final BatchCreateIssueNotes60Mutation.M_39.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Parsing of the nested Note39 lives in the owning mapper's note39FieldMapper; a null mapper
     * makes read throw NullPointerException.
     */
    @Override
    public BatchCreateIssueNotes60Mutation.Note39 read(ResponseReader reader) {
        return mapper.note39FieldMapper.map(reader);
    }
}
