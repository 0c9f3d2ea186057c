package com.lanbefen.net.callback;

/**
 * Callbacks for the status check; onSuccess and onFailure both receive the response body.
 */
public interface StatusListener {
    void onSuccess(String result);
    void onFailure(String result);
    void onNotFound();
}
