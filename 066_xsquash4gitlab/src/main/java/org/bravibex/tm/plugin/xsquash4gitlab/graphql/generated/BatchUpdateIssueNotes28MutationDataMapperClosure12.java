/*
 * Exposes the Data.Mapper's m_11FieldMapper as an Apollo ObjectReader, so a caller holding only
 * the reader interface can build the m_11 value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_11> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure12(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_11 read(ResponseReader reader) {
    // Suffix 12 serves index 11, one below the class number.
    return mapper.m_11FieldMapper.map(reader);
  }
}
