/*
 * Declares a Firebase instance ID service that adds no behaviour of its own.
 */
package com.lanbefen.firebase;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
}
