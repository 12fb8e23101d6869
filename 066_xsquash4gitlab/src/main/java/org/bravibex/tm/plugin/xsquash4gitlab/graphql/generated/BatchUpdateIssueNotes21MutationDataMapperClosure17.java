/*
 * Lets a response reader parse the M_16 object through the shared Data.Mapper; suffix 17 runs one
 * above index 16.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure17
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_16> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure17(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_16 read(ResponseReader reader) {
    // Hands the reader straight to m_16FieldMapper and returns its result unchanged.
    return mapper.m_16FieldMapper.map(reader);
  }
}
