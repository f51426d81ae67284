/*
 * Action with no arguments that UnityBridge wraps in a Runnable and posts.
 */
package com.dratelix.storage.blockstore.api;

@FunctionalInterface
public interface Procedure { void invoke(); }
