/*
 * Reads slot m_17 by forwarding the ResponseReader to m_17FieldMapper on the captured Data mapper.
 * No parsing happens here, only delegation, so behavior follows that field mapper entirely.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_17> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure18(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_17 read(ResponseReader reader) {
    return this.mapper.m_17FieldMapper.map(reader);
  }
}
