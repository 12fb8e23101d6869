package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note21 through the owning mapper's note21FieldMapper.
 */
class BatchCreateIssueNotes23MutationM21MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.Note21> {

    final BatchCreateIssueNotes23Mutation.M_21.Mapper mapper;

    BatchCreateIssueNotes23MutationM21MapperClosure2(final BatchCreateIssueNotes23Mutation.M_21.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Builds one Note21 through note21FieldMapper of the mapper captured when this object was
     * created.
     */
    @Override
    public BatchCreateIssueNotes23Mutation.Note21 read(ResponseReader reader) {
        return mapper.note21FieldMapper.map(reader);
    }
}
