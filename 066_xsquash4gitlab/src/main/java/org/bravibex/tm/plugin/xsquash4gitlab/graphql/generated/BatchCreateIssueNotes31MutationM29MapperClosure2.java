package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note29 through the owning mapper's note29FieldMapper.
 */
class BatchCreateIssueNotes31MutationM29MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.Note29> {

    final BatchCreateIssueNotes31Mutation.M_29.Mapper mapper;

    /**
     * The mapper is stored without a null check; a null one fails with NullPointerException only
     * when read is called.
     */
    BatchCreateIssueNotes31MutationM29MapperClosure2(final BatchCreateIssueNotes31Mutation.M_29.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes31Mutation.Note29 read(ResponseReader reader) {
        return mapper.note29FieldMapper.map(reader);
    }
}
