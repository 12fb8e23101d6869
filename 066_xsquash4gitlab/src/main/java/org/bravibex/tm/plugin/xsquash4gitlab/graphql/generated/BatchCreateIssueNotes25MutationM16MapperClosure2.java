package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note16 through the owning mapper's note16FieldMapper.
 */
class BatchCreateIssueNotes25MutationM16MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.Note16> {

    final BatchCreateIssueNotes25Mutation.M_16.Mapper mapper;

    BatchCreateIssueNotes25MutationM16MapperClosure2(final BatchCreateIssueNotes25Mutation.M_16.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Parsing of Note16 stays in note16FieldMapper of the given mapper; this reader only forwards
     * to it, so edits belong there.
     */
    @Override
    public BatchCreateIssueNotes25Mutation.Note16 read(ResponseReader reader) {
        return mapper.note16FieldMapper.map(reader);
    }
}
