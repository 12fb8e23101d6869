/*
 * Lets a response reader parse the M_15 object through the shared Data.Mapper; suffix 16 runs one
 * above index 15.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes21MutationDataMapperClosure16
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes21Mutation.M_15> {
  final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes21MutationDataMapperClosure16(final BatchUpdateIssueNotes21Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes21Mutation.M_15 read(ResponseReader reader) {
    // Hands the reader straight to m_15FieldMapper and returns its result unchanged.
    return mapper.m_15FieldMapper.map(reader);
  }
}
