package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note28 through the owning mapper's note28FieldMapper.
 */
class BatchCreateIssueNotes31MutationM28MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.Note28> {

    final BatchCreateIssueNotes31Mutation.M_28.Mapper mapper;

    /**
     * The mapper is stored without a null check; a null one fails with NullPointerException only
     * when read is called.
     */
    BatchCreateIssueNotes31MutationM28MapperClosure2(final BatchCreateIssueNotes31Mutation.M_28.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes31Mutation.Note28 read(ResponseReader reader) {
        return mapper.note28FieldMapper.map(reader);
    }
}
