package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note6 through the owning mapper's note6FieldMapper.
 */
class BatchCreateIssueNotes15MutationM6MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes15Mutation.Note6> {

    final BatchCreateIssueNotes15Mutation.M_6.Mapper mapper;

    BatchCreateIssueNotes15MutationM6MapperClosure2(final BatchCreateIssueNotes15Mutation.M_6.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes15Mutation.Note6 read(ResponseReader reader) {
        // Delegates to the owning mapper's note6FieldMapper, so this nested Note6 is built by the
        // one field mapper instance that mapper holds.
        return mapper.note6FieldMapper.map(reader);
    }
}
