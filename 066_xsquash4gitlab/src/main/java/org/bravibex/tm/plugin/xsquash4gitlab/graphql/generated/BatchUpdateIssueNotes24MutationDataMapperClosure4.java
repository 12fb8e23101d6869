/*
 * Makes the m_3FieldMapper of a Data.Mapper usable where Apollo expects an ObjectReader for a
 * nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure4 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_3> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure4(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * The returned object, or any exception, comes straight from m_3FieldMapper with the same
   * reader.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_3 read(ResponseReader reader) {
    return mapper.m_3FieldMapper.map(reader);
  }
}
