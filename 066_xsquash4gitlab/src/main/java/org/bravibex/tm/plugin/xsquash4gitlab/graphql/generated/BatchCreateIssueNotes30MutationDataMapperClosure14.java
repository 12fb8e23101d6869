package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.Data;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.M_13;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Adapts Data.Mapper's m_13FieldMapper to the ObjectReader interface for M_13 values.
 */
class BatchCreateIssueNotes30MutationDataMapperClosure14 implements ObjectReader<M_13> {
            /**
             * The suffix runs one ahead of the member index: Closure14 serves m_13, not m_14.
             * Match by the M_13 type argument, not the class name.
             */
            final Data.Mapper mapper;

            BatchCreateIssueNotes30MutationDataMapperClosure14(final Data.Mapper mapper) {
                this.mapper = mapper;
            }

            /**
             * m_13FieldMapper is looked up on each call. A null mapper throws NullPointerException
             * here.
             */
            @Override
            public M_13 read(ResponseReader reader) {
                // The reader is passed on unchecked, and the result, null included, is returned as
                // is.
                return mapper.m_13FieldMapper.map(reader);
            }
        }
