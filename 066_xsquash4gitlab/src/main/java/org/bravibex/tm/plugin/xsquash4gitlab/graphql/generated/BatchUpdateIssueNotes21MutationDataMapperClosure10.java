/*
 * Lets a response reader parse the M_9 object through the shared Data.Mapper; suffix 10 runs one
 * above index 9.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure10
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_9> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure10(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_9 read(ResponseReader reader) {
    // Hands the reader straight to m_9FieldMapper and returns its result unchanged.
    return mapper.m_9FieldMapper.map(reader);
  }
}
