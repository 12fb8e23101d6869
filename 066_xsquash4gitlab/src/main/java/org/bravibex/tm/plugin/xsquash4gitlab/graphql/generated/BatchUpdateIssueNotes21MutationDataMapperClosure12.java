/*
 * Lets a response reader parse the M_11 object through the shared Data.Mapper; suffix 12 runs one
 * above index 11.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure12
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_11> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure12(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_11 read(ResponseReader reader) {
    // Hands the reader straight to m_11FieldMapper and returns its result unchanged.
    return mapper.m_11FieldMapper.map(reader);
  }
}
