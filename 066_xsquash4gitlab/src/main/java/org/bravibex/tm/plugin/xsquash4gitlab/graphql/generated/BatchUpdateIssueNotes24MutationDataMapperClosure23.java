/*
 * Lets Apollo read one nested object through the m_22FieldMapper of a wrapped Data.Mapper, exposed
 * as an ObjectReader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure23 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_22> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure23(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Returns m_22FieldMapper's result unchanged; exceptions from that mapper pass through to the
   * caller.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_22 read(ResponseReader reader) {
    return mapper.m_22FieldMapper.map(reader);
  }
}
