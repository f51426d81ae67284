/*
 * An empty abstract base class with no members or behaviour.
 */
package io.bidmachine;

public abstract class AdSdkBase {}
