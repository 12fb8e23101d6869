/*
 * Lets a response reader parse the M_3 object through the shared Data.Mapper; suffix 4 runs one
 * above index 3.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure4
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_3> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure4(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_3 read(ResponseReader reader) {
    // Hands the reader straight to m_3FieldMapper and returns its result unchanged.
    return mapper.m_3FieldMapper.map(reader);
  }
}
