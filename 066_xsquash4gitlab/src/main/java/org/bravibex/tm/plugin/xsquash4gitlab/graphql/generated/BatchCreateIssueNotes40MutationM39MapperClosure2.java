package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note39 through the owning mapper's note39FieldMapper.
 */
class BatchCreateIssueNotes40MutationM39MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.Note39> {

    final BatchCreateIssueNotes40Mutation.M_39.Mapper mapper;

    BatchCreateIssueNotes40MutationM39MapperClosure2(final BatchCreateIssueNotes40Mutation.M_39.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes40Mutation.Note39 read(ResponseReader reader) {
        // All Note39 parsing lives in the owning mapper's note39FieldMapper; this closure only
        // adapts it to the ObjectReader interface for nested reads.
        return mapper.note39FieldMapper.map(reader);
    }
}
