/*
 * Provides one lazily built, pretty-printing Gson for the SDK, registering every
 * TypeAdapterFactory that ServiceLoader finds and refusing to build when none is found.
 */
package com.dorviza.wcrsdk.core.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import java.util.ServiceLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JSON {
	private static final Logger logger = LoggerFactory.getLogger(JSON.class);
	private static Gson gsonPrettyPrint = null;

	private static GsonBuilder builder() {
		GsonBuilder gsonBuilder = new GsonBuilder();
		int adapters = 0;
		for (TypeAdapterFactory factory : ServiceLoader.load(TypeAdapterFactory.class)) {
			logger.info("Registering sdk type adapter {}", factory.getClass().getName());
			gsonBuilder.registerTypeAdapterFactory(factory);
			adapters++;
		}
		// Throwing here makes the first get fail, so callers never receive a Gson lacking the SDK
		// adapters.
		if (adapters == 0) {
			throw new RuntimeException("Couldn't find any sdk type adapters");
		}
		return gsonBuilder;
	}

	public static final Gson get() {
		// Built on first call and reused afterwards; if building throws, the field stays null and
		// the next call tries again.
		if (gsonPrettyPrint == null) {
			gsonPrettyPrint = builder().setPrettyPrinting().create();
		}
		return gsonPrettyPrint;
	}

}
