/*
 * Reads M_19 by handing the reader to the stored mapper's m_19FieldMapper and returning its value.
 * The suffix 20 is one above the index it covers, 19.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes60MutationDataMapperClosure20 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_19> {
    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure20(BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_19 read(final ResponseReader reader) {
        return mapper.m_19FieldMapper.map(reader);
    }
}
