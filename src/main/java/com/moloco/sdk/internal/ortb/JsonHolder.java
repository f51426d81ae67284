package com.moloco.sdk.internal.ortb;

import kotlinx.serialization.json.Json;

/**
 * Holds a reference to a {@link Json} serializer instance.
 */
public final class JsonHolder {
  public final Json json;

  public JsonHolder(Json json) {
    // A null json fails here with NullPointerException, not later on first use.
    json.getClass();
    this.json = json;
  }
}
