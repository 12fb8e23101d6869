package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.Data;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.M_16;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Adapts Data.Mapper's m_16FieldMapper to the ObjectReader interface for M_16 values.
 */
class BatchCreateIssueNotes30MutationDataMapperClosure17 implements ObjectReader<M_16> {
            /**
             * The suffix runs one ahead of the member index: Closure17 serves m_16, not m_17.
             * Match by the M_16 type argument, not the class name.
             */
            final Data.Mapper mapper;

            BatchCreateIssueNotes30MutationDataMapperClosure17(final Data.Mapper mapper) {
                this.mapper = mapper;
            }

            /**
             * m_16FieldMapper is looked up on each call. A null mapper throws NullPointerException
             * here.
             */
            @Override
            public M_16 read(ResponseReader reader) {
                // The reader is passed on unchecked, and the result, null included, is returned as
                // is.
                return mapper.m_16FieldMapper.map(reader);
            }
        }
