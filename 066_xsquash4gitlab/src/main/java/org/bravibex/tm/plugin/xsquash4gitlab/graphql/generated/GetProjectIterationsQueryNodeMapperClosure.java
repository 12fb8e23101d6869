/*
 * Reads the iterationCadence object nested in an iteration node by delegating the ResponseReader
 * to the node mapper's cadence field mapper, and returns its result.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetProjectIterationsQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetProjectIterationsQuery.IterationCadence> {
		final GetProjectIterationsQuery.Node.Mapper mapper;

		GetProjectIterationsQueryNodeMapperClosure(final GetProjectIterationsQuery.Node.Mapper mapper) {
			this.mapper = mapper;
		}

		@Override
		public GetProjectIterationsQuery.IterationCadence read(ResponseReader reader) {
			return mapper.iterationCadenceFieldMapper.map(reader);
		}
	}
