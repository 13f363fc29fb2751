package com.lorrerix.foodfunda.utils;

/**
 * Callback type an adapter can be handed for its items; nothing calls through it yet.
 */
public interface IntentCallback<T> {
}
