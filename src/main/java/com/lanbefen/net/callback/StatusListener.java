package com.lanbefen.net.callback;

/**
 * Callbacks for the sales summary request; onSuccess and onFailure both receive the response body.
 */
public interface StatusListener {
    void onSuccess(String result);
    void onFailure(String result);
    void onNotFound();
}
