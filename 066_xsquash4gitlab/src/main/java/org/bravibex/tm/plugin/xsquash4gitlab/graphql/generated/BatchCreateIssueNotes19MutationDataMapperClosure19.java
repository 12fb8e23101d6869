package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_18 through the owning mapper's m_18FieldMapper.
 */
class BatchCreateIssueNotes19MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchCreateIssueNotes19Mutation.M_18> {

    final BatchCreateIssueNotes19Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes19MutationDataMapperClosure19(final BatchCreateIssueNotes19Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes19Mutation.M_18 read(ResponseReader reader) {
        // Suffix 19 is the highest and reads M_18, the last index Data writes; the suffix stays
        // one above the field.
        return mapper.m_18FieldMapper.map(reader);
    }
}
