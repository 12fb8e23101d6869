package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note17 through the owning mapper's note17FieldMapper.
 */
class BatchCreateIssueNotes31MutationM17MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.Note17> {

    final BatchCreateIssueNotes31Mutation.M_17.Mapper mapper;

    BatchCreateIssueNotes31MutationM17MapperClosure2(final BatchCreateIssueNotes31Mutation.M_17.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes31Mutation.Note17 read(ResponseReader reader) {
        // All parsing of Note17 stays in the owning Mapper; this class only adapts its field
        // mapper to the ObjectReader interface.
        return mapper.note17FieldMapper.map(reader);
    }
}
