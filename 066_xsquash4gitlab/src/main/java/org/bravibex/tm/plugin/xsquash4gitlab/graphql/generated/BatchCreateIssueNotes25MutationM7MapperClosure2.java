package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note7 through the owning mapper's note7FieldMapper.
 */
class BatchCreateIssueNotes25MutationM7MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.Note7> {

    final BatchCreateIssueNotes25Mutation.M_7.Mapper mapper;

    BatchCreateIssueNotes25MutationM7MapperClosure2(final BatchCreateIssueNotes25Mutation.M_7.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Delegates to the owning mapper's note7FieldMapper, so every nested note read through that
     * mapper shares one Note7.Mapper instance.
     */
    @Override
    public BatchCreateIssueNotes25Mutation.Note7 read(ResponseReader reader) {
        return mapper.note7FieldMapper.map(reader);
    }
}
