/*
 * Exposes m_18FieldMapper of a Data.Mapper as an ObjectReader, so the m_18 value is built from
 * whatever reader the caller supplies.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_18> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure19(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_18 read(ResponseReader reader) {
    // Class number 19 maps to field index 18.
    return mapper.m_18FieldMapper.map(reader);
  }
}
