/*
 * Declares an abstract serializable model whose subclasses perform a network request from typed
 * parameters and stored preferences, reporting through a callback.
 */
package com.lorrerix.foodfunda.data.model.base;

import com.lorrerix.foodfunda.data.local.AppPreference;
import com.lorrerix.foodfunda.utils.NetworkResponseCallback;

import java.io.Serializable;
import java.util.HashMap;

public abstract class BaseModel<S,T> implements Serializable {
    public abstract void doNetworkRequest (HashMap<S,T> requestParams, AppPreference appPreference, NetworkResponseCallback callback);
}
