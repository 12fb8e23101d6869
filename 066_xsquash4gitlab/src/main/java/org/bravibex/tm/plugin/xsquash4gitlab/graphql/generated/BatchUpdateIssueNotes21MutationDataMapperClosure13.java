/*
 * Lets a response reader parse the M_12 object through the shared Data.Mapper; suffix 13 runs one
 * above index 12.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure13
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_12> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure13(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_12 read(ResponseReader reader) {
    // Hands the reader straight to m_12FieldMapper and returns its result unchanged.
    return mapper.m_12FieldMapper.map(reader);
  }
}
