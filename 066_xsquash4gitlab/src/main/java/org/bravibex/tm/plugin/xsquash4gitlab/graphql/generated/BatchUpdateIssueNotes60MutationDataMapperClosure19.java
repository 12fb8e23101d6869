/*
 * Serves M_18 as an ObjectReader by delegating read to the mapper's m_18FieldMapper with the given
 * reader. The suffix 19 therefore maps to index 18, and the result is returned as is.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes60MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_18> {
    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure19(BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_18 read(final ResponseReader reader) {
        return mapper.m_18FieldMapper.map(reader);
    }
}
