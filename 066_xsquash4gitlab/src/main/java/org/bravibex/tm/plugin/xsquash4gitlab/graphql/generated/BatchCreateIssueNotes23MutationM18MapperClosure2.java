package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note18 through the owning mapper's note18FieldMapper.
 */
class BatchCreateIssueNotes23MutationM18MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.Note18> {

    final BatchCreateIssueNotes23Mutation.M_18.Mapper mapper;

    BatchCreateIssueNotes23MutationM18MapperClosure2(final BatchCreateIssueNotes23Mutation.M_18.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Creates one Note18 by delegating the nested object's reader to note18FieldMapper on the
     * mapper held here.
     */
    @Override
    public BatchCreateIssueNotes23Mutation.Note18 read(ResponseReader reader) {
        return mapper.note18FieldMapper.map(reader);
    }
}
