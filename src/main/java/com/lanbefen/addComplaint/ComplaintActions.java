package com.lanbefen.addComplaint;

/**
 * Presenter side of the complaint screen; submit validates and sends, and the result methods take
 * the server reply.
 */
public interface ComplaintActions {

    void onMessage(String message);

    void hideLoader();

    void submit();

    void onSubmitSuccess(String result);

    void onSubmitFailure(String result);
}
