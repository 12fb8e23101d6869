/*
 * Lets a response reader parse the M_10 object through the shared Data.Mapper; suffix 11 runs one
 * above index 10.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure11
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_10> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure11(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_10 read(ResponseReader reader) {
    // Hands the reader straight to m_10FieldMapper and returns its result unchanged.
    return mapper.m_10FieldMapper.map(reader);
  }
}
