package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_11 through the owning mapper's m_11FieldMapper.
 */
class BatchCreateIssueNotes17MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchCreateIssueNotes17Mutation.M_11> {

    final BatchCreateIssueNotes17Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes17MutationDataMapperClosure12(final BatchCreateIssueNotes17Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes17Mutation.M_11 read(ResponseReader reader) {
        // Suffix 12 pairs with M_11. A null mapper throws NullPointerException on this line, not
        // when the object is built.
        return mapper.m_11FieldMapper.map(reader);
    }
}
