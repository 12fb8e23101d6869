package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_13 through the owning mapper's m_13FieldMapper.
 */
class BatchCreateIssueNotes17MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchCreateIssueNotes17Mutation.M_13> {

    final BatchCreateIssueNotes17Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes17MutationDataMapperClosure14(final BatchCreateIssueNotes17Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes17Mutation.M_13 read(ResponseReader reader) {
        // Suffix 14 pairs with M_13. Renumbering the M_ types means renaming these closures too,
        // keeping the off-by-one pairing intact.
        return mapper.m_13FieldMapper.map(reader);
    }
}
