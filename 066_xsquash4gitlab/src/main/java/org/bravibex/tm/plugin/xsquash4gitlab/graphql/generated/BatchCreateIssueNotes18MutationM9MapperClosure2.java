package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note9 through the owning mapper's note9FieldMapper.
 */
class BatchCreateIssueNotes18MutationM9MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes18Mutation.Note9> {

    /**
     * The owning M_9 mapper that carries note9FieldMapper.
     */
    final BatchCreateIssueNotes18Mutation.M_9.Mapper mapper;

    BatchCreateIssueNotes18MutationM9MapperClosure2(final BatchCreateIssueNotes18Mutation.M_9.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes18Mutation.Note9 read(ResponseReader reader) {
        // Delegates to the mapper's one Note9.Mapper for the nested note.
        return mapper.note9FieldMapper.map(reader);
    }
}
