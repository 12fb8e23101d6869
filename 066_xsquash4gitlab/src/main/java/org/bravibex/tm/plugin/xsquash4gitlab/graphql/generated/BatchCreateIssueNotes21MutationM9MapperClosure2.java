package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note9 through the owning mapper's note9FieldMapper.
 */
class BatchCreateIssueNotes21MutationM9MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes21Mutation.Note9> {

    /**
     * The owning mapper holds the Note9.Mapper used below.
     */
    final BatchCreateIssueNotes21Mutation.M_9.Mapper mapper;

    BatchCreateIssueNotes21MutationM9MapperClosure2(final BatchCreateIssueNotes21Mutation.M_9.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Builds the note of an M_9 from a reader placed on the nested note object.
     */
    @Override
    public BatchCreateIssueNotes21Mutation.Note9 read(ResponseReader reader) {
        // Uses the owning mapper's single Note9.Mapper rather than a fresh one per read.
        return mapper.note9FieldMapper.map(reader);
    }
}
