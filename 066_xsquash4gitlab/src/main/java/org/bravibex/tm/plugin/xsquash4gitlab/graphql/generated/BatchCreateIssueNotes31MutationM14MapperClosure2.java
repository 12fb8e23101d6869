package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note14 through the owning mapper's note14FieldMapper.
 */
class BatchCreateIssueNotes31MutationM14MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.Note14> {

    final BatchCreateIssueNotes31Mutation.M_14.Mapper mapper;

    BatchCreateIssueNotes31MutationM14MapperClosure2(final BatchCreateIssueNotes31Mutation.M_14.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes31Mutation.Note14 read(ResponseReader reader) {
        // All parsing of Note14 stays in the owning Mapper; this class only adapts its field
        // mapper to the ObjectReader interface.
        return mapper.note14FieldMapper.map(reader);
    }
}
