/*
 * Two void, argument-less callbacks; implementers decide what showing and limit handling do.
 */
package com.fenrovan.utils;

/**
 * What MFWrap asks of its ad control: show an insert ad now, or react to the show limit.
 */
public interface IMF {
	void runInsertAds();

	void detactMaxTime();
}
