/*
 * Declares an ImpressionDataListener implementation that adds no members of its own.
 */
package com.moloco.sdk.internal.ilrd.provider;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

public final class ImpressionDataListenerImpl implements ImpressionDataListener {}
