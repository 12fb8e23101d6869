/*
 * Adapts a Data.Mapper into an ObjectReader, so the nested object for one field is built by
 * m_18FieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_18> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure19(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Adds no state or checks; it returns exactly what m_18FieldMapper.map gives for this reader.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_18 read(ResponseReader reader) {
    return mapper.m_18FieldMapper.map(reader);
  }
}
