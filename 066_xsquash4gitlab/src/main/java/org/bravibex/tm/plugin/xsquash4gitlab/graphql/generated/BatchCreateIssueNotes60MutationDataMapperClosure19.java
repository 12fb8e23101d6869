/*
 * Provides the ObjectReader that builds an M_18 through the Data.Mapper's m_18FieldMapper.
 * Closure19 corresponds to index 18, following the one-ahead numbering of these closures.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes60MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_18> {
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure19(BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    public BatchCreateIssueNotes60Mutation.M_18 read(ResponseReader reader) {
        return mapper.m_18FieldMapper.map(reader);
    }
}
