package com.lorrerix.foodfunda.utils;

import retrofit2.Response;

/**
 * How a model's network request reports its outcome.
 */
public interface NetworkResponseCallback<T> {
    void onTrueResponseFromServer(T response);

    void onFalseResponseFromServer(String message);

    void onRetrofitFailure(String message);

    void onErrorFromServer(Response response);

    void onErrorWhileParsing(String message);
}
