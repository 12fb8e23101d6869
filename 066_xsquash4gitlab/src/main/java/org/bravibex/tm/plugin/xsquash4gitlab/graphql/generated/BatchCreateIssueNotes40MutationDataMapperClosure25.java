/*
 * Reads slot m_24 by passing the ResponseReader to the Data mapper's m_24FieldMapper. This class
 * only forwards the call, so parsing behavior depends entirely on that field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure25 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_24> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure25(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_24 read(ResponseReader reader) {
    return this.mapper.m_24FieldMapper.map(reader);
  }
}
