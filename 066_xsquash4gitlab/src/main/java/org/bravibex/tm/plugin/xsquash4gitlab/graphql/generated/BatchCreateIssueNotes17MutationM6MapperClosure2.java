package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note6 through the owning mapper's note6FieldMapper.
 */
class BatchCreateIssueNotes17MutationM6MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes17Mutation.Note6> {

    final BatchCreateIssueNotes17Mutation.M_6.Mapper mapper;

    BatchCreateIssueNotes17MutationM6MapperClosure2(final BatchCreateIssueNotes17Mutation.M_6.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes17Mutation.Note6 read(ResponseReader reader) {
        // This reuses the single Note6 mapper held by the owning M_6 mapper, so every read of this
        // field shares that one instance.
        return mapper.note6FieldMapper.map(reader);
    }
}
